/*
 * An L3 network message carrying an IPv6 range name and a network CIDR.
 */
package org.fenlario.header.network.l3;

public class APIAddIpv6RangeByNetworkCidrMsg extends L3NetworkMessage {
    public String name, networkCidr;
}
