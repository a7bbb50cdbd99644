/*
 * Routes messages to their handlers and delivers replies through each message's own callback. send
 * stores the callback first. It then loads the L2 or L3 row the message names and builds a fresh
 * network object for that one message, or passes any other message to the network service manager.
 * dispatch picks that object's handle method by the message's exact class. Handlers answer through
 * reply, usually via a Completion from replier, and forward re-sends an API message as its
 * internal twin so the internal reply flows back to the API caller.
 */
package org.fenlario.core;

import java.lang.reflect.*;
import java.util.function.*;

import com.google.gson.Gson;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.*;
import org.fenlario.header.network.l2.*;
import org.fenlario.header.network.l3.*;
import org.fenlario.network.l2.L2NoVlanNetwork;
import org.fenlario.network.l3.L3BasicNetwork;

public class CloudBus {
    private static final Gson gson = new Gson();

    /**
     * The callback is set before routing so that a not-found lookup in route can already reply.
     */
    public void send(Message msg, Consumer<MessageReply> callback) {
        msg.replyCallback = callback;
        if (msg instanceof L2NetworkMessage m) {
            route(msg, L2NetworkVO.class, m.l2NetworkUuid, vo -> new L2NoVlanNetwork(vo).handleMessage(msg));
        } else if (msg instanceof L3NetworkMessage m) {
            route(msg, L3NetworkVO.class, m.l3NetworkUuid, vo -> new L3BasicNetwork(vo).handleMessage(msg));
        } else {
            Platform.networkServiceManager.handleMessage(msg);
        }
    }

    /**
     * A missing row is answered with NOT_FOUND naming the class and uuid, such as "no L2NetworkVO"
     * followed by the uuid, and no handler is built.
     */
    private <T> void route(Message msg, Class<T> cls, String uuid, Consumer<T> handler) {
        T vo = Platform.db.find(cls, uuid);
        if (vo == null) {
            reply(msg, MessageReply.fail(new ErrorCode(ErrorCode.NOT_FOUND, "no " + cls.getSimpleName() + " " + uuid)));
        } else {
            handler.accept(vo);
        }
    }

    public void dispatch(Object service, Message msg) {
        try {
            // Only a handle method declared on the service's own class, whose parameter is exactly
            // the message's runtime class, matches; setAccessible lets private handlers be called
            // too.
            Method handle = service.getClass().getDeclaredMethod("handle", msg.getClass());
            handle.setAccessible(true);
            handle.invoke(service, msg);
        } catch (NoSuchMethodException e) {
            // A message class with no matching handle method is answered with INVALID_ARGUMENT and
            // its class name.
            reply(msg, MessageReply.fail(new ErrorCode(ErrorCode.INVALID_ARGUMENT, "unknown message " + msg.getClass().getName())));
        } catch (InvocationTargetException e) {
            throw (RuntimeException) e.getCause();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void reply(Message msg, MessageReply reply) {
        msg.replyCallback.accept(reply);
    }

    /**
     * Copies an object by a Gson round trip: fields match by name, fields the target lacks are
     * dropped, and the transient replyCallback is not copied.
     */
    public static <T> T convert(Object from, Class<T> to) {
        return gson.fromJson(gson.toJson(from), to);
    }

    /**
     * The converted copy is sent with a fresh callback that relays its reply, unchanged, to the
     * original message.
     */
    public void forward(Message msg, Class<? extends Message> internal) {
        send(convert(msg, internal), r -> reply(msg, r));
    }

    /**
     * The inventory supplier runs only when success is reported, so it sees state changed during
     * the operation.
     */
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
