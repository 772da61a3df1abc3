package com.allavio.android.user.independent.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.myepet.pet.MyPetsJobTest;
import com.allavio.android.app.order.OrderEditActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;
import shopserver.Store;

/** The one-key cycle: a cart line given a cycle goes through checkout and ends as a plan in the list with its goods and address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CyclePlanJobTest {

    @Test
    public void cycleChosenInTheCartEndsAsAPlanWithItsGoodsAndAddress() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        JSONObject account = store.find("accounts", "uid", "1");
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "1005").put("option", "").put("num", 1).put("checked", 1));
        store.add("addresses", new JSONObject().put("adid", "9101").put("uid", "1").put("realname", "李四").put("mobilphone", "13900000002")
                .put("province", "510000").put("city", "510100").put("area", "510107").put("address", "科华北路5号").put("default", 1));
        int plans = store.owned("subscriptions", account).length();
        user.startApp("one_key_cycle", "");
        assertEquals(ActivityOneKeyCycle.class, user.top().getClass());
        String subject = store.goods("1005").getString("subject");
        assertTrue(user.text(), user.text().contains(subject) && user.text().contains("开启周期购"));

        // the line's cycle button: the sheet of terms and cycles; its confirm keeps the first of each
        user.tap("cycleDeliveryButton");
        assertTrue(user.text(), user.text().contains("每15天配送一次") && user.text().contains("3期"));
        user.tap("确定");
        JSONObject choice = store.owned("cycle_choices", account).getJSONObject(0);
        assertEquals(15, choice.getInt("subcycle"));
        assertEquals(3, choice.getInt("subtimes"));
        assertTrue(user.text(), user.text().contains("每15天配送一次，共3期"));

        // settle: the checkout of the cart, its submit makes the order and the plan
        user.tap("goJieSuanOrder");
        assertTrue(user.report(), user.top() instanceof OrderEditActivity);
        user.run("tap:提交订单", false);
        JSONArray own = store.owned("subscriptions", account);
        assertEquals(plans + 1, own.length());
        JSONObject plan = own.getJSONObject(own.length() - 1);
        assertEquals("1005", plan.getJSONArray("goods").getJSONObject(0).getString("gid"));
        assertEquals(0, store.owned("cycle_choices", account).length());

        // the plan list shows it with its goods and address
        MyPetsJobTest.go(user, "order_purchase_list", "0");
        assertEquals(SubscribeListActivity.class, user.top().getClass());
        String list = user.text();
        assertTrue(list, list.contains("订阅号 " + plan.getString("purchase_id") + " · 每15天") && list.contains("待支付")
                && list.contains("四川省成都市武侯区科华北路5号") && list.contains(subject));
    }
}
