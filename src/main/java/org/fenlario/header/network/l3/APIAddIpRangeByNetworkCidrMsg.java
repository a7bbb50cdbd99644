/*
 * An L3 network message carrying a range name and a network CIDR.
 */
package org.fenlario.header.network.l3;

public class APIAddIpRangeByNetworkCidrMsg extends L3NetworkMessage {
    public String name, networkCidr;
}
