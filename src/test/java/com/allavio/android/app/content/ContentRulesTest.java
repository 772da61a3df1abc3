/*
 * Checks edge rules of the web bridge, sharing, comments and endorsements. Malformed or mode-less
 * bridge JSON leaves the web screen in place, a toast mode shows its param, and any other mode
 * routes to a screen. A shareto with only a url reaches a system chooser carrying the url as text,
 * while the share screen refuses an empty title. A comment with no text or from a logged-out user
 * is not stored, and an endorsement lacking text or photo is refused with nothing uploaded.
 */
package com.allavio.android.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.adorableclawunion.CommentPageActivity;
import com.allavio.android.app.activity.goods.daiyan.ActivityGoodsdyPost;
import com.allavio.android.app.activity.index.expert.ExpertListActiviyty;
import com.allavio.android.app.activity.utilactivity.web.ActivityWebView;
import com.allavio.android.app.base.activity.ActivityShareToRoutine;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.Store;

/** The rules the content, web, share and image tests rest on: bridge call parsing, share content, what the comment and upload paths refuse. */
@RunWith(RobolectricTestRunner.class)
public class ContentRulesTest {

    @Test
    public void bridgeIgnoresBadJsonShowsToastsAndRoutesOtherModes() throws Exception {
        UserSteps user = new UserSteps();
        user.startApp("web", "http://wap.shop.example/app/rules");
        assertTrue(user.report(), user.top() instanceof ActivityWebView);
        WebJobTest.bridge(user, "{mode:");                                    // not JSON: nothing happens
        assertTrue(user.top() instanceof ActivityWebView);
        WebJobTest.bridge(user, "{\"param\":\"no mode\"}");                    // no mode: nothing happens
        assertTrue(user.top() instanceof ActivityWebView);
        WebJobTest.bridge(user, "{\"mode\":\"toast\",\"param\":\"已领取优惠券\"}");
        // A toast mode shows its param as the toast text.
        assertEquals("已领取优惠券", ShadowToast.getTextOfLatestToast());
        WebJobTest.bridge(user, "{\"mode\":\"expert_list\",\"param\":\"\"}");  // any other mode is a route
        assertTrue(user.report(), user.top() instanceof ExpertListActiviyty);
    }

    @Test
    public void shareNeedsATitleElseTheAddressGoesToTheSystemShare() throws Exception {
        UserSteps user = new UserSteps();
        user.startApp("web", "http://wap.shop.example/app/rules");
        java.lang.reflect.Method parse = com.allavio.android.app.webview.MyWebView.class.getDeclaredMethod("formatToJSONByWebParam", String.class);
        parse.setAccessible(true);                                          // the bridge's step, read before the chooser is taken
        // The shareto param carries a url but no title, which sends the address to the system
        // share.
        parse.invoke(WebJobTest.webView(user.top()), "{\"mode\":\"shareto\",\"param\":{\"url\":\"http://wap.shop.example/app/rules?x=1\"}}");
        Intent chooser = shadowOf(user.top()).getNextStartedActivity();
        // The chooser may be started from the activity or from the application context, so both
        // are polled.
        if (chooser == null) chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped intent carries the url as its text.
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://wap.shop.example/app/rules?x=1", text.getStringExtra(Intent.EXTRA_TEXT));

        // a share screen with no title refuses to share
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), ActivityShareToRoutine.class)
                .putExtra("share_to_types", "qq,weixin").putExtra("share_to_title", "").putExtra("share_to_target_url", "http://wap.shop.example/a");
        // The share screen gets two share types and a target url but an empty title.
        user.start(empty);
        android.widget.AdapterView<?> grid = ContentSteps.adapterView(user.top().getWindow().getDecorView());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);  // the first share type (the grid is not laid out here)
        // The refusal shows as a toast, and no share is started.
        assertEquals("分享标题或者描述不全", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsAndEndorsementsRefuseWhatTheyLack() throws Exception {
        UserSteps user = new UserSteps();
        // a logged-out user: no session cookie and no login state left from an earlier test in this JVM
        com.allavio.android.app.api.http.utils.MyCookieStore.getInstance(RuntimeEnvironment.getApplication()).clear();
        app.util.AppPrefs.getInstance().saveLoginState(null, false);
        Store store = ShopServer.start().store();
        // The stored comment count is taken first to prove nothing is added.
        int comments = store.list("post_comments").length();
        user.startApp("mengzhua_comments", "{\"articleId\":\"503\",\"type\":\"1\"}");
        assertTrue(user.report(), user.top() instanceof CommentPageActivity);
        user.tap("tv_send");                                                 // nothing typed
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        user.type("ed_content", "请问多大开始换粮");                            // logged out: the stand-in answers not_login
        user.tap("tv_send");
        // A logged-out send ends on a login screen, matched by the package segment in the class
        // name.
        assertTrue(user.report(), user.top().getClass().getName().contains(".login."));
        // The store holds the same number of comments as before.
        assertEquals(comments, store.list("post_comments").length());
        user.back();

        // an endorsement without a photo is refused before anything goes up
        user.logIn("13800000000");
        // Logs in and stores a pet owned by uid "1" before the endorsement screen opens.
        store.add("pets", new JSONObject().put("pid", "7302").put("uid", "1").put("petname", "年糕"));
        // The upload count is taken first to prove nothing goes up.
        int uploads = store.list("uploads").length();
        // The "daiyan" target with 1001 opens the endorsement post screen.
        new com.allavio.android.app.base.entity.EntityAdvInfo("daiyan", "1001").Go(user.top());
        user.settle();
        assertTrue(user.report(), user.top() instanceof ActivityGoodsdyPost);
        ((ActivityGoodsdyPost) user.top()).RightListener(null);
        // The submit handler called with no text is refused first, for the missing content.
        assertEquals("您还未输入代言内容！", ShadowToast.getTextOfLatestToast());
        user.tap("edit_content");
        user.type("widget_dialog_content", "年糕很爱吃");
        // The text is entered through the edit dialog and confirmed.
        user.tap("widget_dialog_button_sure");
        ((ActivityGoodsdyPost) user.top()).RightListener(null);
        // With text but no photo, submitting is refused for the missing photo.
        assertEquals("您还未选择代言照！", ShadowToast.getTextOfLatestToast());
        user.settle();
        // No upload was made, and the screen stays open.
        assertEquals(uploads, store.list("uploads").length());
        assertFalse(user.top().isFinishing());
    }
}
