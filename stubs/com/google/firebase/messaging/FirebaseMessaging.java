/*
 * Stand-in for Firebase Cloud Messaging, which needs a Firebase project whose keys can't be made
 * here: it hands out a push token of this install as a real Task; subscribeToTopic keeps nothing
 * (the app never reads its topics back) and returns a completed Task.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /**
     * A fresh UUID on every process start, whereas a real FCM token survives app restarts.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }
}
