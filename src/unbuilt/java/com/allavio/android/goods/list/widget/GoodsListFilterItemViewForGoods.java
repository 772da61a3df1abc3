package com.allavio.android.goods.list.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.allavio.android.goods.R;
import com.allavio.android.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.tagview.TagLayout;
import tag.TagClickListener;
import com.allavio.android.app.base.widget.tag.core.OnTagsMeasureEvent;

/**
 * 模板2的商品列表过滤器
 */
public class GoodsListFilterItemViewForGoods extends LinearLayout implements View.OnClickListener, TagClickListener, OnTagsMeasureEvent {
    private AppCompatTextView mTitle;
    private TagLayout mTagLayout;
    private View mMoreView;
    private AppCompatImageView mMoreIco;
    private EntityGoodsListSelectorForGoods mSelectInfo;
    /**
     * Row index in the parent list; it is also the TagLayout id and is sent with every listener
     * callback.
     */
    private int mParentPosition = 0;
    private onFilterViewListener mListener;

    public GoodsListFilterItemViewForGoods(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListFilterItemViewForGoods(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListFilterItemViewForGoods(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // attachToRoot is true, so the inflated children belong to this LinearLayout and the
        // findViewById calls below can find them.
        View mRootView=LayoutInflater.from(context).inflate(R.layout.item_goods_list_filter_template2_layout_for_goods,this, true);
        mRootView.findViewById(R.id.llGoodsListFilterItemGroup).setOnClickListener(this);
        mTitle = (AppCompatTextView) findViewById(R.id.tvGoodsListFilterItemRowTitle2);
        mMoreView = findViewById(R.id.tvGoodsListFilterItemMore2);
        mMoreIco = (AppCompatImageView)findViewById(R.id.tvGoodsListFilterItemMoreIco2);
        mMoreView.setOnClickListener(this);
        mTagLayout = (TagLayout) findViewById(R.id.tvGoodsListFilterItemTagGroup2);
        mTagLayout.setOnTagMeasureListener(this);
        mTagLayout.setOnTagClickListener(this);
        mTagLayout.setOnClickListener(this);
        //价格区间部分View
        llFilterPriceGroupView = (LinearLayout) findViewById(R.id.llFilterPriceGroupView);
        // The price inputs stay hidden until setSelectInfo binds an entity whose isPrice() is
        // true.
        llFilterPriceGroupView.setVisibility(GONE);
    }

    public void setOnFilterListener(onFilterViewListener listener) {
        this.mListener = listener;
    }

    /**
     * The view may be rebound to another row, so each call resets the tags, the price group and
     * the toggle. The toggle is restored here only when the entity is already measured; otherwise
     * onTagLayoutMeasured sets it later.
     */
    public void setSelectInfo(int position, @NonNull EntityGoodsListSelectorForGoods info) {
        this.mParentPosition = position;
        this.mSelectInfo = info;
        mTagLayout.setCurrentId(position);
        mTitle.setText(info.getName());

        if (info.isBrand()) {
            // Brand rows show only the hot brand list, not the full rows.
            mTagLayout.setTags(info.getRows_brand_hot());
        } else {
            mTagLayout.setTags(info.getRows());
        }
        if (mSelectInfo.isPrice()) {
            llFilterPriceGroupView.setVisibility(VISIBLE);
        } else {
            llFilterPriceGroupView.setVisibility(GONE);
        }
        if (info.isMeasured()) {//若已经测量完成
            if (info.isMoreLines()) {
                mMoreView.setVisibility(VISIBLE);
            } else {
                mMoreView.setVisibility(GONE);
            }
            // Brand rows stay at one line with the down icon whatever their opened flag says, and
            // onClick never expands them.
            if (info.isBrand()) {
                mTagLayout.setMaxLines(1);
                mMoreIco.setImageResource(R.drawable.common_icon_down_spot3);
            } else {
                if (info.isOpened()) {
                    mMoreIco.setImageResource(R.drawable.common_icon_up_spot3);
                    mTagLayout.setMaxLines(0);
                } else {
                    mMoreIco.setImageResource(R.drawable.common_icon_down_spot3);
                    mTagLayout.setMaxLines(1);
                }
            }
        }
    }
    /**
     * Only afterTextChanged does anything: it sends the whole current text with the row position,
     * once per edit.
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
            if(mListener!=null){
                mListener.inputFilterMinPrice(mParentPosition,s.toString());
            }
        }
    };
    /**
     * Same as minListener, but for the upper bound.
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
            if(mListener!=null){
                mListener.inputFilterMaxPrice(mParentPosition,s.toString());
            }
        }
    };
    private LinearLayout llFilterPriceGroupView;
    /**
     * Looked up in setPriceSection; they stay null until the first call with visible set to true.
     */
    private AppCompatEditText etFilterPriceMin, etFilterPriceMax;
    /**
     * Each visible call removes the watchers before adding them again, so repeated calls still
     * report each edit once.
     */
    public void setPriceSection(boolean visible, String minValue, String maxValue) {
        // A false flag does nothing here; the group's visibility is set only by setSelectInfo.
        if (visible) {
            etFilterPriceMin = (AppCompatEditText)findViewById(R.id.etFilterPriceMin);
            etFilterPriceMax = (AppCompatEditText)findViewById(R.id.etFilterPriceMax);
            etFilterPriceMin.removeTextChangedListener(minListener);
            etFilterPriceMax.removeTextChangedListener(maxListener);
            etFilterPriceMin.addTextChangedListener(minListener);
            etFilterPriceMax.addTextChangedListener(maxListener);
            // The watchers are attached before setText, so restoring the values also fires them,
            // and the listener gets minValue and maxValue back for this position.
            if (etFilterPriceMin != null) {
                etFilterPriceMin.setText(minValue);
            }
            if (etFilterPriceMax != null) {
                etFilterPriceMax.setText(maxValue);
            }
        }
    }

    @Override
    public void onTagLayoutMeasured(int tagId, int lineQuantity, int contentWidth) {
        // Each entity takes its result from the first measure only; later measures are ignored,
        // and setSelectInfo reuses the stored flag.
        if (!mSelectInfo.isMeasured()) {
            mSelectInfo.setMeasured(true);
            // TagLayout passes (id, child count, line count), so contentWidth holds the line count:
            // any value above 1 needs the more toggle. For example, 2 shows it and 1 hides it.
            if (contentWidth > 1) {
                mSelectInfo.setMoreLines(true);
                mMoreView.setVisibility(VISIBLE);
            } else {
                mSelectInfo.setMoreLines(false);
                mMoreView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onTagClick(int tagId, int index, String item) {
        // The selection is written into the entity before the listener is called, so
        // refreshAdapter already sees the new state.
        if (mSelectInfo != null) {
            mSelectInfo.setCheckAutoByQuick(index);
        }
        if (mListener != null) {
            //刷新适配器显示
            mListener.refreshAdapter();
            //点击了Item
            mListener.clickFilterItem(mParentPosition, index);
        }
    }

    @Override
    public void onTagLongClick(int tagId, int index, String item) {

    }

    @Override
    public void onSelectedTagDrag(int tagId, int index, String item) {

    }

    @Override
    public void onTagCrossClick(int tagId, int index) {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every click, including on the row group and the tag area, first asks the listener to
        // hide the input window.
        if (mListener != null) {
            mListener.hideInputWindow(view);
        }
        // Only the more view toggles the row; other clicks only hide the input and are tracked.
        if (view.getId() == R.id.tvGoodsListFilterItemMore2) {
            if (mTagLayout != null&&mSelectInfo!=null&&!mSelectInfo.isBrand()) {
                // A max of 1 means the row is collapsed, so this click opens it; any other value
                // closes it back to one line.
                if (mTagLayout.getMaxLines() == 1) {
                    mTagLayout.setMaxLines(0);
                    mSelectInfo.setOpened(true);
                    // The icon rotates from 0 to 180 when the row opens and back to 0 when it
                    // closes.
                    showAnim180();
                } else {
                    mTagLayout.setMaxLines(1);
                    mSelectInfo.setOpened(false);
                    showAnim0();
                }
            }
            // The listener hears of the toggle even for brand rows, which do not expand here.
            if (mListener != null) {
                mListener.clickFilterMore(mParentPosition);
            }
        }
        // The click is reported to the analytics helper after handling, whichever view was
        // clicked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Rotates the icon over 200 ms; the drawable itself is not swapped here, only in
     * setSelectInfo.
     */
    private void showAnim180(){
        ObjectAnimator.ofFloat(mMoreIco,"rotation",new float[]{0,180}).setDuration(200).start();
    }

    private void showAnim0(){
        ObjectAnimator.ofFloat(mMoreIco,"rotation",new float[]{180,0}).setDuration(200).start();
    }

    /**
     * Callbacks from one row; each position argument is the row's mParentPosition.
     */
    public interface onFilterViewListener {
        void refreshAdapter();

        void clickFilterMore(int position);

        void clickFilterItem(int position, int index);

        void hideInputWindow(View view);
        /**
         * 最小输入框
         *
         * @param position
         * @param value
         */
        void inputFilterMinPrice(int position, String value);

        /**
         * 最大输入框
         *
         * @param position
         * @param value
         */
        void inputFilterMaxPrice(int position, String value);
    }
}
