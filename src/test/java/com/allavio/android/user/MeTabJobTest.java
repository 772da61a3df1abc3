/*
 * Logs in as uid 1, seeds extra orders and a favourite into the ShopServer store, and checks the
 * me tab and the screens it opens against the store. The expected badge values come from count,
 * which reads the same store the app uses, and badge reads what the app draws beside each order
 * label. find walks the view tree for a label and is also used by other tests.
 */
package com.allavio.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.myepet.ActivityMyCollect;
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.user.independent.GoodsHistoryActivity;
import com.allavio.android.user.independent.MoreToolActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import shopserver.ShopServer;
import shopserver.Store;

/** The me tab of the logged-in user (name, order counts, menus), favourites, browsing history, more tools. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MeTabJobTest {

    /**
     * Built when JUnit creates the instance for a test method, so the store is in hand before any
     * test body seeds it.
     */
    private final Store store = ShopServer.start().store();

    /** The count the badge beside an order state's label draws (the app draws it, it is no text of a view). */
    static String badge(UserSteps user, String label) throws Exception {
        // Searches the whole window, not just the tab's content, for a text view whose text is
        // exactly the label.
        View row = find(user.top().getWindow().getDecorView(), label);
        if (row == null) throw new AssertionError("no " + label + " on\n" + user.text());
        // The badge is looked up among the views under the label's parent, so the label and its
        // badge must share that parent.
        BGABadgeTextView badge = ((View) row.getParent()).findViewById(R.id.tv_badge);
        if (badge.getVisibility() != View.VISIBLE || badge.getWidth() == 0 || badge.getHeight() == 0) return ""; // no room to draw it in
        // The drawn count sits in a private field of the badge's helper and is read by reflection;
        // if the field is absent, the lookup throws and the test fails.
        Field text = badge.getBadgeViewHelper().getClass().getDeclaredField("mBadgeText");
        text.setAccessible(true);
        return (String) text.get(badge.getBadgeViewHelper());
    }

    /**
     * Walks depth-first, parent before children, and returns the first text view whose characters
     * equal text exactly, or null when none does.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The badge the store's orders of uid 1 in that state give ("" for none): other areas' data add orders too. */
    private String count(String status) throws Exception {
        JSONArray orders = store.owned("orders", store.find("accounts", "uid", "1"));
        int count = 0;
        for (int i = 0; i < orders.length(); i++) if (status.equals(orders.getJSONObject(i).optString("status"))) count++;
        // Zero maps to "" to match the blank badge; with the two unpaid orders added at the test's
        // start and no others, unpaid gives "2".
        return count == 0 ? "" : String.valueOf(count);
    }

    @Test
    public void meTabShowsTheUsersNameOrdersFavouritesAndHistory() throws Exception {
        UserSteps user = new UserSteps();
        // Seeded before the app starts, so the tab's first load already sees these orders.
        store.add("orders", new JSONObject().put("oid", "7001").put("uid", "1").put("status", "unpaid"));
        store.add("orders", new JSONObject().put("oid", "7002").put("uid", "1").put("status", "unpaid"));
        store.add("orders", new JSONObject().put("oid", "7003").put("uid", "1").put("status", "shipped"));
        store.add("collects", new JSONObject().put("uid", "1").put("gid", "2001"));
        user.startApp(null);
        if (user.dialog() != null) user.back(); // the user closes the start's notice
        user.logIn("13800000000");
        user.tap("我的");
        String text = user.text();
        assertTrue(text, text.contains("豆豆妈"));
        assertEquals(count("unpaid"), badge(user, "待付款"));
        assertEquals(count("shipped"), badge(user, "待收货"));
        assertEquals(count("received"), badge(user, "待评价"));

        user.tap("我的收藏");
        assertEquals(ActivityMyCollect.class, user.top().getClass());
        text = user.text();
        assertTrue(text, text.contains(store.goods("2001").getString("subject")));
        assertTrue(text, text.contains(store.goods("1003").getString("subject")));
        assertTrue(text, text.contains(store.find("knowledge", "kid", "4602").getString("title"))); // the knowledge tab
        user.back();

        user.tap("浏览记录");
        assertEquals(GoodsHistoryActivity.class, user.top().getClass());
        text = user.text();
        assertTrue(text, text.contains(store.goods("1002").getString("subject")));
        // Goods 1002 must be listed above goods 1001.
        assertTrue(text, text.indexOf(store.goods("1002").getString("subject")) < text.indexOf(store.goods("1001").getString("subject")));
        user.tap("iv_clear");
        // Clearing must also empty the store's history list, not only the screen.
        assertEquals(0, store.list("history").length());
        assertTrue(user.text(), !user.text().contains(store.goods("1002").getString("subject")));
        user.back();

        user.tap("更多工具");
        assertEquals(MoreToolActivity.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains("更多服务") && user.text().contains("消息中心"));
    }

    @Test
    public void favouritesStopRefreshingOnceLoaded() throws Exception {
        UserSteps user = new UserSteps();
        user.startApp(null);
        if (user.dialog() != null) user.back(); // the user closes the start's notice
        user.logIn("13800000000");
        user.tap("我的");
        user.tap("我的收藏");
        String text = user.text();
        assertTrue(text, text.contains(store.goods("1003").getString("subject")));
        assertTrue(text, !text.contains("正在刷新")); // the list's pull header went back once its answer came
    }
}
