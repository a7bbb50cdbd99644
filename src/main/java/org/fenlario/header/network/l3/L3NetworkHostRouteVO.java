/*
 * A row holding one host route of an L3 network.
 */
package org.fenlario.header.network.l3;

public class L3NetworkHostRouteVO {
    public String l3NetworkUuid, prefix, nexthop;
}
