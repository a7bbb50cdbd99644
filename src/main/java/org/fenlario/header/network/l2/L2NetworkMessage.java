/*
 * The base for messages that CloudBus routes by l2NetworkUuid to the L2 network handler.
 */
package org.fenlario.header.network.l2;

import org.fenlario.header.message.Message;

public abstract class L2NetworkMessage extends Message {
    public String l2NetworkUuid;
}
