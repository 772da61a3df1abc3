package com.allavio.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.goods.list.GoodsListJobTest;
import com.allavio.android.app.goods.independent.GoodsDetailsIndependentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;
import shopserver.Store;

/** J3: the home tab, the program's first screen, built from the stand-in's home page of the pet type and its goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeFeedJobTest {

    @Test
    public void homeShowsTheStoresBlocksLoadsMoreAndOpensATappedGoods() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        user.startApp(null);

        JSONObject dogHome = store.find("home_pages", "pet_type", "dog");
        JSONObject banner = dogHome.getJSONArray("blocks").getJSONObject(0);
        String text = user.text();
        assertTrue(text, text.contains(banner.getJSONArray("notices").getString(0)));
        assertTrue(text, text.contains(store.goods("1001").getString("subject")));
        assertTrue(text, text.contains("¥" + store.goods("1001").getString("price")));

        // the first leaf's blocks (banner, the goods of 狗狗主粮 and 狗狗零食), then the first page of best sellers
        RecyclerView list = user.top().findViewById(R.id.rv_main_index_template);
        int dogGoods = count(store.list("goods"), "dog");
        assertEquals(1 + dogGoods + 4, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) user.top().findViewById(R.id.smart_refresh)).autoLoadMore();
        user.run("wait:500", false);
        assertEquals(1 + dogGoods + dogGoods, list.getAdapter().getItemCount());

        user.tap(store.goods("1001").getString("subject"));
        assertEquals(GoodsDetailsIndependentActivity.class, user.top().getClass());
        assertTrue(String.valueOf(user.top().getIntent().getExtras()), String.valueOf(user.top().getIntent().getExtras()).contains("1001"));
    }

    private static int count(JSONArray goods, String petType) {
        int n = 0;
        for (int i = 0; i < goods.length(); i++) if (petType.equals(goods.optJSONObject(i).optString("pet_type"))) n++;
        return n;
    }
}
