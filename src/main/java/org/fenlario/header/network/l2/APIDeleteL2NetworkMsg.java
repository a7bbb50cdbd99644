/*
 * An API request to delete an L2 network, forwarded as DeleteL2NetworkMsg.
 */
package org.fenlario.header.network.l2;

public class APIDeleteL2NetworkMsg extends L2NetworkMessage {
}
