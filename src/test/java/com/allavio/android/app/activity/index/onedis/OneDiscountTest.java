/*
 * Opens the one-discount screen by an explicit Intent after login and app start, with an
 * experience record for account uid 1 added to the store first. It then checks exchanging
 * experience for times, taking goods into the cart, and the records screen. Two tests drive
 * OneDiscountManager directly for its tab routing, paging and countdown. One time costs 100
 * experience, so 250 buys two and leaves 50.
 */
package com.allavio.android.app.activity.index.onedis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.manager.sales.onedis.OneDiscountManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;
import shopserver.Store;

/**
 * The older one-discount sale: today's goods at a tenth of their price, taken with experience times, and the records.
 * No screen, block or route of the current code opens it (only the older launcher's start extra, which nothing starts), so
 * the tests start the program and then its screen, which asks the stand-in for everything it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class OneDiscountTest {

    /**
     * Logs in, seeds the given score with zero times, starts the app with no route, then puts the
     * screen on top.
     */
    static UserSteps open(int score) throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        // uid 1 is the account that cartLines reads back.
        ShopServer.start().store().add("onedis_experience", new JSONObject().put("uid", "1").put("score", score).put("times", 0));
        user.startApp(null);
        user.start(new Intent(user.top(), ActivityOneDiscount.class));
        return user;
    }

    /**
     * Collects account uid 1's cart lines whose atid matches, so other lines in the cart do not
     * count.
     */
    static JSONArray cartLines(String atid) throws Exception {
        Store store = ShopServer.start().store();
        JSONArray cart = store.owned("cart", store.find("accounts", "uid", "1"));
        JSONArray out = new JSONArray();
        for (int i = 0; i < cart.length(); i++) if (atid.equals(cart.getJSONObject(i).optString("atid"))) out.put(cart.getJSONObject(i));
        return out;
    }

    @Test
    public void anExchangedTimeTakesTodaysGoodsIntoTheCartAndTheRecords() throws Exception {
        UserSteps user = open(250);
        JSONObject goods = ShopServer.start().store().goods("1002"); // today's first one-discount goods (atid 8101)
        // The row joins the subject and the experience price with a newline and two spaces.
        assertTrue(user.text(), user.text().contains(goods.getString("subject") + "\n  体验价：21.90元"));
        assertTrue(user.text(), user.text().contains("我的经验：250") && user.text().contains("体验次数：0"));
        user.tap("btnTiyanChange");
        assertTrue(user.text(), user.text().contains("兑换体验次数（每次需要100经验）"));
        user.type("changenum_edit", "2");
        user.tap("sure_btn");
        // 250 − 2 × 100 = 50 experience, and 0 + 2 = 2 times.
        assertTrue(user.text(), user.text().contains("我的经验：50") && user.text().contains("体验次数：2"));

        user.tap("立即抢购");
        JSONArray lines = cartLines("8101");
        // One take adds exactly one line for atid 8101, with the goods, experience price and
        // buytype checked below.
        assertEquals(1, lines.length());
        assertEquals("1002", lines.getJSONObject(0).getString("gid"));
        assertEquals("21.90", lines.getJSONObject(0).getString("price"));
        assertEquals("tiyan", lines.getJSONObject(0).getString("buytype"));

        user.tap("秒杀记录");
        assertEquals(ActivityOneDiscountRecord.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains(goods.getString("subject")) && user.text().contains("￥21.90"));
    }

    @Test
    public void noTimesNoTakeAndAnExchangeOverTheScoreIsRefused() throws Exception {
        // 150 experience and zero times, so the take is refused and no line is added.
        UserSteps user = open(150);
        user.tap("立即抢购");
        assertTrue(user.report(), user.report().contains("体验次数不足，请先用经验兑换"));
        assertEquals(0, cartLines("8101").length());
        user.tap("btnTiyanChange");
        user.type("changenum_edit", "2");
        user.tap("sure_btn");
        // Two times need 200, which is over 150, so both figures stay unchanged.
        assertTrue(user.report(), user.report().contains("经验不足，兑换2次需要200经验"));
        assertTrue(user.text(), user.text().contains("我的经验：150") && user.text().contains("体验次数：0"));
    }

    @Test
    public void aReplyFillsTheTabThatAskedForItAndPagesAppend() throws Exception {
        OneDiscountManager manager = new OneDiscountManager();
        // Tab 0 maps to toda, tab 1 to tomo and tab 3 to old.
        assertEquals("toda", manager.getTimeType());
        manager.setCurrentTab(1);
        assertEquals("tomo", manager.getTimeType());
        manager.setInfos(new JSONArray("[{gid:'1'}]"), 1, "toda"); // today's reply arriving after the switch
        manager.setInfos(new JSONArray("[{gid:'3'}]"), 1, "tomo");
        // getDiscount and getInfos read the current tab, so only the tomo reply shows. It has one
        // item, and index 1 is out of range and gives null.
        assertEquals("3", manager.getDiscount(0).getGid());
        assertNull(manager.getDiscount(1));
        assertEquals(1, manager.getInfos().size());

        // Page 2 appends after page 1's item instead of replacing it.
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
        // Today has goods at 2 and 0 seconds; tomorrow has one at 5.
        manager.setInfos(new JSONArray("[{gid:'1',leftsecond:2},{gid:'2',leftsecond:0}]"), 1, "toda");
        manager.setInfos(new JSONArray("[{gid:'3',leftsecond:5}]"), 1, "tomo");

        // First tick: 2 → 1, the 0 stays at 0, tomorrow's 5 is untouched, and the changed flag is
        // set.
        manager.countDown();
        assertTrue(manager.isCountdownChanged());
        assertEquals(1, manager.getInfos().get(0).getLeftsecond());
        assertEquals(0, manager.getInfos().get(1).getLeftsecond());
        assertEquals(5, manager.getTomorrowInfos().get(0).getLeftsecond());
        manager.countDown();
        manager.countDown(); // all at 0: nothing to redraw
        // The second tick took 1 → 0, so on the third no countdown is above 0 and the flag is
        // false.
        assertFalse(manager.isCountdownChanged());
        assertEquals(0, manager.getInfos().get(0).getLeftsecond());
    }
}
