/*
 * Checks that an after-sales application is refused, both on screen and at ShopServer, when its
 * reason text is missing, when the chosen reason needs a photo that was not given, or when the
 * order has not been received.
 */
package com.allavio.android.app.activity.myepet.myreturn;

import com.allavio.android.app.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.allavio.android.app.activity.myepet.order.MyOrdersJobTest.open;
import static com.allavio.android.app.activity.myepet.order.MyOrdersJobTest.openOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The input checks after-sales rests on: a detail reason, a photo where the reason needs one, a received order. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesRulesTest {

    @Test
    public void anApplicationNeedsItsReasonAndPhoto() throws Exception {
        UserSteps user = openOrder("20261115002");
        user.run("tap:申请售后;tap:全选;tap:btnGoApplyReturn", false);
        // Nothing has been typed in the detail-reason dialog yet, so the first check to fail is
        // the text.
        user.tap("提交申请");
        assertTrue(ShadowToast.showedToast("请填写详细原因"));

        user.run("tap:cborder_question_edit;type:widget_dialog_content=猫砂结块;tap:widget_dialog_button_sure", false);
        // This opens the reason picker; the chosen reason is the one that asks for a photo.
        user.tap("txt_cborder_reson");
        user.tap("商品质量问题");
        user.tap("提交申请");
        assertTrue(ShadowToast.showedToast("您选择的原因需要上传商品拍照"));
        // Neither refused submit reaches the server: the store holds no return for this order.
        assertNull(ShopServer.start().store().find("returns", "oid", "20261115002"));
    }

    @Test
    public void onlyAReceivedOrderTakesAnApplication() throws Exception {
        UserSteps user = openOrder("20261210004");
        // This order is shipped but not received, so its detail offers no after-sales button.
        assertTrue(user.text(), !user.text().contains("申请售后"));
        // Opening the exchange route straight from a link skips the button, so the app's own check
        // must refuse it with a toast.
        user = open("exchange?oid=20261210004", "");
        assertTrue(ShadowToast.showedToast("订单确认收货后才能申请售后"));
    }
}
