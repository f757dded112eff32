/*
 * Wraps one private SharedPreferences file that holds two boolean flags, the first-start marker
 * and the push switch, behind a process-wide singleton. The Context overload must run once, as
 * Global does at startup, before the no-argument accessor is used. Both flags read as true until
 * they are written.
 */
package de.lanvaro.modelcarworldapp;

import android.content.Context;
import android.content.SharedPreferences;

public class AppData {

    private static final String DATA = "sharedData";
    private static final String IS_FIRST_START = "isFirstStart";
    private static final String IS_PUSH_ENABLED = "isPushEnabled";

    private SharedPreferences preferences;
    private static AppData instance = null;

    private AppData(Context context) {
        preferences = context.getSharedPreferences(DATA, Context.MODE_PRIVATE);
    }

    /**
     * Builds the instance only on the first call. Later calls return it unchanged and ignore their
     * context.
     */
    static AppData getInstance(Context context) {
        if (instance == null) {
            instance = new AppData(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Throws instead of creating an instance, because it has no Context to build one from.
     */
    public static AppData getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException("Should use init(Context) at least once before using this method.");
        }

        return instance;
    }

    public boolean isFirstStart() {
        return preferences.getBoolean(IS_FIRST_START, true);
    }

    public void setFirstStart(boolean isFirstStart) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IS_FIRST_START, isFirstStart);
        // apply() changes the in-memory values at once and saves them to disk in the background.
        editor.apply();
    }

    public boolean isPushEnabled() {
        return preferences.getBoolean(IS_PUSH_ENABLED, true);
    }

    public void setPushEnabled(boolean isEnabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IS_PUSH_ENABLED, isEnabled);
        editor.apply();
    }
}
