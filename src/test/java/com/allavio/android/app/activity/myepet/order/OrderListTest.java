/*
 * Tests the order list screen by handing its success callback answers directly. It checks the
 * order rows and the order a tapped row opens. It also checks when the empty background shows, and
 * that a shop icon is loaded for a row. Rows are read through the adapter that
 * PullToRefreshListView wraps under its header.
 */
package com.allavio.android.app.activity.myepet.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.refresh.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older order list: the orders of the answer, a row opening its order, the empty background. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Test
    public void ordersShowAndARowOpensItsDetail() throws Exception {
        ActivityMyorderList activity = Robolectric.buildActivity(ActivityMyorderList.class,
                new Intent().putExtra("pam", "1")).setup().get();
        View empty = activity.findViewById(R.id.order_back_nocontent_bg);
        // One order in the answer should hide the empty background that the screen may show before
        // data arrives.
        activity.ResultSucceed(new JSONObject("{orders:[{oid:'2024001',stats:'待收货',summoney:'59.00',goods_ids:'1001'}]}"), 1);

        assertEquals(View.GONE, empty.getVisibility());
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.myorder_listview)).getRefreshableView();
        // getView with no old view builds a fresh row for position 0 from the activity's adapter,
        // so the test needs no layout pass.
        View row = rows(list).getView(0, null, list);
        assertEquals("订单编号　2024001", ((TextView) row.findViewById(R.id.txtOrderListOid)).getText().toString());

        // The item click is called with null views; the order is picked by the position alone.
        activity.ItemClick(null, null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("2024001", detail.getStringExtra("oid"));
        // The detail receives the order number and the row's goods ids as extras.
        assertEquals("1001", detail.getStringExtra("goods_ids"));

        activity.ResultSucceed(new JSONObject("{orders:[]}"), 1); // an empty first page
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void anOrdersShopIconShows() throws Exception {
        // Starting ShopServer gives the icon's address something to answer it.
        shopserver.ShopServer.start(); // it answers the icon's address
        ActivityMyorderList activity = Robolectric.buildActivity(ActivityMyorderList.class,
                new Intent().putExtra("pam", "1")).setup().get();
        // The answer gives a base address and, under icons, an image per shop code; the order's
        // csscode zy names that entry.
        activity.ResultSucceed(new JSONObject("{staticUrl:'http://static.shop-icons.example/www/cart/',icons:{zy:{icon:'zy.png'}},"
                + "orders:[{oid:'2024001',csscode:'zy',display_name:'自营店'}]}"), 1);
        // Idling the main looper lets the list lay out its rows, so the first row's icon view
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView icon = activity.findViewById(R.id.myorder_listview).findViewById(R.id.img_ware_ico); // the row as laid out
        // The image arrives off the main thread, so the test waits up to 100 rounds of 50 ms,
        // about 5 seconds, idling the main looper each round so the loaded image gets set.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(icon.getDrawable());
    }

    /** The list's rows under its pull-to-refresh header. */
    private static android.widget.ListAdapter rows(android.widget.ListView list) {
        // ListView wraps its adapter once a header is added, so positions are read from the
        // wrapped adapter, where 0 is the first order and not the header.
        return ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }
}
