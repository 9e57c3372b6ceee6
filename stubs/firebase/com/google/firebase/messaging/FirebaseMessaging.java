// Stand-in for Firebase Cloud Messaging's topic subscription (stubs/firebase). The served firebase-messaging
// needs the project's google-services configuration, which the app does not have, and registers the device with
// Google's servers, which this host does not reach. The server replacement records the pushes the app sends.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Subscribes this device to the topic; the task completes at once. */
    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
