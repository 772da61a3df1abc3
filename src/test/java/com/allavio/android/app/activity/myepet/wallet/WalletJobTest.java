/*
 * Walks the wallet screens, opened from a target or from the me tab, against the ShopServer store
 * and checks on-screen figures against the store's records. The private records helper sums one
 * kind of uid 1's wallet_logs entries and collects their remarks into a StringBuilder. showsAll
 * then checks that each collected remark appears on the screen, so each screen gets its own
 * builder. moreTools logs in, checks the me tab's balance and points against records, and opens
 * the more-tools page that two tests start from. open is MyOrdersJobTest's helper.
 */
package com.allavio.android.app.activity.myepet.wallet;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.myepet.wallet.balance.ActivityMyBalanceGet;

import com.allavio.android.app.activity.myepet.jijin.ActivityJijinFriends;
import com.allavio.android.app.activity.myepet.jijin.ActivityJijinMain;
import com.allavio.android.app.activity.myepet.mypackage.ActivityPackageMain;
import com.allavio.android.app.activity.myepet.mypackage.ActivitypackageWeb;
import com.allavio.android.app.webview.MyWebViewWithProgress;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import shopserver.ShopServer;

import static com.allavio.android.app.activity.myepet.order.MyOrdersJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet, from the program's start through the shop server stand-in. */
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
        // A request of 100 is above the 25.50 balance, so it is refused with a toast that names
        // the amount that can be withdrawn.
        assertTrue(ShadowToast.showedToast("可提现余额不足，当前可提现 ¥25.50"));
        // draws is not fetched again below, so the later count of 2 relies on this array showing
        // the store's later additions.
        JSONArray draws = ShopServer.start().store().list("drawmoney");
        assertEquals(1, draws.length());

        // The password typed above stays in its field, so only the amount changes for the second
        // submit.
        user.type("et_balance", "20");
        user.tap("提交");
        assertEquals(2, draws.length());
        // The new entry's money is stored with two decimals, so a request of 20 is saved as 20.00.
        assertEquals("20.00", draws.getJSONObject(1).getString("money"));
        assertTrue(user.top() instanceof ActivityMyWallet);
        user.tap("tv_market_money");
        // The balance records list the earlier 5.50 credit, the new -20.00 and the pending
        // withdrawal text.
        assertTrue(user.text(), user.text().contains("5.50") && user.text().contains("-20.00") && user.text().contains("提现申请，审核中"));
    }

    /** The account's records of one kind in the store's wallet logs, and their sum (the figure the screens show). */
    private static double records(String kind, StringBuilder remarks) throws Exception {
        JSONArray logs = ShopServer.start().store().list("wallet_logs");
        double sum = 0;
        for (int i = 0; i < logs.length(); i++) {
            JSONObject log = logs.getJSONObject(i);
            // optString does not throw on a missing key, so entries without uid or kind fall to
            // the skip; only uid 1 entries of the asked kind count.
            if (!"1".equals(log.optString("uid")) || !kind.equals(log.optString("kind"))) continue;
            // Amounts are parsed as doubles, so the seed's balance entries 50, -20, 5.50 and -10
            // sum to 25.5.
            sum += Double.parseDouble(log.getString("amount"));
            remarks.append(log.getString("remark")).append('\n');
        }
        return sum;
    }

    private static void showsAll(String text, StringBuilder remarks) {
        // The builder is split on the newlines that records appended, and the check fails on the
        // first remark missing from the text, naming it.
        for (String remark : remarks.toString().split("\n")) assertTrue(remark + " not on\n" + text, text.contains(remark));
    }

    /** The me tab's more tools, as a logged-in user reaches the wallet's other screens. */
    private static UserSteps moreTools() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        user.startApp(null);
        user.tap("我的");
        // the me tab's balance and points are the wallet's sums of the account's records
        assertTrue(user.text(), user.text().contains(String.format("%.2f", records("balance", new StringBuilder())))
                && user.text().contains(String.valueOf((int) records("credits", new StringBuilder()))));
        user.tap("更多工具");
        return user;
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void emoneyPointsAndRedPacketsShowTheAccountsRecords() throws Exception {
        UserSteps user = moreTools();
        user.tap("积分");
        assertTrue(user.report(), user.top() instanceof ActivityMyScore);
        StringBuilder remarks = new StringBuilder();
        // records fills remarks while summing, so the showsAll check that follows needs every
        // credits remark on the points screen.
        assertTrue(user.text(), user.text().contains(String.valueOf((int) records("credits", remarks))));
        showsAll(user.text(), remarks);
        user.back();

        user.tap("我的钱包");
        user.tap("tv_egg");
        assertTrue(user.report(), user.top() instanceof ActivityMyEmoney);
        remarks = new StringBuilder();
        // The e-money figure uses the same %.2f format as the balance, and its remarks are
        // collected into a fresh builder so no points remarks are carried over.
        assertTrue(user.text(), user.text().contains(String.format("%.2f", records("emoney", remarks))));
        showsAll(user.text(), remarks);
        user.back();

        // red packets: the usable sum and count, and every packet with its state
        user.tap("tv_red");
        assertTrue(user.report(), user.top() instanceof ActivityMyRedPacket);
        String text = user.text();
        // Only one red packet is usable, so the usable sum shown is that packet's 5.00.
        assertTrue(text, text.contains("5.00") && text.contains("共1个红包可用"));
        assertTrue(text, text.contains("可使用，满 59 元可用") && text.contains("已过期，满 99 元可用") && text.contains("已使用"));
    }

    @Test
    public void pointsRecordsReloadWhenPulledDown() throws Exception {
        UserSteps user = open("my_credits", "");
        assertTrue(user.report(), user.top() instanceof ActivityMyScore);
        // The credits record is added after the screen has loaded, so it can only appear through
        // the reload triggered below.
        ShopServer.start().store().add("wallet_logs", new JSONObject().put("uid", "1").put("kind", "credits").put("amount", "10")
                .put("type", "签到").put("time", "2026-12-20 08:00:00").put("remark", "连续签到 7 天"));
        ((com.lornenor.library.RefreshView) user.top().findViewById(com.pay.library.R.id.refreshView)).callFresh();  // as a pull down does
        // settle lets the refresh's request and redraw finish before the text is read.
        user.settle();
        assertTrue(user.text(), user.text().contains("连续签到 7 天"));
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void propsAndFriendFundsShowTheAccountsOwn() throws Exception {
        UserSteps user = moreTools();
        user.tap("我的道具");
        assertTrue(user.report(), user.top() instanceof ActivityPackageMain);
        android.widget.GridView grid = user.top().findViewById(com.allavio.android.app.R.id.package_gridview);
        // the props the account holds (one of its three is used up)
        assertEquals(2, grid.getAdapter().getCount());
        String counts = "";  // each row's shown count (the second row may lie below the screen)
        // Rows are built through getView with no recycled view, so each count is read even if its
        // row is off screen. The counts are joined with a trailing space each, giving "2 1 " for
        // two rows.
        for (int i = 0; i < 2; i++)
            counts += ((android.widget.TextView) grid.getAdapter().getView(i, null, grid).findViewById(com.allavio.android.app.R.id.item_textview_id)).getText() + " ";
        assertEquals("2 1 ", counts);
        // a prop's page: the web view loads the prop's address, and the page there shows the store's prop
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        user.settle();
        assertTrue(user.report(), user.top() instanceof ActivitypackageWeb);
        // The Robolectric shadow of the inner WebView reports the last URL it was asked to load.
        String url = shadowOf(((MyWebViewWithProgress) user.top().findViewById(com.allavio.android.app.R.id.activity_webview_id)).getWebView()).getLastLoadedUrl();
        JSONObject prop = ShopServer.start().store().find("props", "pyid", "8801");
        // The address carries the prop's pyid and the pcid stored for it, so a wrong pcid fails
        // here.
        assertEquals("http://wap.shop.example/prop.html?pyid=8801&pcid=" + prop.getString("pcid"), url);
        // The address is opened with java.net.URL and read whole as UTF-8, and the page must show
        // the prop's name, owned count and intro from the store.
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains(prop.getString("name")) && html.contains("拥有数量：" + prop.getInt("num")) && html.contains(prop.getString("intro")));
        user.back();
        user.back();

        user.tap("好友基金");
        assertTrue(user.report(), user.top() instanceof ActivityJijinMain);
        // The friend-fund page shows the fund total and a friend's purchase line.
        assertTrue(user.text(), user.text().contains("15.50") && user.text().contains("阿黄的主人 购买了"));
        user.tap("viewJijinMainMyFriend");
        assertTrue(user.report(), user.top() instanceof ActivityJijinFriends);
        // The friends page lists both friend names.
        assertTrue(user.text(), user.text().contains("阿黄的主人") && user.text().contains("喵星来客"));
    }
}
