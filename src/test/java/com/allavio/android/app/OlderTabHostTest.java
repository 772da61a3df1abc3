/*
 * Robolectric tests that drive the older main activity, its splash screen and its config manager
 * through public methods and simulated clicks. Fragment switches are committed through the main
 * looper, so the shown helper idles it before reading the fragment in the content container. The
 * splash test calls the reply handler directly with built JSON and then idles 200 ms of looper
 * time before checking which activity was started.
 */
package com.allavio.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.allavio.android.app.basic.WelcomeActivity;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.fragment.MainCarFragment;
import com.allavio.android.app.fragment.MainEpetFragment;
import com.allavio.android.app.fragment.MainIndexFragment;
import com.allavio.android.app.fragment.MainTypeFragment;
import com.allavio.android.app.manager.AppConfigManager;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppPrefs;

/** The older tab host (radio tabs), the older splash that leads to it, and the older host's config manager. */
@RunWith(RobolectricTestRunner.class)
public class OlderTabHostTest {

    /**
     * Returns whatever fragment occupies main_content once pending transactions have run; callers
     * check its type themselves.
     */
    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    @Test
    public void radioTabsShowTheirPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof MainIndexFragment);
        activity.findViewById(R.id.main_tab_car).performClick();
        assertTrue(shown(activity) instanceof MainCarFragment);
        // ChangePage passes the owner id to the category fragment as its ownerid argument.
        activity.ChangePage(R.id.main_tab_type, "12");                 // category tab opened on one owner
        assertEquals("12", shown(activity).getArguments().getString("ownerid"));
        activity.findViewById(R.id.main_tab_epet).performClick();
        assertTrue(shown(activity) instanceof MainEpetFragment);
        activity.findViewById(R.id.main_tab_type).performClick();      // the owner was for that one opening only
        assertTrue(shown(activity) instanceof MainTypeFragment);
        assertEquals("", shown(activity).getArguments().getString("ownerid"));

        TextView badge = activity.findViewById(R.id.buycar_num_image);
        // Expected badge text: one digit is padded with a space on each side, two digits are shown
        // as is, and zero hides the badge.
        activity.setBaycarNum(3);
        assertEquals(" 3 ", badge.getText().toString());
        activity.setBaycarNum(12);
        assertEquals("12", badge.getText().toString());
        activity.setBaycarNum(0);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void splashOpensTheOlderHostWithTheLaunchExtras() throws Exception {
        JSONObject ok = new JSONObject("{\"code\":\"succeed\"}");
        // The gutou and pushvalue extras must reach the main activity's intent unchanged.
        Intent launch = new Intent().putExtra("gutou", "goods/1001").putExtra("pushvalue", "p1");
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        first.CheckResult(ModeResult.SUCCEED, 0, "", ok);               // start data; first start sends the install report
        first.CheckResult(ModeResult.SUCCEED, 1, "", ok);               // report accepted: not sent again
        // The install flag is stored once the report's reply succeeds.
        assertTrue(first.getShareperferences().getBoolearnDate("install", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent main = shadowOf(first).getNextStartedActivity();
        // Fully qualified because the MainActivity in this package, used by the other tests, is a
        // different class.
        assertEquals(com.allavio.android.app.basic.MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("goods/1001", main.getStringExtra("gutou"));
        assertEquals("p1", main.getStringExtra("pushvalue"));
        assertTrue(first.isFinishing());

        // A second splash, built without extras, checks that a failed reply still leads to the
        // main activity.
        WelcomeActivity next = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        next.CheckResult(ModeResult.FAILED, 0, "网络错误", null);         // a failed start request still goes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(com.allavio.android.app.basic.MainActivity.class.getName(),
                shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void configManagerTabsKindAndCartLabels() {
        AppConfigManager config = AppConfigManager.getInstance();
        // An empty stored kind name means a kind must still be chosen; a non-empty one means it
        // need not be.
        AppPrefs.getInstance().putStringDate("current_kind_name", "");
        assertTrue(config.isKindNeeded());
        AppPrefs.getInstance().putStringDate("current_kind_name", "cat");
        assertFalse(config.isKindNeeded());

        // An empty goods id gives no labels; id 1001 gives one label named gid whose value is the
        // id.
        assertTrue(config.findCartLabels("").isEmpty());
        assertEquals("gid", config.findCartLabels("1001").get(0).getLabel());
        assertEquals("1001", config.findCartLabels("1001").get(0).getValue());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A standalone FragmentTabHost bound to the activity's fragment manager and main_content
        // lets initTabs be checked apart from the activity's own tabs.
        FragmentTabHost host = new FragmentTabHost(activity);
        host.setup(activity, activity.getSupportFragmentManager(), R.id.main_content);
        config.initTabs(activity, host);
        String[] labels = {"首页", "分类", "种类", "购物车", "我的E宠"};
        String[] tags = {"index", "type", "kind", "cart", "epet"};
        assertEquals(5, host.getTabWidget().getTabCount());
        // Each tab, selected in turn, must carry the expected tag and show the expected label in
        // its title view.
        for (int i = 0; i < tags.length; i++) {
            host.setCurrentTab(i);
            assertEquals(tags[i], host.getCurrentTabTag());
            assertEquals(labels[i], ((TextView) host.getTabWidget().getChildTabViewAt(i).findViewById(android.R.id.title)).getText().toString());
        }
    }
}
