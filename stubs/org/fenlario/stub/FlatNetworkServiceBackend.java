// Stand-in for the Flat network service provider's agent: records and prints the services it
// would enable or disable on an L3 network.
package org.fenlario.stub;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.fenlario.header.core.Completion;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.network.service.*;

public class FlatNetworkServiceBackend implements NetworkServiceProviderBackend {
    public static final Set<String> enabled = new HashSet<>();

    public NetworkServiceProviderType getProviderType() {
        return new NetworkServiceProviderType("Flat");
    }

    public void enableNetworkService(L3NetworkVO l3, NetworkServiceType type, List<String> serviceTypesOfThatProvider, Completion completion) {
        enabled.add(l3.uuid + ":" + type);
        System.out.println("Flat: enabled " + type + " on L3 network " + l3.uuid + " (provider services " + serviceTypesOfThatProvider + ")");
        completion.success();
    }

    public void disableNetworkService(L3NetworkVO l3, NetworkServiceType type, Completion completion) {
        enabled.remove(l3.uuid + ":" + type);
        System.out.println("Flat: disabled " + type + " on L3 network " + l3.uuid);
        completion.success();
    }
}
