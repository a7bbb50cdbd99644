/*
 * The reply handed to a message's callback. ok sets success and the inventory; fail sets only the
 * error, so success stays false and inventory stays null.
 */
package org.fenlario.header.message;

import org.fenlario.header.errorcode.ErrorCode;

public class MessageReply {
    public boolean success;
    public ErrorCode error;
    public Object inventory;

    public static MessageReply ok(Object inventory) {
        MessageReply r = new MessageReply();
        r.success = true;
        r.inventory = inventory;
        return r;
    }

    public static MessageReply fail(ErrorCode error) {
        MessageReply r = new MessageReply();
        r.error = error;
        return r;
    }
}
