package com.allavio.android.user.independent.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.myepet.pet.MyPetsJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;

/** Cycle delivery: the plan list from the store with its goods' total and address, its detail with the next delivery day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp") // the detail's delivery plan is laid out below its address
public class SubscribeJobTest {

    @Test
    public void planListShowsGoodsAndAddressAndOpensTheDetail() throws Exception {
        UserSteps user = MyPetsJobTest.open("order_purchase_list", "0");
        assertEquals(SubscribeListActivity.class, user.top().getClass());
        String list = user.text();
        assertTrue(list, list.contains("订阅号 6001 · 每30天") && list.contains("进行中") && list.contains("四川省成都市武侯区天府大道100号"));
        // each term: 128.00 x 2 + the second goods
        String price = String.format(java.util.Locale.ROOT, "%.2f", 256 + Double.parseDouble(ShopServer.start().store().goods("1003").getString("price")));
        assertTrue(list, list.contains(price));

        user.tap("订阅号 6001 · 每30天");
        assertEquals(SubscribeDetailActivity.class, user.top().getClass());
        String detail = user.text();
        assertTrue(detail, detail.contains("天府大道100号") && detail.contains("¥" + price) && detail.contains("下次配送日 2024-04-30"));
        // the delivery plan's terms, each with its state in its colour
        assertTrue(detail, detail.contains("已配送") && detail.contains("待配送"));
    }

    @Test
    public void planScreenWithoutItsPlanClosesQuietly() throws Exception {
        // the screen takes its plan from the detail's "more" button; opened without it, it closes
        org.robolectric.android.controller.ActivityController<SubscribePlanActivity> plan = org.robolectric.Robolectric.buildActivity(SubscribePlanActivity.class).setup();
        assertTrue(plan.get().isFinishing());
        plan.destroy();
    }
}
