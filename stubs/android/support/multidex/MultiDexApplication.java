// Stand-in for the Android support library's MultiDexApplication (not served here): a plain Application.
package android.support.multidex;

import android.app.Application;

/**
 * Unlike the library class, never calls MultiDex.install.
 */
public class MultiDexApplication extends Application {
}
