/*
 * The internal delete request for an L3 network, carrying only its uuid.
 */
package org.fenlario.header.network.l3;

public class DeleteL3NetworkMsg extends L3NetworkMessage {
}
