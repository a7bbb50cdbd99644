package org.fenlario.core;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.*;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class DatabaseFacade {
    private final Connection connection;

    public DatabaseFacade(String url, String user, String password) throws SQLException {
        connection = DriverManager.getConnection(url, user, password);
    }

    private static List<Field> columns(Class<?> cls) {
        return Stream.of(cls.getFields()).filter(f -> !Modifier.isStatic(f.getModifiers())).toList();
    }

    private static String joined(Class<?> cls, String each) {
        return String.join(",", columns(cls).stream().map(f -> each.replace("%", f.getName())).toList());
    }

    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        PreparedStatement s = connection.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            s.setObject(i + 1, params[i]);
        }
        return s;
    }

    public synchronized void execute(String sql, Object... params) {
        try (PreparedStatement s = prepare(sql, params)) {
            s.executeUpdate();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    private static List<Object> values(Object vo) {
        List<Object> values = new ArrayList<>();
        try {
            for (Field f : columns(vo.getClass())) {
                values.add(f.get(vo));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    public void persist(Object vo) {
        Class<?> cls = vo.getClass();
        execute("INSERT INTO " + cls.getSimpleName() + " (" + joined(cls, "%") + ") VALUES (" + joined(cls, "?") + ")", values(vo).toArray());
    }

    public void update(Object vo) {
        List<Object> values = values(vo);
        values.add(values.get(0));
        execute("UPDATE " + vo.getClass().getSimpleName() + " SET " + joined(vo.getClass(), "%=?") + " WHERE uuid=?", values.toArray());
    }

    public <T> T find(Class<T> cls, String uuid) {
        return list(cls, "uuid=?", uuid).stream().findFirst().orElse(null);
    }

    public synchronized <T> List<T> list(Class<T> cls, String where, Object... params) {
        try (PreparedStatement s = prepare("SELECT * FROM " + cls.getSimpleName() + " WHERE " + where, params)) {
            List<T> result = new ArrayList<>();
            ResultSet rs = s.executeQuery();
            while (rs.next()) {
                T vo = cls.getDeclaredConstructor().newInstance();
                for (Field f : columns(cls)) {
                    f.set(vo, rs.getObject(f.getName(), f.getType()));
                }
                result.add(vo);
            }
            return result;
        } catch (SQLException | ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void delete(Class<?> cls, String where, Object... params) {
        execute("DELETE FROM " + cls.getSimpleName() + " WHERE " + where, params);
    }
}
