/*
 * Drives the older MainActivity tab host and two kinds of its pages under Robolectric. The centre
 * cases open the centre tab, hand an answer straight to the fragment's CheckResult, read the views
 * it fills, and then sign out through epetChanged. The search case shakes and leaves at once, then
 * checks that no sensor listener remains. The template case feeds
 * MainIndexTempleteFragment.ResultSucceed its page answer, its dynamic answer and its video pages
 * by request code, and checks the adapter rows and the load-more status.
 */
package com.allavio.android.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.allavio.android.app.MainActivity;
import com.allavio.android.app.R;
import com.allavio.android.app.activity.myepet.message.ActivityMessagesCenter;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pages of the older tab host: the personal centre from its answer, and the template home list with its load-more. */
@RunWith(RobolectricTestRunner.class)
public class OlderTabPagesTest {

    /**
     * Idling the main looper after the tap lets posted work run before the fragment in
     * main_content is looked up and cast to MainEpetFragment.
     */
    private static MainEpetFragment centre(MainActivity host) {
        host.findViewById(R.id.main_tab_epet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MainEpetFragment) host.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void centreAnswerFillsTheAccountPage() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainEpetFragment centre = centre(host);
        // The answer goes straight to CheckResult as a succeeded result for request code 1; its
        // counts drive the badges checked below.
        centre.CheckResult(ModeResult.SUCCEED, 1, "", new JSONObject("{\"code\":\"succeed\",\"avatar\":\"a.jpg\","
                + "\"username\":\"小明\",\"waitpay\":2,\"waitget\":0,\"wait_rpnum\":120,\"unread_msg\":3,\"sign_status\":0,"
                + "\"bdmobilephone\":\"13800000000\",\"email\":\"\",\"web_url\":{}}"));
        View page = centre.getView();
        assertEquals("小明", text(page, R.id.center_username_text));
        assertEquals("3", text(page, R.id.txt_center_num_msg));
        assertEquals("2", text(page, R.id.txt_center_num_wait_pay));
        // waitget 0 hides the badge instead of showing 0.
        assertEquals(View.GONE, page.findViewById(R.id.txt_center_num_wait_get).getVisibility());
        // wait_rpnum 120 shows as 99, so counts above 99 are capped.
        assertEquals("99", text(page, R.id.txt_center_num_wait_reply));
        assertTrue(((CheckBox) page.findViewById(R.id.ico_epet_bind_phone)).isChecked());
        assertFalse(((CheckBox) page.findViewById(R.id.ico_epet_bind_email)).isChecked());
        assertEquals(View.GONE, page.findViewById(R.id.exit_login_btn).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.item_menu_bangbox).getVisibility());

        page.findViewById(R.id.txt_center_num_msg).performClick();   // signed in by the answer: the message centre
        assertEquals(ActivityMessagesCenter.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void partialAnswerStillShowsTheUserAndLogoutClearsThePage() throws Exception {
        MainEpetFragment centre = centre(Robolectric.buildActivity(MainActivity.class).setup().get());
        // An answer with only username and unread_msg must still fill the name; unread_msg 0 hides
        // the message badge.
        centre.CheckResult(ModeResult.SUCCEED, 1, "", new JSONObject(
                "{\"code\":\"succeed\",\"username\":\"小红\",\"unread_msg\":0}"));  // no web_url block
        View page = centre.getView();
        assertEquals("小红", text(page, R.id.center_username_text));
        assertEquals(View.GONE, page.findViewById(R.id.txt_center_num_msg).getVisibility());

        // epetChanged(2) turns the page to its signed-out state: the name reads 未登录 and
        // exit_login_btn comes back as a visible 账号登录 button.
        centre.epetChanged(2);
        assertEquals("未登录", text(page, R.id.center_username_text));
        assertEquals("账号登录", text(page, R.id.exit_login_btn));
        assertEquals(View.VISIBLE, page.findViewById(R.id.exit_login_btn).getVisibility());
    }

    @Test
    public void leavingTheSearchPageRightAfterAShakeLeavesNoShakeWatchBehind() throws Exception {
        // An accelerometer is added before the host is built so the search page has a sensor to
        // watch; the empty listener list at the end then means removed, not never added.
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.main_tab_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MainSearchFragment) host.getSupportFragmentManager().findFragmentByTag("search")).onShake();
        host.findViewById(R.id.main_tab_epet).performClick();           // the user leaves within the 1.5 s pause of the shake
        // Two seconds outlasts the 1.5 s pause, so any delayed re-registration would already have
        // run before the listeners are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(shadowOf(sensors).getListeners().toString(), shadowOf(sensors).getListeners().isEmpty());
        // Clearing the static FragmentManagers.instance keeps it from leaking into later cases in
        // the same process.
        com.allavio.android.app.FragmentManagers.instance = null;      // the shake's reload failed late into this host's page list
    }

    @Test
    public void templatePageBuildsFromBothAnswersAndEndsLoadMoreOnAnEmptyPage() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainIndexTempleteFragment home = MainIndexTempleteFragment.newInstance("首页", "", null, null, "0");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        String videos = "[{\"title\":\"v1\"},{\"title\":\"v2\"}]";
        // Request code 0 is the page answer with three rows: type 105 shown, type 104 hidden by
        // is_show 0, and a type-1 row flagged is_dynamic that waits for a second answer.
        home.ResultSucceed(new JSONObject("{\"datas\":[{\"type\":105,\"is_show\":1,\"value\":" + videos + "},"
                + "{\"type\":104,\"is_show\":0,\"value\":" + videos + "},{\"type\":1,\"index\":3,\"is_dynamic\":true}]}"), 0);
        assertEquals(0, home.adapter.getData().size());                  // waits for the dynamic answer
        // Request code 1 is the dynamic answer; its data is a JSON string holding an empty array.
        home.ResultSucceed(new JSONObject("{\"data\":\"[]\"}"), 1);
        assertEquals(1, home.adapter.getData().size());                  // two videos make one row; hidden and missing dynamic rows dropped

        // loadMoreToLoading puts the module into Loading, as a scroll to the end would, before the
        // next page answer with request code 5 arrives.
        home.adapter.getLoadMoreModule().loadMoreToLoading();           // the list reached its end: next video page
        home.ResultSucceed(new JSONObject("{\"list\":" + videos + "}"), 5);
        assertEquals(2, home.adapter.getData().size());
        assertEquals(LoadMoreStatus.Complete, home.adapter.getLoadMoreModule().getLoadMoreStatus());
        home.adapter.getLoadMoreModule().loadMoreToLoading();
        home.ResultSucceed(new JSONObject("{\"list\":[]}"), 5);
        assertEquals(LoadMoreStatus.End, home.adapter.getLoadMoreModule().getLoadMoreStatus());
    }
}
