/*
 * Tests the offers of a running sale by opening it from the sale hub, picking rows on its goods
 * and gift lists, and checking the cart lines the in-memory shop server holds afterwards. openSale
 * scrolls the hub to the sale and pickRow taps a row as it is laid out on screen. cartLines, line,
 * num and giftCount read the cart back. Counts are taken before the screens run and compared as
 * plus one, so lines already in the cart don't affect the result.
 */
package com.allavio.android.app.activity.sale.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.sale.SalePagesTest;
import com.allavio.android.app.refresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The offers a running sale of the hub opens; picking goods of an offer puts them in the cart. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    static ListView list(UserSteps user) {
        View view = user.top().findViewById(R.id.activity_listview_id);
        // The view under this id is either a pull-to-refresh wrapper or a plain ListView. In both
        // cases the inner list is returned, because it is the one holding the rows and headers.
        return view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
    }

    /** Taps the row of the list (counted without its header) where it is laid out on the screen, as a user picks goods. */
    static void pickRow(UserSteps user, int position) throws Exception {
        ListView list = list(user);
        // Header views take positions in the ListView, so data position 0 is row
        // getHeaderViewsCount().
        int row = position + list.getHeaderViewsCount();
        // Scrolls the row into view and lets layout run, since only laid-out rows exist as child
        // views.
        list.setSelection(row);
        user.settle();
        // Children are indexed from the first visible position; for example, row 3 with first
        // visible position 2 is child 1.
        View shown = list.getChildAt(row - list.getFirstVisiblePosition());
        assertTrue("row " + position + " is not laid out on the screen:\n" + user.text(), shown != null && shown.getGlobalVisibleRect(new android.graphics.Rect()));
        // The row is passed as both the position and the id.
        list.performItemClick(shown, row, row);
        user.settle();
    }

    /** Opens the hub's running sale with that title, logged in first or not. */
    static UserSteps openSale(String title, boolean loggedIn) throws Exception {
        UserSteps user = SalePagesTest.open("sales", "", loggedIn);
        ListView hub = list(user);
        // Each pass scrolls one row further, stopping once the title is on screen or the hub's
        // rows run out, so that tap can then find the sale by its text.
        for (int row = 0; row < hub.getCount() && !user.text().contains(title); row++) {
            hub.setSelection(row);
            user.settle();
        }
        user.tap(title);
        return user;
    }

    static JSONArray cartLines(String atid) throws Exception {
        JSONArray cart = ShopServer.start().store().list("cart");
        JSONArray out = new JSONArray();
        // Matches atid across every cart line in the store, whichever account owns it.
        for (int i = 0; i < cart.length(); i++) if (atid.equals(cart.getJSONObject(i).optString("atid"))) out.put(cart.getJSONObject(i));
        return out;
    }

    @Test
    public void buyAndGiftPutsThePickedGoodsAndTheGiftInTheCart() throws Exception {
        // Counts are taken before the sale opens, keeping the goods lines apart from the gift line
        // by the gift flag.
        int before1001 = num("501", "1001", false);
        int before1002 = num("501", "1002", false);
        int beforeGift = num("501", "1004", true);
        UserSteps user = openSale("集体买赠：狗粮买二赠一", true);
        assertTrue(user.text(), user.text().contains("活动商品任选，满200元赠1件，满400元赠2件"));
        user.tap("btnSaleJtmzGoods");
        pickRow(user, 0); // 皇家 小型犬幼犬粮 128.00
        pickRow(user, 1); // 皇家 中型犬成犬粮 219.00
        // 128.00 + 219.00 = 347.00 passes the 200 step for one gift, and 400 − 347.00 = 53.00 is
        // left before the second.
        assertTrue(user.text(), user.text().contains("已选商品总价:￥347.00 可赠送1件,再买￥53.00就可以赠送2件"));
        user.tap("btnJtmzSelectZp");
        pickRow(user, 0); // 冠能 牛肉干 as the gift
        user.tap("btnAddCartJtmzZp");
        assertEquals(before1001 + 1, num("501", "1001", false));
        assertEquals(before1002 + 1, num("501", "1002", false));
        assertEquals(beforeGift + 1, num("501", "1004", true));
        JSONObject line = line("501", "1004", true);
        // The gift line is free, owned by uid 1 and marked with the multi_send buy type.
        assertEquals("0.00", line.getString("price"));
        assertEquals("1", line.getString("uid"));
        assertEquals("multi_send", line.getString("buytype"));
    }

    static JSONObject line(String atid, String gid, boolean gift) throws Exception {
        JSONArray lines = cartLines(atid);
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            // optBoolean treats a line with no gift field as not a gift. The first match is
            // returned, and null means no line matched.
            if (gid.equals(line.getString("gid")) && gift == line.optBoolean("gift")) return line;
        }
        return null;
    }

    static int num(String atid, String gid, boolean gift) throws Exception {
        JSONObject line = line(atid, gid, gift);
        // A missing line counts as 0, so a first add reads as a change from 0 to 1.
        return line == null ? 0 : line.getInt("num");
    }

    @Test
    public void giftsStopAtWhatTheGoodsEarnAndSoldOutGiftsCannotBePicked() throws Exception {
        int giftsBefore = giftCount("501");
        UserSteps user = openSale("集体买赠：狗粮买二赠一", true);
        user.tap("btnSaleJtmzGoods");
        pickRow(user, 0); // 128.00: under the first step
        // 128.00 is below the 200 step, so picking gifts stays off.
        assertFalse(user.top().findViewById(R.id.btnJtmzSelectZp).isEnabled());
        pickRow(user, 2); // + 89.00 = 217.00: one gift
        user.tap("btnJtmzSelectZp");
        pickRow(user, 1); // 皇家 鸡肉条: none left
        assertTrue(user.report(), user.report().contains("赠品已经被抢光了"));
        pickRow(user, 0);
        // Only one gift is earned, so this second pick is not taken and the text still asks for 0
        // more.
        pickRow(user, 2); // a second gift is over the one earned
        assertTrue(user.text(), user.text().contains("可以挑选1个赠品,还需要选择0个赠品"));
        user.tap("btnAddCartJtmzZp");
        // giftCount sums num over all gift lines, so exactly one gift entered the cart.
        assertEquals(giftsBefore + 1, giftCount("501"));
    }

    @Test
    public void aPackageTakesExactlyItsNumberOfGoodsAtPackagePrices() throws Exception {
        int before = num("504", "1004", false);
        UserSteps user = openSale("自由搭配套餐", false);
        assertTrue(user.text(), user.text().contains("以下商品任选3件组成套餐"));
        user.tap("去挑选商品");
        pickRow(user, 0); // 皇家 小型犬幼犬粮 108.00 in the package
        pickRow(user, 1); // 冠能 牛肉干 15.00
        // Two of the three goods are picked, so one more is asked for and adding to the cart stays
        // off.
        assertTrue(user.text(), user.text().contains("还需要挑选1件，就满足条件！"));
        assertFalse(user.top().findViewById(R.id.btnPackageAddCart).isEnabled());
        pickRow(user, 2); // 皇家 鸡肉条 22.00
        pickRow(user, 3); // 冠能 幼犬奶糕: none left in the package, it stays out
        // The three picks give 108.00 + 15.00 + 22.00 = 145.00, the package price shown below.
        assertTrue(user.text(), user.text().contains("剩余数量：0") && user.text().contains("已满足条件！"));
        assertTrue(user.text(), user.text().contains("已优惠:￥31.90 礼包价:￥145.00"));
        user.tap("btnPackageAddCart"); // no session yet: the login screen opens over the package, the SMS login brings it back
        user.run("tap:checkLogin;type:ltil_phone_number_layout=13800000000;tap:验证码;sms:ltil_phone_code_layout=13800000000;tap:btn_login", false);
        // Only this second tap, made with a session, fills the cart.
        user.tap("btnPackageAddCart");
        assertEquals(before + 1, num("504", "1004", false));
        // gid 1004 carries the 15.00 it had in the package, and every line of the package is
        // marked with the package buy type.
        assertEquals("15.00", line("504", "1004", false).getString("price"));
        assertEquals("package", line("504", "1001", false).getString("buytype"));
    }

    static int giftCount(String atid) throws Exception {
        JSONArray lines = cartLines(atid);
        int count = 0;
        for (int i = 0; i < lines.length(); i++) if (lines.getJSONObject(i).optBoolean("gift")) count += lines.getJSONObject(i).getInt("num");
        return count;
    }
}
