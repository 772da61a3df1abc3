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
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;

import app.util.AppPrefs;
import shopserver.ShopServer;
import shopserver.Store;

/** J24: the sales hub and the sale pages, opened as a home block opens them (a deep link target), over the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SalePagesTest {

    /** Starts the program with a home block's target, agreeing to the privacy dialog as a new user does. */
    public static UserSteps open(String mode, String param) throws Exception {
        return open(mode, param, false);
    }

    /** The same, logged in as the store's account first. */
    public static UserSteps open(String mode, String param, boolean loggedIn) throws Exception {
        AppPrefs.instance = null; // the preferences of this test's application: a first start, as a new user's
        UserSteps user = new UserSteps();
        if (loggedIn) user.logIn("13800000000");
        String target = "{\"mode\":\"" + mode + "\",\"param\":\"" + param + "\"}";
        user.start(new Intent(Intent.ACTION_VIEW, Uri.parse("epet://app?target=" + Uri.encode(target)))
                .setClass(RuntimeEnvironment.getApplication(), TabActivity.class));
        if (user.dialog() != null && user.dialog().findViewById(R.id.yseButton) != null) user.tap("yseButton");
        return user;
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
