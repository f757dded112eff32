package de.lanvaro.modelcarworldapp.utils;

import android.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import de.lanvaro.modelcarworldapp.R;

/**
 * Dialoge der App
 */

public class AlertUtils {

    /**
     * Zeigt, welche Berechtigungen die App verwendet, und fordert sie mit OK an.
     *
     * @param activity Activity, in der der Dialog erscheint.
     */
    public static void showPermissionsDialog(final AppCompatActivity activity) {
        // OK gets a null listener, and a new listener is set only after show(), because getButton
        // has no button before the dialog is shown. A listener set through the builder would close
        // the dialog on every click.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.permissions_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // Erst wenn die Berechtigungen als erteilt gelten, wird der Dialog geschlossen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                new PermissionsUtils().getPermissions(activity, new PermissionsUtils.PermissionsCallback() {
                    @Override
                    public void onPermissionsGranted() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }
}
