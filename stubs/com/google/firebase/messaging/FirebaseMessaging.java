// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: no network; topics are only recorded.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    /** Test hook: every topic subscribed to in this process, in order. */
    public static final Set<String> subscribedTopics = new LinkedHashSet<>();

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Records the topic in subscribedTopics. */
    public void subscribeToTopic(String topic) {
        subscribedTopics.add(topic);
    }
}
