package com.google.android.gms.auth;

/**
 * Stand-in for the failure raised when Play services is missing; GoogleAccountCredential catches
 * this type.
 */
public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
    public GooglePlayServicesAvailabilityException(String message) {
        super(message);
    }
}
