/* Stand-in for Firebase Cloud Messaging: no push server can be reached here. */
package com.google.firebase.messaging;

import android.os.Bundle;

/** One push message, read from the extras it was delivered with. */
public final class RemoteMessage {
    /** The extra that carries the notification's body text. */
    public static final String EXTRA_BODY = "gcm.notification.body";

    private final Notification notification;

    public RemoteMessage(Bundle data) {
        // A message without the notification part, carrying data only, has no Notification.
        notification = data.containsKey(EXTRA_BODY) ? new Notification(data.getString(EXTRA_BODY)) : null;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Only the body is read here; Firebase's Notification also carries the title, icon and other
     * fields.
     */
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
