/*
 * An IP range row of an L3 network, with version, bounds, gateway and prefix length.
 */
package org.fenlario.header.network.l3;

public class IpRangeVO {
    public String uuid, l3NetworkUuid, name, startIp, endIp, gateway, networkCidr;
    public Integer ipVersion, prefixLen;
}
