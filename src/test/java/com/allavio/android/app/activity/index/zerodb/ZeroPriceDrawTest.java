/*
 * Opens the zero-price draw screen by an explicit Intent after login and app start, with the
 * wallet's e-money first set to a figure through one record. It then checks changing e-money into
 * coins, putting coins into a draw, and picking a category in the selector; the last test drives
 * DbByZeroManager.load directly. The rate shown is 1 e-money to 10 coins, so 20 becomes 200. The
 * emoney and wallet helpers read account uid 1's records from the store each time, so they see
 * what the app wrote.
 */
package com.allavio.android.app.activity.index.zerodb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.entity.sales.db.EntitydbTypeInfo;
import com.allavio.android.app.manager.sales.db.DbByZeroManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;
import shopserver.Store;

/**
 * The older zero-price draw: the draw's goods and the user's coins, the wallet's e-money changed into coins, coins put into a draw.
 * No screen, block or route of the current code opens it, so the tests start the program and then its screen, which asks
 * the stand-in for everything it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ZeroPriceDrawTest {

    /**
     * The added record's amount is the figure minus the current sum, for example 20 − 0 = 20, so
     * afterwards the sum equals the figure.
     */
    static UserSteps open(int emoney) throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        // one record brings the wallet's e-money (the sum of the account's records) to the figure
        ShopServer.start().store().add("wallet_logs", new JSONObject().put("uid", "1").put("kind", "emoney")
                .put("amount", String.valueOf(emoney - emoney())).put("type", "赠送").put("time", "2026-12-01 00:00:00"));
        // Starts with no route, then puts the draw screen on top.
        user.startApp(null);
        user.start(new Intent(user.top(), ActivityDBbyZero.class));
        return user;
    }

    /** The account's e-money as the wallet and the me tab show it: the sum of its e-money records. */
    static int emoney() throws Exception {
        Store store = ShopServer.start().store();
        JSONArray logs = store.owned("wallet_logs", store.find("accounts", "uid", "1"));
        double sum = 0;
        for (int i = 0; i < logs.length(); i++) {
            if ("emoney".equals(logs.getJSONObject(i).optString("kind"))) sum += logs.getJSONObject(i).optDouble("amount");
        }
        // The sum is truncated to int, so 19.9 would read as 19.
        return (int) sum;
    }

    static JSONObject wallet() throws Exception {
        Store store = ShopServer.start().store();
        // Takes the first of the account's duobao_wallets records, from which coins and duobaonum
        // are read.
        return store.owned("duobao_wallets", store.find("accounts", "uid", "1")).getJSONObject(0);
    }

    @Test
    public void emoneyChangedIntoCoinsGoesIntoTheDrawOfTheGoods() throws Exception {
        UserSteps user = open(20);
        Store store = ShopServer.start().store();
        // Draw 9101's gid links it to its goods record, whose subject and price the row shows.
        JSONObject draw = store.find("duobao_goods", "dbid", "9101");
        JSONObject goods = store.goods(draw.getString("gid"));
        assertTrue(user.text(), user.text().contains(goods.getString("subject") + "\n  价值：￥" + goods.getString("price")));
        assertTrue(user.text(), user.text().contains("您还有0次夺宝机会"));

        user.tap("get_game_money");
        assertTrue(user.text(), user.text().contains("您有20E宠币，1E宠币可兑换10夺宝币"));
        user.type("changenum_edit", "20");
        user.tap("sure_btn");
        // 20 e-money × 10 = 200 coins, and the e-money sum drops to 0.
        assertEquals(200, wallet().getInt("coins"));
        assertEquals(0, emoney());
        assertTrue(user.text(), user.text().contains("\n  200"));

        // need is what fills the draw: total_coins minus the coins already in (tbnum).
        int need = draw.getInt("total_coins") - draw.getInt("tbnum");
        user.tap("投币"); // the first goods' button
        // The first tap only asks to confirm putting in need coins at once; the second tap, on the
        // dialog's button, confirms.
        assertTrue(user.text(), user.text().contains("是否一次性投" + need + "币?"));
        user.tap("投币");
        // The draw is then full, the wallet loses need coins, and duobaonum becomes 1.
        assertEquals(draw.getInt("total_coins"), store.find("duobao_goods", "dbid", "9101").getInt("tbnum"));
        assertEquals(200 - need, wallet().getInt("coins"));
        assertEquals(1, wallet().getInt("duobaonum"));
    }

    @Test
    public void withoutCoinsOrBalanceNothingIsPutIn() throws Exception {
        // Zero e-money and zero coins.
        UserSteps user = open(0);
        int before = ShopServer.start().store().find("duobao_goods", "dbid", "9101").getInt("tbnum");
        user.tap("投币");
        user.tap("投币");
        assertTrue(user.report(), user.report().contains("夺宝币不足"));
        // The refusal for lacking coins leaves tbnum as it was.
        assertEquals(before, ShopServer.start().store().find("duobao_goods", "dbid", "9101").getInt("tbnum"));
        user.tap("get_game_money");
        user.type("changenum_edit", "5");
        user.tap("sure_btn");
        assertTrue(user.report(), user.report().contains("E宠币不足"));
        // Changing 5 with no e-money is refused, and coins stay at 0.
        assertEquals(0, wallet().getInt("coins"));
    }

    @Test
    public void aCategoryPickedInTheSelectorListsItsDrawGoods() throws Exception {
        UserSteps user = open(0);
        ((ActivityDBbyZero) user.top()).Checktype("category", 0); // the 筛选 pop-up's 分类 row
        // Settling lets the selector come to the top.
        user.settle();
        assertTrue(user.report(), user.top() instanceof ActivityDBbyZeroSelector);
        user.tap("猫咪主粮");
        user.tap("成猫粮");
        // Picking the child category returns to the draw screen, which then lists goods 2002 and
        // not 1002.
        assertTrue(user.report(), user.top() instanceof ActivityDBbyZero);
        Store store = ShopServer.start().store();
        assertTrue(user.text(), user.text().contains(store.goods("2002").getString("subject")));
        assertFalse(user.text(), user.text().contains(store.goods("1002").getString("subject")));
    }

    @Test
    public void theSelectorCategoriesStartWithAll() throws Exception {
        DbByZeroManager manager = new DbByZeroManager();
        // Two top categories, the first with two children.
        assertTrue(manager.load(new JSONArray("[{cateid:'1',name:'猫',childs:[{cateid:'11',name:'猫粮'},"
                + "{cateid:'12',name:'猫砂'}]},{cateid:'2',name:'狗'}]")));
        List<EntitydbTypeInfo> types = manager.getTypes();
        // A 全部 entry with an empty cateid is placed before the loaded ones, so two categories give
        // three entries.
        assertEquals(3, types.size());
        assertEquals("全部", types.get(0).getName());
        assertEquals("", types.get(0).getCateid());
        assertEquals("猫", types.get(1).getName());
        assertEquals("12", types.get(1).getChilds().get(1).getCateid());
        assertEquals("猫砂", types.get(1).getChilds().get(1).getName());
        // A category without childs reports that it has no children.
        assertFalse(types.get(2).isHasChilds());

        assertFalse(manager.load(new JSONArray())); // no categories: only 全部, and a new load replaces the old
        assertEquals(1, manager.getTypes().size());
        // load returns whether any category came in, and a null array also gives false.
        assertFalse(manager.load(null));
    }
}
