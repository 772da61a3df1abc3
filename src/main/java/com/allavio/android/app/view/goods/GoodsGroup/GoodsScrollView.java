/*
 * Shows goods either as a single detailed HeadGoodsView or, for two or more entries, as a
 * horizontal GoodsGroupView inside a HorizontalScrollView, with only one of the two visible at a
 * time. initViews inflates the layout and looks up the three child views, so it must run before
 * any setter is used. setGoodsInfos picks the mode from the list size, and a null or empty list
 * changes nothing.
 */
package com.allavio.android.app.view.goods.GoodsGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.EntityGoodsInfo;
import com.allavio.android.app.view.goods.HeadGoodsView;
import com.allavio.android.user.R;

import java.util.List;

public class GoodsScrollView extends BaseLinearLayout {

    private HeadGoodsView headGoodsView;

    private GoodsGroupView orderGoodsView;
    private HorizontalScrollView scrollView;

    public GoodsScrollView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }


    /* 初始化控件
     * @param context void
     */

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_goods_scrollview, this, true);
        headGoodsView = (HeadGoodsView) findViewById(R.id.view_head_goods);
        scrollView = findViewById(R.id.scrollView);
        orderGoodsView = (GoodsGroupView) findViewById(R.id.view_goods_list);
    }


    /**
     * Single-item mode: empties the row so old items do not linger behind the hidden scroller,
     * then shows the header and attaches the entry to it as its view tag.
     */
    protected void setGoodsInfo(EntityGoodsInfo entityGoodsInfo) {
        orderGoodsView.removeAllViews();
        scrollView.setVisibility(GONE);
        headGoodsView.setVisibility(VISIBLE);
        headGoodsView.setTag(entityGoodsInfo);
        headGoodsView.setGoodsInfo(entityGoodsInfo);
    }

    /**
     * The same listener goes to both the header and the row container, so it stays attached
     * whichever mode a later setGoodsInfos picks.
     */
    public void setOnAdapterClick(OnClickListener listener) {
        headGoodsView.setOnClickListener(listener);
        orderGoodsView.setOnClickListener(listener);
    }

    public void setGoodsInfos(List<EntityGoodsInfo> entityGoodsInfoList) {
        if (null != entityGoodsInfoList && !entityGoodsInfoList.isEmpty()) {
            // Example: one entry takes the header path; three entries hide the header, show the
            // scroller and fill the row with three GoodsViews.
            if (entityGoodsInfoList.size() == 1) {
                setGoodsInfo(entityGoodsInfoList.get(0));
            } else {
                headGoodsView.setVisibility(GONE);
                scrollView.setVisibility(VISIBLE);
                orderGoodsView.setGoodsInfos(entityGoodsInfoList);
            }
        }
    }
}
