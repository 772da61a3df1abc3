package com.allavio.android.app.activity.myepet.order;

import android.content.Intent;
import android.net.Uri;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.ActivityWelcome;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.activity.myepet.order.order.ActivityFollowOrder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppPrefs;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders, from the program's start through the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersJobTest {

    /**
     * Starts the program logged in as the store's account with a link to a route, as a server target or a deep link
     * does, and goes past the splash as a user does (agrees to the privacy terms, skips the start ad).
     */
    public static UserSteps open(String mode, String param) throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        return user.startApp(mode, param);
    }

    /** Opens an order's detail as a user finds it: my orders, the search bar, its number, its row. */
    public static UserSteps openOrder(String oid) throws Exception {
        UserSteps user = open("order_list", "");
        user.tap("搜索品牌、类目、关键字");
        user.type("mEtSearchContent", oid);
        user.tap("searchView");
        user.tap("订单号 " + oid);
        return user;
    }

    static JSONObject order(String oid) throws Exception {
        return ShopServer.start().store().find("orders", "oid", oid);
    }

    @Test
    public void ordersListedFollowedAndReceived() throws Exception {
        UserSteps user = open("order_list", "");
        // newest first: the unpaid order of the store, then the shipped one with its buttons
        String text = user.text();
        assertTrue(text, text.indexOf("订单号 20261217007") < text.indexOf("订单号 20261216006"));
        assertTrue(text, text.contains("渴望 成猫粮 5.4kg") && text.contains("共2件 实付款:¥178.00"));

        user.tap("物流跟踪");
        assertTrue(user.top() instanceof ActivityFollowOrder);
        assertTrue(user.text(), user.text().contains("韵达快递") && user.text().contains("YD3100450021") && user.text().contains("【成都仓】已发货"));
        // back (closing first the start's pop-up where it came up over the screens)
        while (user.top() instanceof ActivityFollowOrder) user.back();

        user.tap("确认收货");
        user.tap("确定");
        assertEquals("received", order("20261216006").getString("status"));
        assertTrue(user.text(), !user.text().contains("确认收货"));
    }

    @Test
    public void aReasonChosenBeforeClosingTheCancelDialogStillCancels() throws Exception {
        UserSteps user = openOrder("20261212008");
        user.tap("取消订单");
        user.tap("我不想买了");
        user.tap("buttonClose");
        // opened again, the dialog shows that reason checked and its button enabled
        user.tap("取消订单");
        user.tap("确定");
        assertEquals("cancelled", order("20261212008").getString("status"));
        assertEquals("1", order("20261212008").getString("cancel_reason"));
    }

    @Test
    public void aLoginMidwayBringsBackTheListWithTheOrders() throws Exception {
        UserSteps user = new UserSteps().startApp("order_list", "");
        // the list's action needs a session: the login screen opens over it
        user.run("tap:其他登录方式;tap:账号密码登录;tap:checkLogin", false);
        user.type("ltil_phone_number_layout", "13800000000");
        user.type("ltil_phone_code_layout", "pet123456");
        user.tap("btn_login");
        assertTrue(user.top() instanceof ActivityOrderList);
        String text = user.text();
        assertTrue(text, text.contains("订单号 20261217007") && text.contains("订单号 20261216006"));
    }
}
