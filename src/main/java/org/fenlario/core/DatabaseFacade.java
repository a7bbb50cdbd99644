/*
 * Maps plain value objects onto tables named after their simple class names, over one shared JDBC
 * connection. Writes turn an object's fields into string columns through a Gson tree. Reads build
 * a JSON object from each row's column labels and let Gson fill the class, so column labels must
 * match field names. execute and list are synchronized, and every other method goes through them.
 */
package org.fenlario.core;

import java.sql.*;
import java.util.*;

import com.google.gson.*;

public class DatabaseFacade {
    /**
     * serializeNulls keeps null fields in the tree, so persist and update always name every field
     * of the class as a column.
     */
    private static final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Connection connection;

    public DatabaseFacade(String url, String user, String password) throws SQLException {
        connection = DriverManager.getConnection(url, user, password);
    }

    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        PreparedStatement s = connection.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            s.setObject(i + 1, params[i]);
        }
        return s;
    }

    public synchronized int execute(String sql, Object... params) {
        try (PreparedStatement s = prepare(sql, params)) {
            return s.executeUpdate();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    private static Map<String, Object> columns(Object vo) {
        Map<String, Object> columns = new LinkedHashMap<>();
        // Values become strings, so virtualNetworkId 5 becomes "5", and JSON nulls become SQL
        // nulls; the LinkedHashMap keeps the tree's order so keys line up with values.
        gson.toJsonTree(vo).getAsJsonObject().entrySet().forEach(e -> columns.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        return columns;
    }

    public void persist(Object vo) {
        Map<String, Object> columns = columns(vo);
        // For L2NetworkClusterRefVO this builds INSERT INTO L2NetworkClusterRefVO
        // (l2NetworkUuid,clusterUuid) VALUES (?,?).
        execute("INSERT INTO " + vo.getClass().getSimpleName() + " (" + String.join(",", columns.keySet()) + ") VALUES (?" + ",?".repeat(columns.size() - 1) + ")", columns.values().toArray());
    }

    public void update(Object vo) {
        Map<String, Object> columns = columns(vo);
        List<Object> values = new ArrayList<>(columns.values());
        // The uuid value is appended last for the WHERE placeholder; every column, uuid included,
        // is also rewritten in SET, as in UPDATE HostVO SET
        // uuid=?,name=?,clusterUuid=?,hypervisorType=? WHERE uuid=?.
        values.add(columns.get("uuid"));
        execute("UPDATE " + vo.getClass().getSimpleName() + " SET " + String.join("=?,", columns.keySet()) + "=? WHERE uuid=?", values.toArray());
    }

    public <T> T find(Class<T> cls, String uuid) {
        // Returns the first matching row, or null when none exists.
        return list(cls, "uuid=?", uuid).stream().findFirst().orElse(null);
    }

    public synchronized <T> List<T> list(Class<T> cls, String where, Object... params) {
        try (PreparedStatement s = prepare("SELECT * FROM " + cls.getSimpleName() + " WHERE " + where, params)) {
            List<T> result = new ArrayList<>();
            ResultSet rs = s.executeQuery();
            while (rs.next()) {
                JsonObject row = new JsonObject();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    row.addProperty(rs.getMetaData().getColumnLabel(i), rs.getString(i));
                }
                // Every column is read as a string; Gson then parses numeric strings into fields
                // such as Integer.
                result.add(gson.fromJson(row, cls));
            }
            return result;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public int delete(Class<?> cls, String where, Object... params) {
        return execute("DELETE FROM " + cls.getSimpleName() + " WHERE " + where, params);
    }
}
