/*
 * An L2 network row; the L2 handlers return the whole object as their inventory.
 */
package org.fenlario.header.network.l2;

public class L2NetworkVO {
    public String uuid, name, type, physicalInterface;
    public Integer virtualNetworkId;
}
