/*
 * Renders a four-slot sort bar (default, sales, price, filter) and keeps it in step with a list of
 * EntitySortRankInfo supplied by the caller. setInfos copies each entry's check flag and title
 * onto the matching slot, and for the entry typed "price" it also picks the arrow. Taps on the
 * first three slots go through ClickItem, which rewrites the stored list's check flags, highlights
 * the slots and then reports the index to OnGoodsListTabSelectedListener. Taps on the filter slot
 * only call clickFilterView. The list reference is stored, not copied, so flag changes made here
 * are visible to the caller.
 */
package com.allavio.android.app.view.activity.goods.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.entity.goods.goods_list.EntitySortRankInfo;
import com.allavio.android.app.entity.goods.goods_list.EntitySortRankItemInfo;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 顶部排序筛选共享组合控制器
 */
public class GoodsListTabView extends LinearLayout implements View.OnClickListener {
    /**
     * 接收组件内事件的
     */
    private OnGoodsListTabSelectedListener mTabSelectListener;
    /**
     * 当前的状态信息
     */
    private List<EntitySortRankInfo> mGoodsListSortInfos;
    /**
     * 各个项的标题文字组
     */
    private AppCompatTextView[] tabTexts = new AppCompatTextView[4];
    /**
     * 价格的变化箭头文件
     */
    private AppCompatImageView mSortPriceIco;

    public GoodsListTabView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Slots are filled in the fixed order 0 default, 1 sales, 2 price, 3 filter, and setInfos,
     * handlePriceTab and setSelectPosition all index by that order.
     */
    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_popup_goods_list_tab, this, true);
        tabTexts[0] = findViewById(com.allavio.android.user.R.id.tvGoodsListTabOrderDef);
        tabTexts[1] = findViewById(com.allavio.android.user.R.id.tvGoodsListTabOrderSale);
        tabTexts[2] = findViewById(com.allavio.android.user.R.id.tvGoodsListTabPrice);
        tabTexts[3] = findViewById(com.allavio.android.user.R.id.tvGoodsListTabOrderScreen);
        mSortPriceIco = findViewById(com.allavio.android.user.R.id.icoGoodsListTabPrice);
        findViewById(com.allavio.android.user.R.id.llGoodsListTabPriceGroup).setOnClickListener(this);
        findViewById(com.allavio.android.user.R.id.llGoodsListTabScreenGroup).setOnClickListener(this);
        for (AppCompatTextView tabText : tabTexts) {
            tabText.setOnClickListener(this);
        }
    }

    /**
     * Entry i drives tabTexts[i], so the list must hold at most four entries or indexing past the
     * array throws. An empty list only replaces the stored reference and leaves the views as they
     * were.
     */
    public void setInfos(@NonNull List<EntitySortRankInfo> mGoodsListSortInfos) {
        this.mGoodsListSortInfos = mGoodsListSortInfos;
        if (mGoodsListSortInfos.size() > 0) {
            //只管对已有的几个id的颜色进行控制，但是此处不做选择因为有些是颜色变化。

            for (int i = 0; i < mGoodsListSortInfos.size(); i++) {
                final EntitySortRankInfo info = mGoodsListSortInfos.get(i);
                final boolean check = info.isCheck();
                final int tabSelectIndex = info.getTabSelectIndex();
                tabTexts[i].setSelected(check);
                // Only the "price" entry shows its plain title and gets an arrow; every other
                // entry shows its tab title.
                if ("price".equals(info.getType())) {
                    //价格这一项
                    tabTexts[i].setText(info.getTitle());
                    handlePriceTab(check, tabSelectIndex, info.getList());//这里需要去处理具体的价格状态显示
                } else {
                    tabTexts[i].setText(info.getTabTitle());
                }
            }
        }
    }

    /**
     * Re-renders from the stored list, so setInfos must have run first; with no list stored, the
     * size call in setInfos throws.
     */
    public void handleTabViews() {
        setInfos(this.mGoodsListSortInfos);
    }

    /**
     * 根据当前TAB是否选中以及当前配置项的状态来处理具体的价格状态显示
     */
    private void handlePriceTab(boolean check, int tabSelectIndex, List<EntitySortRankItemInfo> list) {
        // The price flag always goes to slot 2. The arrow is none when the entry is unchecked or
        // the index is negative. Otherwise the item at tabSelectIndex decides, and that index must
        // be below the list size. Example: checked, index 1, item 1 "price_desc" gives the down
        // arrow; any value other than asc or desc gives up.
        tabTexts[2].setSelected(check);
        if (check) {
            if (tabSelectIndex >= 0) {
                final String value = list.get(tabSelectIndex).getValue();
                if ("price_asc".equals(value)) {
                    //升序
                    mSortPriceIco.setImageResource(R.drawable.common_ico_sort_up);
                } else if ("price_desc".equals(value)) {
                    //降序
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
        // The price text and its surrounding group both map to index 2. Filter taps leave
        // selection and the arrow untouched.
        switch (v.getId()) {
            case com.allavio.android.user.R.id.tvGoodsListTabOrderDef:
            case com.allavio.android.user.R.id.tvGoodsListTabOrderSale:
            case com.allavio.android.user.R.id.tvGoodsListTabPrice:
            case com.allavio.android.user.R.id.llGoodsListTabPriceGroup: {
                //其中有一个是属于价格状态
                ClickItem(v.getId() == com.allavio.android.user.R.id.tvGoodsListTabOrderDef ? 0 : v.getId() == com.allavio.android.user.R.id.tvGoodsListTabOrderSale ? 1 : 2);
                break;
            }
            case com.allavio.android.user.R.id.llGoodsListTabScreenGroup:
            case com.allavio.android.user.R.id.tvGoodsListTabOrderScreen: {
                //筛选
                if (mTabSelectListener != null) {
                    mTabSelectListener.clickFilterView();
                }
                break;
            }
        }
        // Tracking runs after every click, including ids not matched above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * //点击后进行处理，按照 默认  销量  价格 的顺序进行处理
     *
     * @param position 当前选中的位置
     */
    private void ClickItem(int position) {
        // Flags are rewritten before the listener is called, so the listener reads the new state.
        // Example: a sales tap gives 1, so entry 1 is checked and the others are cleared, slot 1
        // is highlighted and slots 0, 2 and 3 are not, then GoodsListTabSelected(1) fires. A price
        // tap keeps the current arrow.
        if (position == 0 || position == 1) {
            //选择默认或者销量
            //重置价格显示状态
            mSortPriceIco.setImageResource(R.drawable.common_ico_sort_none);
        }
        //设置当前的选中状态
        setCheckedInfos(position);
        //设置当前的选中颜色情况
        setSelectPosition(position);
        //发送当前的状态发生变化了
        setResult(position);
    }

    /**
     * 设置代表的当前排序筛选情况
     */
    private void setCheckedInfos(int position) {
        // Skipped when no list is stored or the position has no entry, while setSelectPosition
        // still updates the views.
        if (null != mGoodsListSortInfos && position >= 0 && position < mGoodsListSortInfos.size()) {
            for (int i = 0; i < mGoodsListSortInfos.size(); i++) {
                //只需要将被选中的那一个设置为选中
                mGoodsListSortInfos.get(i).setCheck(i == position);
            }
        }
    }

    /**
     * 发送当前选中的位置已经发生变化了
     */
    private void setResult(int position) {
        if (mTabSelectListener != null) {
            mTabSelectListener.GoodsListTabSelected(position);
        }
    }


    /**
     * 设置当前下标的选中状态
     */
    private void setSelectPosition(int checkIndex) {
        // Loops over all four slots, so the filter slot is cleared too.
        if (checkIndex >= 0 && checkIndex < tabTexts.length) {
            for (int i = 0; i < tabTexts.length; i++) {
                tabTexts[i].setSelected(checkIndex == i);
            }
        }
    }

    /**
     * 设置监听事件
     */
    public void setOnTabSelectListener(OnGoodsListTabSelectedListener mTabSelectListener) {
        this.mTabSelectListener = mTabSelectListener;
    }

    public interface OnGoodsListTabSelectedListener {
        void GoodsListTabSelected(int position);

        /**
         * 当点击了筛选
         */
        void clickFilterView();
    }


}
