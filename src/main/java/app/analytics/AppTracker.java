/*
 * Marks the app as being in the foreground by setting ForegroundChecker's flag each time
 * trackEnterForeground is called on the shared instance.
 */
package app.analytics;

import android.app.Activity;

import app.util.ForegroundChecker;

/**
 * 记录应用回到前台
 */
public class AppTracker {

    public static final AppTracker instance = new AppTracker();

    private AppTracker() {
    }

    public void trackEnterForeground(Activity activity) {
        ForegroundChecker.setForegroundFlag(true);
    }
}
