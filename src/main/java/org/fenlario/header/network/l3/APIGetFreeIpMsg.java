/*
 * An L3 network message asking for free IPs; limit stays 100 when the JSON omits it.
 */
package org.fenlario.header.network.l3;

public class APIGetFreeIpMsg extends L3NetworkMessage {
    public String ipRangeUuid, start;
    public int limit = 100;
}
