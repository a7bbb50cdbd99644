/*
 * An L3 network message carrying a host route prefix and next hop to add.
 */
package org.fenlario.header.network.l3;

public class APIAddHostRouteToL3NetworkMsg extends L3NetworkMessage {
    public String prefix, nexthop;
}
