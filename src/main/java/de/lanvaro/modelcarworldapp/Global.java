/*
 * Startup for the whole process: creates the AppData singleton that other classes read without a
 * Context, initializes Firebase and analytics, and subscribes the device to the "ANDROID" push
 * topic.
 */
package de.lanvaro.modelcarworldapp;

import android.support.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

public class Global extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        AppData.getInstance(this);
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        FirebaseMessaging.getInstance().subscribeToTopic("ANDROID");
    }
}
