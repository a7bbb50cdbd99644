// Stand-in for the Flat provider's DNS agent: prints (and records) the DNS servers it would apply
// to or release from a VM.
package org.fenlario.stub;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.network.l3.L3NetworkInventory;
import org.fenlario.header.network.service.NetworkServiceExtensionPoint;
import org.fenlario.header.network.service.NetworkServiceType;
import org.fenlario.header.vm.VmInstanceSpec;

public class FlatDnsExtension implements NetworkServiceExtensionPoint {
    public static final List<String> lines = new ArrayList<>();

    public NetworkServiceExtensionPosition getNetworkServiceExtensionPosition() {
        return NetworkServiceExtensionPosition.BEFORE_VM_CREATED;
    }

    public NetworkServiceType getNetworkServiceType() {
        return NetworkServiceType.DNS;
    }

    private static void print(String what, VmInstanceSpec spec, List<L3NetworkInventory> l3Networks) {
        for (L3NetworkInventory l3 : l3Networks) {
            lines.add("DNS " + what + " VM " + spec.vmInstanceUuid + " on L3 network " + l3.uuid + ": " + l3.dns);
            System.out.println(lines.get(lines.size() - 1));
        }
    }

    public void applyNetworkService(VmInstanceSpec spec, List<L3NetworkInventory> l3Networks, Completion completion) {
        print("applied to", spec, l3Networks);
        completion.success();
    }

    public void releaseNetworkService(VmInstanceSpec spec, List<L3NetworkInventory> l3Networks, NoErrorCompletion completion) {
        print("released from", spec, l3Networks);
        completion.done();
    }
}
