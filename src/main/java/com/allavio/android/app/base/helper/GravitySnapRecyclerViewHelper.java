/*
 * Picks a SnapHelper from a Gravity constant and attaches it to a RecyclerView, so scrolling
 * settles on an item edge, on the centre or on a page.
 */
package com.allavio.android.app.base.helper;

import android.view.Gravity;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.allavio.android.gravitysnap.GravityPagerSnapHelper;
import com.allavio.android.gravitysnap.GravitySnapHelper;

/**
 * 自定义获取一个可以按照位置进行显示的RecyclerView
 */
public class GravitySnapRecyclerViewHelper {

    /**
     * 为传入的RecyclerView设置Snap显示的动画
     * @param gravity 显示效果
     * @param targetView 指定的RecyclerView
     */
    public static void setGravitySnap(int gravity, RecyclerView targetView) {
        SnapHelper helper;
        // START and END get a GravitySnapHelper with an empty snap listener, so the snapped
        // positions go nowhere.
        if (gravity == Gravity.START || gravity == Gravity.END) {
            helper = new GravitySnapHelper(gravity, false, new GravitySnapHelper.SnapListener() {
                @Override
                public void onSnap(int position) {
                }
            });
        } else if (gravity == Gravity.CENTER_HORIZONTAL) {
            helper = new LinearSnapHelper();
        } else if (gravity == Gravity.CENTER) {
            helper = new GravityPagerSnapHelper(Gravity.START);
        } else {
            // Any other value, for example TOP or BOTTOM, goes straight to
            // GravitySnapHelper(gravity).
            helper = new GravitySnapHelper(gravity);
        }
        helper.attachToRecyclerView(targetView);
    }
}
