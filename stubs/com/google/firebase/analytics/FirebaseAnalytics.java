// Stand-in for Firebase Analytics (not served here): collects nothing.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {

    public static FirebaseAnalytics getInstance(Context context) {
        // New object per call; Firebase shares one instance.
        return new FirebaseAnalytics();
    }
}
