/*
 * Drives the gift-pack screens as a logged-in user against the in-memory shop server and checks
 * both what the screens show and what the server's store holds. Each test seeds one queue turn for
 * account uid 1 through open, or leaves it out, then taps through the main, condition and goods
 * screens. myTurn reads the turn back, so a test can see what the screens wrote.
 */
package com.allavio.android.app.activity.sale.libao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.entity.sales.libao.EntityLibaoGoods;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;
import shopserver.Store;

/**
 * The gift pack: the queue, its three conditions, a turn taken, and the pack taken into the cart when the turn has
 * come. No screen, block or route of the current code opens it, so the tests start the program and then its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPackTest {

    /**
     * A non-negative age adds a turn numbered 3, not yet received, stamped that many epoch seconds
     * before now. A negative age adds no turn, so the user starts outside the queue. The turn is
     * written before the app and the gift-pack screen start, so it is already there when they
     * first load.
     */
    static UserSteps open(long turnTakenSecondsAgo) throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        if (turnTakenSecondsAgo >= 0) {
            ShopServer.start().store().add("libao_turns", new JSONObject().put("uid", "1").put("disname", "毛孩子家长").put("turn_num", 3)
                    .put("time", System.currentTimeMillis() / 1000 - turnTakenSecondsAgo).put("received", false));
        }
        user.startApp(null);
        user.start(new Intent(user.top(), ActivityLibaoMain.class));
        return user;
    }

    static JSONObject myTurn() throws Exception {
        Store store = ShopServer.start().store();
        // Returns the first turn owned by account uid 1, or null when it owns none.
        JSONArray mine = store.owned("libao_turns", store.find("accounts", "uid", "1"));
        return mine.length() == 0 ? null : mine.getJSONObject(0);
    }

    @Test
    public void theConditionsMetTheUserTakesATurnInTheQueue() throws Exception {
        UserSteps user = open(-1);
        assertTrue(user.text(), user.text().contains(ShopServer.start().store().object("libao").getString("package_name")));
        assertTrue(user.text(), user.text().contains("当前未排队") && user.text().contains("喵星来客\n  NO.2"));
        user.tap("item_btn_id");
        assertEquals(ActivityLibaoCondition.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains("消费满88元"));
        assertTrue(user.top().findViewById(R.id.btnJoinOrder).isEnabled());
        user.tap("btnJoinOrder");
        assertTrue(user.text(), user.text().contains("当前排名：3"));
        // The record the server kept must carry the same rank the screen showed.
        assertEquals(3, myTurn().getInt("turn_num"));
        user.tap("dialog_sure_id");
        assertEquals(ActivityLibaoMain.class, user.top().getClass());
    }

    @Test
    public void aTurnStillWaitingCountsDownAndCannotTakeThePack() throws Exception {
        // 86400 − 60 = 86340 seconds, which is 23 hours 59 minutes, so the shown wait reads 0
        // days, 23 hours and minutes beginning with 5.
        UserSteps user = open(60); // the turn was taken a minute ago: a day to wait
        assertTrue(user.text(), user.text().contains("预计需等待0天23时5"));
        user.tap("linearLibaoCountDown");
        assertEquals(ActivityLibaoGoods.class, user.top().getClass());
        // The goods screen still opens during the wait; only its take button is off.
        assertFalse(user.top().findViewById(R.id.btnReceiveGoods).isEnabled());
    }

    @Test
    public void thePackGoesIntoTheCartWhenTheTurnHasCome() throws Exception {
        // 25 hours back is one hour past the day of waiting, so the turn has come.
        UserSteps user = open(25 * 3600);
        user.tap("linearLibaoCountDown");
        Store store = ShopServer.start().store();
        JSONArray gids = store.object("libao").getJSONArray("goods");
        android.widget.GridView grid = user.top().findViewById(R.id.GirdviewLibaoGoods);
        assertEquals(gids.length(), grid.getAdapter().getCount());
        for (int i = 0; i < gids.length(); i++) {
            // Grid rows must follow the order of the pack's goods ids, each matched to the store's
            // goods by subject.
            assertEquals(store.goods(gids.getString(i)).getString("subject"), ((EntityLibaoGoods) grid.getAdapter().getItem(i)).getSubject());
        }
        assertTrue(user.top().findViewById(R.id.btnReceiveGoods).isEnabled());
        user.tap("btnReceiveGoods");
        JSONArray cart = store.owned("cart", store.find("accounts", "uid", "1"));
        int taken = 0;
        for (int i = 0; i < cart.length(); i++) {
            JSONObject line = cart.getJSONObject(i);
            // Only lines tagged with the pack's atid are counted, and each of them must be free.
            if ("libao".equals(line.optString("atid"))) {
                taken++;
                assertEquals("0.00", line.getString("price"));
            }
        }
        assertEquals(gids.length(), taken);
        // Taking the pack marks the turn received on the server and returns to the main screen.
        assertTrue(myTurn().getBoolean("received"));
        assertEquals(ActivityLibaoMain.class, user.top().getClass());
    }
}
