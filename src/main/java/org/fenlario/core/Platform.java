/*
 * Holds the process-wide services as static fields and starts them once. start reads the settings,
 * opens the database, runs the schema script and creates the bus and the network service manager.
 * main then serves an HTTP API in which the request path names a message class and the body holds
 * its JSON. Other classes reach the database and bus through these fields, so start must run
 * first.
 */
package org.fenlario.core;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;

import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.*;
import org.fenlario.network.service.NetworkServiceManagerImpl;

public class Platform {
    public static final Properties settings = new Properties();
    public static DatabaseFacade db;
    public static CloudBus bus;
    public static NetworkServiceManagerImpl networkServiceManager;
    public static HttpServer api;
    private static final Map<Class<?>, List<?>> extensions = new HashMap<>();
    private static final Gson gson = new Gson();

    public static String setting(String key) {
        // A system property with the same key overrides the value from the properties file.
        return System.getProperty(key, settings.getProperty(key));
    }

    public static synchronized void start() throws Exception {
        // A non-null db marks the platform as started, so repeated calls do nothing.
        if (db != null) {
            return;
        }
        settings.load(Platform.class.getResourceAsStream("/fenlario.properties"));
        db = new DatabaseFacade(setting("db.url"), setting("db.user"), setting("db.password"));
        // The script is split on semicolons, and each non-blank piece runs as its own statement.
        for (String sql : new String(Platform.class.getResourceAsStream("/schema.sql").readAllBytes(), UTF_8).split(";")) {
            if (!sql.isBlank()) {
                db.execute(sql);
            }
        }
        bus = new CloudBus();
        networkServiceManager = new NetworkServiceManagerImpl();
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> List<T> getExtensionList(Class<T> type) {
        // Providers are found through ServiceLoader the first time a type is requested and then
        // cached, so later calls return the same unmodifiable list.
        return (List<T>) extensions.computeIfAbsent(type, t -> ServiceLoader.load(t).stream().map(ServiceLoader.Provider::get).toList());
    }

    public static void main(String[] args) throws Exception {
        start();
        api = HttpServer.create(new InetSocketAddress(Integer.parseInt(setting("api.port"))), 0);
        api.createContext("/", Platform::serve);
        api.start();
        System.out.println("listening on port " + api.getAddress().getPort());
    }

    private static void serve(HttpExchange exchange) throws IOException {
        MessageReply[] reply = {null};
        try {
            // A path such as /org.fenlario.header.network.l2.APIDeleteL2NetworkMsg yields the
            // class name; asSubclass then rejects any class that is not a message.
            String name = exchange.getRequestURI().getPath().substring(1);
            Class<? extends Message> cls = Class.forName(name, false, Platform.class.getClassLoader()).asSubclass(Message.class);
            // The reply is read right after send returns, so only a reply delivered during send
            // reaches the client.
            bus.send(gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), UTF_8), cls), r -> reply[0] = r);
        } catch (Exception e) {
            // Unknown classes, bad JSON and any other thrown exception become an INVALID_ARGUMENT
            // reply.
            reply[0] = MessageReply.fail(new ErrorCode(ErrorCode.INVALID_ARGUMENT, e.toString()));
        }
        byte[] body = gson.toJson(reply[0]).getBytes(UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // The status is always 200; success or failure travels in the JSON body.
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
