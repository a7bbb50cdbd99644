/*
 * The base for messages that CloudBus routes by l3NetworkUuid to the L3 network handler.
 */
package org.fenlario.header.network.l3;

import org.fenlario.header.message.Message;

public abstract class L3NetworkMessage extends Message {
    public String l3NetworkUuid;
}
