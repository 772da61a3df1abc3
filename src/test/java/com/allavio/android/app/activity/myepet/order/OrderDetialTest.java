/*
 * Tests the order detail screen by feeding its success callback answers built from one shared
 * order, without any server. The tests check the text it shows and the goods rows. They also check
 * which buttons each status gives and which screen each button opens. A separate table test runs
 * the status-to-title rules on EntityOrderDetial alone, with no activity.
 */
package com.allavio.android.app.activity.myepet.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.myepet.order.cborder.ActivityChangeOrBack;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDetial;
import com.allavio.android.app.library.pay.ActivityOrderPay;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older order detail: what the do=view answer shows, and the buttons each order status offers. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetialTest {

    /**
     * The JSON is left open: each test appends its own status fields and the closing brace. It
     * uses single quotes and bare keys, which org.json reads leniently.
     */
    private static final String ORDER = "{oid:'2024001',stats_name:'等待付款',payoid:'P88',need_pay:'59.00',summoney:'59.00',"
            + "realname:'张三',phone:'13800000000',address:'成都',goods:[{gid:'1001',subject:'狗粮',buynum:2},{gid:'1002',subject:'猫砂'}]";

    /**
     * setup takes the activity through create, start and resume, so its views are in place before
     * the tests feed it answers.
     */
    private static ActivityOrderDetial open() {
        Intent intent = new Intent().putExtra("ORDER_ID_NAME", "2024001");
        return Robolectric.buildActivity(ActivityOrderDetial.class, intent).setup().get();
    }

    private static String text(ActivityOrderDetial activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnpaidOrderShowsItsDetailAndGoesToPay() throws Exception {
        ActivityOrderDetial activity = open();
        Button pay = activity.findViewById(R.id.btn_go_pay);
        Button again = activity.findViewById(R.id.btn_once_buy);
        // The answer is handed straight to the success callback, as if the server had returned it.
        activity.ResultSucceed(new JSONObject(ORDER + ",stats:0}"), 1);

        assertEquals("订单编号　2024001", text(activity, R.id.order_d_code));
        assertEquals("实付款　¥59.00", text(activity, R.id.o_d_should_pay));
        // The count adds each goods' buynum: 2 for the first, and the second has none and counts
        // as 1, so 3 in all.
        assertEquals("共3件商品　订单总额：¥59.00", text(activity, R.id.txt_total_msg));
        assertEquals("收货人　张三　13800000000\n收货地址　成都", text(activity, R.id.o_d_user_msg));
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.view_order_detial_goods)).getChildCount());
        assertEquals("去付款", pay.getText().toString());
        // An unpaid order offers neither buying again nor a second button.
        assertEquals(View.GONE, again.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_change_or_back).getVisibility());

        pay.performClick();
        Intent paying = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityOrderPay.class.getName(), paying.getComponent().getClassName());
        // Payment gets the order's payoid, P88, rather than its oid.
        assertEquals("P88", paying.getStringExtra("oids"));
    }

    @Test
    public void theSecondButtonConfirmsReceiptOrOpensChangeOrReturn() throws Exception {
        ActivityOrderDetial activity = open();
        Button sure = activity.findViewById(R.id.btn_change_or_back);
        activity.ResultSucceed(new JSONObject(ORDER + ",stats:2}"), 1);
        assertEquals("确认收货", sure.getText().toString());
        sure.performClick();
        // Confirming receipt first opens a dialog and nothing is sent yet; the dialog is dismissed
        // so the next answer can be fed to the same screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // asks before confirming
        ShadowDialog.getLatestDialog().dismiss();

        // A second answer to the same activity replaces the goods rows rather than adding to them,
        // so empty goods leaves no rows.
        activity.ResultSucceed(new JSONObject(ORDER + ",stats:4,rstata:1,goods:[]}"), 1);
        assertEquals("退换货", sure.getText().toString());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.view_order_detial_goods)).getChildCount());
        sure.performClick();
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityChangeOrBack.class.getName(), change.getComponent().getClassName());
        // The change-or-return screen gets the order number under the same extra key the detail
        // screen was opened with.
        assertEquals("2024001", change.getStringExtra("ORDER_ID_NAME"));
    }

    @Test
    public void buttonTitlesFollowTheStatus() throws Exception {
        // Each case holds an answer, the expected pay-button title and the expected second-button
        // title; an empty title means no button. So stats 0 with payed_stats 1 gives no pay title,
        // del 1 gives no titles even at stats 1, and an empty answer gives none.
        String[][] cases = {
                {"{stats:0}", "去付款", ""}, {"{stats:0,payed_stats:1}", "", ""},
                {"{stats:1}", "订单跟踪", "确认收货"}, {"{stats:2}", "订单跟踪", "确认收货"},
                {"{stats:3}", "订单跟踪", ""}, {"{stats:4,rstata:1}", "订单跟踪", "退换货"}, {"{stats:4}", "订单跟踪", ""},
                {"{stats:1,del:1}", "", ""}, {"{}", "", ""}};
        for (String[] c : cases) {
            EntityOrderDetial order = new EntityOrderDetial();
            // The entity works out its titles from the parsed answer alone, so a new one per case
            // keeps earlier fields from carrying over.
            order.FormatByJSON(new JSONObject(c[0]));
            assertEquals(c[0], c[1], order.getBtnPayTitle());
            assertEquals(c[0], c[2], order.getBtnSureTitle());
        }
    }
}
