/*
 * An L3 network message carrying the prefix of the host route to remove.
 */
package org.fenlario.header.network.l3;

public class APIRemoveHostRouteFromL3NetworkMsg extends L3NetworkMessage {
    public String prefix;
}
