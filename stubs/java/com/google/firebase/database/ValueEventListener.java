package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's listener, for running the app here: receives
 * snapshots of the in-memory database on the main thread.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
