/* Stand-in for Firebase Cloud Messaging: no push server can be reached here. */
package com.google.firebase.iid;

import java.util.UUID;

/** This device's instance: its token is made at random once and kept for the process. */
public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Never null here, unlike Firebase's getToken, which gives null until a token has been
     * fetched.
     */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
