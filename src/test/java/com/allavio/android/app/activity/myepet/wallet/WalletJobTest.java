package com.allavio.android.app.activity.myepet.wallet;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.myepet.wallet.balance.ActivityMyBalanceGet;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.allavio.android.app.activity.myepet.order.MyOrdersJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J20 wallet, from the program's start through the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    @Test
    public void walletFiguresAndAWithdrawalWithinTheBalance() throws Exception {
        UserSteps user = open("my_account", "");
        // balance 50 - 20 + 5.50 - 10 from the records, one red packet still usable
        assertTrue(user.text(), user.text().contains("25.50") && user.text().contains("5.00"));

        user.tap("tv_money_get_cash");
        assertTrue(user.top() instanceof ActivityMyBalanceGet);
        user.type("et_balance", "100");
        user.type("et_password", "pet123456");
        user.tap("提交");
        assertTrue(ShadowToast.showedToast("可提现余额不足，当前可提现 ¥25.50"));
        JSONArray draws = ShopServer.start().store().list("drawmoney");
        assertEquals(1, draws.length());

        user.type("et_balance", "20");
        user.tap("提交");
        assertEquals(2, draws.length());
        assertEquals("20.00", draws.getJSONObject(1).getString("money"));
        assertTrue(user.top() instanceof ActivityMyWallet);
        user.tap("tv_market_money");
        assertTrue(user.text(), user.text().contains("5.50") && user.text().contains("-20.00") && user.text().contains("提现申请，审核中"));
    }
}
