/*
 * Drives the cart screen end to end against the shop server's store. Each test first seeds cart
 * rows in the store and opens the screen through the app's route. It then taps rows and buttons
 * and checks both the store and the screen's text after each step. The add-on page is checked for
 * paging by comparing its rows with the store's in-stock goods sorted by price. The add-on list
 * fragment is checked for reloading under a price range and for asking for its warehouse again
 * after it is rebuilt. The static helpers stretch the cart list and find a row by its goods
 * subject, and CartRulesTest reuses them.
 */
package com.allavio.android.app.activity.buycar;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.goods.ActivityGoodsPoolOrder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.Store;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cart through its route and the add-on page, answered by the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CartJobTest {

    @Test
    public void cartLinesCountsSelectionAndAddOnFollowTheStore() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        // Seeds two lines for uid 1. Goods 1005 is selected with a count of 1. Goods 1003 is
        // unselected and is the out-of-stock line cleared later on.
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "1005").put("option", "").put("num", 1).put("checked", 1));
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "1003").put("option", "").put("num", 1).put("checked", 0));
        user.startApp("cart", "");
        assertTrue(user.top() instanceof ActivityCart);
        assertTrue(user.text().contains("皇家 鸡肉条 200g"));
        // The free-shipping gap is a fixed threshold minus the selected total: 29.00 for one 1005
        // plus 70.00 makes 99.00. The count step later gets the same sum from 58.00 + 41.00.
        assertTrue(user.text().contains("再买70.00元包邮"));

        user.run("tap:去凑单", false);
        assertTrue(user.top() instanceof ActivityGoodsPoolOrder);
        assertTrue(user.text().contains("已购 ¥29.00"));
        user.top().onBackPressed(); // the back key of the top screen (a dialog of the launcher under it stays)
        // Lets the back press finish before the top screen is checked; report() becomes the
        // failure message if the cart is not on top.
        user.settle();
        assertTrue(user.report(), user.top() instanceof ActivityCart);

        // count +1: line and totals follow the store
        tapInRow(user, "皇家 鸡肉条 200g", "edit_change_num_add");
        // The tap reaches the store: the count goes from 1 to 2, so the total is 2 x 29.00 = 58.00
        // and the gap is 99.00 - 58.00 = 41.00.
        assertEquals(2, store.find("cart", "gid", "1005").getInt("num"));
        assertTrue(user.text().contains("58.00"));
        assertTrue(user.text().contains("再买41.00元包邮"));
        // unselect the line: nothing to settle
        tapInRow(user, "皇家 鸡肉条 200g", "img_cart_child_check");
        assertEquals(0, store.find("cart", "gid", "1005").getInt("checked"));
        // With no line selected, the settle count in brackets reads (0).
        assertTrue(user.text().contains("(0)"));
        // clear the invalid goods (out of stock)
        layOut(user);
        user.run("tap:清除失效商品;tap:确定", false);
        // find answers null once the row has left the store.
        assertEquals(null, store.find("cart", "gid", "1003"));
        // edit mode: select the line, delete the selected
        user.run("tap:编辑", false);
        tapInRow(user, "皇家 鸡肉条 200g", "img_cart_child_check");
        user.run("tap:删除选中;tap:删除", false);
        // After the delete, the account uid 1 owns no cart rows at all, so both seeded lines are
        // gone.
        assertEquals(0, store.owned("cart", store.find("accounts", "uid", "1")).length());
    }

    @Test
    public void addOnPagePulledUpShowsItsNextPage() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "1005").put("option", "").put("num", 1).put("checked", 1));
        user.startApp("cart", "");
        user.run("tap:去凑单", false);
        assertTrue(user.top() instanceof ActivityGoodsPoolOrder);
        // the goods in stock, cheapest first, ten a page: the last one is all of page 2
        java.util.List<JSONObject> inStock = new java.util.ArrayList<>();
        // Keeps the goods with a stock of at least 1. optInt gives 0 for a goods without stock, so
        // such goods are left out.
        for (int i = 0; i < store.list("goods").length(); i++)
            if (store.list("goods").getJSONObject(i).optInt("stock") >= 1) inStock.add(store.list("goods").getJSONObject(i));
        // Sorts by price, cheapest first. List.sort is stable, so goods of equal price keep their
        // store order, as a page would list them.
        inStock.sort((a, b) -> Double.compare(a.optDouble("price"), b.optDouble("price")));
        // With 11 goods in stock and ten to a page, page 1 has indexes 0 to 9 and page 2 holds
        // only index 10.
        assertEquals(11, inStock.size());
        com.allavio.android.app.refresh.PullToRefreshListView pull = user.top().findViewById(com.pay.library.R.id.activity_listview_id);
        // poolRows drops the header, so the count is goods rows only.
        assertEquals(10, poolRows(pull).getCount());

        ((ActivityGoodsPoolOrder) user.top()).onPullUpToRefresh(pull); // the user pulls the list up
        user.settle();
        android.widget.ListAdapter rows = poolRows(pull);
        // After the pull-up, page 2 is appended: 10 + 1 = 11 rows, and row 10 must be the eleventh
        // cheapest goods.
        assertEquals(11, rows.getCount());
        assertEquals(inStock.get(10).getString("subject"),
                ((com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4) rows.getItem(10)).getSubject());
    }

    @Test
    public void addOnListWithANewPriceRangeStartsAtItsFirstPage() throws Exception {
        UserSteps user = new UserSteps();
        // Hosts the fragment in a bare FragmentActivity, so only the fragment's own requests run.
        androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) user.start(new android.content.Intent()
                .setClassName(org.robolectric.RuntimeEnvironment.getApplication(), androidx.fragment.app.FragmentActivity.class.getName()));
        com.allavio.android.app.fragment.goods.PoolOrderListFragment list = new com.allavio.android.app.fragment.goods.PoolOrderListFragment("1", "");
        // commitNow adds the fragment at once, so its view exists before the first settle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        user.settle();
        // The view argument is null here; the pull-up is driven through the fragment alone.
        list.onPullUpToRefresh(null);                                    // the user pulls up to page 2
        user.settle();
        // Page 1 (10) plus page 2 (1) gives 11 entries.
        assertEquals(11, list.getManager().getInfos().size());
        list.setPriceid("1");                                            // then picks goods under 30 yuan
        user.settle();
        assertTrue(list.getManager().getInfos().size() > 0);
        for (com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4 goods : list.getManager().getInfos())
            assertTrue(goods.getSubject(), ShopServer.start().store().find("goods", "gid", goods.getGid()).optDouble("price") < 30);
    }

    @Test
    public void addOnListRebuiltBySystemAsksForItsWarehouseAgain() throws Exception {
        UserSteps user = new UserSteps();
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.allavio.android.app.fragment.goods.PoolOrderListFragment("1", "")).commitNow();
        user.settle();
        ShopServer server = ShopServer.start();
        // Keeps the route's current handler, so it can be wrapped now and put back later.
        ShopServer.Action list = server.action("/cart/coudannew.html", "");
        java.util.List<String> wids = new java.util.ArrayList<>();
        // Records the wid of each later request, then answers it with the kept handler.
        server.on("/cart/coudannew.html", "", r -> { wids.add(r.param("wid")); return list.handle(r); });
        try {
            host.recreate();                                             // e.g. after a rotation
            user.settle();
            // One request with wid 1 joins to "1". Two requests would join to "1,1", and none
            // would join to "".
            assertEquals("1", String.join(",", wids));
        } finally {
            // Puts the kept handler back even when the assertion fails.
            server.on("/cart/coudannew.html", "", list);
        }
    }

    /** The add-on page's goods rows, without the list's header. */
    static android.widget.ListAdapter poolRows(com.allavio.android.app.refresh.PullToRefreshListView pull) {
        android.widget.ListAdapter rows = pull.getRefreshableView().getAdapter();
        // A ListView with headers wraps its adapter in a HeaderViewListAdapter. Unwrapping it
        // keeps counts and positions to goods rows only.
        return rows instanceof android.widget.HeaderViewListAdapter ? ((android.widget.HeaderViewListAdapter) rows).getWrappedAdapter() : rows;
    }

    /** The cart's list lays out as many rows as the host's window shows: give it room for all. */
    static void layOut(UserSteps user) {
        android.view.View list = user.top().findViewById(com.pay.library.R.id.recyclerview);
        // Measures at the list's current width and an exact 6000 px height. The list then lays out
        // rows far below the window.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(list.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(6000, android.view.View.MeasureSpec.EXACTLY));
        // Layout must follow measure for the new height to take effect. Callers run this again
        // after any tap that rebinds rows.
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 6000);
    }

    /** Taps a view by its id name in the cart row that shows that goods. */
    static void tapInRow(UserSteps user, String goods, String idName) throws Exception {
        layOut(user);
        // Searches the whole window, so a row in any part of the screen is found.
        android.view.View row = row(user.top().getWindow().getDecorView(), goods);
        if (row == null) throw new AssertionError("no row of " + goods + " on\n" + user.text());
        // Turns the id name into an id in the app's package, then clicks that view inside the
        // found row.
        row.findViewById(user.top().getResources().getIdentifier(idName, "id", user.top().getPackageName())).performClick();
        user.settle();
    }

    static android.view.View row(android.view.View view, String goods) {
        // Matches only a visible cart row whose subject text equals the goods exactly. Every such
        // row must hold a txt_cart_subject view, or the cast fails.
        if (view.getId() == com.pay.library.R.id.item_cart_goods_view && view.isShown()
                && goods.equals(String.valueOf(((android.widget.TextView) view.findViewById(com.pay.library.R.id.txt_cart_subject)).getText()))) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                // Searches depth first, so the first matching row in tree order wins; null means
                // no visible row matched.
                android.view.View found = row(((android.view.ViewGroup) view).getChildAt(i), goods);
                if (found != null) return found;
            }
        }
        return null;
    }
}
