package com.allavio.android.app.activity.myepet.myreturn;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.myepet.myreturn.records.ActivityMyreturnEdit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static com.allavio.android.app.activity.myepet.order.MyOrdersJobTest.open;
import static com.allavio.android.app.activity.myepet.order.MyOrdersJobTest.openOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J19 after-sales, from the program's start through the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesJobTest {

    @Test
    public void returnAppliedShowsInTheRecordsWithItsLogistics() throws Exception {
        UserSteps user = openOrder("20261101001");
        user.tap("申请售后");
        user.tap("全选");
        user.tap("btnGoApplyReturn");
        assertTrue(user.text(), user.text().contains("冠能 牛肉干 100g") && user.text().contains("七天无理由退换"));
        user.run("tap:cborder_question_edit;type:widget_dialog_content=狗狗不爱吃，想退掉;tap:widget_dialog_button_sure", false);
        user.tap("提交申请");
        JSONObject record = ShopServer.start().store().find("returns", "oid", "20261101001");
        assertEquals("[{\"gid\":\"1001\",\"num\":1},{\"gid\":\"1004\",\"num\":2}]", record.getJSONArray("goods").toString());
        assertEquals("wait_send", record.getString("state"));

        user.tap("马上去填");
        assertTrue(user.top() instanceof ActivityMyreturnEdit);
        user.run("type:editInputWlid=SF9988776655;tap:提交", false);
        assertEquals("sent", record.getString("state"));
        assertEquals("SF9988776655", record.getJSONObject("logistics").getString("no"));
        user.tap("我知道了");

        // the records, as a server target of the running app opens them
        new com.allavio.android.app.base.entity.EntityAdvInfo("rep_return", "").Go(user.top());
        user.settle();
        String text = user.text();
        assertTrue(text, text.contains("售后单号 " + record.getString("ssid")) && text.contains("商品寄回中") && text.contains("退货退款"));
    }
}
