/*
 * Shows one EntityGoodInfo209 as a card: goods image, an optional discount badge, the sale price
 * with a styled ¥ sign and the original price. Each constructor calls initViews, which inflates
 * the layout into this view and registers the view as its own click listener. setData stores the
 * entity that onClick later uses to navigate.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.index.EntityGoodInfo209;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.EpetPriceView;
import com.widget.library.widget.MyTextView;

import app.image.GlideImageLoader2;

import app.util.StringUtils;

public class ItemMainGoods extends BaseLinearLayout implements View.OnClickListener {
    ImageView img_goods,discounImage;
    EpetPriceView priceView;
    MyTextView original_price;

    public ItemMainGoods(Context context) {
        super(context);
        initViews(context);
    }

    public ItemMainGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ItemMainGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    /**
     * inflater and context are not declared here and come from BaseLinearLayout; super.initViews
     * runs before inflating.
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.item_main_goods,this,true);
        img_goods = (ImageView) findViewById(R.id.img_goods);
        discounImage = (ImageView) findViewById(R.id.discounImage);
        priceView = (EpetPriceView) findViewById(R.id.price);
        original_price= (MyTextView) findViewById(R.id.original_price);
        setOnClickListener(this);
    }
    /**
     * Null until setData runs; onClick checks it and its target before navigating.
     */
    EntityGoodInfo209 goodInfo;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The base class's onClick runs before the target is started and the click is tracked.
        super.onClick(v);
        if(null!=goodInfo&&null!=goodInfo.getTarget()) {
            goodInfo.getTarget().Go(context);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setData(EntityGoodInfo209 data) {
        this.goodInfo = data;
        // nullToEmpty ensures the loader always gets a string, even when the URL is null.
        GlideImageLoader2.getInstance().display(img_goods, StringUtils.nullToEmpty(data.getImage().getImg_url()));
        // The badge is hidden when there is no discount image, so a reused view loses the previous
        // item's badge.
        if(data.getDiscount_img()!=null){
            discounImage.setVisibility(VISIBLE);
            GlideImageLoader2.getInstance().display(discounImage, StringUtils.nullToEmpty(data.getDiscount_img().getImg_url()));
        }else{
            discounImage.setVisibility(GONE);
        }
        // The given style is applied to "¥" in the formatted text, e.g. sale price "59" is shown
        // as "¥59".
        priceView.addPriceStyle("¥",R.style.style_home_template209_price_sign_red,0).formatText("¥"+data.getSale_price());
        // A null original price gives empty text; otherwise "¥" is prefixed.
        original_price.setText(data.getLittle_price() == null ? "" : "¥" + data.getLittle_price());
        original_price.setDelete(true);
    }
}
