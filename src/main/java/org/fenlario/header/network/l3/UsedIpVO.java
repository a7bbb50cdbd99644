/*
 * A row for one IP in use on an L3 network and one of its ranges.
 */
package org.fenlario.header.network.l3;

public class UsedIpVO {
    public String uuid, l3NetworkUuid, ipRangeUuid, ip;
}
