package org.fenlario.network.service;

import static org.fenlario.core.Platform.db;
import static org.fenlario.header.errorcode.ErrorCode.*;
import static org.fenlario.header.network.service.NetworkServiceExtensionPoint.NetworkServiceExtensionPosition.BEFORE_VM_CREATED;
import static org.fenlario.stub.FlatDnsExtension.lines;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;

import org.fenlario.TestBase;
import org.fenlario.core.Platform;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.network.l2.L2NetworkVO;
import org.fenlario.header.network.l3.*;
import org.fenlario.header.network.service.*;
import org.fenlario.header.vm.VmInstanceSpec;
import org.fenlario.stub.FlatNetworkServiceBackend;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NetworkServiceManagerImplTest extends TestBase {
    static final String APPLIED = "DNS applied to VM vm1 on L3 network l3: [8.8.8.8]", RELEASED = "DNS released from VM vm1 on L3 network l3: [8.8.8.8]";

    @BeforeEach
    void data() {
        row(NetworkServiceProviderVO.class, "{uuid:'p1',name:'flat',type:'Flat'}");
        row(NetworkServiceProviderVO.class, "{uuid:'p2',name:'other',type:'None'}");
        row(L2NetworkVO.class, "{uuid:'l2',physicalInterface:'eth0'}");
        for (String l3 : List.of("l3", "nodns")) {
            row(L3NetworkVO.class, "{uuid:'" + l3 + "',l2NetworkUuid:'l2'}");
            row(NetworkServiceL3NetworkRefVO.class, "{l3NetworkUuid:'" + l3 + "',networkServiceProviderUuid:'p1',networkServiceType:'DNS'}");
        }
        row(L3NetworkDnsVO.class, "{l3NetworkUuid:'l3',dns:'8.8.8.8'}");
    }

    static NetworkServiceManagerImpl manager() {
        return Platform.networkServiceManager;
    }

    static L3NetworkInventory l3(String uuid) {
        return L3NetworkInventory.valueOf(db.find(L3NetworkVO.class, uuid));
    }

    static VmInstanceSpec spec(String... l3s) {
        VmInstanceSpec spec = new VmInstanceSpec();
        spec.vmInstanceUuid = "vm1";
        spec.l3Networks = Stream.of(l3s).map(NetworkServiceManagerImplTest::l3).toList();
        return spec;
    }

    static String attach(Class<? extends org.fenlario.header.message.Message> cls, String provider, String l2) {
        var reply = send(cls, "{networkServiceProviderUuid:'" + provider + "',l2NetworkUuid:'" + l2 + "'}");
        return reply.success ? null : reply.error.code;
    }

    @Test
    void queryProviders() {
        assertEquals(2, ((List<?>) send(APIQueryNetworkServiceProviderMsg.class, "{}").inventory).size());
    }

    @Test
    void attachProviderToL2() {
        assertNull(attach(APIAttachNetworkServiceProviderToL2NetworkMsg.class, "p1", "l2"));
        assertEquals(1, db.list(NetworkServiceProviderL2NetworkRefVO.class, "l2NetworkUuid='l2'").size());
        assertEquals(OPERATION_ERROR, attach(APIAttachNetworkServiceProviderToL2NetworkMsg.class, "p1", "l2"));
        assertEquals(NOT_FOUND, attach(APIAttachNetworkServiceProviderToL2NetworkMsg.class, "nope", "l2"));
        assertEquals(NOT_FOUND, attach(APIAttachNetworkServiceProviderToL2NetworkMsg.class, "p1", "nope"));
    }

    @Test
    void detachProviderFromL2() {
        attach(APIAttachNetworkServiceProviderToL2NetworkMsg.class, "p1", "l2");
        assertNull(attach(APIDetachNetworkServiceProviderFromL2NetworkMsg.class, "p1", "l2"));
        assertTrue(db.list(NetworkServiceProviderL2NetworkRefVO.class, "1=1").isEmpty());
        assertEquals(OPERATION_ERROR, attach(APIDetachNetworkServiceProviderFromL2NetworkMsg.class, "p1", "l2"));
    }

    @Test
    void enableAndDisableService() {
        L3NetworkVO l3 = db.find(L3NetworkVO.class, "l3");
        Result result = new Result();
        manager().enableNetworkService(l3, new NetworkServiceProviderType("Flat"), NetworkServiceType.DNS, List.of("DNS"), result);
        assertNull(result.error);
        assertTrue(FlatNetworkServiceBackend.enabled.contains("l3:DNS"));
        manager().disableNetworkService(l3, new NetworkServiceProviderType("Flat"), NetworkServiceType.DNS, result);
        assertTrue(FlatNetworkServiceBackend.enabled.isEmpty());
        manager().enableNetworkService(l3, new NetworkServiceProviderType("None"), NetworkServiceType.DNS, List.of("DNS"), result);
        assertEquals(OPERATION_ERROR, result.error.code);
    }

    @Test
    void applyDnsToVmOrSkipIt() {
        Result result = new Result();
        manager().applyNetworkServices(spec("l3"), BEFORE_VM_CREATED, result);
        assertNull(result.error);
        assertEquals(List.of(APPLIED), lines);
        Result skipped = new Result();
        manager().applyNetworkServices(spec("nodns"), BEFORE_VM_CREATED, skipped);
        assertNull(skipped.error);
        assertEquals(1, lines.size());
    }

    @Test
    void changeVmIp() {
        Result result = new Result();
        manager().releaseNetworkServiceOnChangeIP(spec("l3"), BEFORE_VM_CREATED, result);
        manager().applyNetworkServiceOnChangeIP(spec("l3"), BEFORE_VM_CREATED, result);
        assertNull(result.error);
        assertEquals(List.of(RELEASED, APPLIED), lines);
    }

    @Test
    void attachNic() {
        Result result = new Result();
        manager().instantiateResourceOnAttachingNic(spec("l3", "nodns"), l3("l3"), result);
        assertNull(result.error);
        manager().releaseResourceOnAttachingNic(spec("l3"), l3("l3"), new NoErrorCompletion() {
            public void done() {
                lines.add("done");
            }
        });
        assertEquals(List.of(APPLIED, RELEASED, "done"), lines);
    }
}
