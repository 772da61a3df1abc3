/*
 * Shows a full-screen quick-filter popup whose panel sits just below an anchor view, holding a
 * grid of selectable rows, reset and confirm buttons and an item-count label that starts hidden.
 * Grid taps, button taps and dismissals all go to one OnQuickFilterPopListener, and each call
 * except the dismissal carries the parent index set through setParentIndex. Tapping the background
 * layer closes the window, and onDismiss passes every close on to the listener. A caller builds it
 * with the row list, sets the listener and index, then calls show with the anchor, and calls
 * notifyDataSetChanged after the rows change.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.adapter.GoodsListQuickListAdapterForGoods;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorRowForGoods;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.ChildGridView;

import java.util.List;

import app.util.ViewUtils2;

import device.DeviceIdUtils;

public class PopupGoodsListQuickFilterForGoods implements AdapterView.OnItemClickListener, View.OnClickListener, PopupWindow.OnDismissListener {
    private PopupWindow mPopupWindow;
    private ChildGridView mListView;
    // 弹出框父数据位置 默认是0
    private int mCurrentIndexinParent = 0;

    private OnQuickFilterPopListener mQuickFilterPopListener;

    /**
     * Panel holding the grid and buttons; shoW gives it a top margin so that it starts under the
     * anchor.
     */
    private View dataLayout;

    /**
     * Full-screen layer behind the panel; its clicks fall into the else branch of onClick and
     * close the popup.
     */
    private View bgLayout;

    private GoodsListQuickListAdapterForGoods adapterListSelect;

    private AppCompatTextView mTotalCount;

    public void notifyDataSetChanged() {
        if (adapterListSelect != null) adapterListSelect.notifyDataSetChanged();
    }

    public PopupGoodsListQuickFilterForGoods(Context context, List<EntityGoodsListSelectorRowForGoods> childs) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_goods_list_quick_pop_layout_for_goods, null);
        mListView = (ChildGridView) root.findViewById(R.id.gvGoodsListScreenGrid);
        mListView.setOnItemClickListener(this);
        root.findViewById(R.id.btGoodsListQuickScreenReset).setOnClickListener(this);
        root.findViewById(R.id.btGoodsListQuickScreenSure).setOnClickListener(this);
        mTotalCount = root.findViewById(R.id.btGoodsListQuickScreenCount);
        mTotalCount.setText("");
        mTotalCount.setVisibility(View.GONE);
        adapterListSelect=new GoodsListQuickListAdapterForGoods(LayoutInflater.from(context),childs);
        mListView.setAdapter(adapterListSelect);
        // A null list counts as zero rows, which gives the smallest grid height.
        measureHeight(context, null == childs ? 0 : childs.size());
        dataLayout = root.findViewById(R.id.dataLayout);
        bgLayout = root.findViewById(R.id.bgLayout);
        View bgLayoutView = root.findViewById(R.id.bgLayout);

        // An alpha of 160 out of 255 leaves the panel background partly transparent.
        dataLayout.getBackground().setAlpha(160);
        bgLayoutView.setOnClickListener(this);
        // The window fills the screen and is focusable, so the panel's position comes only from
        // its top margin.
        mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * Picks a fixed grid height from the row count: 0 to 3 rows give 60dp, 4 to 6 give 110dp, and
     * 7 or more give 200dp, so 5 rows get 110dp. The cast requires the grid's parent in the layout
     * to be a LinearLayout.
     */
    private void measureHeight(Context context, int count) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mListView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (count <= 3) {
            params.height = ViewUtils2.dp2px(context, 60);
        } else if (count > 3 && count <= 6) {
            params.height = ViewUtils2.dp2px(context, 110);
        } else {
            params.height = ViewUtils2.dp2px(context, 200);
        }
        mListView.setLayoutParams(params);
    }

    /**
     * Places the panel below the anchor, with a height that fills the rest of the screen. If the
     * anchor's visible bottom is at 300px and the status bar is 60px high, the top margin is
     * 240px.
     */
    private void shoW(View parent) {
        Rect rect = new Rect();
        parent.getGlobalVisibleRect(rect);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -1);
        layoutParams.topMargin = rect.bottom - DeviceIdUtils.getStatusBarHeight(parent.getContext());
        dataLayout.setLayoutParams(layoutParams);
    }

    public void dismiss() {
        if (mPopupWindow != null) mPopupWindow.dismiss();
    }

    /**
     * Runs on every close, whether it comes from dismiss(), a background tap or the back key, so
     * the listener hears about each one.
     */
    @Override
    public void onDismiss() {
        if (null != mQuickFilterPopListener)
            mQuickFilterPopListener.clickQuickDismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the grid position together with the parent index that was set beforehand.
        if (null != mQuickFilterPopListener)
            mQuickFilterPopListener.clickQuickPopItem(mCurrentIndexinParent, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    public void setOnQuickPopListener(OnQuickFilterPopListener listener) {
        mQuickFilterPopListener = listener;
    }

    public void setParentIndex(int index) {
        mCurrentIndexinParent = index;
    }


    @Deprecated
    public int getIndex() {
        return mCurrentIndexinParent;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reset and confirm only notify the listener and leave the popup open; any other view
        // registered here, which is the background layer, closes it.
        if (v.getId() == R.id.btGoodsListQuickScreenReset) {
            if (null != mQuickFilterPopListener)
                mQuickFilterPopListener.clickQuickPopReset(mCurrentIndexinParent);
        } else if (v.getId() == R.id.btGoodsListQuickScreenSure) {
            if (null != mQuickFilterPopListener)
                mQuickFilterPopListener.clickQuickPopSure(mCurrentIndexinParent);
        } else {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public boolean isShowing() {
        if (mPopupWindow != null) return mPopupWindow.isShowing();
        return false;
    }

    /**
     * The window width is MATCH_PARENT (-1), and -1/2 truncates to 0, so xOffset is minus half the
     * anchor width; a 200px anchor passes x = 100. The margin is set before showAtLocation so that
     * the first layout uses it.
     */
    public void show(View tv) {
        int xOffset = (mPopupWindow.getWidth() / 2) - (tv.getWidth() / 2);
        mPopupWindow.update();
        shoW(tv);
        mPopupWindow.showAtLocation(tv, Gravity.BOTTOM, -xOffset, 0);
    }

    /**
     * Shows the count label; for example, a count of 25 displays "(25件商品)".
     */
    public void setGoodsCount(int count) {
        mTotalCount.setVisibility(View.VISIBLE);
        mTotalCount.setText(String.format("(%s件商品)", String.valueOf(count)));
    }

    /**
     * Receives every popup event; each method except clickQuickDismiss also gets the parent index.
     */
    public interface OnQuickFilterPopListener {
        void clickQuickPopItem(int parentIndex, int index);

        void clickQuickPopSure(int parentIndex);

        void clickQuickPopReset(int parentIndex);

        void clickQuickDismiss();
    }
}
