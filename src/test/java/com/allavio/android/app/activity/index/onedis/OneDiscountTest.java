package com.allavio.android.app.activity.index.onedis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.manager.sales.onedis.OneDiscountManager;
import com.allavio.android.app.refresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The older one-discount sale: today's goods with countdown and buy button, the tab a reply fills, the records. */
@RunWith(RobolectricTestRunner.class)
public class OneDiscountTest {

    private static ListView list(Activity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.activity_listview_id)).getRefreshableView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysGoodsShowTheirCountdownAndOpenTheirDetail() throws Exception {
        ActivityController<ActivityOneDiscount> controller = Robolectric.buildActivity(ActivityOneDiscount.class).setup();
        ActivityOneDiscount activity = controller.get();
        activity.ResultSucceed(new JSONObject("{list:[{atid:'7',gid:'1001',subject:'一折狗粮',price:'9.9',"
                + "save_price:'90',units:'5',btn_stats:'enabled',leftsecond:90061}]}"), 1, "toda");

        View row = rows(list(activity)).getView(0, null, list(activity));
        assertEquals("一折狗粮", text(row, R.id.sales_jtmz_subject_text));
        assertEquals("体验价：9.9元", text(row, R.id.sales_jtmz_price_text));
        assertEquals("1天\u00a0\u00a001:01:01\n节省：90元\n数量：5", text(row, R.id.sales_jtmz_count_text));
        Button buy = row.findViewById(R.id.sales_jtmz_select_btn);
        assertEquals("立即抢购", buy.getText().toString());
        assertTrue(buy.isEnabled());

        activity.ItemClick(null, null, 0, 0);
        assertEquals("1001", started(activity).getStringExtra("gid"));
        controller.pause().stop().destroy(); // stops the countdown timer
    }

    @Test
    public void aReplyFillsTheTabThatAskedForItAndPagesAppend() throws Exception {
        OneDiscountManager manager = new OneDiscountManager();
        assertEquals("toda", manager.getTimeType());
        manager.setCurrentTab(1);
        assertEquals("tomo", manager.getTimeType());
        manager.setInfos(new JSONArray("[{gid:'1'}]"), 1, "toda"); // today's reply arriving after the switch
        manager.setInfos(new JSONArray("[{gid:'3'}]"), 1, "tomo");
        assertEquals("3", manager.getDiscount(0).getGid());
        assertNull(manager.getDiscount(1));
        assertEquals(1, manager.getInfos().size());

        manager.setInfos(new JSONArray("[{gid:'4'}]"), 2, "tomo");
        assertEquals("4", manager.getDiscount(1).getGid());
        manager.setInfos(null, 1, "tomo"); // an empty first page empties the tab
        assertNull(manager.getDiscount(0));
        manager.setCurrentTab(3);
        assertEquals("old", manager.getTimeType());
    }

    @Test
    public void onlyTodaysRunningCountdownsTick() throws Exception {
        OneDiscountManager manager = new OneDiscountManager();
        manager.setInfos(new JSONArray("[{gid:'1',leftsecond:2},{gid:'2',leftsecond:0}]"), 1, "toda");
        manager.setInfos(new JSONArray("[{gid:'3',leftsecond:5}]"), 1, "tomo");

        manager.countDown();
        assertTrue(manager.isCountdownChanged());
        assertEquals(1, manager.getInfos().get(0).getLeftsecond());
        assertEquals(0, manager.getInfos().get(1).getLeftsecond());
        assertEquals(5, manager.getTomorrowInfos().get(0).getLeftsecond());
        manager.countDown();
        manager.countDown(); // all at 0: nothing to redraw
        assertFalse(manager.isCountdownChanged());
        assertEquals(0, manager.getInfos().get(0).getLeftsecond());
    }

    @Test
    public void recordsPageOnAndTheRankingTabReplacesThem() throws Exception {
        ActivityOneDiscountRecord activity = Robolectric.buildActivity(ActivityOneDiscountRecord.class).setup().get();
        activity.ResultSucceed(new JSONObject("{list:[{gid:'1001',subject:'一折狗粮',price:'9.9'}]}"), 1);
        activity.onPullUpToRefresh(null);
        activity.ResultSucceed(new JSONObject("{list:[{gid:'1002',subject:'猫砂',price:'5'}]}"), 1);
        ListView list = list(activity);
        assertEquals(2, rows(list).getCount());
        assertEquals("￥5", text(rows(list).getView(1, null, list), R.id.order_detial_goods_price));
        activity.ItemClick(null, null, 1, 1);
        assertEquals("1002", started(activity).getStringExtra("gid"));

        activity.MyTabSelected(2);
        activity.ResultSucceed(new JSONObject("{list:[{uid:'9',username:'小白',num:'3'}]}"), 2);
        assertEquals(1, rows(list).getCount());
        assertEquals("小白", text(rows(list).getView(0, null, list), R.id.order_detial_goodsname));
        activity.ItemClick(null, null, 0, 0); // ranking rows open nothing
        assertNull(started(activity));
    }

    /** The next screen the activity started, leaving out the login screen its own requests open for a guest. */
    private static android.content.Intent started(android.app.Activity activity) {
        android.content.Intent intent;
        do intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && com.allavio.android.app.activity.login.ActivityLogin.class.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** The list's rows under its pull-to-refresh header. */
    private static android.widget.ListAdapter rows(android.widget.ListView list) {
        return ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }
}
