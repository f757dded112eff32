/*
 * Robolectric tests of the main browser screen, each run as a freshly installed app. freshInstall
 * clears the AppData singleton and reruns the application's onCreate before every test. launch
 * starts whichever activity the manifest marks as launcher. The helpers read the web view's last
 * loaded URL, the progress bar's visibility and each menu item's alpha, so tests can click items,
 * fire web view callbacks and then check the loaded page, the marked item, the permissions dialog,
 * the settings screen and the title font.
 */
package de.lanvaro.modelcarworldapp.modules.main.activities;

import static de.lanvaro.modelcarworldapp.constants.Constants.DATEN_URL;
import static de.lanvaro.modelcarworldapp.constants.Constants.IMPRESSUM_URL;
import static de.lanvaro.modelcarworldapp.constants.Constants.START_URL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import de.lanvaro.modelcarworldapp.AppData;
import de.lanvaro.modelcarworldapp.R;
import de.lanvaro.modelcarworldapp.modules.menu.MenuItemView;
import de.lanvaro.modelcarworldapp.modules.settings.SettingActivity;
import de.lanvaro.modelcarworldapp.views.FrontTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * Menu item ids in on-screen order; the icons and titles arrays in the launch test are indexed
     * in this same order.
     */
    private static final int[] ITEMS = {R.id.menu_item_1, R.id.menu_item_2, R.id.menu_item_3, R.id.menu_item_4};

    /**
     * Robolectric behält Statics zwischen den Tests: AppData wird verworfen und Global neu gestartet,
     * wie bei einer frisch installierten App.
     */
    @Before
    public void freshInstall() throws Exception {
        Field instance = AppData.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null static field makes the next AppData.getInstance build a new instance; this
        // depends on the private field being named instance.
        instance.set(null, null);
        // Runs after the reset so application start-up code works against the cleared singleton.
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Startet die App wie der Launcher: die Activity kommt aus dem MAIN/LAUNCHER-Filter des Manifests. */
    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Taken from the package manager so the test follows the manifest's launcher entry; a
        // manifest without one gives a null intent and a NullPointerException on the next line.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // its views exist when the tests look them up.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static String loadedUrl(Activity activity) {
        // No page is fetched; the shadow only records the argument of the latest loadUrl call.
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static int progressVisibility(Activity activity) {
        return activity.findViewById(R.id.progressBar).getVisibility();
    }

    private static void assertMarked(Activity activity, int marked) {
        for (int id : ITEMS) {
            MenuItemView item = (MenuItemView) activity.findViewById(id);
            // The marked item is fully opaque and every other item is at half alpha, e.g. with
            // menu_item_2 marked, items 1, 3 and 4 must show 0.5 on icon and title.
            float alpha = id == marked ? 1f : 0.5f;
            // A delta of 0 demands the exact float, which holds because 1 and 0.5 are exact in
            // binary.
            assertEquals(alpha, item.getIcon().getAlpha(), 0f);
            assertEquals(alpha, item.getTitle().getAlpha(), 0f);
        }
    }

    @Test
    public void launcherStartsShopWithMenu() throws Exception {
        Activity activity = launch();

        assertTrue(activity instanceof BrowserActivity);
        // subscribeToTopic here only logs under the tag FirebaseMessaging, so the first entry
        // under that tag proves start-up subscribed to the ANDROID topic.
        assertEquals("subscribed to topic ANDROID", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
        assertTrue(AppData.getInstance().isPushEnabled());
        assertEquals(START_URL, loadedUrl(activity));
        // Still visible because no test has reported the page finished yet.
        assertEquals(View.VISIBLE, progressVisibility(activity));
        int[] icons = {R.mipmap.ic_home, R.mipmap.ic_settings, R.mipmap.ic_impressum, R.mipmap.ic_daten};
        int[] titles = {R.string.main, R.string.settings, R.string.impressum, R.string.daten};
        for (int i = 0; i < ITEMS.length; i++) {
            MenuItemView item = (MenuItemView) activity.findViewById(ITEMS[i]);
            // getCreatedFromResId tells which mipmap each icon was built from.
            assertEquals(icons[i], shadowOf(item.getIcon().getDrawable()).getCreatedFromResId());
            assertEquals(activity.getString(titles[i]), item.getTitle().getText().toString());
        }
        assertMarked(activity, R.id.menu_item_1);
    }

    @Test
    public void firstStartShowsPermissionsDialogOnce() throws Exception {
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.permissions_message),
                shadowOf(dialog).getMessage().toString());

        // With the listener from AlertUtils the click requests the permissions and dismisses only
        // once the grant callback runs; idling the main looper lets posted work finish before the
        // check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        launch();
        // A second launch must show no new dialog, so the first start's answer has to outlive the
        // activity.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuItemsLoadTheirPagesAndMarkTheirItem() throws Exception {
        Activity activity = launch();
        WebView webView = (WebView) activity.findViewById(R.id.web_view);
        // Ends on item 1, so returning to the start page after other pages is covered too.
        int[] items = {R.id.menu_item_3, R.id.menu_item_4, R.id.menu_item_1};
        String[] urls = {IMPRESSUM_URL, DATEN_URL, START_URL};

        for (int i = 0; i < items.length; i++) {
            // Reporting the current page finished hides the progress bar first, so the VISIBLE
            // check after the click proves the click showed it again.
            shadowOf(webView).getWebViewClient().onPageFinished(webView, loadedUrl(activity));
            assertEquals(View.GONE, progressVisibility(activity));

            activity.findViewById(items[i]).performClick();
            assertEquals(urls[i], loadedUrl(activity));
            assertTrue(loadedUrl(activity).startsWith("https://"));
            assertEquals(View.VISIBLE, progressVisibility(activity));
            assertMarked(activity, items[i]);
        }
    }

    @Test
    public void givenUrlIsLoaded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("URL", IMPRESSUM_URL);
        Activity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();

        assertEquals(IMPRESSUM_URL, loadedUrl(activity));

        // With from=push but no URL extra the screen falls back to START_URL.
        intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("from", "push");
        assertEquals(START_URL, loadedUrl(Robolectric.buildActivity(BrowserActivity.class, intent).setup().get()));
    }

    @Test
    public void settingsItemOpensSettingsThatStorePush() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.menu_item_2).performClick();
        assertMarked(activity, R.id.menu_item_2);

        // The settings item starts SettingActivity instead of loading a page, yet still marks
        // itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started activities, so the recorded intent is replayed into a
        // new one.
        Activity settings = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        CheckBox push = (CheckBox) settings.findViewById(R.id.checkBox);
        // The checkbox mirrors the stored push flag, which is on after a fresh install.
        assertTrue(push.isChecked());

        push.performClick();
        // One click turns the flag off in AppData at once, without leaving the screen.
        assertFalse(AppData.getInstance().isPushEnabled());
    }

    @Test
    public void menuTitlesUseFontFromAssets() throws Exception {
        Activity activity = launch();
        Typeface font = ((MenuItemView) activity.findViewById(R.id.menu_item_1)).getTitle().getTypeface();

        assertNotNull(font);
        // Differing from a plain TextView's default shows the title got a typeface loaded from
        // assets.
        assertNotEquals(new TextView(activity).getTypeface(), font);
    }

    @Test
    public void missingFontKeepsTypeface() throws Exception {
        FrontTextView title = (FrontTextView) ((MenuItemView) launch().findViewById(R.id.menu_item_1)).getTitle();
        Typeface font = title.getTypeface();

        title.setFont("missing.ttf");
        // A font file absent from assets leaves the very same typeface object in place, with no
        // reset and no exception.
        assertSame(font, title.getTypeface());
    }
}
