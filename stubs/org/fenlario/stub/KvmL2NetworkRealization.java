// Stand-in for the KVM hypervisor agent: records the bridge it would create on each host and
// prints what it did, instead of commanding a real host.
package org.fenlario.stub;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.fenlario.header.core.Completion;
import org.fenlario.header.network.l2.L2NetworkRealizationExtensionPoint;
import org.fenlario.header.network.l2.L2NetworkVO;

public class KvmL2NetworkRealization implements L2NetworkRealizationExtensionPoint {
    public static final Map<String, Set<String>> bridges = new HashMap<>();

    public String getSupportedHypervisorType() {
        return "KVM";
    }

    static String bridge(L2NetworkVO l2) {
        return "br_" + l2.physicalInterface + (l2.virtualNetworkId != null && l2.virtualNetworkId > 0 ? "_" + l2.virtualNetworkId : "");
    }

    public void realize(L2NetworkVO l2, String hostUuid, Completion completion) {
        bridges.computeIfAbsent(hostUuid, h -> new HashSet<>()).add(bridge(l2));
        System.out.println("KVM host " + hostUuid + ": bridge " + bridge(l2) + " realized for L2 network " + l2.uuid);
        completion.success();
    }

    public void delete(L2NetworkVO l2, String hostUuid, Completion completion) {
        bridges.getOrDefault(hostUuid, new HashSet<>()).remove(bridge(l2));
        System.out.println("KVM host " + hostUuid + ": bridge " + bridge(l2) + " deleted for L2 network " + l2.uuid);
        completion.success();
    }
}
