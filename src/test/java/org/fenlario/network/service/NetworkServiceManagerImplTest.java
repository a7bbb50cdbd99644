/*
 * Tests provider attachment to L2 networks and the DNS hooks that the network service manager runs
 * for a VM. Each hook's effect shows up as lines recorded by FlatNetworkServiceProvider, next to
 * the Completion's code.
 */
package org.fenlario.network.service;

import static org.fenlario.core.Platform.networkServiceManager;
import static org.fenlario.header.network.service.NetworkServiceExtensionPoint.NetworkServiceExtensionPosition.BEFORE_VM_CREATED;
import static org.fenlario.stub.FlatNetworkServiceProvider.lines;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Stream;

import org.fenlario.TestBase;
import org.fenlario.core.Platform;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.network.l3.*;
import org.fenlario.header.vm.VmInstanceSpec;
import org.junit.jupiter.api.*;

class NetworkServiceManagerImplTest extends TestBase {
    /**
     * Text in the form the provider writes it: the DNS list as printed by List.toString, the VM
     * uuid "vm" set by `spec`, and the L3 uuid.
     */
    static final String APPLIED = "DNS [8.8.8.8] applied to vm on l3", RELEASED = "DNS [8.8.8.8] released from vm on l3";
    /**
     * Shared by the hook calls within one test, so `code` holds only the last outcome.
     */
    final Result result = new Result();

    @BeforeEach
    void data() {
        // Through these defaults both L3 rows get a DNS service ref to p1. Only l3 has a DNS
        // server, while nodns has none.
        defaults = "networkServiceProviderUuid:p1,l2NetworkUuid:l2,networkServiceType:DNS";
        run("+NetworkServiceProvider uuid:p1,type:Flat; +L2Network uuid:l2; +L3Network uuid:l3; +L3Network uuid:nodns; +L3NetworkDns l3NetworkUuid:l3,dns:'8.8.8.8'; "
                + "+NetworkServiceL3NetworkRef l3NetworkUuid:l3; +NetworkServiceL3NetworkRef l3NetworkUuid:nodns");
    }

    static L3NetworkInventory l3(String uuid) {
        return L3NetworkInventory.valueOf(Platform.db.find(L3NetworkVO.class, uuid));
    }

    /**
     * The L3 inventories are read back from the database in argument order, and all of them carry
     * the VM uuid "vm".
     */
    static VmInstanceSpec spec(String... l3s) {
        VmInstanceSpec spec = new VmInstanceSpec();
        spec.vmInstanceUuid = "vm";
        spec.l3Networks = Stream.of(l3s).map(NetworkServiceManagerImplTest::l3).toList();
        return spec;
    }

    @Test
    void queryProviders() {
        run("+NetworkServiceProvider uuid:p2");
        // The "{}" body bypasses the defaults; the two providers are p1 from setup and p2.
        assertEquals(2, ((List<?>) send("QueryNetworkServiceProvider", "{}").inventory).size());
    }

    @Test
    void attachProviderToL2() {
        // A second attach of the same pair must fail, and l3 is not an L2 uuid, so that attach
        // gives NOT_FOUND.
        run("AttachNetworkServiceProviderToL2Network; #NetworkServiceProviderL2NetworkRef = 1; AttachNetworkServiceProviderToL2Network -> OPERATION_ERROR; "
                + "AttachNetworkServiceProviderToL2Network l2NetworkUuid:l3 -> NOT_FOUND");
    }

    @Test
    void detachProviderFromL2() {
        run("+NetworkServiceProviderL2NetworkRef; DetachNetworkServiceProviderFromL2Network; DetachNetworkServiceProviderFromL2Network -> OPERATION_ERROR");
    }

    @Test
    void applyDnsToVmOrSkipIt() {
        networkServiceManager.applyNetworkServices(spec("l3"), BEFORE_VM_CREATED, result);
        networkServiceManager.applyNetworkServices(spec("nodns"), BEFORE_VM_CREATED, result);
        // The same Result is used twice, and the second call on nodns must add no line, so exactly
        // one APPLIED line is expected.
        assertEquals(List.of("ok", List.of(APPLIED)), List.of(result.code, lines));
    }

    @Test
    void changeVmIp() {
        networkServiceManager.releaseNetworkServiceOnChangeIP(spec("l3"), BEFORE_VM_CREATED, result);
        networkServiceManager.applyNetworkServiceOnChangeIP(spec("l3"), BEFORE_VM_CREATED, result);
        assertEquals(List.of("ok", List.of(RELEASED, APPLIED)), List.of(result.code, lines));
    }

    @Test
    void attachNic() {
        // The spec lists both L3s but the NIC is l3, so only l3's DNS is expected as applied. The
        // NoErrorCompletion adds "done" after RELEASED, which shows that the release callback
        // comes after the provider's line.
        networkServiceManager.instantiateResourceOnAttachingNic(spec("l3", "nodns"), l3("l3"), result);
        networkServiceManager.releaseResourceOnAttachingNic(spec("l3"), l3("l3"), new NoErrorCompletion() {
            public void done() {
                lines.add("done");
            }
        });
        assertEquals(List.of("ok", List.of(APPLIED, RELEASED, "done")), List.of(result.code, lines));
    }
}
