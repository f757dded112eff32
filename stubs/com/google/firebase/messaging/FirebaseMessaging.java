// Stand-in for Firebase Cloud Messaging (not served here): there is no push server, so a topic
// subscription is only logged. A push is delivered by calling the service's onMessageReceived.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        // Only logs; Firebase contacts its server.
        Log.i("FirebaseMessaging", "subscribed to topic " + topic);
    }
}
