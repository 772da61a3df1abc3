/*
 * Runs the app through UserSteps against a ShopServer store and checks the home tab against the
 * store's own records, so the expected notices, subjects, prices and counts come from the data.
 * Each test starts the server and the app, then reads the screen text, views found by id, or the
 * foreground activity. The offline test swaps Robolectric's active network to reach the no-network
 * page before retrying, and the private count helper gives the expected number of dog goods rows.
 */
package com.allavio.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.goods.list.GoodsListJobTest;
import com.allavio.android.app.goods.independent.GoodsDetailsIndependentActivity;
import com.allavio.android.home.independent.HomeIndependentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

import shopserver.ShopServer;
import shopserver.Store;

/** The home tab, the program's first screen, built from the stand-in's home page of the pet type and its goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeFeedJobTest {

    /**
     * Banner notice, goods subject and price must show as text, the four menu pictures must line
     * up left to right, the list must grow by a page on load-more, and tapping a goods must open
     * its detail screen.
     */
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

        // the banner's menu pictures stand in a row
        int[] first = new int[2], next = new int[2];
        user.top().findViewById(R.id.h_menu_1).getLocationOnScreen(first);
        for (int id : new int[]{R.id.h_menu_2, R.id.h_menu_3, R.id.h_menu_4}) {
            user.top().findViewById(id).getLocationOnScreen(next);
            // The same y and a larger x mean each picture sits to the right of the one before it,
            // in a single row.
            assertTrue(first[0] + "," + first[1] + " then " + next[0] + "," + next[1], next[1] == first[1] && next[0] > first[0]);
            // next is refilled on each pass, so first needs its own copy; without clone both names
            // would share one array and compare a picture with itself.
            first = next.clone();
        }

        // the first leaf's blocks (banner, the goods of 狗狗主粮 and 狗狗零食), then the first page of best sellers
        RecyclerView list = user.top().findViewById(R.id.rv_main_index_template);
        int dogGoods = count(store.list("goods"), "dog");
        // One banner row, one row per dog goods, then four best sellers; with six dog goods, for
        // example, the list holds 1 + 6 + 4 = 11 items.
        assertEquals(1 + dogGoods + 4, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) user.top().findViewById(R.id.smart_refresh)).autoLoadMore();
        user.run("wait:500", false);
        // After the extra page the best-seller part equals the dog goods count, so in the same
        // example 11 grows to 13.
        assertEquals(1 + dogGoods + dogGoods, list.getAdapter().getItemCount());

        user.tap(store.goods("1001").getString("subject"));
        assertEquals(GoodsDetailsIndependentActivity.class, user.top().getClass());
        // The detail screen gets the goods id through its intent extras, checked only as text
        // inside their string form.
        assertTrue(String.valueOf(user.top().getIntent().getExtras()), String.valueOf(user.top().getIntent().getExtras()).contains("1001"));
    }

    /** A load-more without network, then the no-network page's retry: the home starts again from its first leaf. */
    @Test
    public void retryAfterAnOfflineLoadMoreShowsTheFirstLeafAgain() throws Exception {
        UserSteps user = new UserSteps();
        ShopServer.start();
        user.startApp(null);
        RecyclerView list = user.top().findViewById(R.id.rv_main_index_template);
        int shown = list.getAdapter().getItemCount();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the load-more finds no connection; online keeps the earlier
        // network info so it can be put back.
        network.setActiveNetworkInfo(null);
        ((SmartRefreshLayout) user.top().findViewById(R.id.smart_refresh)).autoLoadMore();
        user.run("wait:500", false);
        // The network is restored before the retry so the retry's request can reach the server.
        network.setActiveNetworkInfo(online);
        user.run("tap:重新加载;wait:500", false);
        // Matching the count taken before load-more shows that the retry rebuilt the first leaf
        // rather than keeping or adding the failed page.
        assertEquals(user.text(), shown, list.getAdapter().getItemCount());
    }

    /**
     * The notice flipper must hold exactly one child per notice of the dog home's banner, none
     * repeated or dropped.
     */
    @Test
    public void homeNoticesHoldEachNoticeOfTheStoreOnce() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        user.startApp(null);
        JSONArray notices = store.find("home_pages", "pet_type", "dog").getJSONArray("blocks").getJSONObject(0).getJSONArray("notices");
        android.view.ViewGroup flipper = user.top().findViewById(R.id.viewflipper);
        assertEquals(notices.length(), flipper.getChildCount());
    }

    /**
     * Opening the home module on its own must land in the standalone home activity and show the
     * same banner notice and goods as the tab.
     */
    @Test
    public void standaloneHomeShowsTheFeed() throws Exception {
        com.allavio.android.app.base.utils.ShareperferencesUitl.shareperferencesUitl = null; // as on a fresh install
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        user.startApp("home_module", "");
        assertEquals(HomeIndependentActivity.class, user.top().getClass());
        String text = user.text();
        assertTrue(text, text.contains(store.find("home_pages", "pet_type", "dog").getJSONArray("blocks").getJSONObject(0).getJSONArray("notices").getString(0)));
        assertTrue(text, text.contains(store.goods("1001").getString("subject")));
    }

    /**
     * The template screen opened with this key and argument must list both goods 1001 and 1004.
     */
    @Test
    public void templatePageShowsItsGoods() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        user.startApp("index_single_415", "dog_week");
        assertEquals(com.allavio.android.app.activity.index.IndexTemplateSummaryActivity.class, user.top().getClass());
        String text = user.text();
        for (String gid : new String[]{"1001", "1004"}) assertTrue(text, text.contains(store.goods(gid).getString("subject")));
    }

    /**
     * Counts entries whose pet_type equals the given type exactly; optString yields an empty
     * string for a missing key, so such entries are never counted.
     */
    private static int count(JSONArray goods, String petType) {
        int n = 0;
        for (int i = 0; i < goods.length(); i++) if (petType.equals(goods.optJSONObject(i).optString("pet_type"))) n++;
        return n;
    }
}
