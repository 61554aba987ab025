// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message as a caller fills it,
// with the members MessagingService reads.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {
    private final Notification notification;
    private final Map<String, String> data;

    /** notification is null for a data-only message. */
    public RemoteMessage(Notification notification, Map<String, String> data) {
        this.notification = notification;
        this.data = data;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Returns the caller's map as passed, even null; Firebase's getData returns an empty map
     * instead.
     */
    public Map<String, String> getData() {
        return data;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
