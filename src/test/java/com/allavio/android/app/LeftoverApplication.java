package com.allavio.android.app;

import android.app.ActivityThread;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityThread;

/**
 * The application that the last test's leftover work runs under. The process never ends between tests, so a countdown's or
 * a banner's timer on a screen of the last test goes on ticking; while Robolectric sets up the next test it runs what is due on
 * the main looper before it makes that test's ActivityThread, and a tick that lays out text there asked for an application that
 * was not there yet, failing the next test. The tick gets the application it ran under, as on a device.
 */
@Implements(value = ActivityThread.class, isInAndroidSdk = false)
public class LeftoverApplication extends ShadowActivityThread {

    private static Application last;

    @Implementation
    protected static Application currentApplication() {
        if (RuntimeEnvironment.getActivityThread() == null) return last;
        return last = ShadowActivityThread.currentApplication();
    }
}
