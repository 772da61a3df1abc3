/*
 * Shows one text label with an optional divider after it, both inflated from a layout into this
 * LinearLayout. RankListInsidePageItemView creates one per norm string and calls setDatas, asking
 * for a divider on every label except the last.
 */
package com.allavio.android.app.widget.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.allavio.android.home.R;
import com.widget.library.widget.MyTextView;

public class RankItemGoodsLabelView extends LinearLayout {

    private LayoutInflater inflater;
    private MyTextView titleView;
    private View dividerView;
    public RankItemGoodsLabelView(Context context) {
        super(context);
        initView(context);
    }

    public RankItemGoodsLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RankItemGoodsLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, so
     * findViewById can find the title and divider. Every constructor runs this, so the fields are
     * set before setDatas can be called.
     */
    public void initView(Context context) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_rank_item_goods_label, this, true);
        titleView = findViewById(R.id.rank_item_goods_label_tv);
        dividerView = findViewById(R.id.rank_item_goods_label_divider_view);
    }


    /**
     * A null or empty title hides both views whatever isShow says, so an empty label takes no
     * space.
     */
    public void setDatas(String title, boolean isShow) {
        if (title != null && title.length() > 0) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
            if(isShow){
                dividerView.setVisibility(VISIBLE);
            }else{
                dividerView.setVisibility(GONE);
            }
        } else {
            titleView.setVisibility(GONE);
            dividerView.setVisibility(GONE);
        }
    }
}
