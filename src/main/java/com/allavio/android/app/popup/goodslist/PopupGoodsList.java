/*
 * Builds a full-screen drop-down menu: a white ListView filled by AdapterListSort sits at the top
 * of a RelativeLayout inside a focusable PopupWindow, and the dimmed black background covers the
 * rest of the screen. Callers attach an item listener with setOnItemClickListener, then call show
 * with an anchor view. A tap on the container area outside the list closes the menu through
 * onClick, and dismiss can also be called directly.
 */
package com.allavio.android.app.popup.goodslist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.goods.list.AdapterListSort;
import com.allavio.android.app.entity.goods.goods_list.EntitySortRankItemInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PopupGoodsList implements View.OnClickListener {
    private PopupWindow mPopupWindow;
    private ListView mListView;
    public PopupGoodsList(Context context, List<EntitySortRankItemInfo> nums) {

        mListView = new ListView(context);
        mListView.setId(R.id.list);
        mListView.setBackgroundColor(Color.WHITE);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mListView.setAdapter(new AdapterListSort(LayoutInflater.from(context),nums));
        RelativeLayout layout=new RelativeLayout(context);
        layout.removeAllViews();
        // This tag is what onClick checks to recognise the container, so changing one string
        // without the other stops outside taps from closing the popup.
        layout.setTag("relative");
        layout.setOnClickListener(this);
        layout.addView(mListView,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable.
        mPopupWindow = new PopupWindow(layout, -1, -1, true);
        //半透明黑色背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        mPopupWindow.getBackground().setAlpha(160);
        mPopupWindow.setOutsideTouchable(true);
    }

    @Override
    public void onClick(View view) {
        // Only the container carries the String tag "relative", so only its clicks dismiss the
        // popup; the analytics call below runs for every click.
        if(view.getTag() instanceof String && "relative".equals(view.getTag().toString()))
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        if(mListView != null){
            mListView.setOnItemClickListener(listener);
        }
    }

    public void show(View view) {
        // On N and above the height is reset to the space between the anchor's bottom edge and the
        // bottom of the real display, e.g. 2340 - 400 = 1940 px; the anchor's context must be an
        // Activity for the cast to hold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) view.getContext()).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int h = metrics.heightPixels - rect.bottom;
            mPopupWindow.setHeight(h);
        }

        // The width was created as -1 (MATCH_PARENT), so the root view's width is used instead of
        // that negative value.
        int popupWidth = mPopupWindow.getWidth() < 0 ? view.getRootView().getWidth() : mPopupWindow.getWidth();
        // Centres the popup under the anchor: with a 1080 px root and a 360 px anchor, the offset
        // is 540 - 180 = 360, so the popup's centre lands at anchorLeft - 360 + 540, the anchor's
        // centre.
        int offsetX= popupWidth /2-view.getWidth()/2;
        mPopupWindow.update();

        mPopupWindow.showAsDropDown(view, -offsetX, 0);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
