/*
 * Draws the bottom divider line of the goods list by inflating a fixed layout into this
 * BaseLinearLayout; it holds no data and its click handler does nothing.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.goods.R;

public class GoodsListButtomLinForGoods  extends BaseLinearLayout implements View.OnClickListener {

    public GoodsListButtomLinForGoods(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsListButtomLinForGoods(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsListButtomLinForGoods(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Overrides the base class hook. Each constructor here calls it after super, so the line
     * layout is inflated as the view is built.
     */
    @Override
    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_goods_list_buttom_line_layout, this, true);

    }

    @Override
    public void onClick(View view) {

    }
}
