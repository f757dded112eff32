// Stand-in for Firebase (not served here): there is no Firebase project to connect to.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        // New object per call; Firebase returns one default app.
        return new FirebaseApp();
    }
}
