package com.google.android.gms.auth;

/**
 * Stand-in for an auth failure the user could fix; GoogleAccountCredential catches this type.
 */
public class UserRecoverableAuthException extends GoogleAuthException {
    public UserRecoverableAuthException(String message) {
        super(message);
    }
}
