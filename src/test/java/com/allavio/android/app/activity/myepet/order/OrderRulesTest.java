/*
 * Checks the rules of my orders against the store's orders through the app's screens. These cover
 * which buttons each order's state gets in the list, and that only an unpaid order can be
 * cancelled and only once a reason is chosen. They also cover that buying again fills the cart,
 * and that search matches goods names. The order ids used here are the store's preset orders, so
 * the checks depend on that data.
 */
package com.allavio.android.app.activity.myepet.order;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.adapter.myepet.order.AdapterOrderLists;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderButtom;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderInfo;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

import static com.allavio.android.app.activity.myepet.order.MyOrdersJobTest.open;
import static com.allavio.android.app.activity.myepet.order.MyOrdersJobTest.openOrder;
import static com.allavio.android.app.activity.myepet.order.MyOrdersJobTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules my orders rest on: each state's buttons, what may be cancelled, buying again, searching. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @Test
    public void eachStateHasItsButtons() throws Exception {
        UserSteps user = open("order_list", "");
        RecyclerView list = user.top().findViewById(R.id.listRecyclerView);
        Map<String, List<String>> buttons = new HashMap<>();
        // Buttons are read from the adapter's data, not from views, so rows that are off screen
        // are checked too.
        for (BasicEntity row : ((AdapterOrderLists) list.getAdapter()).getData()) {
            List<String> words = new ArrayList<>();
            // getButton gives plain objects; each is cast to the button entity to read its label.
            for (Object b : ((EntityMyOrderInfo) row).getButton()) words.add(((EntityMyOrderButtom) b).getContent());
            // Rows are keyed by order number; a repeated number would keep only its last row.
            buttons.put(((EntityMyOrderInfo) row).getOid(), words);
        }
        // The lists are compared as text, so the order of each state's buttons counts too, not
        // just which buttons there are.
        assertEquals("[去付款]", buttons.get("20261217007").toString());
        assertEquals("[再次购买]", buttons.get("20261214005").toString());
        assertEquals("[物流跟踪, 确认收货]", buttons.get("20261210004").toString());
        assertEquals("[再次购买, 申请售后, 评价晒单]", buttons.get("20261101001").toString());
        assertEquals("[再次购买]", buttons.get("20261128003").toString());
    }

    @Test
    public void onlyAnUnpaidOrderIsCancelled() throws Exception {
        UserSteps user = openOrder("20261214005");
        // An order waiting to ship is already paid, so its detail shows no cancel button.
        assertTrue(user.text(), user.text().contains("等待发货") && !user.text().contains("取消订单"));
        user.back();

        user = openOrder("20261212008");
        user.tap("取消订单");
        user.tap("确定"); // before a reason is chosen
        // Confirming before choosing a reason gives a prompt and nothing is sent.
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        user.tap("我不想买了");
        user.tap("确定");
        assertEquals("cancelled", order("20261212008").getString("status"));
        // The chosen reason reaches the server as "1", not as its text.
        assertEquals("1", order("20261212008").getString("cancel_reason"));
        // Once cancelled, the detail offers deleting the order and buying again instead of
        // cancelling.
        assertTrue(user.text(), user.text().contains("已取消") && user.text().contains("删除订单") && user.text().contains("再次购买"));
    }

    @Test
    public void buyingAgainPutsTheGoodsBackInTheCart() throws Exception {
        UserSteps user = openOrder("20261128003");
        // The same label is tapped twice: first the detail's button, then the button with the same
        // label on what it opens.
        user.tap("再次购买");
        user.tap("再次购买");
        JSONArray cart = ShopServer.start().store().list("cart");
        // The cart ends with exactly one line, the order's goods 1005, with a quantity of 6.
        assertEquals(1, cart.length());
        assertEquals("1005", cart.getJSONObject(0).getString("gid"));
        assertEquals(6, cart.getJSONObject(0).getInt("num"));
    }

    @Test
    public void searchFindsOrdersByGoodsName() throws Exception {
        UserSteps user = open("order_list", "");
        user.tap("搜索品牌、类目、关键字");
        // The search word is part of a goods name, not an order number.
        user.type("mEtSearchContent", "猫砂");
        user.tap("searchView");
        String text = user.text();
        assertTrue(text, text.contains("订单号 20261210004"));
        // Only orders holding matching goods stay in the list; orders without such goods drop out.
        assertTrue(text, !text.contains("订单号 20261217007") && !text.contains("订单号 20261101001"));
    }
}
