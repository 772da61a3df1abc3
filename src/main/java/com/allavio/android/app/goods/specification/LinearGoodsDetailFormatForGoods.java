/*
 * Renders a list of FormatsEntity specification groups as stacked rows. Each row is inflated from
 * a layout holding a title and an AutoChangeLineViewForGoods with that group's options as wrapping
 * tags. setInfos copies the list and rebuilds all rows, or hides the view when the list is null or
 * empty. The stored click listener and the width computed in initViews go to each option row as it
 * is built, so setOnClickListener must be called before setInfos.
 */
package com.allavio.android.app.goods.specification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.specification.FormatsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商品规格显示的方式构造
 */
public class LinearGoodsDetailFormatForGoods extends BaseLinearLayout {

    // 最大限宽
    private int ParentWidth = 480;
    // 方法监听
    private View.OnClickListener onClickListener;
    // 布局文件
    private final int view = R.layout.item_commodity_detial_formats_layout;
    // 子布局文件Id集合
    private final int viewid[] = {R.id.txt_detial_formats_name, R.id.linear_detial_formats};
    // 规格集合
    private List<FormatsEntity> formats;

    public LinearGoodsDetailFormatForGoods(Context context) {
        super(context);
        initViews(context);
    }

    public LinearGoodsDetailFormatForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LinearGoodsDetailFormatForGoods(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void addItemView(View view, FormatsEntity formatsEntity) {
        // 设置标题内容
        ((TextView) view.findViewById(viewid[0])).setText(formatsEntity.getName());
        // 选择内容
        AutoChangeLineViewForGoods linear = (AutoChangeLineViewForGoods) view.findViewById(viewid[1]);
        // 设置字体颜色
        linear.setTextColor(R.color.txt_color_otextview2_for_goods);
        // Colour and background are set before setInfos because the child applies them only while
        // building its tags.
        linear.setItemBackgroundDrawable(R.drawable.check_textview_border_style2_for_goods);
        // 点击事件
        linear.setOnClickListener(onClickListener);
        // 宽
        linear.setPwidth(ParentWidth);
        // A group with a null or empty option list adds no tags in the child, so it shows only its
        // title.
        linear.setInfos(formatsEntity.getOption());
        addView(view);
    }


    public void addViews() {
        removeAllViews();
        // Old rows are removed first, so repeated calls replace the rows rather than append to
        // them.
        for (int i = 0; i < formats.size(); i++) {
            // Inflating with a null root means the item layout's own root layout parameters are
            // not applied when the item is added.
            addItemView(inflater.inflate(view, null), formats.get(i));
        }
    }


    @Override
    public int getSize() {
        return isHasInfos() ? formats.size() : 0;
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        formats = new ArrayList<>();
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.VERTICAL);
        int padding = this.getResources().getDimensionPixelOffset(R.dimen.fang_padding_left);
        // The row width is the screen width minus this padding on both sides: a 1080 px screen
        // with 30 px padding gives 1020.
        ParentWidth = screenWidth - padding * 2;
    }

    @Override
    public boolean isHasInfos() {
        return formats != null && !formats.isEmpty();
    }

    public void setInfos(List<FormatsEntity> items) {
        if (items == null || items.isEmpty()) {
            // This clears the stored list but leaves existing child rows in place, hidden.
            formats.clear();
            setVisibility(View.GONE);
        } else {
            formats.clear();
            formats.addAll(items);
            setVisibility(View.VISIBLE);
            addViews();
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // As in the child view, the container gets no listener itself; it is passed only to rows
        // built later.
        this.onClickListener = onClickListener;
    }

}
