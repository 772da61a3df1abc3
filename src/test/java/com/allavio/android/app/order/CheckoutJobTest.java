/*
 * Drives the checkout screens from end to end through UserSteps. Each test logs in, seeds a Store
 * from ShopServer.start() with cart lines and addresses, and runs taps and typing as step strings.
 * It then checks both the text on screen and the records the store holds afterwards. List screens
 * show their rows only after layOut or layOutDialog gives them a size, so each read of user.text()
 * follows one of them. A submitted order is read as the last entry of the orders list, so the
 * checks rely on a submit appending exactly one order.
 */
package com.allavio.android.app.order;

import android.content.Intent;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.buycar.ActivityCart;
import com.allavio.android.app.activity.buycar.ActivityEditOrder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart's settle button, the order confirmation and the order it makes, through the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CheckoutJobTest {

    /**
     * Cart with one chosen and one unchosen line: only the chosen line may reach the confirmation,
     * the order and the cart removal.
     */
    @Test
    public void settleConfirmAndSubmit() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        // checked 1 marks this line as chosen for settling; the 2003 line below has checked 0, so
        // the confirmation and the order must leave it out and the cart keeps it.
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "1005").put("option", "").put("num", 2).put("checked", 1));
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "2003").put("option", "").put("num", 1).put("checked", 0));
        store.add("addresses", new JSONObject().put("adid", "501").put("uid", "1").put("realname", "张三").put("mobilphone", "13900000001")
                .put("province", "510000").put("city", "510100").put("area", "510107").put("address", "人民南路四段1号").put("default", 1));
        user.startApp("cart", "");
        assertTrue(user.top() instanceof ActivityCart);
        // The step string names the settle button by its view id; later steps also name views by
        // their shown text.
        user.run("tap:ll_jiesuan", false);
        assertTrue(user.top() instanceof OrderEditActivity);
        // Gives the confirmation's list an exact size, so it creates its rows before their text is
        // read.
        layOut(user);
        // the confirmation shows the selected line, the default address and the total from the store
        String shown = user.text();
        assertTrue(shown.contains("张三  13900000001"));
        assertTrue(shown.contains("四川省 成都市 武侯区 人民南路四段1号"));
        assertTrue(shown.contains("皇家 鸡肉条 200g"));
        // Two units of goods 1005 at 29.00 each, the price shown in the buy-now test, give this
        // 58.00, the same as the order total checked below.
        assertTrue(shown.contains("¥58.00"));
        assertTrue(!shown.contains("洁客 豆腐猫砂 6L"));

        // an invoice: the receiver's phone checked, then the confirmation shows it
        assertTrue(shown.contains("不开发票"));
        // A 7-digit receiver phone must be refused with a toast before the 11-digit one below is
        // accepted.
        user.run("tap:不开发票;type:rightPlaceHolder=1390000;tap:onTicket", false);
        assertEquals("请填写正确的收票人手机号码", ShadowToast.getTextOfLatestToast());
        user.run("type:rightPlaceHolder=13900000001;tap:onTicket", false);
        layOut(user);
        // user.report() is the failure message, so a failing check shows the screen's state.
        assertTrue(user.report(), user.text().contains("个人 商品明细"));

        // submit: an unpaid order of the selected line, the line out of the cart, the pay screen for it
        user.run("tap:提交订单", false);
        // The submit appends the new order, so the last entry is the one just made.
        JSONObject order = store.list("orders").getJSONObject(store.list("orders").length() - 1);
        assertEquals("unpaid", order.getString("status"));
        assertEquals("58.00", order.getString("total"));
        assertEquals("1005", order.getJSONArray("goods").getJSONObject(0).getString("gid"));
        assertEquals(2, order.getJSONArray("goods").getJSONObject(0).getInt("num"));
        assertEquals("501", order.getJSONObject("address").getString("adid"));
        // The order stores the district as a name, although the address was seeded with only its
        // area code.
        assertEquals("武侯区", order.getJSONObject("address").getString("district"));
        assertEquals("personal", order.getJSONObject("invoice").getString("receipt_type"));
        assertEquals("13900000001", order.getJSONObject("invoice").getString("mobile"));
        // The ordered line leaves the cart; the unchosen line stays with its quantity of 1.
        assertEquals(null, store.find("cart", "gid", "1005"));
        assertEquals(1, store.find("cart", "gid", "2003").getInt("num"));
        assertTrue(user.top() instanceof com.allavio.android.app.library.pay.ActivityOrderPay);
        assertTrue(user.text().contains("58.00"));
    }

    /** Buy now on the goods detail: the goods straight to the confirmation and into the order, the cart untouched. */
    @Test
    public void buyNowGoesStraightToTheConfirmation() throws Exception {
        // Buy now on goods 1005 while the cart's only line, 2003, is chosen: the order must hold
        // 1005 alone and leave that cart line as it was.
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "2003").put("option", "").put("num", 1).put("checked", 1));
        store.add("addresses", new JSONObject().put("adid", "504").put("uid", "1").put("realname", "张三").put("mobilphone", "13900000001")
                .put("province", "510000").put("city", "510100").put("area", "510107").put("address", "人民南路四段1号").put("default", 1));
        user.startApp("goods", "1005");
        user.run("tap:立即购买", false);
        assertTrue(user.report(), user.top() instanceof OrderEditActivity);
        layOut(user);
        // One unit of 1005, so the shown price and the order total are both 29.00.
        assertTrue(user.report(), user.text().contains(store.goods("1005").getString("subject")) && user.text().contains("¥29.00"));
        assertTrue(!user.text().contains(store.goods("2003").getString("subject")));
        user.run("tap:提交订单", false);
        JSONObject order = store.list("orders").getJSONObject(store.list("orders").length() - 1);
        assertEquals("1005", order.getJSONArray("goods").getJSONObject(0).getString("gid"));
        assertEquals(1, order.getJSONArray("goods").length());
        assertEquals("29.00", order.getString("total"));
        // The cart line is still chosen, so buy now neither settled nor changed it; 1005 never
        // entered the cart.
        assertEquals(1, store.find("cart", "gid", "2003").getInt("checked"));
        assertEquals(null, store.find("cart", "gid", "1005"));
    }

    /** Goods that need the receiver's ID card: the order waits for the authentication, refused with a wrong number. */
    @Test
    public void idCardBeforeTheOrder() throws Exception {
        // Goods 2002 are listed in the store's idcard_goods, so the confirmation shows their tip
        // and submitting waits for an ID card.
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "2002").put("option", "").put("num", 1).put("checked", 1));
        store.add("addresses", new JSONObject().put("adid", "502").put("uid", "1").put("realname", "张三").put("mobilphone", "13900000001")
                .put("province", "510000").put("city", "510100").put("area", "510107").put("address", "人民南路四段1号").put("default", 1));
        // The order count before any submit; the refusal must keep it, and success must raise it
        // by one.
        int orders = store.list("orders").length();
        user.startApp("cart", "");
        user.run("tap:ll_jiesuan", false);
        layOut(user);
        assertTrue(user.text().contains(store.find("idcard_goods", "gid", "2002").getString("tip")));
        user.run("tap:提交订单", false);
        assertTrue(user.text().contains("订单含跨境商品，请先完成实名认证"));
        assertEquals(orders, store.list("orders").length());
        // Leaves the refusal message and returns to the confirmation, where the authentication row
        // is tapped.
        user.back();
        layOut(user);
        user.run("tap:去认证", false);
        assertTrue(user.top() instanceof NameAuthenticationActivity);
        // A 10-character ID number is refused with a toast, and no ID card is stored for the
        // account.
        user.run("type:ed_name=张三;type:ed_id_card=5101071990;tap:tv_submit", false);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store.owned("idcards", store.find("accounts", "uid", "1")).length());
        // The 18-character number, ending in its check character X, is accepted and stored against
        // the order's address 502.
        user.run("type:ed_id_card=51010719900101123X;tap:tv_submit", false);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("51010719900101123X", store.find("idcards", "adid", "502").getString("id_card"));
        assertTrue(user.top() instanceof OrderEditActivity);
        layOut(user);
        assertTrue(user.report(), user.text().contains("已实名认证：张三"));
        user.run("tap:提交订单", false);
        assertEquals(orders + 1, store.list("orders").length());
        // Orders are appended, so the new one sits at the old count's index.
        assertEquals("2002", store.list("orders").getJSONObject(orders).getJSONArray("goods").getJSONObject(0).getString("gid"));
    }

    /** The older ID-card screen's camera: the photo's place goes to the camera app as a shared content address, as Android 7 and later require. */
    @Test
    public void idCardCameraHandsTheCameraAContentAddress() throws Exception {
        // the FileProvider keeps the folders it found first: those of an earlier test's phone
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The private static cache is reached by reflection, and clearing it makes any
        // FileProvider lookup in this test read its folders again.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        android.os.StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);  // as Android does for an app of target 24 and later
        // The finally block turns the check off again, because the StrictMode setting holds for
        // the whole process and would reach later tests.
        try {
            com.allavio.android.app.activity.myepet.ActivityRealNameCamera camera = Robolectric.buildActivity(
                    com.allavio.android.app.activity.myepet.ActivityRealNameCamera.class, new Intent().putExtra("type", "front")).setup().get();
            // The camera screen starts the capture intent while it is set up, so the first started
            // activity is that intent.
            Intent shot = shadowOf(camera).getNextStartedActivity();
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
            // With death on file URI exposure switched on, handing out a file: address would
            // throw; a content: address passes the check.
            assertEquals("content", ((android.net.Uri) shot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getScheme());
        } finally {
            android.os.StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
        }
    }

    /** A coupon code typed in at the confirmation: an unknown one refused, a goods coupon of the store taken and applied. */
    @Test
    public void couponCodeTakesItsValueOffTheOrder() throws Exception {
        // Coupon codes at the confirmation: the coupon's value is read from the store, so the
        // expected total follows whatever amount the store holds.
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "1005").put("option", "").put("num", 2).put("checked", 1));
        store.add("addresses", new JSONObject().put("adid", "503").put("uid", "1").put("realname", "张三").put("mobilphone", "13900000001")
                .put("province", "510000").put("city", "510100").put("area", "510107").put("address", "人民南路四段1号").put("default", 1));
        JSONObject coupon = store.find("goods_coupons", "code", "SNACK5");
        user.startApp("cart", "");
        user.run("tap:ll_jiesuan", false);
        layOut(user);
        user.run("tap:优惠券", false);
        assertTrue(user.top() instanceof com.allavio.android.app.activity.buycar.edit.ActivityCartOrderCode);
        // An unknown code gives a toast and no receipt is recorded for it.
        user.run("type:txtTicketCode=NOPE1;tap:兑换", false);
        assertEquals("优惠券不存在，请核对后重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(null, store.find("coupon_receipts", "code", "NOPE1"));
        user.run("type:txtTicketCode=SNACK5;tap:兑换", false);
        // The known code is recorded as received by account 1 before it is applied.
        assertEquals("1", store.find("coupon_receipts", "code", "SNACK5").getString("uid"));
        assertTrue(user.report(), user.text().contains(coupon.getString("title")));
        user.run("tap:确定", false);
        assertTrue(user.top() instanceof OrderEditActivity);
        layOut(user);
        // the coupon's value off the lines' 58.00
        double total = 58 - coupon.getDouble("amount");
        // Locale.ROOT keeps a dot as the decimal mark, whatever the device's default locale.
        assertTrue(user.report(), user.text().contains(String.format(java.util.Locale.ROOT, "-¥%.2f", coupon.getDouble("amount"))));
        assertTrue(user.report(), user.text().contains(String.format(java.util.Locale.ROOT, "¥%.2f", total)));
        user.run("tap:提交订单", false);
        JSONObject order = store.list("orders").getJSONObject(store.list("orders").length() - 1);
        assertEquals(String.format(java.util.Locale.ROOT, "%.2f", total), order.getString("total"));
        assertEquals("SNACK5", order.getString("coupon"));
        // Submitting the order marks the received coupon as used.
        assertTrue(store.find("coupon_receipts", "code", "SNACK5").getBoolean("used"));
    }

    /** Balance and gift money below the order's total cannot pay for it: refused, the confirmation unchanged. */
    @Test
    public void balanceAndGiftMoneyRefusedForWantOfFunds() throws Exception {
        // Goods 1002 twice, paid from a balance and gift money that the seeded wallet logs hold
        // too little of: each choice must be refused with its own toast.
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "1002").put("option", "").put("num", 2).put("checked", 1));
        // Sums the account's wallet log amounts by kind; entries of any other kind add to neither
        // sum.
        double balance = 0, gift = 0;
        org.json.JSONArray logs = store.owned("wallet_logs", store.find("accounts", "uid", "1"));
        for (int i = 0; i < logs.length(); i++) {
            if ("balance".equals(logs.getJSONObject(i).getString("kind"))) balance += logs.getJSONObject(i).getDouble("amount");
            if ("emoney".equals(logs.getJSONObject(i).getString("kind"))) gift += logs.getJSONObject(i).getDouble("amount");
        }
        // The test's premise: if the seeded logs ever reach 438 in either kind, the test stops
        // here instead of checking the refusals.
        assertTrue(balance < 438 && gift < 438);
        user.startApp("cart", "");
        user.run("tap:ll_jiesuan", false);
        layOut(user);
        user.run("tap:余额/礼金", false);
        // The balance choice opens as a dialog, so its window is laid out instead of the
        // confirmation's list.
        layOutDialog(user);
        // The dialog must show the summed balance with two decimals as available.
        assertTrue(user.report(), user.text().contains(String.format(java.util.Locale.ROOT, "可用¥%.2f", balance)));
        user.run("tap:账户余额;tap:确定", false);
        assertEquals("账户余额不足，无法使用余额支付", ShadowToast.getTextOfLatestToast());
        layOut(user);
        user.run("tap:余额/礼金", false);
        layOutDialog(user);
        user.run("tap:礼金;tap:确定", false);
        assertEquals("礼金不足，无法使用礼金支付", ShadowToast.getTextOfLatestToast());
        layOut(user);
        // After both refusals, the confirmation still shows that no balance is used.
        assertTrue(user.report(), user.text().contains("不使用余额"));
    }

    /** The address book at checkout: without an address the confirmation opens the editor; the new address, then one chosen from the list, is the order's. */
    @Test
    public void newThenChosenAddressIsTheOrders() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        org.json.JSONArray addresses = store.list("addresses");
        // Walks backwards so that removing an entry does not shift the entries still to be
        // visited; this leaves account 1 with no address.
        for (int i = addresses.length() - 1; i >= 0; i--) if ("1".equals(addresses.getJSONObject(i).optString("uid"))) addresses.remove(i);
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "1005").put("option", "").put("num", 1).put("checked", 1));
        user.startApp("cart", "");
        user.run("tap:ll_jiesuan", false);
        layOut(user);
        // The area picker is tapped level by level by name, then the remaining fields are typed
        // and saved.
        user.run("tap:新增收货地址;tap:id_add_place_text;tap:四川省;tap:成都市;tap:武侯区;type:id_detail_address=人民南路四段1号"
                + ";type:id_receiver_name=张三;type:id_receiver_phone=13900000001;tap:保存", false);
        assertTrue(user.top() instanceof OrderEditActivity);
        layOut(user);
        assertTrue(user.report(), user.text().contains("张三  13900000001") && user.text().contains("四川省 成都市 武侯区 人民南路四段1号"));
        // another address chosen in the list the address row opens
        JSONObject other = store.add("addresses", new JSONObject().put("adid", "9701").put("uid", "1").put("realname", "王五").put("mobilphone", "13900000009")
                .put("province", "500000").put("city", "500100").put("area", "500103").put("address", "解放碑1号").put("default", 0));
        // Tapping the address row, found by its shown text, opens the address list.
        user.run("tap:张三  13900000001", false);
        android.widget.ListView rows = user.top().findViewById(com.pay.library.R.id.activity_listview_id);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Clicks the row whose entity has adid 9701; no view is passed, only its position and
            // id.
            if ("9701".equals(((com.allavio.android.app.base.entity.address.EntityAddressInfo) rows.getAdapter().getItem(i)).getAdid())) rows.performItemClick(null, i, i);
        }
        user.settle();
        assertTrue(user.top() instanceof OrderEditActivity);
        layOut(user);
        assertTrue(user.report(), user.text().contains("王五  13900000009"));
        user.run("tap:提交订单", false);
        JSONObject order = store.list("orders").getJSONObject(store.list("orders").length() - 1);
        // The chosen address, not the one saved first, must be the order's.
        assertEquals(other.getString("adid"), order.getJSONObject("address").getString("adid"));
    }

    /** The bottom sheet's list lays out in the host only when given room. */
    /** Several selected lines show as one row of photos; its tap lists their goods. */
    @Test
    public void severalLinesShowAsPhotosThatListTheirGoods() throws Exception {
        // Two chosen lines collapse into one row of photos with a count, so no line's title is on
        // the confirmation itself.
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "1005").put("option", "").put("num", 2).put("checked", 1));
        store.add("cart", new JSONObject().put("uid", "1").put("gid", "1002").put("option", "").put("num", 1).put("checked", 1));
        user.startApp("cart", "");
        user.run("tap:ll_jiesuan", false);
        layOut(user);
        assertTrue(user.report(), user.text().contains("共2种商品") && !user.text().contains("皇家 鸡肉条 200g"));
        // Tapping the first photo opens the inventory screen, which lists every line with its
        // quantity, such as x2 for goods 1005.
        user.tap("iv_order_multiple_items_first");
        assertEquals(user.report(), com.allavio.android.app.activity.buycar.edit.ActivityCartOrderGoodsInventory.class, user.top().getClass());
        assertTrue(user.report(), user.text().contains("皇家 鸡肉条 200g") && user.text().contains("x2") && user.text().contains(store.goods("1002").getString("subject")));
    }

    /** The older order screen hears its edit broadcast once, however often the user came back to it from another screen. */
    @Test
    public void olderOrderScreenHearsItsBroadcastOnceAfterComingBack() throws Exception {
        new UserSteps().logIn("13800000000");
        ActivityController<ActivityEditOrder> order = Robolectric.buildActivity(ActivityEditOrder.class).setup();
        // Pausing, stopping, restarting and resuming runs the lifecycle the screen goes through
        // when another screen opens over it and closes.
        order.pause().stop().restart().resume();  // the address screen opened over it and closed
        // A registration on each resume without a matching unregistration would leave two
        // receivers here and deliver each broadcast twice.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("ACTION_RECEVER_EDIT_ORDER")).size());
    }

    /**
     * Gives the dialog's decor view an exact 800 by 3000 size and lays it out, so its rows are
     * measured and placed before their text is read.
     */
    static void layOutDialog(UserSteps user) {
        android.view.View decor = user.dialog().getWindow().getDecorView();
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(3000, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 800, 3000);
    }

    /**
     * Looks up the view with id list in the top activity and gives it an exact 800 by 6000 size,
     * tall enough for every row of a confirmation to be laid out; a screen without that view makes
     * this throw.
     */
    static void layOut(UserSteps user) {
        android.view.View list = user.top().findViewById(com.pay.library.R.id.list);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(6000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 6000);
    }
}
