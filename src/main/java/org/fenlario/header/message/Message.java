/*
 * The base message; its reply callback is transient, so JSON never sets or copies it.
 */
package org.fenlario.header.message;

import java.util.function.Consumer;

public abstract class Message {
    public transient Consumer<MessageReply> replyCallback;
}
