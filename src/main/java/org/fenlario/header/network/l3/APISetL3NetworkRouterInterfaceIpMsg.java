/*
 * An L3 network message carrying a router interface IP address.
 */
package org.fenlario.header.network.l3;

public class APISetL3NetworkRouterInterfaceIpMsg extends L3NetworkMessage {
    public String routerInterfaceIp;
}
