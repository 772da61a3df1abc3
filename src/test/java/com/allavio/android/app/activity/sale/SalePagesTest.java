package com.allavio.android.app.activity.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.TabActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;

import app.util.AppPrefs;
import shopserver.ShopServer;
import shopserver.Store;

/** The sales hub and the sale pages, opened as a home block opens them (a deep link target), over the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SalePagesTest {

    /** Starts the program with a home block's target, agreeing to the privacy dialog as a new user does. */
    public static UserSteps open(String mode, String param) throws Exception {
        return open(mode, param, false);
    }

    /** The same, logged in as the store's account first. */
    public static UserSteps open(String mode, String param, boolean loggedIn) throws Exception {
        UserSteps user = new UserSteps();
        if (loggedIn) user.logIn("13800000000");
        return user.startApp(mode, param);
    }

    /** Opens a target from the screen on top, as a home block or a page's link does. */
    public static void go(UserSteps user, String mode, String param) throws Exception {
        new com.allavio.android.app.base.entity.EntityAdvInfo(mode, param).Go(user.top());
        user.settle();
    }

    @Test
    public void hubListsRunningSalesAndFinishedOnes() throws Exception {
        UserSteps user = open("sales", "");
        assertEquals(ActivitySalesMain.class, user.top().getClass());
        // newest running sale of the store first, with its dates
        JSONObject running = ShopServer.start().store().find("sale_activities", "atid", "502");
        JSONObject finished = ShopServer.start().store().find("sale_activities", "atid", "401");
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
        assertTrue(user.text(), user.text().contains("集体满省：零食满3件省20\n  活动时间：" + today.plusDays(running.getInt("start_days"))
                + " 至 " + today.plusDays(running.getInt("end_days"))));
        assertTrue(user.text().contains("正在促销"));
        android.widget.RadioGroup tabs = user.top().findViewById(R.id.custom_view_mytoptab_group);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("已经结束".contentEquals(((TextView) tabs.getChildAt(i)).getText())) tabs.getChildAt(i).performClick();
        }
        user.settle();
        assertTrue(user.text(), user.text().contains("双十一狂欢\n  " + today.plusDays(finished.getInt("start_days"))
                + " 至 " + today.plusDays(finished.getInt("end_days"))));
    }

    @Test
    @Config(qualifiers = "h2000dp")                                   // room for every goods of the running point
    public void flashSaleShowsItsTimePointsGoodsAndCountsDownToItsEnd() throws Exception {
        Store store = ShopServer.start().store();
        JSONArray points = store.list("surprise_points");
        long now = System.currentTimeMillis() / 1000;
        ZoneId zone = ZoneId.of("Asia/Shanghai");
        long midnight = LocalDate.now(zone).atStartOfDay(zone).toEpochSecond();
        int running = 0;
        for (int i = 0; i < points.length(); i++) if (midnight + points.getJSONObject(i).getInt("hour") * 3600L <= now) running = i;
        long end = running + 1 < points.length() ? midnight + points.getJSONObject(running + 1).getInt("hour") * 3600L : midnight + 86400;

        UserSteps user = open("surprise", "");
        String text = user.text();
        // the running point's dog goods: the sale price, the catalogue price struck through, the quantity
        String tid = points.getJSONObject(running).getString("tid");
        JSONArray goods = store.list("surprise_goods");
        for (int i = 0; i < goods.length(); i++) {
            JSONObject entry = goods.getJSONObject(i);
            JSONObject item = store.goods(entry.getString("gid"));
            if (!tid.equals(entry.getString("tid")) || !"dog".equals(item.getString("pet_type"))) continue;
            assertTrue(text, text.contains(item.getString("subject") + "\n  ￥" + entry.getString("sale_price") + "\n  " + item.getString("price")));
            // sold out by the store's sold counts, or its limit
            JSONObject sold = store.find("surprise_sold", "atid", entry.getString("atid"));
            boolean soldOut = sold != null && sold.getInt("num") >= entry.getInt("sumnum");
            assertTrue(text, text.contains(soldOut ? "已抢光" : "限量" + entry.getInt("sumnum") + "件"));
        }
        long left = 0;
        for (int id : new int[]{R.id.txt_hour1, R.id.txt_hour2}) left = left * 10 + Integer.parseInt(((TextView) user.top().findViewById(id)).getText().toString());
        long minutes = 0;
        for (int id : new int[]{R.id.txt_minute1, R.id.txt_minute2}) minutes = minutes * 10 + Integer.parseInt(((TextView) user.top().findViewById(id)).getText().toString());
        long seconds = 0;
        for (int id : new int[]{R.id.txt_second1, R.id.txt_second2}) seconds = seconds * 10 + Integer.parseInt(((TextView) user.top().findViewById(id)).getText().toString());
        long shown = left * 3600 + minutes * 60 + seconds;
        long expected = end - System.currentTimeMillis() / 1000;
        assertTrue("countdown " + shown + " against " + expected, Math.abs(shown - expected) <= 30);
    }

    @Test
    public void discountRulesAndClearanceAndRankingsComputeFromTheCatalogue() throws Exception {
        UserSteps user = open("dazhe", "");
        // 冠能 牛肉干 19.90: 2 for 9折 each 17.91, 3 for 8折 each 15.92
        assertTrue(user.text(), user.text().contains("满2件9折　单价：¥17.91\n满3件8折　单价：¥15.92"));
        go(user, "clear_ware", "");
        // 冠能 成犬全价粮 299.00 at 6.5折: 194.35, 104.65 less
        assertTrue(user.text(), user.text().contains("冠能 成犬全价粮 7kg\n  299.00\n  ¥194.35\n  ¥104.65"));
        go(user, "rankHeat", "2");
        String text = user.text();
        // by heat: 1003 (7400) before 1001 (5200) before 1006 (4300)
        assertTrue(text, text.contains("狗狗人气榜") && text.indexOf("冠能 成犬全价粮") < text.indexOf("皇家 小型犬幼犬粮")
                && text.indexOf("皇家 小型犬幼犬粮") < text.indexOf("冠能 幼犬奶糕"));
    }
}
