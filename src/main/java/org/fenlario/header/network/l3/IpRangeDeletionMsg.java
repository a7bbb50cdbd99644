/*
 * An L3 network message naming the IP range to delete.
 */
package org.fenlario.header.network.l3;

public class IpRangeDeletionMsg extends L3NetworkMessage {
    public String ipRangeUuid;
}
