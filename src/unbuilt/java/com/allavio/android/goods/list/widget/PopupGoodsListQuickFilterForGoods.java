/*
 * Builds a full-screen popup holding a grid of quick-filter options, a reset button, a confirm
 * button and a hidden goods-count label, and forwards each user action to one registered
 * OnQuickFilterPopListener. The constructor inflates the layout, wires every click source back to
 * this object and sizes the grid by item count, and show() places the data panel just below the
 * anchor view before displaying. Reset, confirm and item clicks carry the index stored by
 * setParentIndex, so it and setOnQuickPopListener should be called before show(); until a listener
 * is set, events are dropped. Every way the popup closes ends in clickQuickDismiss.
 */
package com.allavio.android.goods.list.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.utils.statusbar.StatusBarUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.adapter.GoodsListQuickListAdapterForGoods;
import com.allavio.android.goods.list.entity_old.EntityGoodsListSelectorRowForGoods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.ChildGridView;

import java.util.List;

public class PopupGoodsListQuickFilterForGoods implements  View.OnClickListener,AdapterView.OnItemClickListener,PopupWindow.OnDismissListener {
    private View bgLayout;
    /**
     * Passed as the first argument of the reset, confirm and item callbacks; stays 0 until
     * setParentIndex is called.
     */
    private int mCurrentIndexinParent = 0;//记录parent的index
    private GoodsListQuickListAdapterForGoods adapterListSelect;
    private ChildGridView mListView;
    private PopupWindow mPopupWindow;
    /**
     * May be null; every callback site checks it, so events before registration are ignored.
     */
    private OnQuickFilterPopListener mQuickFilterPopListener;

    private AppCompatTextView mTotalCount;
    public PopupGoodsListQuickFilterForGoods(Context context, List<EntityGoodsListSelectorRowForGoods> gridData)
    {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_goods_list_quick_pop_layout_for_goods, null);
        mListView = (ChildGridView)rootView.findViewById(R.id.gvGoodsListScreenGrid);
        mListView.setOnItemClickListener(this);

        //为重置和筛选设置监听
        rootView.findViewById(R.id.btGoodsListQuickScreenReset).setOnClickListener(this);//重置
        rootView.findViewById(R.id.btGoodsListQuickScreenSure).setOnClickListener(this);//筛选

        mTotalCount = (AppCompatTextView)rootView.findViewById(R.id.btGoodsListQuickScreenCount);
        mTotalCount.setText("");
        // The count label stays hidden and empty until setGoodsCount is called.
        mTotalCount.setVisibility(android.view.View.GONE);
        // The adapter keeps the caller's list, so later changes to that list appear only after
        // notifyDataSetChanged.
        adapterListSelect = new GoodsListQuickListAdapterForGoods(LayoutInflater.from(context),gridData);
        mListView.setAdapter(adapterListSelect);

        // A null list is sized as zero items, which falls into the one-row height.
        measureHeight(context,gridData == null? 0 : gridData.size());

        dataLayout = rootView.findViewById(R.id.dataLayout);

        bgLayout = rootView.findViewById(R.id.bgLayout);
        View bgView = rootView.findViewById(R.id.bgLayout);
        // Drawable alpha runs 0 to 255, so 160 leaves the panel background about 63 percent
        // opaque.
        dataLayout.getBackground().setAlpha(160);
        // Same view as bgLayout; its clicks match neither button id and reach onClick's last
        // branch, which dismisses the popup.
        bgView.setOnClickListener(this);


        // Full-screen and focusable, so touches go to this content until it is dismissed.
        mPopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Registered here so that dismiss(), outside touches and background taps all end in
        // onDismiss.
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * 计算高度
     * @param gridData
     */
    private void measureHeight(Context context,int gridData) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mListView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        if(gridData <= 3){
            layoutParams.height = ImageSizeUtils.dp2px(context,60f);//一行高度
        }else if(gridData > 3 && gridData <= 6){
            layoutParams.height = ImageSizeUtils.dp2px(context,110f);
        }else{
            layoutParams.height = ImageSizeUtils.dp2px(context,200f);
        }
        mListView.setLayoutParams(layoutParams);
    }

    private View dataLayout;
    public void setOnQuickPopListener(OnQuickFilterPopListener quickPopListener){
        mQuickFilterPopListener = quickPopListener;
    }

    public void setGoodsCount(int count)
    {
        mTotalCount.setVisibility(android.view.View.VISIBLE);
        // For example count 12 shows "(12件商品)".
        mTotalCount.setText(String.format("(%s件商品)", String.valueOf(count)));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(v.getId() == R.id.btGoodsListQuickScreenReset){
            if(mQuickFilterPopListener != null)
                mQuickFilterPopListener.clickQuickPopReset(mCurrentIndexinParent);
        }else if(v.getId() == R.id.btGoodsListQuickScreenSure){
            if(mQuickFilterPopListener != null)
                mQuickFilterPopListener.clickQuickPopSure(mCurrentIndexinParent);
        }else{
            this.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss() {
        if(mQuickFilterPopListener != null)
        {
            mQuickFilterPopListener.clickQuickDismiss();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(mQuickFilterPopListener != null)
            mQuickFilterPopListener.clickQuickPopItem(mCurrentIndexinParent, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    public void show(View parent)
    {
        int androidVersion = Build.VERSION.SDK_INT;

        // With the constructor's MATCH_PARENT width, getWidth() returns -1 and -1 / 2 is 0 in
        // integer division, so a 300px-wide anchor gives offset -150 and an x offset of 150.
        int offset = mPopupWindow.getWidth() / 2 - parent.getWidth() / 2;
        mPopupWindow.update();
        // The panel margin is set before showAtLocation so the first layout already places the
        // panel under the anchor.
        adjustDataLayoutTop(parent);
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, -offset,0);
    }

    /**
     * 调整dataLayout的位置
     * @param parent
     */
    private void adjustDataLayoutTop(View parent) {
        Rect rect = new Rect();
        parent.getGlobalVisibleRect(rect);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = rect.bottom - StatusBarUtils.getStatusBarHeight(parent.getContext());
        dataLayout.setLayoutParams(layoutParams);
    }

    /**
     * Refreshes the grid contents only; the height chosen in the constructor is not recalculated.
     */
    public void notifyDataSetChanged()
    {
        if(adapterListSelect != null)
            adapterListSelect.notifyDataSetChanged();
    }


    public boolean isShowing()
    {
        if(mPopupWindow != null)
            return mPopupWindow.isShowing();
        return false;
    }

    /**
     * Triggers onDismiss, so the listener also receives clickQuickDismiss.
     */
    public void dismiss()
    {
        if(mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    @Deprecated
    public int getIndex()
    {
        return mCurrentIndexinParent;
    }

    /**
     * Affects only callbacks fired after this call.
     */
    public void setParentIndex(int parentIndex)
    {
        this.mCurrentIndexinParent = parentIndex;
    }

    public interface OnQuickFilterPopListener
    {
        /**
         * 重置按钮的点击事件
         * @param parentIndex
         */
        void clickQuickPopReset(int parentIndex);

        /**
         * 筛选按钮的点击事件
         * @param parentIndex
         */
        void clickQuickPopSure(int parentIndex);

        /**
         * 快速筛选项弹窗关闭时使用
         */
        void clickQuickDismiss();

        /**
         * 单个筛选项进行了点击选择
         * @param parentIndex 上级表格索引
         * @param rowIndex 当前索引
         */
        void clickQuickPopItem(int parentIndex, int rowIndex);
    }
}
