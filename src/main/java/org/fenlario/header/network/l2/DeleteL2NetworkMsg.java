/*
 * The internal delete of an L2 network, its L3 networks and its references.
 */
package org.fenlario.header.network.l2;

public class DeleteL2NetworkMsg extends L2NetworkMessage {
}
