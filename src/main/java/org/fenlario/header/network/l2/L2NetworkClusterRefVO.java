/*
 * A row linking an L2 network to a cluster it is attached to.
 */
package org.fenlario.header.network.l2;

public class L2NetworkClusterRefVO {
    public String l2NetworkUuid, clusterUuid;
}
