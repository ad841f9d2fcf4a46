package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's error, for running the app here. The in-memory
 * database never fails, so none is ever made; it exists for the onCancelled signatures.
 */
public class DatabaseError {
}
