package com.google.android.gms.auth;

/**
 * Stand-in for the sign-in service's auth failure (the service is not rebuilt here).
 */
public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
