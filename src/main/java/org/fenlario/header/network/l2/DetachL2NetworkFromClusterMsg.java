/*
 * Removes an L2 network's bridges from a cluster's hosts, then removes the cluster reference.
 */
package org.fenlario.header.network.l2;

public class DetachL2NetworkFromClusterMsg extends L2NetworkMessage {
    public String clusterUuid;
}
