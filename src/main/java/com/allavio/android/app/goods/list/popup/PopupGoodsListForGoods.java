/*
 * Shows a full-screen popup with a white sort-option list over a translucent black backdrop, and
 * spins a caller-supplied arrow icon to show whether the list is open. The constructor builds the
 * view tree and wires the touch and dismiss listeners. show places the list under an anchor and
 * opens it, while dismiss or a tap on the outer layout closes it. The defaultSelected flag is
 * shared by show, dismiss and both listeners, and tracks whether the icon is in its open,
 * 180-degree position.
 */
package com.allavio.android.app.goods.list.popup;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.adapter.AdapterListSortForGoods;
import com.allavio.android.app.goods.list.entity_old.EntitySortRankItemInfoForGoods;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import device.DeviceIdUtils;

/**
 * 重写PopWindow 列表页专门用
 */
public class PopupGoodsListForGoods implements View.OnClickListener {


    private ListView mListView;
    private PopupWindow mPopupWindow;
    private AppCompatImageView glScreenItemContentIcon;
    /**
     * Set true by show; the touch interceptor flips it on each press, and the dismiss listener
     * turns the icon back only while it is still true.
     */
    private boolean defaultSelected = false;
    /**
     * Inner container whose top margin alignListBelow sets; its translucent black background is
     * the dimmed area below the list.
     */
    RelativeLayout relativeListLayout;

    public PopupGoodsListForGoods(Context mContext, List<EntitySortRankItemInfoForGoods> data, AppCompatImageView icon) {
        this.glScreenItemContentIcon = icon;
        // ListView
        mListView = new ListView(mContext);
        mListView.setId(R.id.list);
        mListView.setDivider(null);
        mListView.setBackgroundColor(Color.WHITE);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        mListView.setAdapter(new AdapterListSortForGoods(LayoutInflater.from(mContext), data));
        // 创建主界面
        RelativeLayout mRelativeLayout =  new RelativeLayout(mContext);
        mRelativeLayout.removeAllViews();
        // onClick checks for this tag to recognise a tap on the outer layer as a request to close.
        mRelativeLayout.setTag("relative");
        mRelativeLayout.setOnClickListener(this);
        // 添加ListView
        relativeListLayout = new RelativeLayout(mContext);
        mRelativeLayout.removeAllViews();
        relativeListLayout.addView(mListView);
        mRelativeLayout.addView(relativeListLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        // 设置Popup
        mPopupWindow = new PopupWindow(mRelativeLayout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
        relativeListLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
        // Alpha 160 of 255 leaves the black about 63% opaque; it must come after
        // setBackgroundColor because it changes that background drawable.
        relativeListLayout.getBackground().setAlpha(160);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the first press of a gesture counts, so a tap toggles the state once and
                // not again for each move or up event; returning false still passes the event on
                // to the views.
                if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                // After show the flag is true, so the first press turns the icon back and clears
                // it; a second press turns it open again.
                if (defaultSelected) {
                    popWindowClose();
                } else {
                    showBottomLine();
                }
                defaultSelected = !defaultSelected;
                return false;
            }
        });
        // Handles closes that skip dismiss(); the icon is turned back only if it is still open,
        // and then the flag is cleared.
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

    public void dismiss() {
        if (this.mPopupWindow != null) {
            // Cleared before mPopupWindow.dismiss(), which calls the dismiss listener, so the
            // listener does not spin the icon again; popWindowClose then runs unconditionally.
            defaultSelected = false;
            mPopupWindow.dismiss();
            popWindowClose();
            defaultSelected = false;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the outer layout carries the "relative" tag, so a click on any other view only gets
        // recorded.
        if (v.getTag() instanceof String && "relative".equals(v.getTag().toString())) {
            dismiss();
        }
        // Records every click for analytics, whether or not it closed the popup.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void popWindowClose(){
        if (glScreenItemContentIcon != null) {
            //使用ObjectAnimator来实现的属性动画
            ObjectAnimator
                    .ofFloat(glScreenItemContentIcon, "rotation", 180,360)
                    .setDuration(200)
                    .start();
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        if (this.mListView != null) {
            this.mListView.setOnItemClickListener(onItemClickListener);
        }
    }

    public void show(View anchor) {
        int xPos = mPopupWindow.getWidth() / 2 - anchor.getWidth() / 2;
        mPopupWindow.update();
        // The margin is set before showAtLocation so that the list is in place on the first draw.
        alignListBelow(anchor);
        // The window fills the screen, so the list's position comes from the margin and not from
        // this zero offset.
        mPopupWindow.showAtLocation(anchor, Gravity.TOP, 0 , 0);
        showBottomLine();
        defaultSelected = true;
    }

    // 列表顶部对齐到锚点下方，需减去状态栏的高度
    private void alignListBelow(View anchor) {
        Rect anchorRect = new Rect();
        anchor.getGlobalVisibleRect(anchorRect);
        int statusBarHeight = DeviceIdUtils.getStatusBarHeight(anchor.getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // For example, an anchor bottom at 400 px with a 60 px status bar gives 400 - 60 + 2 =
        // 342, putting the list just under the anchor.
        params.topMargin = anchorRect.bottom - statusBarHeight + 2;
        relativeListLayout.setLayoutParams(params);
    }

    private void showBottomLine() {
        if (glScreenItemContentIcon != null) {
            //使用ObjectAnimator来实现的属性动画
            ObjectAnimator
                    .ofFloat(glScreenItemContentIcon, "rotation", 0,180)
                    .setDuration(200)
                    .start();
        }
    }

}
