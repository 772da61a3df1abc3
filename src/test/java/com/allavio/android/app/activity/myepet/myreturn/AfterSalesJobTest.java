/*
 * Tests a whole return application through the app's screens with UserSteps, from an order's
 * detail found by openOrder to the record's web page, checking each step against what ShopServer's
 * store holds. The user applies for all of the order's goods with a written reason. They then
 * enter a waybill number and open the after-sales records again from the order. The record object
 * is fetched from the store once, after submitting. The later asserts read that same object, so
 * they expect it to show the later changes.
 */
package com.allavio.android.app.activity.myepet.myreturn;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.myepet.myreturn.records.ActivityMyreturnEdit;
import com.allavio.android.app.activity.utilactivity.web.ActivityWebView;
import com.allavio.android.app.webview.MyWebViewWithProgress;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import shopserver.ShopServer;

import static com.allavio.android.app.activity.myepet.order.MyOrdersJobTest.open;
import static com.allavio.android.app.activity.myepet.order.MyOrdersJobTest.openOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sales, from the program's start through the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesJobTest {

    @Test
    public void returnAppliedShowsInTheRecordsWithItsLogistics() throws Exception {
        // openOrder starts logged in on my orders and finds the order by searching its number, so
        // the order must be in the store's data.
        UserSteps user = openOrder("20261101001");
        user.tap("申请售后");
        user.tap("全选");
        // Steps are tapped by visible text or by view id name; this one is the id of the go-apply
        // button.
        user.tap("btnGoApplyReturn");
        assertTrue(user.text(), user.text().contains("冠能 牛肉干 100g") && user.text().contains("七天无理由退换"));
        // run takes steps split by semicolons: "tap:target" taps, and "type:id=text" types text
        // into that view.
        user.run("tap:cborder_question_edit;type:widget_dialog_content=狗狗不爱吃，想退掉;tap:widget_dialog_button_sure", false);
        user.tap("提交申请");
        JSONObject record = ShopServer.start().store().find("returns", "oid", "20261101001");
        // Selecting all goods sends every line with its quantity, so goods 1004 goes with 2.
        assertEquals("[{\"gid\":\"1001\",\"num\":1},{\"gid\":\"1004\",\"num\":2}]", record.getJSONArray("goods").toString());
        // A new application starts out waiting for the goods to be sent back.
        assertEquals("wait_send", record.getString("state"));

        user.tap("马上去填");
        assertTrue(user.top() instanceof ActivityMyreturnEdit);
        // Submitting the waybill number turns the record's state to sent and stores the number
        // under logistics.
        user.run("type:editInputWlid=SF9988776655;tap:提交", false);
        assertEquals("sent", record.getString("state"));
        assertEquals("SF9988776655", record.getJSONObject("logistics").getString("no"));
        user.tap("我知道了");

        // the records, from the order (found again) whose goods are all applied for
        user.run("back;back;tap:订单号 20261101001;tap:售后记录", false);
        String text = user.text();
        // The records list names the after-sales number, the state text for goods on their way
        // back, and the kind of application.
        assertTrue(text, text.contains("售后单号 " + record.getString("ssid")) && text.contains("商品寄回中") && text.contains("退货退款"));

        // a record's detail is a web page: the web view loads the record's address, and the page there, with the
        // session cookie the app's web client hands the web view as the page starts, shows the record
        user.tap("订单　售后单号 " + record.getString("ssid"));
        assertTrue(user.report(), user.top() instanceof ActivityWebView);
        WebView web = ((MyWebViewWithProgress) user.top().findViewById(R.id.webView)).getWebView();
        // Robolectric's WebView fetches nothing, so the test reads the address the activity asked
        // it to load and fetches that page itself.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/user/rgoods.html?do=detail&ssid=" + record.getString("ssid")));
        // The callback is fired by hand, because the test web view never starts a page on its own.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // The page request carries the cookie the web client just set, as the web view would;
        // without it the page would not know the session.
        page.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The goods name is taken from the store, so the expected text follows whatever data the
        // server holds.
        String goods = ShopServer.start().store().goods("1004").getString("subject");
        // The page must show the second goods with its quantity of 2, the reason typed earlier and
        // the waybill number.
        assertTrue(html, html.contains("售后单号 " + record.getString("ssid")) && html.contains("商品寄回中")
                && html.contains(goods + " × 2") && html.contains("狗狗不爱吃，想退掉") && html.contains("SF9988776655"));
    }
}
