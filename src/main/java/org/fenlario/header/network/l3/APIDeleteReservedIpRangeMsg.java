/*
 * An L3 network message naming a reserved IP range by its uuid.
 */
package org.fenlario.header.network.l3;

public class APIDeleteReservedIpRangeMsg extends L3NetworkMessage {
    public String uuid;
}
