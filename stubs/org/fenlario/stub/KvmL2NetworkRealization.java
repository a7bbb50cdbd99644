// Stand-in for the KVM hypervisor agent: records and prints the bridges it creates and deletes.
package org.fenlario.stub;

import java.util.*;

import org.fenlario.header.core.Completion;
import org.fenlario.header.network.l2.*;

public class KvmL2NetworkRealization implements L2NetworkRealizationExtensionPoint {
    public static final Map<String, Set<String>> bridges = new HashMap<>();

    public String getSupportedHypervisorType() {
        return "KVM";
    }

    public void realize(L2NetworkVO l2, String hostUuid, Completion completion) {
        bridge(l2, hostUuid, true, completion);
    }

    public void delete(L2NetworkVO l2, String hostUuid, Completion completion) {
        bridge(l2, hostUuid, false, completion);
    }

    private static void bridge(L2NetworkVO l2, String hostUuid, boolean add, Completion completion) {
        String bridge = "br_" + l2.physicalInterface + (l2.virtualNetworkId != null && l2.virtualNetworkId > 0 ? "_" + l2.virtualNetworkId : "");
        Set<String> onHost = bridges.computeIfAbsent(hostUuid, h -> new HashSet<>());
        if (add ? onHost.add(bridge) : onHost.remove(bridge)) {
            System.out.println("KVM host " + hostUuid + ": bridge " + bridge + (add ? " created" : " deleted"));
        }
        completion.success();
    }
}
