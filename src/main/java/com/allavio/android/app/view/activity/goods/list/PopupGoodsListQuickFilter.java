/*
 * Builds a full-screen dimmed popup that holds a grid of quick-filter options plus reset and
 * confirm buttons. Every action goes to OnQuickFilterPopListener tagged with the parent index set
 * through setParentIndex. The handlers here only notify; the caller changes the data and calls
 * notifyDataSetChanged. A tap on the dim background dismisses the popup, and every dismissal
 * reports clickQuickDismiss.
 */
package com.allavio.android.app.view.activity.goods.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.adapter.goods.list.GoodsListQuickListAdapter;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSelectorRow;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.ChildGridView;

import java.util.List;

import app.util.ViewUtils2;

/**
 * 商品列表中快速筛选面板
 */
public class PopupGoodsListQuickFilter implements View.OnClickListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {


    private GoodsListQuickListAdapter adapterListSelect;
    private int mCurrentIndexinParent = 0;
    private ChildGridView mListView;
    private AppCompatTextView mTotalCount;
    private PopupWindow mPopupWindow;
    private OnQuickFilterPopListener mQuickFilterPopListener;

    public static interface OnQuickFilterPopListener {
        /**
         * 点击排序
         */
        void clickQuickPopItem(int parentIndex, int position);

        /**
         * 点击重置
         */
        void clickQuickPopReset(int parentIndex);


        /**
         * 点击确定
         */
        void clickQuickPopSure(int parentIndex);


        void clickQuickDismiss();
    }


    /**
     * 构造函数
     */
    public PopupGoodsListQuickFilter(Context context, List<EntityGoodsListSelectorRow> list) {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_popup_goods_list_quick_filter, null);
        mListView = view.findViewById(R.id.gvGoodsListScreenGrid);
        mListView.setOnItemClickListener(this);
        view.findViewById(R.id.btGoodsListQuickScreenReset).setOnClickListener(this);
        view.findViewById(R.id.btGoodsListQuickScreenSure).setOnClickListener(this);
        mTotalCount = view.findViewById(R.id.btGoodsListQuickScreenCount);
        //默认情况下不显示
        mTotalCount.setText("");
        mTotalCount.setVisibility(View.GONE);

        adapterListSelect = new GoodsListQuickListAdapter(LayoutInflater.from(context), list);
        mListView.setAdapter(adapterListSelect);

        // A null list counts as zero items for sizing.
        measureHeight(context, list != null ? list.size() : 0);
        //防止点击窗口背景对上级页面产生影响
        final View layout = view.findViewById(com.pay.library.R.id.bgLayout);
        // The dim layer is black at alpha 160 of 255. It is clickable, so it swallows touches
        // meant for the page below and falls to the dismiss branch in onClick.
        layout.setBackgroundColor(Color.BLACK);
        layout.getBackground().setAlpha(160);
        layout.setOnClickListener(this);
        // -1 is MATCH_PARENT for width and height. Focusable true lets the window take key input,
        // so the back key closes it.
        mPopupWindow = new PopupWindow(view, -1, -1, true);

        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setOutsideTouchable(true);
    }

    private void measureHeight(Context context, int itemCount) {
        // The cast requires the grid's parent to be a LinearLayout. Height steps are up to 3 items
        // 60dp, 4 to 6 items 110dp, and more 200dp; for example, 5 items give 110dp, converted to
        // pixels.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mListView.getLayoutParams();
        layoutParams.width = -1;
        if (itemCount <= 3) {
            layoutParams.height = ViewUtils2.dp2px(context, 60.0F);
        } else if (itemCount > 3 && itemCount <= 6) {
            layoutParams.height = ViewUtils2.dp2px(context, 110.0F);
        } else {
            layoutParams.height = ViewUtils2.dp2px(context, 200.0F);
        }
        mListView.setLayoutParams(layoutParams);
    }

    public void dismiss() {
        if (null != mPopupWindow) {
            mPopupWindow.dismiss();
        }
    }

    @Deprecated
    public int getIndex() {
        return mCurrentIndexinParent;
    }

    public boolean isShowing() {
        if (null != mPopupWindow) {
            return mPopupWindow.isShowing();
        }
        return false;
    }

    public void notifyDataSetChanged() {
        if (null != adapterListSelect) {
            adapterListSelect.notifyDataSetChanged();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reset and confirm only notify and leave the popup open. Any other view routed here,
        // which is the background, closes it.
        switch (v.getId()) {

            case R.id.btGoodsListQuickScreenReset:
                if (null != mQuickFilterPopListener) {
                    mQuickFilterPopListener.clickQuickPopReset(mCurrentIndexinParent);
                }
                break;
            case R.id.btGoodsListQuickScreenSure:
                if (null != mQuickFilterPopListener) {
                    mQuickFilterPopListener.clickQuickPopSure(mCurrentIndexinParent);
                }
                break;
            default:
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal path, whether dismiss(), a background tap or an outside touch.
        if (null != mQuickFilterPopListener) {
            mQuickFilterPopListener.clickQuickDismiss();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != mQuickFilterPopListener) {
            // position is the grid index, and the parent index stays 0 until setParentIndex is
            // called.
            mQuickFilterPopListener.clickQuickPopItem(mCurrentIndexinParent, position);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * 设置当前的商品总数量
     */
    public void setGoodsCount(int count) {
        // Once shown, the count stays visible; for example, 12 gives "(12件商品)".
        mTotalCount.setVisibility(View.VISIBLE);
        mTotalCount.setText(String.format("(%s件商品)", String.valueOf(count)));
    }


    /**
     * 设置当前的对应列表点击选项的监听
     */
    public void setOnQuickPopListener(OnQuickFilterPopListener mQuickFilterPopListener) {
        this.mQuickFilterPopListener = mQuickFilterPopListener;
    }

    /**
     * This value is echoed unchanged as parentIndex in every listener callback.
     */
    public void setParentIndex(int mCurrentIndexinParent) {
        this.mCurrentIndexinParent = mCurrentIndexinParent;
    }


    public void show(View siblingView) {
        // On API 24 and up, the height becomes the real screen height minus the anchor's bottom
        // edge, so the popup fills the space under the anchor; for example, a 2340 px screen and
        // an anchor bottom at 400 give 1940. Earlier versions keep full height. The anchor's
        // context must be an Activity for the cast.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            siblingView.getGlobalVisibleRect(rect);
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) siblingView.getContext()).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int height = metrics.heightPixels - rect.bottom;
            mPopupWindow.setHeight(height);
        }
        int offestWidth = mPopupWindow.getWidth() / 2 - siblingView.getWidth() / 2;
        mPopupWindow.update();
        mPopupWindow.showAsDropDown(siblingView, -offestWidth, 0);
    }
}
