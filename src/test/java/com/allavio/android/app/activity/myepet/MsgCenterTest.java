/*
 * Tests the older message center activity without a server: JSON replies are fed straight into its
 * ResultSucceed callback, and rows are read back by building them through the list adapter. Tab
 * selection decides which list a reply fills, and a push row's handler string decides what a click
 * opens. The clicks and JPushHelper are also given empty or missing handlers. MsgManager's paging
 * is checked on its own: a first page replaces the list and a later page appends.
 */
package com.allavio.android.app.activity.myepet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.goods.independent.GoodsDetailsIndependentActivity;
import com.allavio.android.app.manager.msg.MsgManager;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.third.jpush.JPushHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older message center: site and push messages, a push row opening its "mode|param" target. */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {

    /**
     * The activity's list sits inside a PullToRefreshListView; getRefreshableView gives the inner
     * ListView whose adapter holds the rows.
     */
    private static ListView list(ActivitymsgCenter activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.activity_listview_id)).getRefreshableView();
    }

    /**
     * Header views shift adapter positions, so the data position is offset by getHeaderViewsCount.
     * The row is then built fresh, with a null convertView, and the text of the given view id is
     * read; with one header, data position 0 is adapter row 1.
     */
    private static String row(ActivitymsgCenter activity, int position, int id) {
        ListView list = list(activity);
        int row = position + list.getHeaderViewsCount();
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void pushMessagesShowAndOpenTheirTarget() throws Exception {
        ActivitymsgCenter activity = Robolectric.buildActivity(ActivitymsgCenter.class).setup().get();
        // A reply under request code 3 fills the site message list; isnew 0 makes the row show the
        // unread prefix.
        activity.ResultSucceed(new JSONObject("{list:[{pmid:'88',isnew:'0',subject:'订单已发货',updatetime:'2014-01-21'}]}"), 3);
        assertEquals("[未读]订单已发货", row(activity, 0, R.id.order_detial_goodsname));

        activity.MyTabSelected(2);
        // After switching to tab 2, request code 1 fills the push list; stats 0 marks the row
        // unread, and sendtime shows as the row's tip.
        activity.ResultSucceed(new JSONObject("{list:[{asid:'260',content:'春节狗粮',handler:'goods|1001',"
                + "sendtime:'2014-01-21 16:02:28',stats:'0'}]}"), 1);
        assertEquals("[未读]春节狗粮", row(activity, 0, R.id.txt_single_list_content));
        assertEquals("2014-01-21 16:02:28", row(activity, 0, R.id.txt_single_list_tip));

        list(activity).performItemClick(null, 1, 0); // the first row under the list's header
        // Activities started from the message row are recorded on the application's shadow, and
        // the handler goods|1001 must open goods details with gid 1001.
        Intent opened = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailsIndependentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1001", String.valueOf(opened.getExtras().get("gid")));
        activity.ResultSucceed(new JSONObject("{msg:'已读'}"), 2, 0); // the read reply drops the unread tag
        assertEquals("春节狗粮", row(activity, 0, R.id.txt_single_list_content));
    }

    @Test
    public void aUserPushClosesTheCenterAndEmptyHandlersOpenNothing() throws Exception {
        ActivitymsgCenter activity = Robolectric.buildActivity(ActivitymsgCenter.class).setup().get();
        activity.MyTabSelected(2);
        // Three push rows: one whose handler has an empty param, one that is only the separator,
        // and one with no handler at all.
        activity.ResultSucceed(new JSONObject("{list:[{asid:'1',handler:'user|'},{asid:'2',handler:'|'},{asid:'3'}]}"), 1);
        // Neither these two clicks nor JPushHelper given a null or an empty handler may start any
        // screen, whether started from the application or from the activity.
        activity.ItemClick(null, null, 2, 0);
        activity.ItemClick(null, null, 1, 0);
        JPushHelper.handle(activity, null);
        JPushHelper.handle(activity, "");
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The click at position 0 must end the message center, so isFinishing turns true.
        activity.ItemClick(null, null, 0, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messagePagesAppendAndAFirstPageReplaces() throws Exception {
        // Page 1 then page 2 gives two entries, because a later page appends to the list.
        MsgManager manager = new MsgManager();
        manager.setMsgInfos(new JSONArray("[{pmid:'1',user:{username:'客服',photo:'p.jpg'}}]"), 1);
        manager.setMsgInfos(new JSONArray("[{pmid:'2'}]"), 2);
        assertEquals(2, manager.getMsgInfos().size());
        assertEquals("客服", manager.getMsgInfos().get(0).getUser().getUsername());
        // A message without a user object still gets a user, whose username reads as empty rather
        // than null.
        assertEquals("", manager.getMsgInfos().get(1).getUser().getUsername());
        // A null first page clears the list, so isHasMsgInfos turns false.
        manager.setMsgInfos(null, 1);
        assertFalse(manager.isHasMsgInfos());

        manager.setInfos(new JSONArray("[{asid:'1'},{asid:'2'}]"), 1);
        // The push list follows the same rule: a second page 1 replaces the two entries with the
        // single asid 3.
        manager.setInfos(new JSONArray("[{asid:'3'}]"), 1);
        assertEquals(1, manager.getInfos().size());
        assertEquals("3", manager.getInfos().get(0).getAsid());
    }
}
