/*
 * Checks the cart's totals, select-all and count limits on the cart screen opened directly by its
 * activity class. Before each test, the store gets goods 2005 with a count of 8 selected and goods
 * 1004 with option 1042, count 1, unselected. Rows are found, stretched and tapped with
 * CartJobTest's helpers.
 */
package com.allavio.android.app.activity.buycar;

import android.content.Intent;

import com.allavio.android.app.UserSteps;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;
import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the cart rests on: totals of the selected lines, select all, count within stock and above zero. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CartRulesTest {

    private UserSteps user;
    private Store store;

    @Before
    public void cart() throws Exception {
        user = new UserSteps();
        user.logIn("13800000000");
        store = ShopServer.start().store();
        // The count of 8 equals all the stock of 2005, so the add button starts disabled.
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "2005").put("option", "").put("num", 8).put("checked", 1));
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "1004").put("option", "1042").put("num", 1).put("checked", 0));
        user.start(new Intent(RuntimeEnvironment.getApplication(), ActivityCart.class));
    }

    @Test
    public void totalsFollowTheSelectedLinesAndSelectAll() throws Exception {
        // 8 x 189.00 selected, the option line (鸡肉 17.90) not
        CartJobTest.layOut(user);
        // 8 x 189.00 = 1512.00 for the selected line, and the count reads (8).
        assertTrue(user.text().contains("1512.00"));
        assertTrue(user.text().contains("(8)"));
        assertTrue(user.text().contains("冠能 牛肉干 100g 鸡肉"));
        // Select-all marks the unselected line as checked in the store too: 1512.00 + 17.90 =
        // 1529.90, and the count is 8 + 1 = 9.
        user.run("tap:img_checkall", false);
        assertEquals(1, store.find("cart", "gid", "1004").getInt("checked"));
        assertTrue(user.text().contains("1529.90"));
        assertTrue(user.text().contains("(9)"));
        // A second tap clears every line, so both store rows read 0.
        user.run("tap:img_checkall", false);
        assertEquals(0, store.find("cart", "gid", "2005").getInt("checked"));
        assertEquals(0, store.find("cart", "gid", "1004").getInt("checked"));
        assertTrue(user.text().contains("(0)"));
    }

    @Test
    public void countStaysWithinStockAndAboveZero() throws Exception {
        CartJobTest.layOut(user);
        android.view.View row = CartJobTest.row(user.top().getWindow().getDecorView(), "渴望 鱼肉成猫粮 2kg");
        // all 8 in stock are in the cart: no more to add; one of the option line: no fewer
        assertFalse(row.findViewById(com.pay.library.R.id.edit_change_num_add).isEnabled());
        // Tapping the disabled add still leaves the store's count at 8.
        CartJobTest.tapInRow(user, "渴望 鱼肉成猫粮 2kg", "edit_change_num_add");
        assertEquals(8, store.find("cart", "gid", "2005").getInt("num"));
        // Stretches the list again before the search, since the tap rebuilt the rows.
        CartJobTest.layOut(user);
        android.view.View other = CartJobTest.row(user.top().getWindow().getDecorView(), "冠能 牛肉干 100g 鸡肉");
        assertFalse(other.findViewById(com.pay.library.R.id.edit_change_num_less).isEnabled());
        CartJobTest.tapInRow(user, "渴望 鱼肉成猫粮 2kg", "edit_change_num_less");
        // One less gives 7, and 7 x 189.00 = 1323.00.
        assertEquals(7, store.find("cart", "gid", "2005").getInt("num"));
        assertTrue(user.text().contains("1323.00"));
    }
}
