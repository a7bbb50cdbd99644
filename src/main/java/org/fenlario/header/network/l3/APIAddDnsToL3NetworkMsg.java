/*
 * An L3 network message carrying a DNS address to add.
 */
package org.fenlario.header.network.l3;

public class APIAddDnsToL3NetworkMsg extends L3NetworkMessage {
    public String dns;
}
