/*
 * An L3 network message naming an IP range by uuid, with a new name.
 */
package org.fenlario.header.network.l3;

public class APIUpdateIpRangeMsg extends L3NetworkMessage {
    public String uuid, name;
}
