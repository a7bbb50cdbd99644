/*
 * A row holding one DNS address of an L3 network.
 */
package org.fenlario.header.network.l3;

public class L3NetworkDnsVO {
    public String l3NetworkUuid, dns;
}
