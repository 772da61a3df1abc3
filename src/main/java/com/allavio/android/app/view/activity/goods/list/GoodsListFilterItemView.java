/*
 * Renders one row of the goods-list filter panel: a title, a TagLayout of selectable values, a
 * more/less toggle with a rotating arrow and, for price rows, min and max price inputs.
 * setSelectInfo binds an EntityGoodsListSelector together with its row index. The entity keeps the
 * row's state (opened, measured, moreLines, selected tag), so binding it again restores that
 * state. Clicks, tag selections and price edits become onFilterViewListener calls that carry the
 * row index, and each call is skipped while no listener is set.
 */
package com.allavio.android.app.view.activity.goods.list;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSelector;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSelectorRow;
import com.allavio.android.user.R;
import com.widget.library.tagview.TagLayout;

import java.util.List;

import tag.TagClickListener;
import com.allavio.android.app.base.widget.tag.core.OnTagsMeasureEvent;

public class GoodsListFilterItemView extends LinearLayout implements View.OnClickListener, OnTagsMeasureEvent, TagClickListener {
    /**
     * Callbacks to the owner of the filter panel; every call that identifies a row passes the
     * index given to setSelectInfo.
     */
    public interface onFilterViewListener {
        /**
         * 是否输入框的浮动
         *
         * @param view 引发的浮动布局
         */
        void hideInputWindow(View view);

        void refreshAdapter();

        /**
         * 点击了查看更多
         *
         * @param position 查看更多 某个筛选条件下的
         */
        void clickFilterMore(int position);

        /**
         * 某个筛选条件中的某个tag选中了
         *
         * @param parentId
         * @param positon
         */
        void clickFilterItem(int parentId, int positon);

        /**
         * 当输入最小的价格发生改变时触发
         *
         * @param parentId 所属的筛选条件
         * @param inputs   输入的文字
         */
        void inputFilterMinPrice(int parentId, String inputs);

        /**
         * 当输入最大的价格发生改变时触发
         *
         * @param parentId 所属的筛选条件
         * @param inputs   输入的文字
         */
        void inputFilterMaxPrice(int parentId, String inputs);
    }

    /**
     * May be null; every callback site checks it and skips the call when it is unset.
     */
    private onFilterViewListener mListener;

    /**
     * 监听接口
     *
     * @param listener
     */
    public void setOnFilterListener(onFilterViewListener listener) {
        mListener = listener;
    }

    private TagLayout mTagLayout;
    private AppCompatTextView mTitle;
    private View mMoreView;
    private AppCompatImageView mMoreIco;

    /**
     * 筛选条件
     */
    private EntityGoodsListSelector mSelectInfo;

    /**
     * 所属筛选条件的大父类
     */
    private int mParentPosition = 0;

    /**
     * Looked up in setPriceSection rather than initViews, so these stay null until that method is
     * called with isVisibel true.
     */
    private AppCompatEditText etFilterPriceMin;
    private AppCompatEditText etFilterPriceMax;
    private LinearLayout llFilterPriceGroupView;

    public GoodsListFilterItemView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListFilterItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListFilterItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates the row into this view. The group, the more button and the tag area all send
        // clicks to onClick, which hides the input window for any of them.
        LayoutInflater.from(context).inflate(R.layout.item_goods_list_select_filter_row, this, true);
        findViewById(R.id.llGoodsListFilterItemGroup).setOnClickListener(this);
        mTitle = findViewById(R.id.tvGoodsListFilterItemRowTitle2);
        mMoreView = findViewById(R.id.tvGoodsListFilterItemMore2);
        mMoreIco = findViewById(R.id.tvGoodsListFilterItemMoreIco2);
        mMoreView.setOnClickListener(this);
        mTagLayout = findViewById(R.id.tvGoodsListFilterItemTagGroup2);
        mTagLayout.setOnTagMeasureListener(this);
        mTagLayout.setOnTagClickListener(this);
        mTagLayout.setOnClickListener(this);
        llFilterPriceGroupView = findViewById(R.id.llFilterPriceGroupView);
        // The price inputs start hidden; setSelectInfo shows them only for price rows.
        llFilterPriceGroupView.setVisibility(GONE);
    }

    /**
     * 展开/收起箭头动画
     */
    private void showAnim180() {
        // Starts from the arrow's current angle rather than a fixed one. The target is 180 when
        // the entity is opened and 0 otherwise, and the duration is 180 * 10 / 9 = 200 ms.
        ObjectAnimator.ofFloat(mMoreIco, "rotation", mMoreIco.getRotation(), mSelectInfo.isOpened() ? 180 : 0).setDuration(180 * 10 / 9).start();
    }

    @Override
    public void onClick(View v) {
        // Runs for every click routed here, before the more-button check.
        if (null != mListener) {
            mListener.hideInputWindow(v);
        }
        if (v.getId() == R.id.tvGoodsListFilterItemMore2) {
            if (null != mTagLayout && null != mSelectInfo && !mSelectInfo.isBrand()) {
                // Non-brand rows switch between a limit of one line and maxLines 0, and the state
                // is stored in the entity so setSelectInfo can restore it. Any limit other than 1
                // collapses back to 1. Brand rows skip the toggle but still report
                // clickFilterMore.
                if (mTagLayout.getMaxLines() == 1) {
                    mTagLayout.setMaxLines(0);
                    mSelectInfo.setOpened(true);
                    showAnim180();
                } else {
                    mTagLayout.setMaxLines(1);
                    mSelectInfo.setOpened(false);
                    showAnim180();
                }
            }
            if (null != mListener) {
                mListener.clickFilterMore(mParentPosition);
            }
        }
    }

    @Override
    public void onTagClick(int currentId, int position, String title) {
        // The entity's selection is updated before the listener is told, so refreshAdapter and
        // clickFilterItem see the new state. The row index comes from mParentPosition, not from
        // currentId.
        if (null != mSelectInfo) {
            mSelectInfo.setCheckAutoByQuick(position);
        }
        if (null != mListener) {
            mListener.refreshAdapter();
            mListener.clickFilterItem(mParentPosition, position);
        }
    }

    @Override
    public void onSelectedTagDrag(int parentId, int position, String title) {
    }

    @Override
    public void onTagCrossClick(int parentId, int position) {
    }

    @Override
    public void onTagLongClick(int currentId, int position, String str) {
    }

    @Override
    public void onTagLayoutMeasured(int currentId, int maxLineNumber, int tagNums) {
        // Only the first measure result is kept, so later remeasures leave the flags unchanged;
        // mSelectInfo must already be set by setSelectInfo. moreLines depends on tagNums being
        // above 1, not on maxLineNumber.
        if (!mSelectInfo.isMeasured()) {
            mSelectInfo.setMeasured(true);
            if (tagNums > 1) {
                mSelectInfo.setMoreLines(true);
            } else {
                mSelectInfo.setMoreLines(false);
            }
        }
    }


    /**
     * The index serves both as the listener's row id and as the TagLayout id. The more button,
     * arrow icon and line limit are applied only once the entity has been measured; before that
     * they keep whatever state the view already had.
     */
    public void setSelectInfo(int index, @NonNull EntityGoodsListSelector info) {
        //父类的引用，用于标记是哪一行的筛选条件
        this.mParentPosition = index;
        //筛选条件
        this.mSelectInfo = info;
        //标明对一个的行,用于tag点击后判断是否是同一父类
        mTagLayout.setCurrentId(index);
        //重置行头的标题
        mTitle.setText(info.getName());
        //判断是否是品牌的
        if (info.isBrand()) {
            //品牌的就用热门品牌
            List<EntityGoodsListSelectorRow> brand_list = info.getRows_brand_hot();
            // Brand rows show only the hot brands list, not all of the rows.
            mTagLayout.setTags(brand_list);
        } else {
            //非品牌就常规体调用筛选的值
            List<EntityGoodsListSelectorRow> normal_list = info.getRows();
            mTagLayout.setTags(normal_list);
        }
        //如果是价格区间
        if (info.isPrice()) {
            llFilterPriceGroupView.setVisibility(VISIBLE);
        } else {
            llFilterPriceGroupView.setVisibility(GONE);
        }

        //根据初始化是否超过一行来判断是否已经初始化过
        if (info.isMeasured()) {
            //判断是否超过一行
            if (info.isMoreLines()) {
                mMoreView.setVisibility(VISIBLE);
            } else {
                mMoreView.setVisibility(GONE);
            }
            //是否是品牌类型
            if (info.isBrand()) {
                // Brand rows are always one line with a down arrow, whatever the opened flag says.
                mTagLayout.setMaxLines(1);
                mMoreIco.setImageResource(com.pay.library.R.drawable.common_icon_down_spot3);
            } else {
                //是否已展开
                if (info.isOpened()) {
                    mMoreIco.setImageResource(com.pay.library.R.drawable.common_icon_up_spot3);
                    mTagLayout.setMaxLines(0);
                } else {
                    mMoreIco.setImageResource(com.pay.library.R.drawable.common_icon_down_spot3);
                    mTagLayout.setMaxLines(1);
                }
            }
        }
    }

    /**
     * 设置最大最小两个自定义的滚动展示范围
     *
     * @param isVisibel 是否显示
     * @param minPrice  传输的最小数值
     * @param maxPrice  传输的最大数值
     */
    public void setPriceSection(boolean isVisibel, String minPrice, String maxPrice) {
        // Does nothing when isVisibel is false, leaving the fields and watchers as they were.
        if (isVisibel) {
            etFilterPriceMin = findViewById(R.id.etFilterPriceMin);
            etFilterPriceMax = findViewById(R.id.etFilterPriceMax);
            //添加监听
            etFilterPriceMin.removeTextChangedListener(minListener);
            etFilterPriceMax.removeTextChangedListener(maxListener);
            etFilterPriceMin.addTextChangedListener(minListener);
            etFilterPriceMax.addTextChangedListener(maxListener);
            //重置
            if (null != etFilterPriceMin) {
                // setText fires the watchers added above, so the listener receives
                // inputFilterMinPrice and inputFilterMaxPrice with these preset values.
                etFilterPriceMin.setText(minPrice);
            }
            if (null != etFilterPriceMax) {
                etFilterPriceMax.setText(maxPrice);
            }
        }
    }

    /**
     * Reports the full min-price text after each change. mParentPosition is read at that moment,
     * so it follows the latest setSelectInfo.
     */
    private TextWatcher minListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (null != mListener) {
                mListener.inputFilterMinPrice(mParentPosition, s.toString());
            }
        }
    };
    /**
     * Same as minListener, but for the max-price field and inputFilterMaxPrice.
     */
    private TextWatcher maxListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (null != mListener) {
                mListener.inputFilterMaxPrice(mParentPosition, s.toString());
            }
        }
    };
}
