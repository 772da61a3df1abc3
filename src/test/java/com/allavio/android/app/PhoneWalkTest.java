package com.allavio.android.app;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.activity.ActivityWelcome;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.goods.list.GoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A first start on a phone of 360 by 740 dp, walked by touch from the first screen: on each screen every control (a view that
 * takes a tap, a field, a text shown) has a size, lies on the screen (or in a list, pager or scroll view that moves it there)
 * and gets the touch at its middle; each step is a finger's tap at the middle of the view named.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {

    private final List<String> faults = new ArrayList<>();
    private UserSteps user;

    @Test
    public void everyScreenWithinReachOfTheStartCanBeReadAndTouched() throws Exception {
        user = new UserSteps();
        user.start(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), TabActivity.class.getName()));
        check("the privacy consent");
        touch("yseButton");
        for (int i = 0; i < 20 && user.top() instanceof ActivityWelcome; i++) {
            if (user.text().contains("跳过")) touch("跳过");
            else user.run("wait:1000", false);
        }
        check("the start's pop-up");
        touch("closeImageView");
        checkOverlay("the first start's tips", "tips_close");
        touch("tips_close");
        check("the home tab");
        touch("h_menu_1");
        if (!(user.top() instanceof GoodsListActivity)) faults.add("the home menu's first icon opened " + user.top().getClass().getSimpleName());
        check("the goods list");
        touch("aivSearchViewBack");
        touch("item_waterfall_home_goods");
        checkOverlay("the goods detail's tips", "rl_goods_details_main");
        touch("rl_goods_details_main");
        check("a goods of the home list");
        touch("加入购物车");
        check("the goods' options");
        user.back();
        user.back();
        touch("search_bar_main_index");
        check("the search");
        user.back();
        touch("分类");
        check("the category tab");
        touch("购物车");
        check("the cart tab");
        touch("小萌书");
        check("the content tab");
        touch("我的");
        check("the me tab");
        touch("登录");
        check("the sign-in");
        touch("其他登录方式");
        check("the other sign-ins");
        touch("账号密码登录");
        check("the password sign-in");
        assertEquals("", String.join("\n", faults));
    }

    /** A finger's tap, down and up, at the middle of the view with that id name or text (the dialog's first). */
    private void touch(String idOrText) throws Exception {
        View view = user.find(idOrText);
        if (view == null) throw new AssertionError("nothing named '" + idOrText + "' to touch on\n" + user.text() + "\n" + String.join("\n", faults));
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) { // noted by the check: the walk goes on as a tap by other means would
            faults.add("'" + idOrText + "' can't be touched");
            user.tap(idOrText);
            return;
        }
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        user.settle();
    }

    /** Notes each control of the screen (of the dialog over it, where one is shown) that has no size, is off the screen or is covered. */
    private void check(String screen) {
        Dialog dialog = user.dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : user.top().getWindow().getDecorView();
        check(screen, root, root, false);
    }

    /** Notes the faults of the overlay that holds the view with that id name: it covers the screen till it is closed. */
    private void checkOverlay(String screen, String idName) {
        View overlay = user.find(idName);
        while (((View) overlay.getParent()).getId() != android.R.id.content) overlay = (View) overlay.getParent();
        check(screen, overlay.getRootView(), overlay, false);
    }

    private void check(String screen, View root, View view, boolean moved) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) return;
        boolean control = view.hasOnClickListeners() || view instanceof EditText || view instanceof CompoundButton
                || view instanceof TextView && !((TextView) view).getText().toString().isBlank();
        if (control) {
            Rect shown = new Rect();
            String name = screen + ": " + view.getClass().getSimpleName() + " " + idName(view)
                    + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "");
            boolean emptyPicture = view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() == null && view.getBackground() == null;
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                if (!emptyPicture) faults.add(name + " is " + view.getWidth() + "x" + view.getHeight() + " px"); // a picture that the data leaves out has nothing to show
            } else if (!view.getGlobalVisibleRect(shown)) {
                if (!moved) faults.add(name + " is off the screen");
            } else if (view.hasOnClickListeners()) {
                View touched = touched(root, shown.exactCenterX(), shown.exactCenterY());
                if (touched != view && !isAncestor(view, touched)) faults.add(name + " is covered by " + (touched == null ? "nothing that takes the touch" : touched.getClass().getSimpleName() + " " + idName(touched)));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean moves = moved || movesItsChildren(group);
            for (int i = 0; i < group.getChildCount(); i++) check(screen, root, group.getChildAt(i), moves);
        }
    }

    /** A list, pager, scroll or pull-to-refresh view: it brings a child that is off the screen onto it. */
    private static boolean movesItsChildren(ViewGroup group) {
        if (group.canScrollVertically(1) || group.canScrollVertically(-1) || group.canScrollHorizontally(1) || group.canScrollHorizontally(-1)) return true;
        for (Class<?> type = group.getClass(); type != null; type = type.getSuperclass()) {
            if (type.getSimpleName().matches(".*(List|Recycler|Scroll|Pager|Flipper|Switcher|Refresh|Banner).*")) return true;
        }
        return false;
    }

    /** The view that a finger at that point of the window reaches: the topmost one there that takes a touch. */
    private static View touched(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = touched(group.getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        return view.isClickable() || view.isLongClickable() || Shadows.shadowOf(view).getOnTouchListener() != null ? view : null;
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) return true;
        }
        return false;
    }

    private static String idName(View view) {
        try {
            return "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return "";
        }
    }
}
