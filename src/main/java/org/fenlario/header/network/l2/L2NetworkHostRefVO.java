/*
 * A row linking an L2 network to a directly attached host.
 */
package org.fenlario.header.network.l2;

public class L2NetworkHostRefVO {
    public String l2NetworkUuid, hostUuid;
}
