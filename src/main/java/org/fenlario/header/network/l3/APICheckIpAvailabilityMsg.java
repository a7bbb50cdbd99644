/*
 * An L3 network message carrying one IP address to check.
 */
package org.fenlario.header.network.l3;

public class APICheckIpAvailabilityMsg extends L3NetworkMessage {
    public String ip;
}
