/*
 * Starts the whole app through UserSteps against ShopServer and its Store, then checks how the app
 * applies server answers. It covers the cart count from the init answer on the tab badge,
 * deep-link and push targets, and the start notice. It also covers dialog, sheet and list-sheet
 * targets run through EntityAdvInfo.Go, the version check in settings, and the test route. Store
 * rows are seeded before the action that requests them, and user.settle() runs after each action
 * before the screen is read.
 */
package com.allavio.android.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.myepet.setting.ActivitySetting;
import com.allavio.android.app.base.dialog.CurrencyDialog;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.linkedme.MiddleActivity;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.third.jpush.MyReceiver;
import com.allavio.android.app.dialog.DialogShowBottom;
import com.allavio.android.app.dialog.DialogShowListBottom;
import com.allavio.android.app.goods.independent.GoodsDetailsIndependentActivity;
import com.allavio.android.app.order.test.TestActivity;
import com.allavio.android.app.widget.BottomNavigationBar;

import com.microquation.linkedme.android.util.LinkProperties;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ShopServer;

/**
 * The start path through the shop server stand-in: the app init answer, a deep link, the version answer,
 * the dialogs that answers and targets open and the test screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartThroughServerTest {

    @Test
    public void appInitAnswerIsAppliedAndTheBadgeCountsTheCart() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        // The cart row is added after login and before startApp, so the init answer sent at start
        // already includes it. The num of 3 is the value the badge and MainManager must then show.
        ShopServer.start().store().add("cart", new JSONObject().put("uid", "1").put("gid", "1004").put("num", 3));
        user.startApp(null);

        assertTrue(user.top() instanceof TabActivity);
        assertTrue(user.text().contains("首页") && user.text().contains("购物车") && user.text().contains("小萌书"));
        // the cart count of the app init answer
        assertEquals(3, MainManager.getInstance().getCarNum());
        BottomNavigationBar bar = user.top().findViewById(R.id.rb_menu);
        assertEquals(View.VISIBLE, bar.badgeView.getVisibility());
        // mBadgeText is a private field of the badge helper, so it is read by reflection. Renaming
        // that field breaks this line.
        assertEquals("3", ReflectionHelpers.getField(bar.badgeView.getBadgeViewHelper(), "mBadgeText"));
    }

    @Test
    public void aDeepLinkTargetOpensItsScreenWithItsParam() throws Exception {
        // Starts the app with a deep-link target whose mode is "goods" and whose param is "2003".
        UserSteps user = new UserSteps().startApp("goods", "2003");

        assertTrue(user.top() instanceof GoodsDetailsIndependentActivity);
        // The target's param reaches the goods screen as its gid extra.
        assertEquals("2003", user.top().getIntent().getStringExtra("gid"));
    }

    @Test
    public void aPushOpenAndTheMiddlePageOpenTheirTargets() throws Exception {
        UserSteps user = new UserSteps().startApp(null);
        // the push SDK hands a tapped notification to the app's receiver
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, new JSONObject().put("handler", "{\"mode\":\"goods\",\"param\":\"1003\"}").toString());
        // The receiver is called directly, with the top activity as its context, just as the push
        // library would deliver the tapped notification.
        new MyReceiver().onReceive(user.top(), opened);
        user.settle();
        assertTrue(user.top() instanceof GoodsDetailsIndependentActivity);
        assertEquals("1003", user.top().getIntent().getStringExtra("gid"));
        // the deep-link SDK opens the middle page with the link's parameters
        LinkProperties link = new LinkProperties();
        link.getControlParams().put("mode", "goods");
        link.getControlParams().put("param", "2005");
        user.start(new Intent(RuntimeEnvironment.getApplication(), MiddleActivity.class).putExtra("lmLinkProperties", link));
        // Advances the clock 6000 ms before reading the top activity, so any delayed routing by
        // the middle page has already run.
        user.run("wait:6000", false);
        assertEquals("2005", user.top().getIntent().getStringExtra("gid"));
    }

    @Test
    public void aPushWithoutExtrasIsReceivedAndOpenedWithoutACrash() throws Exception {
        UserSteps user = new UserSteps().startApp(null);
        // a plain notification: a title and a text, no extra fields
        Bundle push = new Bundle();
        push.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, "上新");
        push.putString(JPushInterface.EXTRA_ALERT, "新品到了");
        push.putString(JPushInterface.EXTRA_MSG_ID, "7");
        Activity top = user.top();
        new MyReceiver().onReceive(top, new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtras(push));
        // Both the received and the opened actions carry only a title, a text and a message id,
        // with no extras field.
        new MyReceiver().onReceive(top, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtras(push));
        user.settle();
        // With no target in the push, the same activity must stay on top, and neither receive call
        // may throw.
        assertSame(top, user.top());
    }

    @Test
    public void theStartNoticeOfTheAnswerShowsAndItsButtonOpensItsTarget() throws Exception {
        UserSteps user = new UserSteps().startApp(null);

        // The start notice comes from the init answer that startApp fetches.
        Dialog notice = user.dialog();
        assertTrue(notice instanceof CurrencyDialog);
        // "button1" is the id name of the notice's button, and its target opens goods 2001.
        user.tap("button1");
        assertTrue(user.top() instanceof GoodsDetailsIndependentActivity);
        assertEquals("2001", user.top().getIntent().getStringExtra("gid"));
        // shown once a device: the next start opens no other notice
        long shown = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CurrencyDialog).count();
        user.startApp(null);
        // Equal counts before and after the second start show that no further CurrencyDialog was
        // shown.
        assertEquals(shown, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CurrencyDialog).count());
    }

    @Test
    public void aDialogTargetShowsItsContentAndItsButtonOpensItsTarget() throws Exception {
        UserSteps user = new UserSteps().startApp(null);
        // Each button carries a title and its own target, with the same mode and param shape as
        // any other target.
        JSONObject button = new JSONObject().put("title", "再看看").put("target", new JSONObject().put("mode", "goods").put("param", "1002"));
        String param = new JSONObject().put("title", "库存提醒").put("content", "您选的商品库存不足")
                .put("buttons", new JSONArray().put(button)).toString();

        // Go runs the target on the top activity, with the dialog's title, content and buttons
        // JSON as its param.
        new EntityAdvInfo("dialog_425", param).Go(user.top());
        user.settle();
        assertTrue(user.text().contains("您选的商品库存不足"));
        // The button is tapped by its title text.
        user.tap("再看看");
        assertEquals("1002", user.top().getIntent().getStringExtra("gid"));
    }

    @Test
    public void aSheetTargetWithoutAHeightShowsItsSheet() throws Exception {
        UserSteps user = new UserSteps().startApp(null);
        // The param has only a title and a msg, with no height key.
        String param = new JSONObject().put("title", "配送说明").put("msg", "16点前下单当天发货").toString();

        new EntityAdvInfo("sheet", param).Go(user.top());
        user.settle();
        assertTrue(user.dialog() instanceof DialogShowBottom);
        assertTrue(user.text().contains("16点前下单当天发货"));
        // Even without a height in the param, the sheet's window must get a positive height rather
        // than zero.
        assertTrue(user.dialog().getWindow().getAttributes().height > 0);
    }

    @Test
    public void aListSheetTargetShowsItsRowsNotTheirRawList() throws Exception {
        UserSteps user = new UserSteps().startApp(null);
        JSONObject row = new JSONObject().put("icon", "http://img2.shop.example/free.png").put("title", "包邮").put("msg", "满99元包邮");
        // Here msg is an array of row objects, not text.
        String param = new JSONObject().put("title", "优惠说明").put("msg", new JSONArray().put(row)).toString();

        new EntityAdvInfo("detailNewSheet", param).Go(user.top());
        user.settle();
        assertTrue(user.dialog() instanceof DialogShowListBottom);
        assertTrue(user.text().contains("满99元包邮"));
        // The sheet's own msg view must stay empty. The rows are shown in the list, and the raw
        // JSON array is never printed as text.
        assertEquals("", ((TextView) user.dialog().findViewById(R.id.msg)).getText().toString());
    }

    @Test
    public void theVersionAnswerDecidesWhetherTheUpdateDialogShows() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        ActivitySetting settings = (ActivitySetting) user.start(new Intent(RuntimeEnvironment.getApplication(), ActivitySetting.class));
        ListView list = settings.findViewById(R.id.activity_listview_id);
        // The version item sits at position 9 of the settings list. Its view is taken from the
        // adapter so performItemClick can be fired on it.
        View versionRow = list.getAdapter().getView(9, null, list);
        list.performItemClick(versionRow, 9, 0);
        user.settle();
        // With the store's version left as it is, the check must report that the app is already up
        // to date.
        assertTrue(user.text().contains("恭喜，当前已是最新版本！"));

        // back closes that message so the row can be clicked again.
        user.back();
        // Raising the store's version to 4.80 makes the next check find a newer version.
        ShopServer.start().store().object("app").getJSONObject("version_info").put("version", "4.80");
        list.performItemClick(versionRow, 9, 0);
        user.settle();
        assertTrue(user.text().contains("立即更新"));
    }

    @Test
    public void theTestRouteOpensTheTestScreenWhichShowsTheCartAnswer() throws Exception {
        UserSteps user = new UserSteps().startApp(null);
        // The user logs in after start, and the cart row below is added after that login.
        user.logIn("13800000000");
        ShopServer.start().store().add("cart", new JSONObject().put("uid", "1").put("gid", "2003").put("num", 2));

        // The "test" mode takes an empty param.
        new EntityAdvInfo("test", "").Go(user.top());
        user.settle();
        assertTrue(user.top() instanceof TestActivity);
        // Taps the button by its id name. The test screen prints the cart answer, which must
        // include gid 2003.
        user.tap("get_shoppingcar");
        assertTrue(user.text().contains("2003"));
    }
}
