/*
 * Sort dropdown for the goods-list filter bar: a full-screen popup whose dimmed inner container
 * holds a ListView placed just below the anchor view. On open, an arrow icon rotates from 0 to 180
 * degrees; on close it rotates from 180 to 360. The defaultSelected flag records whether the icon
 * is in the opened position. show sets it, while the outside-touch interceptor, the dismiss
 * listener and dismiss() toggle or clear it so the icon turns back once per close. Callers attach
 * item handling through setOnItemClickListener and drive show and dismiss.
 */
package com.allavio.android.goods.list.popup;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.allavio.android.app.base.utils.screen.ScreenUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.adapter.AdapterListSortForGoods;
import com.allavio.android.goods.list.entity_old.EntitySortRankItemInfoForGoods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 商品列表页筛选区域的排序控件
 */

public class PopupGoodsListForGoods implements View.OnClickListener {
    private ListView mListView;
    /**
     * Inner container whose top margin is set in shoW to push the list under the anchor; its
     * translucent black background forms the dim layer.
     */
    RelativeLayout relativeListLayout;
    private AppCompatImageView glScreenItemContentIcon;//商品筛选上下标图片
    private PopupWindow mPopupWindow;
    private boolean defaultSelected = false;//记录是否为选择状态
    public PopupGoodsListForGoods(Context context, List<EntitySortRankItemInfoForGoods> beanss, AppCompatImageView glScreenItemContentIcon) {
        this.glScreenItemContentIcon = glScreenItemContentIcon;
        mListView = new ListView(context);
        mListView.setId(R.id.list);
        mListView.setDivider(null);
        mListView.setBackgroundColor(Color.WHITE);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mListView.setAdapter(new AdapterListSortForGoods(LayoutInflater.from(context), beanss));
        RelativeLayout relative = new RelativeLayout(context);
        relative.removeAllViews();
        // The tag marks the outer full-screen container, so onClick can tell a tap on it apart
        // from other views and dismiss the popup.
        relative.setTag("relative");
        relative.setOnClickListener(this);
        relativeListLayout = new RelativeLayout(context);//承载ListView控件的relative
        relative.removeAllViews();
        relativeListLayout.addView(mListView);
        relative.addView(relativeListLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The fourth argument makes the popup focusable, so it takes input focus while shown.
        mPopupWindow = new PopupWindow(relative,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        relativeListLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        // An alpha of 160 out of 255 gives roughly 63% opacity for the dim layer.
        relativeListLayout.getBackground().setAlpha(160);
        // Toggles the icon on an intercepted outside touch using defaultSelected. Returning false lets
        // the popup still handle the touch normally.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_OUTSIDE) {
                    return false;
                }
                if (defaultSelected) {
                    popWindowClose();
                } else {
                    showBottomLine();
                }
                defaultSelected = !defaultSelected;
                return false;
            }
        });
        // Handles dismissals not made through dismiss(). dismiss() clears the flag first, so it
        // skips this branch and the close animation is not run twice.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (defaultSelected) {
                    popWindowClose();
                    defaultSelected = false;
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the outer container carries the "relative" tag; clicks on any other view only reach
        // the tracking call below.
        if (v.getTag() instanceof String && "relative".equals(v.getTag().toString())) {
            dismiss();
        }
        // Reports every click to SensorsData, whether or not the popup was dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Attaches the listener to the sort list so the caller receives the tapped row position.
        if (mListView != null) mListView.setOnItemClickListener(listener);
    }

    /**
     * 显示
     */
    public void show(View parent) {
        int sdkInt = Build.VERSION.SDK_INT;
        int _w = mPopupWindow.getWidth() / 2;
        int offX = parent.getWidth() / 2;
        mPopupWindow.update();
        // Positions the list under the anchor before the window is shown.
        shoW(parent);
        // The window fills the screen from the top-left, so only the inner container's margin
        // decides where the list appears.
        mPopupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
        showBottomLine();
        // Set to true after showing so the next outside touch or dismissal rotates the icon back.
        defaultSelected = true;
    }

    /**
     * 设置控件高度位置
     */
    private void shoW(View parent) {
        Rect rect = new Rect();
        parent.getGlobalVisibleRect(rect);
        RelativeLayout.LayoutParams Imagerl = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The status bar height is subtracted from the anchor's global bottom, then 2px is added.
        // For example, a bottom of 300px and a 72px status bar give a margin of 230px.
        Imagerl.topMargin = rect.bottom - ScreenUtils.getStatusBarHeight(parent.getContext()) + 2;
        relativeListLayout.setLayoutParams(Imagerl);
    }

    /**
     * 关闭、收缩
     */
    public void dismiss() {
        if (mPopupWindow != null) {
            // Cleared before dismissing so the dismiss listener skips its own rotate-back, and
            // cleared again afterwards.
            defaultSelected = false;
            mPopupWindow.dismiss();
            popWindowClose();
            defaultSelected = false;
        }
    }

    /**
     * 当popupWindow弹出时，图标旋转的动画效果
     */
    private void showBottomLine() {
        if (glScreenItemContentIcon != null) {
            // Half turn over 200ms so the arrow points the other way while open.
            ObjectAnimator.ofFloat(glScreenItemContentIcon, "rotation", 0, 180).setDuration(200).start();
        }
    }

    /**
     * 关闭popupWindow时图标转回的动画效果
     */
    private void popWindowClose() {
        if (glScreenItemContentIcon != null) {
            // Continues from 180 to 360 degrees, which looks the same as the starting 0.
            ObjectAnimator.ofFloat(glScreenItemContentIcon, "rotation", 180, 360).setDuration(200).start();
        }
    }

}
