/*
 * Tests the app's share screens. These include the red-envelope share from goods detail, the
 * copied link, and the share code sent to the server. Posters come from a page's bridge call, and
 * screenshots taken while a web page is shown open a share of that page. One test checks that
 * single-type share screens share at once, and another that a page's own text is used. Private
 * share state is read through reflection on ActivityShareTo's shareToUtils field, which requires
 * each screen checked to be an ActivityShareTo.
 */
package com.allavio.android.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;

import com.allavio.android.app.PhonePictures;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.utilactivity.web.ActivityWebView;
import com.allavio.android.app.base.activity.ActivityScreenShot;
import com.allavio.android.app.base.activity.ActivityShareForEnvelope;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Share for red envelope from the goods detail: the share content is built, the SDK stand-ins answer, the code is sent. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    @Test
    public void shareForEnvelopeBuildsTheContentAndTheQqStandInAnswers() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        // the goods detail's red-envelope button asks the server for the goods' share content
        user.startApp("goods", "1001");
        user.tap("iv_commodity_details_header_envelope");
        assertTrue(user.report(), user.top() instanceof ActivityShareForEnvelope);
        // Both counts on the screen come from the server's share content for the goods.
        assertTrue(user.text(), user.text().contains("分享这件商品给好友，你已得分享红包2个"));
        assertTrue(user.text(), user.text().contains("这件商品你已分享0次"));
        assertTrue(user.text(), user.text().contains("QQ"));

        // copy the link: the share's address goes to the clipboard
        user.tap("复制链接");
        ClipboardManager clipboard = (ClipboardManager) user.top().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied address carries the goods id and the logged-in account's uid as share_uid.
        assertEquals("http://wap.shop.example/goods/1001.html?share_uid=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // QQ: its stand-in answers that QQ is not there; the screen says so, sends the share code, and closes
        int codes = ShopServer.start().store().list("share_codes").length();
        user.tap("QQ");
        // Gives the asynchronous share answer 1.5 s to arrive.
        user.run("wait:1500", false);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("分享到QQ失败"));
        JSONArray sent = ShopServer.start().store().list("share_codes");
        assertEquals(codes + 1, sent.length());
        // joinId joins goods id and uid with a dash: goods 1001 and uid 1 give "1001-1".
        assertEquals("1001-1", sent.getJSONObject(sent.length() - 1).getString("joinId"));
        assertEquals("1", sent.getJSONObject(sent.length() - 1).getString("uid"));
        // After a failed share the envelope screen closes.
        assertTrue(user.report(), !(user.top() instanceof ActivityShareForEnvelope));
    }

    @Test
    public void posterFromAPageIsDrawnWithItsTextAndHandedToWeChat() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        String page = "http://wap.shop.example/app/invite";
        user.startApp("web", page);
        // A full poster with title, rules, QR block, image and user, each of whose texts must
        // appear on the poster screen.
        JSONObject poster = new JSONObject().put("channel", "weixin").put("type", 1).put("title", "邀请好友领50元券")
                .put("rules", new org.json.JSONArray().put("好友首单满99可用").put("每邀请一位得10积分"))
                .put("qrcode", new JSONObject().put("url", "http://img.shop.example/qr/invite.png").put("title", "长按识别").put("content", "扫码领券"))
                .put("image", "http://img.shop.example/poster/invite.jpg")
                .put("user", new JSONObject().put("nickname", "豆包妈妈").put("avatar", "http://img.shop.example/avatar/1.jpg"));
        WebJobTest.bridge(user, new JSONObject().put("mode", "sharePoster").put("param", poster.toString()).toString());
        assertTrue(user.report(), user.top() instanceof com.allavio.android.app.base.activity.ActivityPoster);
        for (String shown : new String[]{"豆包妈妈", "邀请好友领50元券", "好友首单满99可用", "每邀请一位得10积分", "长按识别", "扫码领券"}) {
            assertTrue(shown + "\n" + user.report(), user.text().contains(shown));
        }
        android.app.Activity screen = user.top();
        // once both images are in, the poster's view is drawn into the bitmap the WeChat share sends
        user.run("wait:2500", false);
        java.lang.reflect.Field utils = com.allavio.android.app.share.ActivityShareTo.class.getDeclaredField("shareToUtils");
        utils.setAccessible(true);
        // A private field is read, so the field must be made accessible first.
        assertTrue(user.report(), ((com.allavio.android.app.share.ShareToUtils) utils.get(screen)).hasPosterBitmap());
    }

    @Test
    public void posterWithoutAQrCodeIsDrawnAndHandedToWeChat() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        user.startApp("web", "http://wap.shop.example/app/invite");
        JSONObject poster = new JSONObject().put("channel", "weixin").put("type", 1).put("title", "邀请好友领50元券")
                .put("image", "http://img.shop.example/poster/invite.jpg");
        WebJobTest.bridge(user, new JSONObject().put("mode", "sharePoster").put("param", poster.toString()).toString());
        android.app.Activity screen = user.top();
        assertTrue(user.report(), screen instanceof com.allavio.android.app.base.activity.ActivityPoster);
        user.run("wait:2500", false);
        java.lang.reflect.Field utils = com.allavio.android.app.share.ActivityShareTo.class.getDeclaredField("shareToUtils");
        utils.setAccessible(true);
        assertTrue(user.report(), ((com.allavio.android.app.share.ShareToUtils) utils.get(screen)).hasPosterBitmap());
    }

    @Test
    public void screenshotOfAPageOpensItsShareAndTheShotGoesToWeChat() throws Exception {
        UserSteps user = new UserSteps();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhonePictures pictures = PhonePictures.install();
        // Stops the page watch a screen from an earlier start left behind, so only this test's
        // screens react.
        share.WebPageTracker.getInstance().stopListening();           // the watch a screen of an earlier start left
        user.startApp("web", "http://wap.shop.example/app/activity/weekend");
        String page = "http://wap.shop.example/app/activity/weekend/dogs";
        WebJobTest.bridge(user, "{\"mode\":\"web\",\"param\":\"" + page + "\"}");  // a link of the page, opened once the start is over
        assertTrue(user.report(), user.top() instanceof ActivityWebView);

        // the user takes a screenshot of the page: the phone's pictures get it, the share screen of the shot opens
        java.io.File shot = pictures.add("Pictures/Screenshots", "Screenshot_20261218_201500.png", 0xFF884422);
        user.run("wait:500", false);
        assertTrue(user.report(), user.top() instanceof ActivityScreenShot);
        assertEquals(shot.getAbsolutePath(), user.top().getIntent().getStringExtra("imagePath"));
        // The share targets the linked page on top, not the page the app started on.
        assertEquals(page, user.top().getIntent().getStringExtra("share_to_target_url"));
        // Gives the share screen 1 s to load the shot before sharing.
        user.run("wait:1000", false);

        // WeChat: the shot is the bitmap the share sends; WeChat's stand-in is not installed and the screen says so
        android.app.Activity screen = user.top();
        user.tap("微信好友");
        java.lang.reflect.Field utils = com.allavio.android.app.share.ActivityShareTo.class.getDeclaredField("shareToUtils");
        utils.setAccessible(true);
        java.lang.reflect.Field bitmap = com.allavio.android.app.share.ShareToUtils.class.getDeclaredField("share_to_poster_Bitmap");
        bitmap.setAccessible(true);
        // The private share_to_poster_Bitmap field holds the shot that the weixin share sends.
        android.graphics.Bitmap sent = (android.graphics.Bitmap) bitmap.get(utils.get(screen));
        assertTrue(sent != null && sent.getWidth() > 0);
        assertEquals("请先安装最新版的微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** The screenshot watch asked for twice (a screen shown again) ends with one stop: no watch is left on the phone's pictures. */
    @Test
    public void aScreenshotWatchStartedTwiceEndsWithItsStop() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Starting twice, as when a screen is shown again, must not leave an extra observer.
        com.allavio.android.app.base.utils.screenshot.ScreenShotUtils.instance().startScreenShotListen(screen, "");
        com.allavio.android.app.base.utils.screenshot.ScreenShotUtils.instance().startScreenShotListen(screen, "");
        com.allavio.android.app.base.utils.screenshot.ScreenShotUtils.instance().stopScreenShotListen();
        // Zero observers on the external images Uri means the single stop ended every watch.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getContentObservers(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());
    }

    @Test
    public void backFromALinkedPageAScreenshotSharesThePageShown() throws Exception {
        UserSteps user = new UserSteps();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhonePictures pictures = PhonePictures.install();
        // Stops the page watch a screen from an earlier start left behind.
        share.WebPageTracker.getInstance().stopListening();           // the watch a screen of an earlier start left
        String page = "http://wap.shop.example/app/activity/weekend";
        user.startApp("web", page);
        WebJobTest.bridge(user, "{\"mode\":\"web\",\"param\":\"" + page + "/dogs\"}");
        // Back on the first page, its screenshot watch starts again.
        user.back();                                                   // back on the first page: its share watches again
        pictures.add("Pictures/Screenshots", "Screenshot_20261218_201600.png", 0xFF224488);
        user.run("wait:500", false);
        assertTrue(user.report(), user.top() instanceof ActivityScreenShot);
        // The share must name the first page, not the linked /dogs page left by back.
        assertEquals(page, user.top().getIntent().getStringExtra("share_to_target_url"));
    }

    @Test
    public void aShareOfOneWayGoesThereOnce() throws Exception {
        // Starts the app once so the screens built directly below run in a started app.
        new UserSteps().startApp(null);
        // each share screen with QQ as its only way shares at once; QQ's stand-in answers that QQ is not there
        for (Class<?> screen : new Class<?>[]{com.allavio.android.app.base.activity.ActivityShareToRoutine.class, ActivityShareForEnvelope.class,
                com.allavio.android.app.share.ActivityShareToRoutine.class, com.allavio.android.app.share.ActivityShareToRoutineModule.class}) {
            // Counting toasts per screen makes each screen add exactly one.
            int toasts = ShadowToast.shownToastCount();
            org.robolectric.android.controller.ActivityController<? extends android.app.Activity> shown = org.robolectric.Robolectric.buildActivity(
                    screen.asSubclass(android.app.Activity.class), new android.content.Intent(RuntimeEnvironment.getApplication(), screen)
                            .putExtra("share_to_types", "qq").putExtra("share_to_title", "周末狂欢").putExtra("share_to_target_url", "http://wap.shop.example/a")).setup();
            // Runs main-looper work up to 1.5 s ahead so the share's answer and its toast arrive.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertEquals(screen.getName(), toasts + 1, ShadowToast.shownToastCount());
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("分享到QQ失败"));
            // Each screen is destroyed before the next one is built.
            shown.destroy();
        }
    }

    @Test
    public void aPagesShareSendsThePagesOwnText() throws Exception {
        UserSteps user = new UserSteps();
        String page = "http://wap.shop.example/app/activity/weekend";
        user.startApp("web", page);
        // The param object gives the page's own types, title, content, url and image.
        WebJobTest.bridge(user, "{\"mode\":\"shareto\",\"param\":{\"types\":\"qq,weixin\",\"title\":\"周末狂欢\",\"content\":\"全场满99减20\",\"url\":\"" + page + "\",\"image\":\"http://img.shop.example/a.jpg\"}}");
        android.app.Activity screen = user.top();
        assertTrue(user.report(), screen instanceof com.allavio.android.app.share.ActivityShareTo);
        // the text the share hands to QQ and WeChat is the page's, not the default line
        java.lang.reflect.Field utils = com.allavio.android.app.share.ActivityShareTo.class.getDeclaredField("shareToUtils");
        utils.setAccessible(true);
        java.lang.reflect.Field content = com.allavio.android.app.share.ShareToUtils.class.getDeclaredField("share_to_content");
        content.setAccessible(true);
        // share_to_content must hold the page's content.
        assertEquals("全场满99减20", content.get(utils.get(screen)));
    }
}
