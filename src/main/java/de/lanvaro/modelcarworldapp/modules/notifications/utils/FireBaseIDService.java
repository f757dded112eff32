/*
 * Receives token refresh callbacks and does nothing with them.
 */
package de.lanvaro.modelcarworldapp.modules.notifications.utils;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FireBaseIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
    }
}
