/*
 * Lays out option items in wrapped rows: a vertical layout holding horizontal rows, where each
 * OTextViewForGoods goes into the current row until the remaining width can't hold it. Items are
 * built from OptionEntity lists, and their background, text colour, padding and click listener are
 * read from this view's fields at creation. For that reason every setter must run before setInfos
 * or setInfoString to affect the items.
 */
package com.allavio.android.goods.specification;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.utils.DensityUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.specification.OptionEntity;

import java.util.ArrayList;
import java.util.List;

public class AutoChangeLineViewForGoods  extends BaseLinearLayout {
    /**
     * Width in pixels available to each row; a row wraps when the part still unused can't hold the
     * next item.
     */
    private float ParentWidth=480f;
    /**
     * Item paddings in pixels; initViews replaces these defaults with dp conversions.
     */
    private int paddingLeft=20;
    private int paddingTop=3;
    private int backgroundDrawable=R.drawable.check_textview_border_style_for_goods;
    private int textColor=R.color.txt_color_otextview_for_goods;

    public AutoChangeLineViewForGoods(Context context) {
        super(context);
        initViews(context);
    }

    public AutoChangeLineViewForGoods(Context context,AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AutoChangeLineViewForGoods(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * 设置父布局宽度
     * @param pwidth
     */
    public void setPwidth(float pwidth){
        // Values of 1 or less are ignored, keeping the previous width.
        if(pwidth>1)
            this.ParentWidth=pwidth;
    }
    private View.OnClickListener onClickListener;
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        this.setOrientation(LinearLayout.VERTICAL);
        paddingLeft=DensityUtils.dpToPx(context, 20f);
        paddingTop=DensityUtils.dpToPx(context, 3f);

    }

    /**
     * 单位dp
     * 设置item的内间距
     * @param padding
     */
    public void setItemPadding(int padding){
        // One dp value serves as both horizontal and vertical padding, and only items created
        // afterwards use it.
        paddingLeft=DensityUtils.dpToPx(this.context, padding);
        paddingTop=DensityUtils.dpToPx(this.context, padding);
    }

    /**
     * Appends rows without clearing existing ones; a null or empty list adds nothing.
     */
    public void setInfos(List<OptionEntity> infos) {
        OTextViewForGoods[] views=FormatListToView(infos);
        if(views!=null){
            addViews(views);
        }
    }
    /**
     * 会有默认格式设置，
     * @param result
     */
    public void setInfoString(List<String> result) {
        // Clears old rows first, then wraps each string in an option marked checked so every item
        // appears selected.
        this.removeAllViews();
        List<OptionEntity> veter=new ArrayList<OptionEntity>();
        for(String item:result){
            OptionEntity entityInfo=new OptionEntity("",item);
            entityInfo.setCheck(true);
            veter.add(entityInfo);
        }
        setInfos(veter);
    }

    private OTextViewForGoods[] FormatListToView(List<OptionEntity> infos) {
        if(infos==null||infos.isEmpty()) return null;
        OTextViewForGoods[] views=new OTextViewForGoods[infos.size()];

        for(int i=0;i<infos.size();i++){
            views[i]=new OTextViewForGoods(context);
            setAttribute(views[i],infos.get(i));
        }
        return views;
    }

    /**
     * 设置元素背景
     * @param backgroundDrawable
     */
    public void setItemBackgroundDrawable(int backgroundDrawable){
        this.backgroundDrawable=backgroundDrawable;
    }
    /**
     * 设置字体颜色
     * @param color
     */
    public void setTextColor(int color){
        this.textColor=color;
    }
    private void setAttribute(OTextViewForGoods view,OptionEntity info) {
        view.setBackgroundResource(backgroundDrawable);
        view.setTextColor(ContextCompat.getColorStateList(context, textColor));
        view.setBorderPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        // An item shows as checked only when getChecked() returns exactly 1.
        view.setChecked(1==(info.getChecked()));
        view.setSingleLine(true);
        view.setText(info.getName());
        view.setObject(info);
        view.setTextSize(12);
        view.setOnClickListener(onClickListener);
    }

    private void addViews(OTextViewForGoods[] views) {
        if(views!=null){
            // Greedy wrapping: with width 480 and items of width 200, 200 and 100, the first row
            // takes two items leaving 80, and 80 <= 100 starts a second row. An item wider than
            // the whole width still gets a row of its own.
            float tempPW=ParentWidth;
            LinearLayout linearLayout=null;
            for(int i=0;i<views.length;i++){
                //剩余宽度不够时换行
                if(tempPW<=views[i].getViewWidth()||linearLayout==null){
                    tempPW=ParentWidth;
                    linearLayout=new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                    this.addView(linearLayout);
                }
                linearLayout.addView(views[i]);
                tempPW-=views[i].getViewWidth();
            }
        }
    }

}
