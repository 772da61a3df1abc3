/*
 * Starts ShopServer, opens the app, taps the 分类 tab and compares the visible text with names
 * looked up in the server's store. Top categories 1 and 2, category 11 and brand 101 show, while
 * category 3 does not. Tapping category 2 brings category 21 in and takes 11 out. Tapping image1
 * opens GoodsListActivity, whose rows must match the store's goods 1004 and 1005.
 */
package com.allavio.android.app.fragment.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.goods.list.GoodsListJobTest;
import com.allavio.android.app.goods.list.GoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;
import shopserver.Store;

/** The category tab, its category tree and brands from the stand-in; a tap opens the goods list of that category. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CategoryTabJobTest {

    @Test
    public void categoryTabListsTheTreeAndBrandsAndOpensTheGoodsOfACategory() throws Exception {
        UserSteps user = new UserSteps();
        // Names are read from the store instead of being written out, so the checks follow
        // whatever the store holds.
        Store store = ShopServer.start().store();
        user.startApp(null);
        user.tap("分类");

        String text = user.text();
        for (String top : new String[]{"1", "2"}) assertTrue(text, text.contains(store.find("categories", "cateid", top).getString("name")));
        assertFalse(text, text.contains(store.find("categories", "cateid", "3").getString("name")));
        assertTrue(text, text.contains(store.find("categories", "cateid", "11").getString("name")));
        assertTrue(text, text.contains(store.find("brands", "brandid", "101").getString("name")));

        user.tap(store.find("categories", "cateid", "2").getString("name"));
        text = user.text();
        assertTrue(text, text.contains(store.find("categories", "cateid", "21").getString("name")));
        assertFalse(text, text.contains(store.find("categories", "cateid", "11").getString("name")));

        // The list that opens must equal the subjects GoodsListJobTest.subjects builds for goods
        // 1004 and 1005.
        user.tap("image1");
        assertEquals(GoodsListActivity.class, user.top().getClass());
        assertEquals(GoodsListJobTest.subjects(store, "1004", "1005"), GoodsListJobTest.rows(user));
    }
}
