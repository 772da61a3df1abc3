/*
 * Runs the brand list and brand home screens against ShopServer's Store and reads their text
 * through UserSteps. Expected names and goods are read back from the same store, so the tests
 * follow its seed data. The second test wraps the brand home action in a handler that adds a
 * second menu, and restores the original handler in finally so that later tests get the plain
 * answer.
 */
package com.allavio.android.app.activity.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        // Starts the app straight on the brand list, with an empty param.
        user.startApp("brand_list", "");
        assertEquals(ActivityGoodsBrandList.class, user.top().getClass());
        JSONArray brands = store.list("brands");
        // Every brand in the store must appear by name. The screen text is the failure message, so
        // a failure shows what was rendered.
        for (int i = 0; i < brands.length(); i++) assertTrue(user.text(), user.text().contains(brands.getJSONObject(i).getString("name")));

        // The brand is tapped by its name, looked up in the store by brandid 101.
        user.tap(store.find("brands", "brandid", "101").getString("name"));
        assertEquals(ActivityBrandDetial.class, user.top().getClass());
        JSONObject brand = store.find("brands", "brandid", "101");
        // The header shows the name and the English name joined by one space.
        assertTrue(user.text(), user.text().contains(brand.getString("name") + " " + brand.getString("en_name")));
        List<JSONObject> goods = new ArrayList<>();
        for (int i = 0; i < store.list("goods").length(); i++)
            if ("101".equals(store.list("goods").getJSONObject(i).optString("brandid"))) goods.add(store.list("goods").getJSONObject(i));
        // Sorts by sold, highest first. For example, goods with 50 sold come before goods with 20.
        goods.sort((a, b) -> b.optInt("sold") - a.optInt("sold"));
        // Only the first two are checked, as the first page lists the best sellers. subList throws
        // if brand 101 has fewer than two goods.
        for (JSONObject g : goods.subList(0, 2)) assertTrue(user.text(), user.text().contains(g.getString("subject"))); // its best sellers' first page
    }

    /** A brand home's goods tabs: a next page still on its way when the user picks another tab is not shown or kept under that tab. */
    @Test
    public void aPageAnsweredAfterATabSwitchStaysOffTheNewTab() throws Exception {
        UserSteps user = new UserSteps();
        ShopServer server = ShopServer.start();
        Store store = server.store();
        // Keeps the current handler so the wrapper can call it and finally can put it back.
        ShopServer.Action home = server.action("/brand/detail/main.html", "");
        server.on("/brand/detail/main.html", "", r -> {                  // a second tab: the goods of 冠能 (102)
            JSONObject answer = home.handle(r);
            answer.getJSONArray("data").getJSONObject(0).getJSONArray("menus")
                    .put(new JSONObject().put("menu_name", "冠能系列").put("menu_param_key", "brandid").put("menu_param", "102"));
            return answer;
        });
        try {
            user.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActivityBrandDetial.class).putExtra("brandid", "101"));
            user.tap("冠能系列");
            user.tap("全部商品");
            android.view.View page = user.top().getWindow().getDecorView();
            ((com.allavio.android.app.widget.SubTabViewGroup) page.findViewById(com.pay.library.R.id.tabviewgroup)).loadNextPage(); // 皇家's page 2 asked for
            ArrayList<android.view.View> tab = new ArrayList<>();
            page.findViewsWithText(tab, "冠能系列", android.view.View.FIND_VIEWS_WITH_TEXT);
            tab.get(0).performClick();                                    // before it comes back
            user.settle();
            // Goods 1004 belongs to the tab that was picked last, so it must be shown.
            assertTrue(user.text(), user.text().contains(store.goods("1004").getString("subject")));
            // Goods 1005 could only come from the page requested before the switch, so it must not
            // appear under the new tab.
            assertFalse(user.text(), user.text().contains(store.goods("1005").getString("subject")));
        } finally {
            // Restores the original action even if an assertion fails.
            server.on("/brand/detail/main.html", "", home);
        }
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
        // After recreate, the new instance must load its goods again from the brandid extra kept
        // in its intent.
        assertTrue(goods.getAdapter().getItemCount() > 0);
    }
}
