package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for a Firebase Realtime Database query, for running the app here: a path in the
 * in-memory database, optionally narrowed to the children whose child orderBy equals equalTo.
 * Listeners get their snapshots on the main thread, as Firebase's do.
 */
public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String orderBy;
    private final String equalTo;

    Query(FirebaseDatabase db, List<String> path, String orderBy, String equalTo) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String child) {
        return new Query(db, path, child, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(db, path, orderBy, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    /** The listener gets the current value, then a new one after every change above or below this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(this, listener);
        return listener;
    }

    /** Stops the listener's later snapshots. */
    public void removeEventListener(ValueEventListener listener) {
        db.unlisten(listener);
    }

    /** Posts the current snapshot to the listener on the main thread. */
    void deliver(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), filter(db.get(path)));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    /** Keeps the children whose child orderBy, as a string, equals equalTo; null when none does. */
    @SuppressWarnings("unchecked")
    private Object filter(Object node) {
        if (equalTo == null) return node;
        if (!(node instanceof Map)) return null;
        TreeMap<String, Object> out = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            Object value = e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get(orderBy) : null;
            if (value != null && String.valueOf(value).equals(equalTo)) out.put(e.getKey(), e.getValue());
        }
        return out.isEmpty() ? null : out;
    }
}
