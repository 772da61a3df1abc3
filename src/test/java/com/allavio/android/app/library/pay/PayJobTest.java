package com.allavio.android.app.library.pay;

import android.content.Intent;

import com.allavio.android.app.UserSteps;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pay screen (route order_paylogs) for an unpaid order; the pay SDK stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PayJobTest {

    @Test
    public void payTypesListedAndThirdPartyPayLeavesTheOrderUnpaid() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        store.add("orders", new JSONObject().put("oid", "7001").put("uid", "1").put("status", "unpaid").put("total", "58.00")
                .put("goods", new JSONArray().put(new JSONObject().put("gid", "1005").put("num", 2).put("price", "29.00").put("option", ""))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOrderPay.class)
                .putExtra("oids", "7001").putExtra("fromway", "cart").putExtra("extendData", "{\"oid\":\"7001\",\"fromtype\":\"cart\"}");
        user.startApp(null);
        user.start(intent);
        android.view.View list = user.top().findViewById(user.top().getResources().getIdentifier("list_view", "id", user.top().getPackageName()));
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(6000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 6000);
        String shown = user.text();
        assertTrue(shown.contains("订单号：7001"));
        assertTrue(shown.contains("¥58.00"));
        JSONArray types = store.list("pay_types");
        for (int i = 0; i < types.length(); i++) assertTrue(shown.contains(types.getJSONObject(i).getString("name")));

        // Alipay gets the signed parameters of the order; its stand-in answers unpaid and the screen says so
        user.run("tap:支付宝;wait:3000", false);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("unpaid", store.find("orders", "oid", "7001").getString("status"));
    }

    /**
     * The recharge screen (no screen of the current code opens it: my balance's route shows the newer balance page) hands
     * the chosen amount to the pay screen and Alipay's stand-in, which answers unpaid; no balance is added.
     */
    @Test
    public void rechargeIsHandedToThePayStandInAndAddsNothing() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        int logs = store.owned("wallet_logs", store.find("accounts", "uid", "1")).length();
        user.startApp(null);
        user.start(new Intent(RuntimeEnvironment.getApplication(), com.allavio.android.app.activity.myepet.wallet.balance.ActivityMyBalancePay.class));
        android.widget.GridView amounts = user.top().findViewById(com.pay.library.R.id.gridViewChargeValues);
        amounts.performItemClick(null, 0, 0);
        user.run("tap:txtBtnBalanceChanger", false);
        assertTrue(user.report(), user.top() instanceof ActivityRechargePay);
        int recharge = store.list("recharge_ladder").getJSONObject(0).getInt("recharge");
        assertTrue(user.text().contains("充值 ¥" + recharge + ".00 到账户余额"));
        user.run("tap:支付宝;wait:3000", false);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(logs, store.owned("wallet_logs", store.find("accounts", "uid", "1")).length());
    }

    /** A custom amount above the top tier, a tier without rebate: the whole amount is credited. */
    @Test
    public void customAmountAboveATopTierWithoutRebateIsCreditedWhole() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        JSONArray ladder = ShopServer.start().store().list("recharge_ladder");
        ladder.getJSONObject(ladder.length() - 1).put("rebate", "0");
        user.startApp(null);
        user.start(new Intent(RuntimeEnvironment.getApplication(), com.allavio.android.app.activity.myepet.wallet.balance.ActivityMyBalancePay.class));
        android.widget.GridView amounts = user.top().findViewById(com.pay.library.R.id.gridViewChargeValues);
        amounts.performItemClick(null, ladder.length(), ladder.length());   // the custom amount after the tiers
        user.run("type:widget_dialog_content=800;tap:widget_dialog_button_sure", false);
        assertTrue(user.text(), user.text().contains("实际到账：¥800.0"));
    }
}
