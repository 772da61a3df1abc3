package com.allavio.android.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.base.activity.ActivityShareForEnvelope;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** J30: share for red envelope from a server target: the share content is built, the SDK stand-ins answer, the code is sent. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    @Test
    public void shareForEnvelopeBuildsTheContentAndTheQqStandInAnswers() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        JSONObject share = new JSONObject().put("types", "qq,copy").put("title", "分享领红包").put("content", "好友下单你得5元")
                .put("url", "http://wap.shop.example/share/envelope?j=J77").put("image", "http://img.shop.example/share.jpg")
                .put("shareInfo", new JSONObject().put("joinId", "J77").put("shareUid", "1").toString())
                .put("tip", "分享后可领红包").put("remark", "每位好友限领一次");
        user.startApp("sharetoenvelope", share.toString());
        assertTrue(user.report(), user.top() instanceof ActivityShareForEnvelope);
        assertTrue(user.text().contains("分享后可领红包"));
        assertTrue(user.text().contains("每位好友限领一次"));
        assertTrue(user.text().contains("QQ"));
        assertTrue(!user.text().contains("微信好友"));

        // copy the link: the share's address goes to the clipboard
        user.tap("复制链接");
        ClipboardManager clipboard = (ClipboardManager) user.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://wap.shop.example/share/envelope?j=J77", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // QQ: its stand-in answers that QQ is not there; the screen says so, sends the share code, and closes
        int codes = ShopServer.start().store().list("share_codes").length();
        user.tap("QQ");
        user.run("wait:1500", false);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("分享到QQ失败"));
        JSONArray sent = ShopServer.start().store().list("share_codes");
        assertEquals(codes + 1, sent.length());
        assertEquals("J77", sent.getJSONObject(sent.length() - 1).getString("joinId"));
        assertEquals("1", sent.getJSONObject(sent.length() - 1).getString("uid"));
        assertTrue(user.report(), !(user.top() instanceof ActivityShareForEnvelope));
    }
}
