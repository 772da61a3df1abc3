/*
 * A four-tab sort bar for the goods list with default, sales, price and filter tabs. setInfos
 * takes a list of sort entries in the same order as the tabs and paints each tab's text and
 * selected state from it; the price entry also picks an up, down or neutral arrow. A tap on one of
 * the first three tabs marks that entry checked in the same list, selects only that tab and
 * reports the position to the listener. The filter tab only calls clickFilterView. handleTabViews
 * repaints from the list last given to setInfos, so it relies on setInfos having run first.
 */
package com.allavio.android.goods.list.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.allavio.android.goods.R;
import com.allavio.android.goods.list.entity_old.EntitySortRankInfoForGoods;
import com.allavio.android.goods.list.entity_old.EntitySortRankItemInfoForGoods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GoodsListTabViewForGoods extends LinearLayout implements View.OnClickListener {
    /**
     * Index i here matches index i of the sort info list and the position passed to the listener:
     * 0 default, 1 sales, 2 price, 3 filter.
     */
    private AppCompatTextView[] tabTexts = new AppCompatTextView[4];
    private AppCompatImageView glScreenItemContentIcon;
    private AppCompatImageView mSortPriceIco;
    private OnGoodsListTabSelectedListener mTabSelectListener;
    private List<EntitySortRankInfoForGoods> mGoodsListSortInfos;

    public GoodsListTabViewForGoods(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListTabViewForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListTabViewForGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_goods_list_tab_layout_for_goods, this, true);
        glScreenItemContentIcon = (AppCompatImageView) findViewById(R.id.glScreenItemContentIcon);
        tabTexts[0] = (AppCompatTextView) findViewById(R.id.tvGoodsListTabOrderDef);
        tabTexts[1] = (AppCompatTextView) findViewById(R.id.tvGoodsListTabOrderSale);
        tabTexts[2] = (AppCompatTextView) findViewById(R.id.tvGoodsListTabPrice);
        tabTexts[3] = (AppCompatTextView) findViewById(R.id.tvGoodsListTabOrderScreen);
        mSortPriceIco = (AppCompatImageView) findViewById(R.id.icoGoodsListTabPrice);
        // Both the group containers and the text views inside them get this listener, so onClick
        // maps either id to the same tab.
        findViewById(R.id.ll_goods_list_tab_order_def).setOnClickListener(this);
        findViewById(R.id.llGoodsListTabPriceGroup).setOnClickListener(this);
        findViewById(R.id.llGoodsListTabScreenGroup).setOnClickListener(this);

        for (AppCompatTextView tabText : tabTexts) {
            tabText.setOnClickListener(this);
        }
    }


    public void setOnTabSelectListener(OnGoodsListTabSelectedListener listener) {
        this.mTabSelectListener = listener;
    }

    /**
     * 根据参数
     * 初始化Tab的显示状态
     * 外部接口
     */
    public void handleTabViews() {
        setInfos(mGoodsListSortInfos);
    }


    /**
     * 外部接口
     * 提供数据
     *
     * @param list 数据
     */
    public void setInfos(@NonNull List<EntitySortRankInfoForGoods> list) {
        // The list reference itself is stored, so the check flags that setCheckedInfos changes
        // later are written into the caller's entries.
        this.mGoodsListSortInfos = list;
        if (this.mGoodsListSortInfos.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                EntitySortRankInfoForGoods info = list.get(i);
                boolean check = info.isCheck();
                int selectIndex = info.getTabSelectIndex();

                // Entry i drives tabTexts[i], so the list is expected to hold at most four
                // entries, in tab order.
                tabTexts[i].setSelected(check);
                // Only the entry typed "price" uses getTitle and sets the arrow; the others show
                // getTabTitle.
                if ("price".equals(info.getType())) {
                    tabTexts[i].setText(info.getTitle());
                    handlePriceTab(check, selectIndex, info.getList());
                } else {
                    tabTexts[i].setText(info.getTabTitle());
                }
            }
        }
    }

    /**
     * 处理价格
     *
     * @param check       是否选择了价格
     * @param selectIndex 价格排序
     * @param sortInfos   具体排序情况
     */
    private void handlePriceTab(boolean check, int selectIndex, List<EntitySortRankItemInfoForGoods> sortInfos) {
        // The price tab is always tab 2, whatever index its entry had in the list.
        tabTexts[2].setSelected(check);

        if (check) {
            // selectIndex picks one of the price entry's sub-options. A negative value means price
            // is checked but no direction is chosen, so the neutral arrow shows. For example, an
            // index whose value is "price_desc" shows the down arrow, and any value other than the
            // two known ones falls back to the up arrow.
            if (selectIndex >= 0) {
                String info = sortInfos.get(selectIndex).getValue();
                if ("price_asc".equals(info)) {
                    mSortPriceIco.setImageResource(R.drawable.common_ico_sort_up);
                } else if ("price_desc".equals(info)) {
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


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // The sales tab is matched only by its text view id, because no group container for it is
        // given a listener.
        if (id == R.id.ll_goods_list_tab_order_def || id == R.id.tvGoodsListTabOrderDef) {
            ClickItem(0);
        } else if (id == R.id.tvGoodsListTabOrderSale) {
            ClickItem(1);
        } else if (id == R.id.llGoodsListTabPriceGroup || id == R.id.tvGoodsListTabPrice) {
            ClickItem(2);
        } else if (id == R.id.llGoodsListTabScreenGroup || id == R.id.tvGoodsListTabOrderScreen) {

            if (mTabSelectListener != null) {
                mTabSelectListener.clickFilterView();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 点击之后的处理
     *
     * @param position tab 下标
     */
    private void ClickItem(int position) {
        //1、设置样式
        if (position == 0 || position == 1) {
            // Default and sales reset the price arrow to neutral, while a price tap leaves the
            // arrow unchanged. The steps below then update the entries before the tab styles and
            // call the listener last, so by then the list already holds the new check state.
            mSortPriceIco.setImageResource(R.drawable.common_ico_sort_none);
        }
        //2、更新数据的选中状态
        setCheckedInfos(position);
        //3、设置Tab选中样式
        setSelectPosition(position);
        //4、设置返回数据
        setResult(position);
    }

    /**
     * 设置Tab选中状态，其余不被选择
     *
     * @param position 被选择的下标
     */
    private void setSelectPosition(int position) {
        // Out-of-range positions change nothing; in range, exactly one tab ends up selected. For
        // example, position 2 selects the price tab and clears tabs 0, 1 and 3.
        if (position >= 0 && position < tabTexts.length) {
            for (int i = 0; i < tabTexts.length; i++) {
                tabTexts[i].setSelected(position == i);
            }
        }
    }

    /**
     * 设置选择的操作
     *
     * @param position 当前点击的下标
     */
    private void setCheckedInfos(int position) {
        // Does nothing before setInfos or when the position is past the end of the list; otherwise
        // only the tapped entry is left checked.
        if (mGoodsListSortInfos != null
                && position >= 0 && position < mGoodsListSortInfos.size()) {
            for (int i = 0; i < mGoodsListSortInfos.size(); i++) {
                EntitySortRankInfoForGoods info = mGoodsListSortInfos.get(i);
                info.setCheck((i == position));
            }
        }
    }

    private void setResult(int position) {
        if (mTabSelectListener != null) {
            // The filter icon view is passed with every tab position, not only with the filter
            // tab.
            mTabSelectListener.GoodsListTabSelected(position, glScreenItemContentIcon);
        }
    }



    public interface OnGoodsListTabSelectedListener {
        /**
         * 点击了某一个tab
         *
         * @param position tab 下标
         * @param icon     筛选图标
         */
        void GoodsListTabSelected(int position, AppCompatImageView icon);

        /**
         * 点击了筛选项
         */
        void clickFilterView();

    }
}
