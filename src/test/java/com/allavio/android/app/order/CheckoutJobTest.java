package com.allavio.android.app.order;

import android.content.Intent;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.buycar.ActivityCart;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;
import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J12: the cart's settle button, the order confirmation and the order it makes, through the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CheckoutJobTest {

    @Test
    public void settleConfirmAndSubmit() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "1005").put("option", "").put("num", 2).put("checked", 1));
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "2003").put("option", "").put("num", 1).put("checked", 0));
        store.add("addresses", new JSONObject().put("adid", "501").put("uid", "1").put("realname", "张三").put("mobilphone", "13900000001")
                .put("province", "510000").put("city", "510100").put("area", "510107").put("address", "人民南路四段1号").put("default", 1));
        user.start(new Intent(RuntimeEnvironment.getApplication(), ActivityCart.class));
        user.run("tap:ll_jiesuan", false);
        assertTrue(user.top() instanceof OrderEditActivity);
        android.view.View list = user.top().findViewById(com.pay.library.R.id.list);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(6000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 6000);
        // the confirmation shows the selected line, the default address and the total from the store
        String shown = user.text();
        assertTrue(shown.contains("张三  13900000001"));
        assertTrue(shown.contains("四川省 成都市 武侯区 人民南路四段1号"));
        assertTrue(shown.contains("皇家 鸡肉条 200g"));
        assertTrue(shown.contains("¥58.00"));
        assertTrue(!shown.contains("洁客 豆腐猫砂 6L"));

        // submit: an unpaid order of the selected line, the line out of the cart, the pay screen for it
        user.run("tap:提交订单", false);
        JSONObject order = store.list("orders").getJSONObject(store.list("orders").length() - 1);
        assertEquals("unpaid", order.getString("status"));
        assertEquals("58.00", order.getString("total"));
        assertEquals("1005", order.getJSONArray("goods").getJSONObject(0).getString("gid"));
        assertEquals(2, order.getJSONArray("goods").getJSONObject(0).getInt("num"));
        assertEquals("501", order.getJSONObject("address").getString("adid"));
        assertEquals("武侯区", order.getJSONObject("address").getString("district"));
        assertEquals(1, store.list("cart").length());
        assertEquals("2003", store.list("cart").getJSONObject(0).getString("gid"));
        assertTrue(user.top() instanceof com.allavio.android.app.library.pay.ActivityOrderPay);
        assertTrue(user.text().contains("58.00"));
    }
}
