/*
 * Exercises the older goods detail activity for gid 1001 by feeding its ResultSucceed callback
 * JSON directly. The request code the test passes is 4 for the dynamic answer, 1 for the detail
 * and 3 for the collect answers. The main looper is then idled so views update. The footer's first
 * child is the bottom bar picked from cart_type. The CartReports shadow records the analytics
 * agent's add-to-cart call. The @After hook waits until the app's request executor is idle, so no
 * answer from one test lands in the next.
 */
package com.allavio.android.app.activity.goods.detial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.goods.GoodsSuperBrandDayUtil;
import com.allavio.android.app.api.http.xutils.http.HttpUtils;
import com.allavio.android.app.base.third.talkingdata.AddCartStatistics;
import com.allavio.android.app.entity.goods.detial.EntityActivityTips;
import com.allavio.android.app.view.activity.goods.detial.LinearGoodsDetailBottom;
import com.allavio.android.app.view.activity.goods.detial.LinearGoodsDetailRedemptionBottom;
import com.tendcloud.tenddata.TCAgent;
import com.widget.library.widget.CheckImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The older goods detail screen: dynamic then static answer, its bottom bar, collecting, and the add-to-cart report. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActivityGoodsDetialTest.CartReports.class, instrumentedPackages = "com.tendcloud.tenddata")
public class ActivityGoodsDetialTest {

    private static String dynamic(String cartType, int mode) {
        // The dynamic answer sets the bar type, the single button's mode and a sale price of
        // 12.50, which the add-to-cart report turns into 1250.
        return "{\"cart_bar_type\":{\"cart_type\":\"" + cartType + "\",\"is_kefu\":\"1\",\"cart_button\":[{\"mode\":" + mode
                + ",\"text\":\"加入购物车\"}]},\"default_place\":{\"place_name\":\"重庆\"},\"sale_price\":\"12.50\"}";
    }

    /** The screen's own requests are answered before the test ends (the app's request threads idle): none comes late into the next. */
    @After
    public void ownAnswers() throws Exception {
        // Reads the app's static request executor by reflection, since the hook needs its active
        // count and queue.
        Field pool = HttpUtils.class.getDeclaredField("EXECUTOR");
        pool.setAccessible(true);
        ThreadPoolExecutor requests = (ThreadPoolExecutor) pool.get(null);
        // Sleeps, then runs any callbacks finished requests posted, and repeats until nothing runs
        // and nothing waits. The do-while makes at least one pass even when idle.
        do {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        } while (requests.getActiveCount() > 0 || !requests.getQueue().isEmpty());
    }

    private static ActivityGoodsDetial load(String dynamic) throws Exception {
        ActivityGoodsDetial activity = Robolectric.buildActivity(ActivityGoodsDetial.class,
                new Intent().putExtra("gid", "1001")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.ResultSucceed(new JSONObject(dynamic), 4); // getDynamic answer, then the detail answer it asks for
        // Two tabs give the pager two pages.
        activity.ResultSucceed(new JSONObject("{\"tabs\":[{\"name\":\"商品\",\"param\":\"\"},"
                + "{\"name\":\"详情\",\"param\":\"http://wap.store.example/goods/1001\"}],\"datas\":[]}"), 1);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View bar(ActivityGoodsDetial activity) {
        // The bar is the footer's first child; other children are not checked.
        return ((FrameLayout) activity.findViewById(R.id.goods_detial_footer)).getChildAt(0);
    }

    @Test
    public void answersBuildThePagesAndTheBottomBar() throws Exception {
        ActivityGoodsDetial activity = load(dynamic("1", 1));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertTrue(bar(activity) instanceof LinearGoodsDetailBottom);
        ViewGroup button = bar(activity).findViewById(R.id.btnDetailFaddCart);
        // The label is looked up inside the button group's first child.
        assertEquals("加入购物车", ((TextView) button.getChildAt(0).findViewById(R.id.btnDetailFaddCart)).getText().toString());
    }

    @Test
    public void bottomBarFollowsCartTypeAndCollectAnswers() throws Exception {
        // A cart_type of 5 builds the redemption bar instead of the usual one.
        assertTrue(bar(load(dynamic("5", 5))) instanceof LinearGoodsDetailRedemptionBottom);

        ActivityGoodsDetial activity = load(dynamic("1", 1));
        CheckImageView collect = bar(activity).findViewById(R.id.RadioDetailFCollect);
        // A state of 1 shows the collected toast and checks the star; a state of 2 shows the other
        // toast and unchecks it.
        activity.ResultSucceed(new JSONObject("{\"state\":1}"), 3);
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(collect.isChecked());
        activity.ResultSucceed(new JSONObject("{\"state\":2}"), 3);
        assertEquals("已经取消收藏!", ShadowToast.getTextOfLatestToast());
        assertFalse(collect.isChecked());
    }

    @Test
    public void screenRebuiltBySystemShowsItsPagesAgain() throws Exception {
        ActivityController<ActivityGoodsDetial> controller = Robolectric.buildActivity(ActivityGoodsDetial.class,
                new Intent().putExtra("gid", "1001")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().ResultSucceed(new JSONObject(dynamic("1", 1)), 4);
        controller.get().ResultSucceed(new JSONObject("{\"tabs\":[{\"name\":\"商品\",\"param\":\"\"}],\"datas\":[]}"), 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt instance does not keep the answers, so both are fed again below.
        controller.recreate();                                          // e.g. after a rotation
        shadowOf(Looper.getMainLooper()).idle();
        ActivityGoodsDetial activity = controller.get();
        activity.ResultSucceed(new JSONObject(dynamic("1", 1)), 4);
        activity.ResultSucceed(new JSONObject("{\"tabs\":[{\"name\":\"商品\",\"param\":\"\"}],\"datas\":[]}"), 1);
        shadowOf(Looper.getMainLooper()).idle();
        // One tab this time gives one page, which shows the pages come from the new answers.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertTrue(bar(activity) instanceof LinearGoodsDetailBottom);
    }

    /** The super brand day countdown, an hour from its end, stops ticking once the screen is closed. */
    @Test
    public void brandDayCountdownEndsWithTheScreen() throws Exception {
        ActivityController<ActivityGoodsDetial> controller = Robolectric.buildActivity(ActivityGoodsDetial.class,
                new Intent().putExtra("gid", "1001")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        EntityActivityTips tips = new EntityActivityTips();
        // The end time is in seconds, an hour from now.
        tips.FormatByJSON(new JSONObject("{\"type\":2,\"fourthDescribe\":{\"timestamp\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\"}}"));
        TextView hours = new TextView(controller.get()), minutes = new TextView(controller.get()), seconds = new TextView(controller.get());
        GoodsSuperBrandDayUtil.handleCountDown(controller.get(), tips, new TextView(controller.get()), hours, minutes, seconds);
        // A real sleep lets the countdown tick. About 3598 seconds remain, which is 0 whole hours,
        // so hours read 00.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00", hours.getText().toString());
        // Destroys the screen, then blanks minutes; if the countdown still ticked, a later tick
        // would write a value back.
        controller.destroy();
        minutes.setText("");
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", minutes.getText().toString());
    }

    @Test
    public void addToCartReportsTheUnitPriceInFen() throws Exception {
        // The recorder is static and shared by tests, so it is emptied before each check.
        CartReports.calls.clear();
        ActivityGoodsDetial activity = load(dynamic("1", 0));
        bar(activity).findViewById(R.id.btnDetailFaddCart).performClick();
        // Goods 1001, no category, 12.50 as 1250, one item.
        assertEquals(List.of("1001::1250x1"), CartReports.calls);

        CartReports.calls.clear();
        // 9.99 becomes 999 for 2 items, and an empty or non-numeric price becomes 0.
        AddCartStatistics.getInstance().report(activity, "7", "sendgoods", "", "9.99", 2);
        AddCartStatistics.getInstance().report(activity, "8", "", "", "", 1);
        AddCartStatistics.getInstance().report(activity, "9", "", "", "免费", 1);
        AddCartStatistics.getInstance().report(activity, "", "", "", "5", 1);   // no goods id: nothing reported
        assertEquals(List.of("7:sendgoods:999x2", "8::0x1", "9::0x1"), CartReports.calls);
    }

    /** Records what reaches TalkingData's shopping-cart event (the stand-in records nothing). */
    @Implements(TCAgent.class)
    public static class CartReports {
        /**
         * Static so the static shadow method can add to it; tests clear it themselves.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void onAddItemToShoppingCart(String itemId, String category, String name, int unitPrice, int amount) {
            // Records id, category, unit price and amount; the goods name is left out.
            calls.add(itemId + ":" + category + ":" + unitPrice + "x" + amount);
        }
    }
}
