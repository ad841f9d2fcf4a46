package com.google.firebase.database;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database, for running the app here: one in-memory tree of
 * TreeMaps (children in key order) with String, Long, Double and Boolean leaves. It starts empty,
 * or from the JSON file named by the system property sat7a.database.file. All access is
 * synchronized on this object, since the app writes from background threads too.
 */
public class FirebaseDatabase {
    /** Firebase's key order: integer keys first, by value, then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        boolean x = a.matches("0|[1-9]\\d{0,8}"), y = b.matches("0|[1-9]\\d{0,8}");
        if (x && y) return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
        return x != y ? (x ? -1 : 1) : a.compareTo(b);
    };

    private static FirebaseDatabase instance;
    private Object root;
    private final List<Map.Entry<Query, ValueEventListener>> listeners = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String file = System.getProperty("sat7a.database.file");
            if (file != null) {
                try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    instance.root = DatabaseReference.toTree(new Gson().fromJson(in, Map.class));
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
        }
        return instance;
    }

    /**
     * For tests and the start: drops the store and its listeners, so that the next getInstance()
     * builds a new one (empty, or from the file named by sat7a.database.file).
     */
    public static synchronized void reset() {
        instance = null;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Returns a copy of the node at path, or null when there is none. */
    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    /** Puts tree (null removes) at path, then posts a new snapshot to each listener above or below it. */
    synchronized void set(List<String> path, Object tree) {
        root = put(root, path, 0, tree);
        for (Map.Entry<Query, ValueEventListener> entry : listeners) {
            List<String> other = entry.getKey().path;
            int n = Math.min(other.size(), path.size());
            if (other.subList(0, n).equals(path.subList(0, n))) {
                entry.getKey().deliver(entry.getValue());
            }
        }
    }

    /** Keeps the listener for later changes and posts it the current snapshot. */
    synchronized void listen(Query query, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(query, listener));
        query.deliver(listener);
    }

    synchronized void unlisten(ValueEventListener listener) {
        listeners.removeIf(entry -> entry.getValue() == listener);
    }

    /** Returns node with tree put at path[i..]; maps left empty disappear. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object tree) {
        if (i == path.size()) return tree;
        if (tree == null && !(node instanceof Map)) return node;
        TreeMap<String, Object> map = node instanceof Map ? (TreeMap<String, Object>) node : new TreeMap<>(KEY_ORDER);
        Object child = put(map.get(path.get(i)), path, i + 1, tree);
        if (child == null) {
            map.remove(path.get(i));
        } else {
            map.put(path.get(i), child);
        }
        return map.isEmpty() ? null : map;
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            out.put(e.getKey(), copy(e.getValue()));
        }
        return out;
    }
}
