package com.allavio.android.app.goods.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.goods.list.adapter.GoodsListRecyclerAdapterForGoods;
import com.allavio.android.app.goods.list.entity.template.GoodsListTemplateEntity1002;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;
import shopserver.Store;

/** A goods list opened by its route, sorted by price as the user taps it, then its next page. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListJobTest {

    /** The subjects of the goods rows the list shows, in order. */
    public static List<String> rows(UserSteps user) {
        RecyclerView list = user.top().findViewById(R.id.rcvGoodsListView);
        List<String> out = new ArrayList<>();
        for (Object row : ((GoodsListRecyclerAdapterForGoods) list.getAdapter()).getData()) {
            if (row instanceof GoodsListTemplateEntity1002) out.add(((GoodsListTemplateEntity1002) row).getData().getSubject());
        }
        return out;
    }

    @Test
    public void goodsListOfACategorySortsByPriceAndPages() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        String target = "{\"mode\":\"goods_list_v4\",\"param\":\"{\\\"search_param\\\":{\\\"cateid\\\":\\\"1\\\"}}\"}";
        user.startApp(target);
        assertEquals(GoodsListActivity.class, user.top().getClass());

        // 狗狗主粮 and its children hold 1001, 1002, 1003, 1006: a first page of three in the store's order, then the
        // second page, which the list fetches as soon as fewer than 16 rows lie below the last one shown
        assertEquals(subjects(store, "1001", "1002", "1003", "1006"), rows(user));

        user.tap("价格");
        assertEquals(subjects(store, "1006", "1001", "1002", "1003"), rows(user));
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void olderGoodsListShowsTheGoodsOfItsCategory() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        user.startApp("{\"mode\":\"goods_list\",\"param\":\"{\\\"search_param\\\":{\\\"cateid\\\":\\\"2\\\"}}\"}");
        assertEquals(com.allavio.android.app.activity.goods.ActivityGoodsList.class, user.top().getClass());
        String text = user.text(); // 狗狗零食 and its child 肉干 hold 1004 and 1005, their rows laid out
        for (String subject : subjects(store, "1004", "1005")) assertTrue(text, text.contains(subject));
        assertFalse(text, text.contains(store.goods("1001").getString("subject")));
    }

    public static List<String> subjects(Store store, String... gids) throws Exception {
        List<String> out = new ArrayList<>();
        for (String gid : gids) out.add(store.goods(gid).getString("subject"));
        return out;
    }
}
