/*
 * Stacks one HeadVGoodsView per goods entry vertically, each filling the parent width and wrapping
 * its height. setGoodsInfos rebuilds the stack from a private copy of the given list. A null or
 * empty list returns early and keeps the rows already shown.
 */
package com.allavio.android.app.view.goods.GoodsGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.EntityGoodsInfo;
import com.allavio.android.app.view.goods.HeadVGoodsView;

import java.util.ArrayList;
import java.util.List;

public class GoodsVGroupView extends BaseLinearLayout {

    /**
     * One params object, full width and wrap-content height, shared by every row added.
     */
    private ViewGroup.LayoutParams layoutParams;
    private List<EntityGoodsInfo> current_infos;

    public GoodsVGroupView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsVGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsVGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }


    /* 初始化控件
     * @param context void
     */

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        this.current_infos = new ArrayList<>();
        this.setOrientation(LinearLayout.VERTICAL);
        this.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }


    public void setGoodsInfos(List<EntityGoodsInfo> entityGoodsInfoList) {
        if (null != entityGoodsInfoList && !entityGoodsInfoList.isEmpty()) {
            // Views and the copy are cleared first so each call replaces the whole stack; two
            // entries yield exactly two rows, in list order.
            this.removeAllViews();
            this.current_infos.clear();
            this.current_infos.addAll(entityGoodsInfoList);
            for (EntityGoodsInfo info : current_infos) {
                // Each row is built with the context held by the base layout.
                HeadVGoodsView headVGoodsView = new HeadVGoodsView(context);
                headVGoodsView.setGoodsInfo(info);
                this.addView(headVGoodsView, this.layoutParams);
            }
        }
    }
}
