package com.allavio.android.app.activity.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.goods.ActivityGoodsBrandList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;
import shopserver.Store;

/** The brand list shows every brand of the store; a brand's tap opens its home with its goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BrandJobTest {

    @Test
    public void brandListShowsTheStoresBrandsAndABrandOpensItsHome() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        user.startApp("brand_list", "");
        assertEquals(ActivityGoodsBrandList.class, user.top().getClass());
        JSONArray brands = store.list("brands");
        for (int i = 0; i < brands.length(); i++) assertTrue(user.text(), user.text().contains(brands.getJSONObject(i).getString("name")));

        user.tap(store.find("brands", "brandid", "101").getString("name"));
        assertEquals(ActivityBrandDetial.class, user.top().getClass());
        JSONObject brand = store.find("brands", "brandid", "101");
        assertTrue(user.text(), user.text().contains(brand.getString("name") + " " + brand.getString("en_name")));
        List<JSONObject> goods = new ArrayList<>();
        for (int i = 0; i < store.list("goods").length(); i++)
            if ("101".equals(store.list("goods").getJSONObject(i).optString("brandid"))) goods.add(store.list("goods").getJSONObject(i));
        goods.sort((a, b) -> b.optInt("sold") - a.optInt("sold"));
        for (JSONObject g : goods.subList(0, 2)) assertTrue(user.text(), user.text().contains(g.getString("subject"))); // its best sellers' first page
    }

    @Test
    public void brandHomeRebuiltBySystemShowsItsGoodsAgain() throws Exception {
        UserSteps user = new UserSteps();
        org.robolectric.android.controller.ActivityController<ActivityBrandDetial> controller = org.robolectric.Robolectric.buildActivity(
                ActivityBrandDetial.class, new android.content.Intent().putExtra("brandid", "101")).setup();
        user.settle();
        controller.recreate();                                          // e.g. after a rotation
        user.settle();
        androidx.recyclerview.widget.RecyclerView goods = controller.get().findViewById(com.pay.library.R.id.id_stickynavlayout_innerscrollview);
        assertTrue(goods.getAdapter().getItemCount() > 0);
    }
}
