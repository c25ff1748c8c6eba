// Stand-in for Firebase Cloud Messaging's RemoteMessage: sender, data map and optional
// notification part. Built with the public Builder; the "...ForTest" Builder methods exist only
// in this stand-in, so tests can give the parts a received message has.
package com.google.firebase.messaging;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(Builder builder) {
        this.from = builder.from;
        this.data = new HashMap<>(builder.data);
        this.notification = builder.notification;
    }

    /** The sender (e.g. "/topics/..."); null unless a test set it with setFromForTest. */
    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;

        private Notification(String title, String body, String imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        /** The notification's image URL, or null when it has none. */
        public Uri getImageUrl() {
            return imageUrl == null ? null : Uri.parse(imageUrl);
        }
    }

    public static class Builder {
        private final String to;
        private final Map<String, String> data = new HashMap<>();
        private String from;
        private Notification notification;

        public Builder(String to) {
            if (to == null || to.isEmpty()) {
                throw new IllegalArgumentException("Invalid to: " + to);
            }
            this.to = to;
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        /** Stand-in only, for tests (the real Builder has no such method): the notification part. */
        public Builder setNotificationForTest(String title, String body, String imageUrl) {
            this.notification = new Notification(title, body, imageUrl);
            return this;
        }

        /** Stand-in only, for tests (the real Builder has no such method): the sender. */
        public Builder setFromForTest(String from) {
            this.from = from;
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(this);
        }
    }
}
