/*
 * Renders one filter group of the goods list: a title, a tag layout of options, a "more" toggle
 * that expands or collapses the tags, and an optional min/max price input. The bound
 * EntityGoodsListSelectorForGoods holds the measured, multi-line and opened flags, so a recycled
 * view can restore a group's state without measuring again. The first measure callback decides
 * whether "more" is shown. After that, setSelectInfo reapplies the saved state on each bind. All
 * user actions (tag taps, "more" taps, price edits) are reported to onFilterViewListener together
 * with mParentPosition, the group's index.
 */
package com.allavio.android.app.goods.list.widget;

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

import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorForGoods;
import com.widget.library.tagview.TagLayout;

import tag.TagClickListener;
import com.allavio.android.app.base.widget.tag.core.OnTagsMeasureEvent;

/**
 * 商品列表filter-item-view
 */
public class GoodsListFilterItemViewForGoods extends LinearLayout implements View.OnClickListener, OnTagsMeasureEvent, TagClickListener {
    /**
     * May be null; every call through it is null-checked, so without a listener taps and edits
     * only change local state.
     */
    private onFilterViewListener mListener;
    /**
     * Must be set by setSelectInfo before the tag layout reports a measure, since
     * onTagLayoutMeasured dereferences it without a check.
     */
    private EntityGoodsListSelectorForGoods mSelectInfo;
    private AppCompatImageView mMoreIco;
    private View mMoreView;
    private AppCompatTextView mTitle;
    /**
     * Index of this group in the filter list, sent with every listener callback so the receiver
     * knows which group changed.
     */
    private int mParentPosition=0;
    private TagLayout mTagLayout;
    private LinearLayout llFilterPriceGroupView;
    private AppCompatEditText etFilterPriceMin;
    private AppCompatEditText etFilterPriceMax;

    /**
     * 测量结束
     *
     * @param id    parent ID
     * @param index 子项下标
     * @param lines 行数
     */
    @Override
    public void onTagLayoutMeasured(int id, int index, int lines) {
        // The result is written into the entity only once. Later measures, for example after the
        // tags collapse to one line, cannot overwrite whether the full tag set needs more than one
        // line. For example, tags spanning 3 lines mark the entity as multi-line and show "more";
        // a single line hides it.
        if (!mSelectInfo.isMeasured()) {
            mSelectInfo.setMeasured(true);
            if (lines > 1) {
                mSelectInfo.setMoreLines(true);
                mMoreView.setVisibility(VISIBLE);
            } else {
                mSelectInfo.setMoreLines(false);
                mMoreView.setVisibility(GONE);
            }
        }
    }

    /**
     * 点击单个tag
     *
     * @param id    parent ID
     * @param index 子项下标
     * @param tag   tag文本
     */
    @Override
    public void onTagClick(int id, int index, String tag) {
        // The selection change goes to the entity first, so the adapter refresh that follows sees
        // the new checked state before clickFilterItem reports the group and tag index.
        if(mSelectInfo!=null) {
            mSelectInfo.setCheckAutoByQuick(index);
        }
            if(mListener!=null){
                mListener.refreshAdapter();
                mListener.clickFilterItem(mParentPosition,index);
        }
    }

    /**
     * 拖拽tag
     *
     * @param id    parent ID
     * @param index 子项下标
     * @param tag   tag文本
     */
    @Override
    public void onSelectedTagDrag(int id, int index, String tag) {}

    /**
     * 点击叉号按钮
     *
     * @param id    parent ID
     * @param index 子项下标
     */
    @Override
    public void onTagCrossClick(int id, int index) {}

    /**
     * 长按tag
     *
     * @param id    parent ID
     * @param index 子项下标
     * @param tag   tag文本
     */
    @Override
    public void onTagLongClick(int id, int index, String tag) {}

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
        LayoutInflater.from(context).inflate(R.layout.item_goods_list_filter_template2_layout_for_goods, this, true);
        // The group container, the "more" view and the tag layout all use this view's onClick.
        // Only the "more" id toggles anything, but every one of them hides the keyboard.
        findViewById(R.id.llGoodsListFilterItemGroup).setOnClickListener(this);
        mTitle = findViewById(R.id.tvGoodsListFilterItemRowTitle2);
        mMoreView = findViewById(R.id.tvGoodsListFilterItemMore2);
        mMoreIco = findViewById(R.id.tvGoodsListFilterItemMoreIco2);
        mMoreView.setOnClickListener(this);
        mTagLayout = findViewById(R.id.tvGoodsListFilterItemTagGroup2);
        // Registers for the measure callback that feeds onTagLayoutMeasured, which is what first
        // decides whether "more" is visible.
        mTagLayout.setOnTagMeasureListener(this);
        mTagLayout.setOnTagClickListener(this);
        mTagLayout.setOnClickListener(this);
        llFilterPriceGroupView= findViewById(R.id.llFilterPriceGroupView);
        // Hidden at start; setSelectInfo shows it only for the price group.
        llFilterPriceGroupView.setVisibility(GONE);
    }


    /**
     * 展开/收起箭头动画
     */
    private void showAnim180() {
        // Rotates the arrow from its current angle to 180 when opened or to 0 when closed, over
        // 200 ms. Starting from getRotation avoids a jump when a tap lands mid-animation; for
        // example, a collapsed arrow at 0 turns to 180 once the group opens.
        ObjectAnimator anim = ObjectAnimator.ofFloat(mMoreIco, "rotation", mMoreIco.getRotation(), mSelectInfo.isOpened() ? 180f : 0f);
        anim.setDuration(200);//动画时间
        anim.start();
    }



    @Override
    public void onClick(View v) {
        if(mListener!=null){
        //隐藏键盘的
                mListener.hideInputWindow(v);
        }

        int id = v.getId();
        if (id == R.id.tvGoodsListFilterItemMore2) {
            // Brand groups never toggle here; their tags stay at one line. Listeners are still
            // told about the "more" click below.
            if (mTagLayout != null && mSelectInfo!=null && !mSelectInfo.isBrand()) {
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
            // Called for brand and non-brand groups alike, after any local toggle.
            if(mListener!=null){
                mListener.clickFilterMore(mParentPosition);
            }
        }
    }

    public void setOnFilterListener(onFilterViewListener listener) {
        mListener = listener;
    }

    /**
     * Looks up the two price fields and reattaches the watchers. Removing each watcher before
     * adding it keeps repeated calls on a recycled view from stacking duplicates that would report
     * the same edit twice. Because the watchers are attached before setText, setting the prices
     * also fires afterTextChanged, so the listener receives the given min and max at once. Nothing
     * happens when isPrice is false.
     */
    public void setPriceSection(boolean isPrice,String price_min,String price_max){
        if( isPrice ){
            etFilterPriceMin=findViewById(R.id.etFilterPriceMin);
            etFilterPriceMax=findViewById(R.id.etFilterPriceMax);
            etFilterPriceMin.removeTextChangedListener(minListener);
            etFilterPriceMax.removeTextChangedListener(maxListener);
            etFilterPriceMin.addTextChangedListener(minListener);
            etFilterPriceMax.addTextChangedListener(maxListener);
            if(etFilterPriceMin!=null)
            etFilterPriceMin.setText(price_min);
            if(etFilterPriceMax!=null)
            etFilterPriceMax.setText(price_max);

        }

    }
    /**
     * set绑定值
     *
     * @param position
     * @param info
     */
    public void setSelectInfo(int position, @NonNull EntityGoodsListSelectorForGoods info) {
        mParentPosition = position;
        mSelectInfo = info;
        // The position also becomes the tag layout's id, so its callbacks carry the group index as
        // their id argument.
        mTagLayout.setCurrentId(position);
        mTitle.setText(info.getName());
        //品牌是不需要滚动的
        if (info.isBrand()) {
            // Brand groups show only their hot brand rows; other groups show all their rows.
            mTagLayout.setTags(info.getRows_brand_hot());
        } else {
            mTagLayout.setTags(info.getRows());
        }
        // 是否显示价格区间
        if(info.isPrice()){
            llFilterPriceGroupView.setVisibility(VISIBLE);
        }else{
            llFilterPriceGroupView.setVisibility(GONE);
        }
        //填充数据
        if (info.isMeasured()) {
            if (info.isMoreLines()) {
                mMoreView.setVisibility(VISIBLE);
            } else {
                mMoreView.setVisibility(GONE);
            }
            //品牌的收起状态
            if(info.isBrand()){
                // Brand groups are always shown collapsed with the down arrow, whatever their
                // opened flag says.
                mTagLayout.setMaxLines(1);
                mMoreIco.setImageResource(R.drawable.common_icon_down_spot3);
            }
            else {
                // Restores the opened state kept in the entity, so a group the user expanded stays
                // expanded when its view is recycled and bound again.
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
     * Reports every change to the min price, including clearing it to an empty string, together
     * with this group's position.
     */
    private TextWatcher minListener=new TextWatcher() {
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
     * Same as minListener for the max price; the text goes to the listener as typed, with no
     * parsing or range check.
     */
    private TextWatcher maxListener=new TextWatcher() {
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


    /**
     * 点击/最大/价格/展开回调
     */
    public interface onFilterViewListener {
        // 点击MORE
        void clickFilterMore(int postion);
        //点击filte中的内容
        void clickFilterItem(int position,int childPositoin);
        //刷新appater
        void refreshAdapter();
        //隐藏键盘
        void hideInputWindow(View view);
        //输入价格
        void inputFilterMinPrice(int postion,String sPrice);
        /**
         * Receives the raw max-price text after each edit, keyed by the group's position.
         */
        void inputFilterMaxPrice(int postion,String sPrice);
    }
}
