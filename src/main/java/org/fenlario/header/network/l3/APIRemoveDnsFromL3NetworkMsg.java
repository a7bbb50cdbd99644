/*
 * An L3 network message carrying a DNS address to remove.
 */
package org.fenlario.header.network.l3;

public class APIRemoveDnsFromL3NetworkMsg extends L3NetworkMessage {
    public String dns;
}
