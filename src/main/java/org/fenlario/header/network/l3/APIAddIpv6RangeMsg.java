/*
 * An L3 network message carrying an IPv6 range's bounds, gateway and prefix length.
 */
package org.fenlario.header.network.l3;

public class APIAddIpv6RangeMsg extends L3NetworkMessage {
    public String name, startIp, endIp, gateway;
    public Integer prefixLen;
}
