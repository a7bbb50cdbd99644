// Stand-in for the agents of the Flat network service provider: records and prints the services it
// enables or disables on L3 networks and the DNS servers it applies to or releases from VMs.
package org.fenlario.stub;

import java.util.*;

import org.fenlario.header.core.*;
import org.fenlario.header.network.l3.*;
import org.fenlario.header.network.service.*;
import org.fenlario.header.vm.VmInstanceSpec;

public class FlatNetworkServiceProvider implements NetworkServiceProviderBackend, NetworkServiceExtensionPoint {
    public static final List<String> lines = new ArrayList<>();

    private static void say(String line) {
        lines.add(line);
        System.out.println(line);
    }

    public NetworkServiceProviderType getProviderType() {
        return new NetworkServiceProviderType("Flat");
    }

    public void enableNetworkService(L3NetworkVO l3, NetworkServiceType type, List<String> serviceTypesOfThatProvider, Completion completion) {
        say(type.name() + " enabled on " + l3.uuid);
        completion.success();
    }

    public void disableNetworkService(L3NetworkVO l3, NetworkServiceType type, Completion completion) {
        say(type.name() + " disabled on " + l3.uuid);
        completion.success();
    }

    public NetworkServiceExtensionPosition getNetworkServiceExtensionPosition() {
        return NetworkServiceExtensionPosition.BEFORE_VM_CREATED;
    }

    public NetworkServiceType getNetworkServiceType() {
        return NetworkServiceType.DNS;
    }

    private static void print(String what, VmInstanceSpec spec, List<L3NetworkInventory> l3Networks) {
        for (L3NetworkInventory l3 : l3Networks) {
            say("DNS " + l3.dns + " " + what + " " + spec.vmInstanceUuid + " on " + l3.uuid);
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
