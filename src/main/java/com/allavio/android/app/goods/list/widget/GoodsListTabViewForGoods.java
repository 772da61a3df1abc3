/*
 * A four-tab sort and filter bar for a goods list. Tabs 0 to 2 go through ClickItem, which resets
 * the price arrow for tabs 0 and 1, marks the matching config entry as checked, highlights the tab
 * and notifies the listener. The filter tab only calls clickFilterView and changes no selection.
 * setInfos stores the sort config list and redraws titles, highlights and the price arrow from its
 * entries. handleTabViews replays that list after ClickItem has changed its checked flags. The
 * list reference is kept as given, so setCheck calls change the caller's own entries.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.entity_old.EntitySortRankInfoForGoods;
import com.allavio.android.app.goods.list.entity_old.EntitySortRankItemInfoForGoods;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GoodsListTabViewForGoods extends LinearLayout implements View.OnClickListener {

    /**
     * Slots by position: 0 default, 1 sales, 2 price, 3 filter. setInfos indexes this array by
     * config position, so the config list holds at most four entries.
     */
    private final AppCompatTextView[] tabTexts = new AppCompatTextView[4];

    private AppCompatImageView mSortPriceIco = null;
    /**
     * Filter icon view; handed to the listener on every tab selection so the listener can change
     * it.
     */
    private AppCompatImageView glScreenItemContentIcon;

    /**
     * Null until setInfos runs; setCheckedInfos does nothing while it is null.
     */
    private List<EntitySortRankInfoForGoods> mGoodsListSortInfos = null;//列表配置

    public GoodsListTabViewForGoods(Context context) {
        super(context);
        initViews(context);
    }

    private OnGoodsListTabSelectedListener mTabSelectListener = null;

    /**
     * @param context
     * @param attrs
     */
    public GoodsListTabViewForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * 分类控件事件
     *
     * @param position
     */
    private void ClickItem(int position) {
        // Only the default and sales tabs reset the price arrow; tab 2 keeps its current arrow
        // until setInfos or handleTabViews redraws it.
        if (position == 0 || position == 1) {
            mSortPriceIco.setImageResource(R.drawable.common_ico_sort_none);
        }
        // The config flags are updated before the listener is called, so a listener that reads the
        // list sees the new checked entry.
        setCheckedInfos(position);
        setSelectPosition(position);
        setResult(position);
    }

    /**
     * 处理价格排序选择
     *
     * @param isCheck
     */
    private void handlePriceTab(boolean isCheck, int tabSelectIndex, List<EntitySortRankItemInfoForGoods> priceList) {
        // Arrow choice: if unchecked, or tabSelectIndex is negative, no arrow; "price_asc" gives
        // an up arrow, "price_desc" a down arrow, and any other value an up arrow. For example,
        // checked with index 1 over [price_asc, price_desc] gives a down arrow.
        tabTexts[2].setSelected(isCheck);
        if (isCheck) {
            if (tabSelectIndex >= 0) {
                // tabSelectIndex must be below priceList.size().
                String type = priceList.get(tabSelectIndex).getValue();
                if ("price_asc".equals(type)) {
                    mSortPriceIco.setImageResource(R.drawable.common_ico_sort_up);
                } else if ("price_desc".equals(type)) {
                    mSortPriceIco.setImageResource(R.drawable.common_ico_sort_down);
                } else {
                    mSortPriceIco.setImageResource(R.drawable.common_ico_sort_up);
                }
            } else {
                mSortPriceIco.setImageResource(R.drawable.common_ico_sort_none);
            }
        } else {
            mSortPriceIco.setImageResource(R.drawable.common_ico_sort_none);
        }
    }

    /**
     * 配置选择状态
     *
     * @param position
     */
    private void setCheckedInfos(int position) {
        // Exactly one entry ends up checked; an out-of-range position, for example 3 with three
        // entries, leaves every flag as it was.
        if (mGoodsListSortInfos != null && position >= 0 && position < mGoodsListSortInfos.size()) {
            for (int tempIndex = 0; tempIndex < mGoodsListSortInfos.size(); tempIndex++) {
                mGoodsListSortInfos.get(tempIndex).setCheck(tempIndex == position);
            }
        }
    }

    /**
     * 返回调用方法
     *
     * @param index
     */
    private void setResult(int index) {
        if (mTabSelectListener != null) {
            mTabSelectListener.GoodsListTabSelected(index, glScreenItemContentIcon);
        }
    }


    /**
     * 选择控件
     *
     * @param position
     */
    private void setSelectPosition(int position) {
        // Out-of-range positions leave the highlights untouched instead of clearing them all.
        if (position < 0 || position >= tabTexts.length) {
            return;
        }
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setSelected(position == i);
        }
    }

    /**
     * 对配置状态的分类控件进行状态处理
     */
    public void handleTabViews() {
        // Requires an earlier setInfos call, because it passes the stored list back to a method
        // that reads its size.
        setInfos(mGoodsListSortInfos);
    }

    /*
     * 页面初始化
     *
     * @param context
     */
    public void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attached to this layout, so findViewById on this view reaches the inflated children.
        inflater.inflate(R.layout.view_goods_list_tab_layout_for_goods, this, true);
        glScreenItemContentIcon = findViewById(R.id.glScreenItemContentIcon);
        tabTexts[0] = (AppCompatTextView) findViewById(R.id.tvGoodsListTabOrderDef);
        tabTexts[1] = (AppCompatTextView) findViewById(R.id.tvGoodsListTabOrderSale);
        tabTexts[2] = (AppCompatTextView) findViewById(R.id.tvGoodsListTabPrice);
        tabTexts[3] = (AppCompatTextView) findViewById(R.id.tvGoodsListTabOrderScreen);
        mSortPriceIco = (AppCompatImageView) findViewById(R.id.icoGoodsListTabPrice);
        // Both a tab's container and its text view get this listener, and onClick maps both ids to
        // the same tab; the sales tab is wired only through its text view.
        findViewById(R.id.ll_goods_list_tab_order_def).setOnClickListener(this);
        findViewById(R.id.llGoodsListTabPriceGroup).setOnClickListener(this);
        findViewById(R.id.llGoodsListTabScreenGroup).setOnClickListener(this);
        for (AppCompatTextView tabText : tabTexts) {
            tabText.setOnClickListener(this);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.ll_goods_list_tab_order_def || v.getId() == R.id.tvGoodsListTabOrderDef) {
            ClickItem(0);
        } else if (v.getId() == R.id.tvGoodsListTabOrderSale) {
            ClickItem(1);
        } else if (v.getId() == R.id.llGoodsListTabPriceGroup || v.getId() == R.id.tvGoodsListTabPrice) {
            ClickItem(2);
        } else if (v.getId() == R.id.llGoodsListTabScreenGroup || v.getId() == R.id.tvGoodsListTabOrderScreen) {
            // Filtering does not go through ClickItem, so the current sort highlight stays.
            if (mTabSelectListener != null) {
                mTabSelectListener.clickFilterView();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 分类控件配置信息
     *
     * @param listSortInfoList
     */
    public void setInfos(@NonNull List<EntitySortRankInfoForGoods> listSortInfoList) {
        mGoodsListSortInfos = listSortInfoList;
        // An empty list is still stored but leaves the titles and highlights as they were.
        if (mGoodsListSortInfos.size() > 0) {
            boolean isCheck = false;
            for (int tempIndex = 0; tempIndex < listSortInfoList.size(); tempIndex++) {
                EntitySortRankInfoForGoods data = listSortInfoList.get(tempIndex);
                isCheck = data.isCheck();
                int index = data.getTabSelectIndex();
                // The highlight comes straight from each entry's isCheck, so several tabs can be
                // highlighted if several entries are checked.
                tabTexts[tempIndex].setSelected(isCheck);
                // The price tab uses getTitle and also redraws its arrow; other tabs use
                // getTabTitle.
                if ("price".equals(data.getType())) {
                    tabTexts[tempIndex].setText(data.getTitle());
                    handlePriceTab(isCheck, index, data.getList());
                } else {
                    tabTexts[tempIndex].setText(data.getTabTitle());
                }
            }
        }
    }

    /**
     * 设置事件回调接口
     *
     * @param selectListener
     */

    public void setOnTabSelectListener(OnGoodsListTabSelectedListener selectListener) {
        mTabSelectListener = selectListener;
    }

    /**
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public GoodsListTabViewForGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 商品列表控件事件回调接口
     */
    public interface OnGoodsListTabSelectedListener {
        /**
         * 选中事件处理
         *
         * @param index
         */
        void GoodsListTabSelected(int index, AppCompatImageView icon);

        /**
         * 筛选事件处理
         */
        void clickFilterView();
    }
}
