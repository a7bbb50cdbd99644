package org.fenlario.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.*;
import org.fenlario.header.network.l2.*;
import org.fenlario.network.l2.L2NoVlanNetwork;

public class CloudBus {
    public void send(Message msg, Consumer<MessageReply> callback) {
        msg.replyCallback = callback;
        if (msg instanceof L2NetworkMessage m) {
            L2NetworkVO vo = Platform.db.find(L2NetworkVO.class, m.l2NetworkUuid);
            if (vo == null) {
                fail(msg, ErrorCode.NOT_FOUND, "no L2 network " + m.l2NetworkUuid);
            } else {
                new L2NoVlanNetwork(vo).handleMessage(msg);
            }
        } else {
            Platform.networkServiceManager.handleMessage(msg);
        }
    }

    public void dispatch(Object service, Message msg) {
        try {
            Method handle = service.getClass().getDeclaredMethod("handle", msg.getClass());
            handle.setAccessible(true);
            handle.invoke(service, msg);
        } catch (NoSuchMethodException e) {
            fail(msg, ErrorCode.INVALID_ARGUMENT, "unknown message " + msg.getClass().getName());
        } catch (InvocationTargetException e) {
            throw (RuntimeException) e.getCause();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void fail(Message msg, String code, String details) {
        reply(msg, MessageReply.fail(new ErrorCode(code, details)));
    }

    public void reply(Message msg, MessageReply reply) {
        msg.replyCallback.accept(reply);
    }

    public void forward(Message internal, Message msg) {
        send(internal, r -> reply(msg, r));
    }

    public Completion replier(Message msg, Supplier<Object> inventory) {
        return new Completion() {
            public void success() {
                reply(msg, MessageReply.ok(inventory.get()));
            }

            public void fail(ErrorCode error) {
                reply(msg, MessageReply.fail(error));
            }
        };
    }
}
