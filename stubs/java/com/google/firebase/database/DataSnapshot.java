package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Firebase Realtime Database snapshot, for running the app here: an unchanging
 * copy of one node of the in-memory database and its key.
 */
public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    /** The value as Firebase gives it: Map, List (keys 0..n-1), String, Long, Double, Boolean, or null. */
    public Object getValue() {
        return toPlain(node);
    }

    /** The value mapped onto a new T through its fields; keys that T lacks are passed over. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        try {
            return (T) toType(node, type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make a " + type.getName(), e);
        }
    }

    /** The snapshot at path below this one; path may hold several keys split by '/'. */
    public DataSnapshot child(String path) {
        String childKey = key;
        Object child = node;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            childKey = part;
            child = child instanceof Map ? ((Map<?, ?>) child).get(part) : null;
        }
        return new DataSnapshot(childKey, child);
    }

    public boolean hasChild(String path) {
        return child(path).node != null;
    }

    /** The children in key order. */
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    /** True for a static or transient field of that name in cls: its value is neither written nor read. */
    static boolean skipped(Class<?> cls, String name) {
        try {
            int modifiers = cls.getDeclaredField(name).getModifiers();
            return Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers);
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new LinkedHashMap<>();
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            Object value = toPlain(e.getValue());
            map.put(e.getKey(), value);
            if (list != null && e.getKey().equals(String.valueOf(list.size()))) {
                list.add(value);
            } else {
                list = null;
            }
        }
        return list != null ? list : map;
    }

    @SuppressWarnings("unchecked")
    private static Object toType(Object node, Type type) throws ReflectiveOperationException {
        if (node == null) return null;
        if (type == String.class) return String.valueOf(toPlain(node));
        if (type == double.class || type == Double.class) {
            return node instanceof Number ? ((Number) node).doubleValue() : Double.valueOf(String.valueOf(node));
        }
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == List.class) {
            Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            List<Object> list = new ArrayList<>();
            if (node instanceof Map) {
                for (Object item : ((Map<String, Object>) node).values()) list.add(toType(item, itemType));
            }
            return list;
        }
        if (!(node instanceof Map)) return node;
        Class<?> cls = (Class<?>) type;
        Object bean = cls.getDeclaredConstructor().newInstance();
        for (Field field : cls.getDeclaredFields()) {
            Object value = ((Map<String, Object>) node).get(field.getName());
            if (value == null || skipped(cls, field.getName())) continue;
            field.setAccessible(true);
            field.set(bean, toType(value, field.getGenericType()));
        }
        return bean;
    }
}
