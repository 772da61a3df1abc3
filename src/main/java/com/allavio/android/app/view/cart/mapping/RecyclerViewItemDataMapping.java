/*
 * Pairs one item type of a RecyclerView list with its layout resource and with the logic that
 * fills and reacts to that layout. getItemType and getItemLayout return exactly the values given
 * to the constructor. Subclasses supply the binding in initViews and the click reaction in
 * onItemClick.
 */
package com.allavio.android.app.view.cart.mapping;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.pay.library.R;

/**
 * 在RecycleView中每一个项目的数据和其加载的类型对应规则
 * 该类的定义要求：
 * 1.项目的类型
 * 2.每一个项目的的布局结构。
 * 3.每一个项目在列表中的布局的加载以及填充对应的数据
 * 4.其他的与基于数据基础上的开发类方法.
 */

public abstract class RecyclerViewItemDataMapping<T extends BasicEntity> {

    /**
     * Both defaults are replaced by the only constructor, so every instance carries the type and
     * layout it was built with.
     */
    private int itemType = 0;
    private int itemLayout = R.layout.item_brower_img_layout;

    protected abstract void onItemClick(View item, T _data);

    /**
     * @param _data   必须该项目中加载的有的数据，可以通过 _data来进行设置
     */
    public abstract void initViews(BaseViewHolder _holder, T _data);

    /**
     * @param _type   指明数据类型
     * @param _layout 对应结构的类型
     */
    public RecyclerViewItemDataMapping(int _type, int _layout) {
        itemType = _type;
        itemLayout = _layout;
    }

    /**
     * @return 本结构在R中的id值
     */
    public int getItemLayout() {
        return itemLayout;
    }

    /**
     * @return 本项目指明的类型
     */
    public int getItemType() {
        return itemType;
    }
}
