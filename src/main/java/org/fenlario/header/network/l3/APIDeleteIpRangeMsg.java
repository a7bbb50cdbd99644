/*
 * An L3 network message naming an IP range by its uuid.
 */
package org.fenlario.header.network.l3;

public class APIDeleteIpRangeMsg extends L3NetworkMessage {
    public String uuid;
}
