package com.google.firebase.auth;

/**
 * Stand-in for Firebase's sign-in result; the app only checks that sign-in succeeded.
 */
public interface AuthResult {
}
