/*
 * Builds the specification section as one inflated row per format group, each holding the group
 * name and a wrapped list of its options drawn by AutoChangeLineViewForGoods. setInfos stores a
 * copy of the groups and rebuilds every row. The click listener, and the row width computed at
 * init, are handed down to each options view.
 */
package com.allavio.android.goods.specification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.specification.FormatsEntity;

import java.util.ArrayList;
import java.util.List;

public class LinearGoodsDetailFormatForGoods extends BaseLinearLayout {
    /**
     * Row width for the option lists: the inherited screenWidth minus the fang_padding_left
     * dimension taken once for each side, set in initViews.
     */
    private int ParentWidth=480;
    private List<FormatsEntity> formats;
    private final int view= R.layout.item_commodity_detial_formats_layout;
    /**
     * Ids inside the item layout: index 0 is the group name text, index 1 the options container.
     */
    private final int[] viewid={R.id.txt_detial_formats_name,R.id.linear_detial_formats};

    private View.OnClickListener onClickListener;
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    };


    @Override
    public boolean isHasInfos(){
        return formats!=null&&!formats.isEmpty();
    }

    @Override
    public int getSize(){
        return isHasInfos()?formats.size():0;
    }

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
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        formats=new ArrayList<>();
        this.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
        this.setOrientation(VERTICAL);
        int padding=getResources().getDimensionPixelOffset(R.dimen.fang_padding_left);
        ParentWidth=screenWidth-padding*2;
    }

    public void setInfos(List<FormatsEntity> infos){
        if(infos!=null&&!infos.isEmpty()){
            formats.clear();
            formats.addAll(infos);

            this.setVisibility(VISIBLE);
            addViews();
        }else{
            // Null or empty input only hides the view; the groups and rows stored earlier stay.
            this.setVisibility(GONE);
        }
    }

    public void addViews() {
        // Clears old rows first, so repeated calls don't duplicate groups.
        this.removeAllViews();
        for(int i=0;i<formats.size();i++){
            addItemView(inflater.inflate(view,null), formats.get(i));
        }
    }

    private void addItemView(View infos, FormatsEntity format) {
        TextView txt_details_formats=(TextView)infos.findViewById(viewid[0]);
        txt_details_formats.setText(format.getName());
        AutoChangeLineViewForGoods mAutoChangeLineViewForGoods=(AutoChangeLineViewForGoods)infos.findViewById(viewid[1]);
        // Style, listener and width must be set before setInfos, because the options view reads
        // them while creating its items.
        mAutoChangeLineViewForGoods.setTextColor(R.color.txt_color_otextview2_for_goods);
        mAutoChangeLineViewForGoods.setItemBackgroundDrawable(R.drawable.check_textview_border_style2_for_goods);
        mAutoChangeLineViewForGoods.setOnClickListener(onClickListener);
        mAutoChangeLineViewForGoods.setPwidth(ParentWidth);
        mAutoChangeLineViewForGoods.setInfos(format.getOption());
        this.addView(infos);
    }
}
