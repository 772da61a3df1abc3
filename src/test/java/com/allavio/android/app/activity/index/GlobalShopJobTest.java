/*
 * Runs two app routes through UserSteps against the ShopServer store. The HK index is checked
 * against the store's goods filtered by site and ranked by sold count, then one goods is opened.
 * The global-buy page is checked by the URL its WebView loaded; that page is fetched and compared
 * with the goods that carry any site. The class runs on a 360 by 1600 dp screen.
 */
package com.allavio.android.app.activity.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.index.worldwide.ActivityWorldBuyWeb;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;
import shopserver.Store;

/** The HK store's index lists the store's goods of that site, best sellers first, and opens one; the global-buy page loads its web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GlobalShopJobTest {

    @Test
    public void hkIndexListsTheSitesGoodsAndOpensOne() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        // The route name with an empty parameter string opens the HK index directly.
        user.startApp("epethk_index", "");
        assertEquals(EpetHKIndexActivity.class, user.top().getClass());
        JSONArray goods = store.list("goods");
        String text = user.text();
        JSONObject first = null;
        // Goods of any other site must not appear. Among hk goods, the one with the highest sold
        // count is kept, and on a tie the first one seen stays.
        for (int i = 0; i < goods.length(); i++) {
            JSONObject g = goods.getJSONObject(i);
            if (!"hk".equals(g.optString("site"))) assertFalse(text, text.contains(g.getString("subject")));
            else if (first == null || g.optInt("sold") > first.optInt("sold")) first = g;
        }
        // Only the best seller is asserted to be on screen.
        assertTrue(text, text.contains(first.getString("subject")));

        user.tap(first.getString("subject"));
        // The opened screen must show the same subject and must no longer be the HK index.
        assertTrue(user.report(), user.text().contains(first.getString("subject")));
        assertFalse(user.top() instanceof EpetHKIndexActivity);
    }

    @Test
    public void globalBuyPageLoadsItsWebPage() throws Exception {
        UserSteps user = new UserSteps();
        user.startApp("globle", "");
        assertEquals(ActivityWorldBuyWeb.class, user.top().getClass());
        // The WebView shadow records the last URL the page was asked to load.
        String url = shadowOf((WebView) user.top().findViewById(R.id.mWebView)).getLastLoadedUrl();
        assertEquals("http://wap.shop.example/global/main.html", url);
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8); // the page there: the overseas goods
        JSONArray goods = ShopServer.start().store().list("goods");
        // Each goods must appear in the fetched page exactly when its site field is non-empty.
        for (int i = 0; i < goods.length(); i++)
            assertEquals(html, !goods.getJSONObject(i).optString("site").isEmpty(), html.contains(goods.getJSONObject(i).getString("subject")));
    }
}
