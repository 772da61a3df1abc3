package com.allavio.android.app.activity.epetpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.invite.ActivityInviteFriendsMain;
import com.allavio.android.app.activity.sale.SalePagesTest;
import com.allavio.android.app.manager.jump.GoActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** J26: a partner binds friends' phones by hand; the bindings are kept and the invite page counts them. */
@RunWith(RobolectricTestRunner.class)
public class PartnerBindTest {

    static int bound(String phone) throws Exception {
        JSONArray bindings = ShopServer.start().store().list("partner_bindings");
        int count = 0;
        for (int i = 0; i < bindings.length(); i++) if (phone.equals(bindings.getJSONObject(i).optString("phone"))) count++;
        return count;
    }

    @Test
    public void manualBindIsKeptAndCountedOnTheInvitePage() throws Exception {
        int before = ShopServer.start().store().owned("partner_bindings", ShopServer.start().store().find("accounts", "uid", "1")).length();
        UserSteps user = SalePagesTest.open("copartner_manual_bind", "", true);
        assertEquals(ActivityBatchBindAdd.class, user.top().getClass());
        user.type("batch_bind_Add_editText", "13900001111");
        user.type("batch_bind_Add_editText_two", "楼下邻居");
        user.tap("activity_batch_bind_tv");
        assertTrue(user.text(), user.text().contains("[dialog]\n  成功绑定1位好友"));
        assertEquals(1, bound("13900001111"));
        assertEquals("楼下邻居", ShopServer.start().store().find("partner_bindings", "phone", "13900001111").getString("remark"));
        GoActivity.goEpetJijinInvitation(user.top());
        user.settle();
        assertEquals(ActivityInviteFriendsMain.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains((before + 1) + "人正在参与"));
    }

    @Test
    public void aPhoneBoundBeforeIsNotBoundTwiceAndABadOneIsRefused() throws Exception {
        UserSteps user = SalePagesTest.open("copartner_manual_bind", "", true); // the stand-in starts anew here
        ShopServer.start().store().add("partner_bindings", new org.json.JSONObject().put("uid", "1").put("phone", "13900002222").put("remark", ""));
        user.type("batch_bind_Add_editText", "12345");
        user.tap("activity_batch_bind_tv");
        assertTrue(user.report(), user.report().contains("手机号码格式不正确：12345"));
        assertEquals(0, bound("12345"));
        user.type("batch_bind_Add_editText", "13900002222");
        user.tap("activity_batch_bind_tv");
        assertTrue(user.text(), user.text().contains("成功绑定0位好友，1位已绑定过"));
        assertEquals(1, bound("13900002222"));
    }
}
