package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Stand-in for a Firebase Realtime Database reference, for running the app here: a path in the
 * in-memory database that values are written to. Values are stored the way Firebase stores
 * them: lists as children "0", "1", ..., beans as maps of their getters, nulls left out.
 */
public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random random = new Random();
    private static long lastPushTime;

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null, null);
    }

    /** The reference at path below this one; path may hold several keys split by '/'. */
    public DatabaseReference child(String path) {
        List<String> keys = new ArrayList<>(this.path);
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
        return new DatabaseReference(db, keys);
    }

    /** A child with a new key: 8 characters of time, then 12 random ones, so later keys sort after earlier ones. */
    public DatabaseReference push() {
        long time;
        synchronized (DatabaseReference.class) {
            time = lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        }
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, time >>>= 6) key[i] = PUSH_CHARS.charAt((int) (time & 63));
        for (int i = 8; i < 20; i++) key[i] = PUSH_CHARS.charAt(random.nextInt(64));
        return child(new String(key));
    }

    /** The last key of this reference's path. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the value here; null removes it. The write is done when this returns, so its task has succeeded. */
    public Task<Void> setValue(Object value) {
        db.set(path, toTree(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** The stored form of value: a leaf, or a TreeMap for a map, list or bean; null when nothing is left. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == (long) d ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        TreeMap<String, Object> tree = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) putTree(tree, String.valueOf(e.getKey()), e.getValue());
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) putTree(tree, String.valueOf(i++), item);
        } else {
            for (Method m : value.getClass().getMethods()) {
                String name = m.getName();
                if (!name.startsWith("get") || name.length() == 3 || m.getParameterCount() > 0
                        || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) continue;
                String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                if (DataSnapshot.skipped(value.getClass(), key)) continue;
                try {
                    putTree(tree, key, m.invoke(value));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot read " + name + " of " + value.getClass(), e);
                }
            }
        }
        return tree.isEmpty() ? null : tree;
    }

    private static void putTree(TreeMap<String, Object> tree, String key, Object value) {
        Object node = toTree(value);
        if (node != null) tree.put(key, node);
    }
}
