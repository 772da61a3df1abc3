/*
 * Builds TabActivity under Robolectric and checks its start order. TabActivity starts
 * ActivityWelcome for a result, and startPastSplash feeds that result back so the tabs are shown.
 * Other tests click every tab and read the visible fragment, and advance the main looper's clock
 * past the delayed notification ask. One more starts TabActivity with a view intent whose URI
 * carries a JSON target.
 */
package com.allavio.android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.base.dialog.OpenNoticeDialog;
import com.allavio.android.app.fragment.MainCarFragment;
import com.allavio.android.app.fragment.MainIndexFragment;
import com.allavio.android.app.fragment.MainTypeFragment;
import com.allavio.android.app.fragment.web.OPGCFragmentWebView;
import com.allavio.android.app.goods.independent.GoodsDetailsIndependentActivity;
import com.allavio.android.user.fragment.UserCenterMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.util.AppPrefs;

/** The program's start: the Application of the manifest, the splash over TabActivity, the five tabs, a deep link. */
@RunWith(RobolectricTestRunner.class)
public class TabActivityStartTest {

    /**
     * TABS and FRAGMENTS are parallel arrays: the tab at index i must show the fragment class at
     * the same index, so both must change together.
     */
    private static final int[] TABS = {R.id.navigation_bottom_home_layout, R.id.navigation_bottom_kind_layout,
            R.id.navigation_bottom_cart_layout, R.id.navigation_bottom_user_layout, R.id.navigation_bottom_crossrider_layout};
    private static final Class<?>[] FRAGMENTS = {MainIndexFragment.class, MainTypeFragment.class, MainCarFragment.class,
            UserCenterMainFragment.class, OPGCFragmentWebView.class};

    /** Starts TabActivity and lets the splash it opens finish with its result, as the splash does at its end. */
    private static TabActivity startPastSplash(Intent intent) {
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class, intent).setup();
        TabActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        // The splash must be the activity started for a result; the test fails here if the started
        // activity is not ActivityWelcome.
        Intent splash = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ActivityWelcome.class.getName(), splash.getComponent().getClassName());
        // Sends RESULT_OK with use_gps "0" back through TabActivity's result handling, as the
        // splash does when it ends.
        shadow.receiveResult(splash, Activity.RESULT_OK, new Intent().putExtra("use_gps", "0"));
        return activity;
    }

    @Test
    public void appStartsToTheSplashOverTabActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        ShadowActivity.IntentForResult splash = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityWelcome.class.getName(), splash.intent.getComponent().getClassName());
        // The splash is started with request code 0.
        assertEquals(0, splash.requestCode);
    }

    @Test
    public void aFirstStartShowsTheGuideUnderThePrivacyConsent() throws Exception {
        ActivityWelcome.isFirstInstall = false; // as a new process holds it
        UserSteps user = new UserSteps();
        user.start(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), TabActivity.class.getName()));
        // report() is passed as the failure message, so a failing run shows what is on screen.
        assertTrue(user.report(), user.top() instanceof ActivityWelcome);
        // On a first start the guide pager is visible and the popup ad is hidden.
        assertEquals(View.VISIBLE, user.top().findViewById(R.id.viewPager).getVisibility());
        assertEquals(View.GONE, user.top().findViewById(R.id.popupMainAD).getVisibility());
    }

    @Test
    public void splashEndShowsTheHomeTab() {
        TabActivity activity = startPastSplash(new Intent());
        assertNotNull(activity.findViewById(R.id.rb_menu));
        // Idling the main looper runs the posted fragment work, so the content container holds the
        // home fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof MainIndexFragment);
    }

    @Test
    public void theNotificationAskComesOnlyAfterTheConsentAndOnAScreenStillOpen() {
        // the app's notifications are off on this phone: 5 s after the start the tab screen asks to turn them on
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        AppPrefs.instance = null; // a fresh install: the privacy consent not given yet
        Robolectric.buildActivity(TabActivity.class).setup();
        // Advancing the clock by 6 s takes it past the 5 s delay of the ask.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse("asked before the consent", noticeShown());
        // Consent is given now, so only the check for an open screen still stands between this
        // point and the ask.
        AppPrefs.getInstance().setAgreePrivacy(true);
        ActivityController<TabActivity> left = Robolectric.buildActivity(TabActivity.class).setup();
        left.get().finish(); // the user leaves within the 5 s
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The delayed ask must check that its screen is still alive. An activity finished and
        // destroyed within the delay gets no dialog.
        assertFalse("asked on a closed screen", noticeShown());
        Robolectric.buildActivity(TabActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // This third TabActivity stays open past the delay, so the ask now shows.
        assertTrue("asked once agreed", noticeShown());
    }

    /**
     * Scans every dialog shown during the test, not only the latest, so the earlier false results
     * prove that no ask was ever shown.
     */
    private static boolean noticeShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof OpenNoticeDialog) return true;
        }
        return false;
    }

    @Test
    public void eachTabShowsItsFragment() {
        TabActivity activity = startPastSplash(new Intent());
        // The tabs are clicked from last to first, so the first click already moves away from the
        // home tab shown after the splash.
        for (int i = TABS.length - 1; i >= 0; i--) {
            activity.findViewById(TABS[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Fragments are hidden rather than removed when tabs change. The visible one is
                // the fragment that is added, not hidden and placed in the content container; if
                // several match, the last one wins.
                if (f.isAdded() && !f.isHidden() && f.getId() == R.id.content_container) shown = f;
            }
            assertNotNull("tab " + i, shown);
            assertEquals("tab " + i, FRAGMENTS[i], shown.getClass());
        }
    }

    @Test
    public void deepLinkOpensTheScreenItNames() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("epet://app?target=" + Uri.encode("{\"mode\":\"goods\",\"param\":\"1001\"}")));
        TabActivity activity = Robolectric.buildActivity(TabActivity.class, link).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent opened = shadow.getNextStartedActivity(); // the newest: the splash was started before the link's screen
        assertNotNull(opened);
        assertEquals(GoodsDetailsIndependentActivity.class.getName(), opened.getComponent().getClassName());
        // String.valueOf allows for gid having been put as any type of extra.
        assertEquals("1001", String.valueOf(opened.getExtras().get("gid")));
    }
}
