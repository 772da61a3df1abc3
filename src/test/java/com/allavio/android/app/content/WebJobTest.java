package com.allavio.android.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.AlertActivityWebViewActivity;
import com.allavio.android.app.activity.utilactivity.web.ActivityWebView;
import com.allavio.android.app.activity.utilactivity.web.WebDialogBottomActivity;
import com.allavio.android.app.base.activity.ActivityShareToRoutine;
import com.allavio.android.app.base.view.webview.EpetWebView;
import com.allavio.android.app.webview.MyWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Web pages load the address they are given; each JS bridge call does its action in the app. */
@RunWith(RobolectricTestRunner.class)
public class WebJobTest {

    static WebView webView(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The page calls the app's bridge object "native" (registered on the web view) with its JSON: CallLocal posts the
     * parsing of that JSON to the view's handler, which Robolectric's web view lacks, so the call runs that step itself.
     */
    static void bridge(UserSteps user, String json) throws Exception {
        WebView web = webView(user.top());
        assertNotNull(shadowOf(web).getJavascriptInterface("native"));
        Method parse = MyWebView.class.getDeclaredMethod("formatToJSONByWebParam", String.class);
        parse.setAccessible(true);
        parse.invoke(web, json);
        user.settle();
    }

    @Test
    public void webPagesLoadTheirAddressAndTheBridgeCallsDoTheirActions() throws Exception {
        UserSteps user = new UserSteps();
        String page = "http://wap.shop.example/app/activity/weekend";
        user.startApp("web", page);
        assertTrue(user.report(), user.top() instanceof ActivityWebView);
        WebView web = webView(user.top());
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // the page's title becomes the screen's title
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "周末狂欢");
        user.settle();
        assertTrue(user.text().contains("周末狂欢"));

        // route: the goods of the page open with their id
        bridge(user, "{\"mode\":\"goods\",\"param\":\"1001\"}");
        assertEquals(user.report(), "1001", String.valueOf(user.top().getIntent().getExtras().get("gid")));
        if (user.dialog() != null) user.back(); // a pop-up over the goods screen closes first
        user.back();
        assertTrue(user.report(), user.top() instanceof ActivityWebView);

        // share: the share screen gets the page's share content
        bridge(user, "{\"mode\":\"shareto\",\"param\":{\"types\":\"qq,weixin\",\"title\":\"周末狂欢\",\"content\":\"全场满99减20\",\"url\":\"" + page + "\",\"image\":\"http://img.shop.example/a.jpg\"}}");
        assertTrue(user.top() instanceof ActivityShareToRoutine);
        assertEquals("全场满99减20", user.top().getIntent().getStringExtra("share_to_content"));
        assertEquals(page, user.top().getIntent().getStringExtra("share_to_target_url"));
        user.back();

        // login: a logged-out user is sent to log in
        bridge(user, "{\"mode\":\"login\"}");
        assertTrue(user.top().getClass().getName(), user.top().getClass().getName().contains(".login."));
        user.back();

        // pay: the page's order goes to the shop's pay request with its pay type
        bridge(user, "{\"mode\":\"paychoose\",\"param\":{\"oid\":\"880011\",\"need_pay\":\"39.90\",\"paytype\":\"alipay\",\"singlepay\":\"\"}}");
        String log = new String(Files.readAllBytes(Paths.get(System.getProperty("shop.server.log", "target/shop-server.log"))), StandardCharsets.UTF_8);
        assertTrue(log.contains("/payment.html do=useNewAlipayAppPay") && log.contains("oid=880011"));

        // close: the page closes its screen
        Activity webScreen = user.top();
        bridge(user, "{\"mode\":\"back\"}");
        assertTrue(webScreen.isFinishing());
    }

    @Test
    public void bottomAndAlertWebLoadTheirAddress() throws Exception {
        UserSteps user = new UserSteps();
        user.startApp("bottom_web", "http://wap.shop.example/app/coupon/sheet");
        assertTrue(user.top() instanceof WebDialogBottomActivity);
        assertEquals("http://wap.shop.example/app/coupon/sheet", shadowOf(webView(user.top())).getLastLoadedUrl());
        user.back();
        user.startApp("alert_web", "http://wap.shop.example/app/alert/newcomer");
        assertTrue(user.top() instanceof AlertActivityWebViewActivity);
        assertNotNull(webView(user.top()));
        assertEquals("http://wap.shop.example/app/alert/newcomer", shadowOf(webView(user.top())).getLastLoadedUrl());
    }

    @Test
    public void backGoesOnePageBackInThePagesHistory() throws Exception {
        UserSteps user = new UserSteps();
        String page = "http://wap.shop.example/app/activity/weekend";
        user.startApp("web", page);
        if (user.dialog() != null) user.back(); // the start's pop-up closes first
        WebView web = webView(user.top());
        for (String link : new String[]{"", "/dogs", "/dogs/food"}) {
            shadowOf(web).pushEntryToHistory(page + link);          // the page and two of its links, in the web view's history
        }
        user.back();
        assertTrue(user.report(), user.top() instanceof ActivityWebView);
        assertEquals(page + "/dogs", web.getUrl());
    }

    /** What the page's script gets from the bridge's cookie call. */
    private static String bridgeCookies(WebView web) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("native");
        Method cookies = bridge.getClass().getMethod("jsCallNativeGetCookies");
        cookies.setAccessible(true);
        return (String) cookies.invoke(bridge);
    }

    /** A page's photo upload hands the camera the photo's place as a shared content address, as Android 7 and later require. */
    @Test
    public void thePhotoUploadsCameraGetsAContentAddress() throws Exception {
        UserSteps user = new UserSteps();
        user.startApp("web", "http://wap.shop.example/app/activity/weekend");
        shadowOf(user.top().getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // the shared folders (DCIM) in the phone's storage, as on a device
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        // the FileProvider keeps the folders it found first: those of an earlier test's phone
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        WebView web = webView(user.top());
        EpetWebView goodsWeb = new EpetWebView(user.top());
        android.os.StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);  // as Android does for an app of target 24 and later
        try {
            shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, null);
            ((android.widget.ListView) user.dialog().findViewById(com.allavio.android.app.R.id.list_dialog_single_check)).performItemClick(null, 0, 0);  // 照相机
            shadowOf(goodsWeb).getWebChromeClient().onShowFileChooser(goodsWeb, uris -> { }, null);
        } finally {
            android.os.StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
        }
        // the goods pages' chooser (last started) offers the camera among its choices; the web screen started the camera itself
        android.content.Intent chooser = shadowOf(user.top()).getNextStartedActivity();
        android.content.Intent camera = (android.content.Intent) chooser.getParcelableArrayExtra(android.content.Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("content", ((android.net.Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getScheme());
        assertEquals("content", ((android.net.Uri) shadowOf(user.top()).getNextStartedActivity().getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getScheme());
    }

    @Test
    public void anOutsidePageGetsNeitherTheCookiesNorTheCommandsOfTheBridge() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        user.startApp("web", "http://wap.shop.example/app/activity/weekend");
        WebView web = webView(user.top());
        assertTrue(bridgeCookies(web).contains("shop_sid"));

        // the page links to an outside page, which loads in place
        String outside = "http://news.example.org/a.html";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, outside);
        shadowOf(web).getWebViewClient().onPageStarted(web, outside, null);
        assertEquals("", bridgeCookies(web));
        bridge(user, "{\"mode\":\"goods\",\"param\":\"1001\"}");
        assertTrue(user.report(), user.top() instanceof ActivityWebView);

        // the goods pages' web view the same
        EpetWebView goodsWeb = new EpetWebView(user.top());
        shadowOf(goodsWeb).getWebViewClient().onPageStarted(goodsWeb, outside, null);
        assertEquals("", bridgeCookies(goodsWeb));
    }
}
