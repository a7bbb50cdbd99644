/*
 * Checks attaching an L2 network to clusters and single hosts, detaching it, deleting it and
 * changing its virtual network id. Each case asserts reply codes, the ref rows in the database and
 * the bridges recorded per host.
 */
package org.fenlario.network.l2;

import org.fenlario.TestBase;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class L2NoVlanNetworkTest extends TestBase {
    @BeforeEach
    void data() {
        // The defaults also fill the "+Host" rows. Hosts h1 and h2 land in cluster c1 as KVM, h3
        // overrides to c2, and x1 overrides to c3 with ESX.
        defaults = "l2NetworkUuid:l2,hypervisorType:KVM,clusterUuid:c1";
        // The setup ends by attaching l2 to c1, so each script starts with br_eth0 on h1 and h2
        // and one cluster ref.
        run("+L2Network uuid:l2,physicalInterface:eth0; +Host uuid:h1; +Host uuid:h2; +Host uuid:h3,clusterUuid:c2; +Host uuid:x1,clusterUuid:c3,hypervisorType:ESX; "
                + "AttachL2NetworkToCluster");
    }

    /**
     * Each string runs on fresh data. Attaching to c3, which holds only the ESX host x1, must fail
     * and leave the ref count at 1, while c4, which has no hosts, succeeds. Setting
     * virtualNetworkId 10 adds br_eth0_10 next to br_eth0 ("br_" + interface + "_" + id).
     */
    @ParameterizedTest
    @ValueSource(strings = {
        "@h1 br_eth0; @h2 br_eth0; #L2NetworkClusterRef = 1; AttachL2NetworkToCluster -> OPERATION_ERROR; AttachL2NetworkToCluster clusterUuid:c3 -> OPERATION_ERROR; "
                + "#L2NetworkClusterRef = 1; AttachL2NetworkToCluster clusterUuid:c4",
        "AttachL2NetworkToHost hostUuid:h3; @h3 br_eth0; AttachL2NetworkToHost hostUuid:h3 -> OPERATION_ERROR; AttachL2NetworkToHost hostUuid:h4 -> NOT_FOUND",
        "DetachL2NetworkFromClusterMsg; @h1 ; @h2 ; #L2NetworkClusterRef = 0; DetachL2NetworkFromClusterMsg -> OPERATION_ERROR",
        "AttachL2NetworkToHost hostUuid:h3; AttachL2NetworkToHost hostUuid:h1; BatchL2NetworkDetachFromHostMsg hostUuids:[h3,h4]; @h3 ; #L2NetworkHostRef hostUuid:h1 = 1; "
                + "#L2NetworkHostRef = 1",
        "AttachL2NetworkToHost hostUuid:h3; +NetworkServiceProviderL2NetworkRef; DeleteL2Network; @h1 ; @h3 ; #L2NetworkClusterRef = 0; #L2NetworkHostRef = 0; "
                + "#NetworkServiceProviderL2NetworkRef = 0; DeleteL2Network -> NOT_FOUND",
        "AttachL2NetworkToHost hostUuid:h3; UpdateL2NetworkVirtualNetworkId virtualNetworkId:10; @h1 br_eth0,br_eth0_10; @h3 br_eth0,br_eth0_10; "
                + "#L2Network virtualNetworkId:10 = 1; UpdateL2NetworkVirtualNetworkId virtualNetworkId:-1 -> INVALID_ARGUMENT"})
    void job(String script) {
        run(script);
    }
}
