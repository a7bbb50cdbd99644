/*
 * A reserved IP range row of an L3 network, given by start and end addresses.
 */
package org.fenlario.header.network.l3;

public class ReservedIpRangeVO {
    public String uuid, l3NetworkUuid, startIp, endIp;
}
