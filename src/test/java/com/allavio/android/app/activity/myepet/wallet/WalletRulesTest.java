/*
 * Checks two wallet rules through screens opened with MyOrdersJobTest.open. A gift-bag code adds
 * one wallet_logs record the first time and is refused when entered again. An expired code is
 * refused. The coupon list shows only the coupons that can still be used.
 */
package com.allavio.android.app.activity.myepet.wallet;

import com.allavio.android.app.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.allavio.android.app.activity.myepet.order.MyOrdersJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the wallet rests on: a gift-bag code once per account and within its days, coupons by state. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @Test
    public void aGiftBagCodeIsTakenOnceAndNotAfterItsDay() throws Exception {
        UserSteps user = open("giftbag", "");
        // The log count taken before redeeming anchors both checks: one more record after the
        // first redemption, and still only one more after the two refusals.
        int logs = ShopServer.start().store().list("wallet_logs").length();
        user.type("myEditText", "PETGIFT2026");
        user.tap("立即兑换");
        assertTrue(user.text(), user.text().contains("兑换成功：新人礼包"));
        assertEquals(logs + 1, ShopServer.start().store().list("wallet_logs").length());
        user.back();

        user.type("myEditText", "PETGIFT2026");
        user.tap("立即兑换");
        // The refusals show as toasts, which ShadowToast records, rather than as page text.
        assertTrue(ShadowToast.showedToast("您已兑换过该礼包"));
        user.type("myEditText", "WINTER100");
        user.tap("立即兑换");
        assertTrue(ShadowToast.showedToast("兑换码已过期"));
        assertEquals(logs + 1, ShopServer.start().store().list("wallet_logs").length());
    }

    @Test
    public void couponsInUseAreListedWithoutTheUsedAndExpired() throws Exception {
        UserSteps user = open("my_paper", "");
        String text = user.text();
        assertTrue(text, text.contains("狗粮专享券") && text.contains("去使用"));
        // two of the account's four coupons: one used, one past its end day
        androidx.recyclerview.widget.RecyclerView list = user.top().findViewById(com.allavio.android.app.R.id.listView);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
