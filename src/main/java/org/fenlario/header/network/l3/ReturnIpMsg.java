/*
 * An L3 network message naming a used IP by its uuid.
 */
package org.fenlario.header.network.l3;

public class ReturnIpMsg extends L3NetworkMessage {
    public String usedIpUuid;
}
