/*
 * Shared base for these tests. Before each test it starts the platform, empties the tables and
 * clears the bridge and provider records. Tests then drive the system through `run`, a one-line
 * step language, or through `send`. `send` turns JSON into a header class looked up by name and
 * posts it on the bus. Subclasses add their own rows in their own @BeforeEach, which JUnit runs
 * after `clean`, so those rows survive the wipe.
 */
package org.fenlario;

import static org.fenlario.core.Platform.db;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.*;
import java.util.regex.*;

import com.google.gson.*;
import org.fenlario.core.Platform;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.*;
import org.fenlario.network.l3.AttachNetworkServiceToL3Msg;
import org.fenlario.stub.*;
import org.junit.jupiter.api.BeforeEach;

public abstract class TestBase {
    /**
     * Completion that keeps the outcome as text, "ok" or the error code, so a test can compare it
     * as a string; a later call overwrites an earlier one.
     */
    public static class Result extends Completion {
        public String code;

        public void success() {
            code = "ok";
        }

        public void fail(ErrorCode error) {
            code = error.code;
        }
    }

    /**
     * Fields without braces that `run` puts in front of every message and every "+" row. `run`
     * adds a comma before the step's fields, so this should hold at least one field.
     */
    protected String defaults = "x:0";

    @BeforeEach
    void clean() throws Exception {
        Platform.start();
        // Each word after "EXISTS" in schema.sql is taken as a table name. For example, "CREATE
        // TABLE IF NOT EXISTS L2NetworkVO" yields L2NetworkVO, and that table is emptied so rows
        // from an earlier test cannot change counts.
        Matcher m = Pattern.compile("EXISTS (\\w+)").matcher(new String(getClass().getResourceAsStream("/schema.sql").readAllBytes()));
        while (m.find()) {
            db.execute("DELETE FROM " + m.group(1));
        }
        // These static collections outlive a test; "@host" steps and the `lines` assertions expect
        // them to start empty.
        KvmL2NetworkRealization.bridges.clear();
        FlatNetworkServiceProvider.lines.clear();
    }

    // the header class name, name + "VO" or "API" + name + "Msg"
    static Class<?> type(String name) {
        // Order of lookup: packages host, network.l2, network.l3 and network.service, and in each
        // one the bare name, then name+"VO", then "API"+name+"Msg". The first class that loads
        // wins, so "AttachL2NetworkToCluster" resolves to
        // header.network.l2.APIAttachL2NetworkToClusterMsg.
        for (String pkg : "host network.l2 network.l3 network.service".split(" ")) {
            for (String full : List.of(name, name + "VO", "API" + name + "Msg")) {
                try {
                    return Class.forName("org.fenlario.header." + pkg + "." + full);
                } catch (ClassNotFoundException e) {
                    // try the next name
                }
            }
        }
        // A name that matches nothing does not throw; it resolves to AttachNetworkServiceToL3Msg.
        return AttachNetworkServiceToL3Msg.class;
    }

    protected static MessageReply send(String name, String json) {
        // A lambda may only capture effectively final locals, so the reply goes into a one-element
        // array. The result is null unless the bus called back before `send` returned.
        MessageReply[] reply = {null};
        Platform.bus.send((Message) new Gson().fromJson(json, type(name)), r -> reply[0] = r);
        return reply[0];
    }

    // Steps split by "; ": "Msg fields" posts a message that must succeed, "Msg fields -> CODE" one that
    // fails so, "+VO fields" inserts a row, "#VO [fields] = n" counts rows with those values, "@host bridges" reads the KVM
    // stand-in; JSON gets the test's default fields.
    protected void run(String script) {
        for (String line : script.split("; ")) {
            // Example, with defaults "l2NetworkUuid:l2": "AttachL2NetworkToHost hostUuid:h3 ->
            // NOT_FOUND" gives arrow[1]="NOT_FOUND", step={"AttachL2NetworkToHost","hostUuid:h3"}
            // and the JSON "{l2NetworkUuid:l2,hostUuid:h3}".
            String[] arrow = line.split(" -> "), step = arrow[0].split(" ", 2);
            // Only the name loses its prefix; step[0] keeps it and still picks the branch below.
            // "@h1 " splits into "@h1" and an empty rest.
            String name = step[0].replaceAll("^[+#@]", ""), rest = step.length > 1 ? step[1] : "";
            // Step fields come after the defaults. With Gson's field-by-field binding a repeated
            // key takes the later value, so "clusterUuid:c3" replaces a default c1.
            String json = "{" + defaults + (rest.isEmpty() ? "" : "," + rest) + "}";
            if (step[0].startsWith("+")) {
                db.persist(new Gson().fromJson(json, type(name)));
            } else if (step[0].startsWith("@")) {
                // Bridges are sorted before joining, so {br_eth0_10, br_eth0} reads
                // "br_eth0,br_eth0_10". An unknown host gives "", which matches "@h1 ".
                assertEquals(rest, String.join(",", new TreeSet<>(KvmL2NetworkRealization.bridges.getOrDefault(name, Set.of()))), line);
            } else if (step[0].startsWith("#")) {
                // Counting ignores the defaults. "#IpRange name:n = 1" keeps "{name:n}" as its
                // filter, and "#IpRange = 0" gives "{}", which matches every row.
                JsonObject where = new Gson().fromJson("{" + rest.replaceAll(" ?= \\d+$", "") + "}", JsonObject.class);
                // Keys go into the SQL as column names, for example "1=1 AND name=?". The values
                // are bound as strings, in the same order as the keys, from the same JsonObject.
                String sql = "1=1" + String.join("", where.keySet().stream().map(k -> " AND " + k + "=?").toList());
                Object[] values = where.entrySet().stream().map(e -> e.getValue().getAsString()).toArray();
                // The greedy ".*= " keeps only the digits after the last "= ", and they are
                // compared as text with the row count.
                assertEquals(rest.replaceAll(".*= ", ""), "" + db.list(type(name), sql, values).size(), line);
            } else {
                MessageReply reply = send(name, json);
                // With no arrow the step must succeed; otherwise the reply's error code must equal
                // the text after the arrow.
                assertEquals(arrow.length > 1 ? arrow[1] : "ok", reply.success ? "ok" : reply.error.code, line);
            }
        }
    }
}
