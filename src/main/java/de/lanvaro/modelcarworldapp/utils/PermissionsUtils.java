package de.lanvaro.modelcarworldapp.utils;

import android.Manifest;
import android.support.v7.app.AppCompatActivity;

/**
 * Einheitlicher Punkt für das Abrufen von Berechtigungen
 *
 */

public class PermissionsUtils {
    public static int REQUEST_PERMISSIONS = 100;

    /**
     * Alle benötigten Berechtigungen
     */
    private static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

            //Camera
            Manifest.permission.CAMERA,

            Manifest.permission.ACCESS_FINE_LOCATION,

            Manifest.permission.READ_CONTACTS
    };

    /**
     *
     * @return Anzahl der benötigten Berechtigungen plus eins.
     */
    public static int getPermissionsCount() {
        // With the four permissions listed above this returns 5, one more than the array length.
        return permissions.length + 1;
    }

    /**
     * Interface-Definition für einen Callback, der aufgerufen wird, wenn die
     * Berechtigungen als erteilt gelten.
     */
    public static interface PermissionsCallback {
        public void onPermissionsGranted();
    }

    /**
     * Ruft den Rückkanal direkt auf, ohne Berechtigungen anzufordern.
     *
     * @param activity
     * @param callback der Rückkanal zum Controller.
     */
    public void getPermissions(AppCompatActivity activity, PermissionsCallback callback) {
        // The callback runs at once on the caller's thread, before this method returns; a null
        // callback throws a NullPointerException.
        callback.onPermissionsGranted();
    }
}
