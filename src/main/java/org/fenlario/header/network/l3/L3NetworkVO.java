/*
 * An L3 network row; l2NetworkUuid ties it to the L2 network it sits on.
 */
package org.fenlario.header.network.l3;

public class L3NetworkVO {
    public String uuid, name, description, l2NetworkUuid, state, routerInterfaceIp;
}
