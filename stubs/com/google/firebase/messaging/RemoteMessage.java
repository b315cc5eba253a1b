/* Stand-in for Firebase Cloud Messaging: no push server can be reached here. */
package com.google.firebase.messaging;

import android.os.Bundle;

/** One push message, read from the extras it was delivered with. */
public final class RemoteMessage {
    /** The extra that carries the notification's body text. */
    public static final String EXTRA_BODY = "gcm.notification.body";

    private final Notification notification;

    public RemoteMessage(Bundle data) {
        notification = new Notification(data.getString(EXTRA_BODY));
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
