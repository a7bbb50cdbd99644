/*
 * An API request carrying a new virtual network id for an L2 network.
 */
package org.fenlario.header.network.l2;

public class APIUpdateL2NetworkVirtualNetworkIdMsg extends L2NetworkMessage {
    public Integer virtualNetworkId;
}
