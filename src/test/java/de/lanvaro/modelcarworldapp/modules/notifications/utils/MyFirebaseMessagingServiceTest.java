/*
 * Robolectric tests of push handling, each starting from the same fresh-install state as
 * BrowserActivityTest. A helper looks up the one service the manifest registers for a Firebase
 * action and creates it, and push hands a message straight to its onMessageReceived. The posted
 * notifications are read back from the NotificationManager shadow, and the notification's content
 * intent is replayed into MessageActivity to check the shown text.
 */
package de.lanvaro.modelcarworldapp.modules.notifications.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.lanvaro.modelcarworldapp.R;
import de.lanvaro.modelcarworldapp.modules.main.activities.BrowserActivityTest;
import de.lanvaro.modelcarworldapp.modules.notifications.activities.MessageActivity;
import de.lanvaro.modelcarworldapp.modules.settings.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private Application mApp;

    @Before
    public void freshInstall() throws Exception {
        // Calls the other test class's reset on a new instance, so both classes start from one
        // state.
        new BrowserActivityTest().freshInstall();
        mApp = RuntimeEnvironment.getApplication();
    }

    /** Erzeugt den Service, den das Manifest für die Aktion registriert. */
    private Service registeredService(String action) throws Exception {
        List<ResolveInfo> found = mApp.getPackageManager()
                .queryIntentServices(new Intent(action).setPackage(mApp.getPackageName()), 0);
        // Exactly one service must answer the action; none or two fail here before anything is
        // created.
        assertEquals(1, found.size());
        // setupService creates the service and runs its onCreate before it is returned.
        return Robolectric.setupService(Class.forName(found.get(0).serviceInfo.name).asSubclass(Service.class));
    }

    /** Liefert eine Push-Nachricht aus, wie es der Push-Server tut. */
    private List<Notification> push(String message) throws Exception {
        FirebaseMessagingService service = (FirebaseMessagingService) registeredService("com.google.firebase.MESSAGING_EVENT");
        // The text travels under the data key message; the screen check below shows it reaches
        // MessageActivity.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("message", message)));
        // Lists every notification posted so far, so an empty list means the service posted
        // nothing.
        return shadowOf(mApp.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void pushOpensMessageScreen() throws Exception {
        List<Notification> posted = push("Neue Modelle eingetroffen");

        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(mApp.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(mApp.getString(R.string.new_message), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Vibration pattern in milliseconds: wait 1000, then vibrate 1000.
        assertArrayEquals(new long[] {1000, 1000}, notification.vibrate);

        // The saved intent is the one a tap on the notification would start.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(MessageActivity.class, opened).setup().get();
        assertEquals("Neue Modelle eingetroffen", ((TextView) screen.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void pushTurnedOffInSettingsPostsNothing() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // One click clears the checkbox, which is checked on a fresh install, so push is off
        // before the message arrives.
        settings.findViewById(R.id.checkBox).performClick();

        assertTrue(push("Neue Modelle eingetroffen").isEmpty());
    }

    @Test
    public void tokenRefreshServiceIsRegistered() throws Exception {
        Service service = registeredService("com.google.firebase.INSTANCE_ID_EVENT");

        // onTokenRefresh is called only to show that it runs without throwing.
        assertEquals(FireBaseIDService.class, service.getClass());
        ((FirebaseInstanceIdService) service).onTokenRefresh();
    }
}
