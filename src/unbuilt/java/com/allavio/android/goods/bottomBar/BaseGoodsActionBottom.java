/*
 * Base for the goods-detail bottom action bar: a LinearLayout that also listens for clicks and
 * gives subclasses hooks for the cart count, the collect state, the customer-service badge and
 * server-driven buttons, most of them empty here. Each constructor calls initViews, which resets
 * the bar to not collected with a cart label of "0" and then paints a nearly opaque white
 * background. This runs inside the superclass constructor, so subclass overrides of these hooks
 * run before the subclass constructor body and must cope with views and fields that are not yet
 * set.
 */
package com.allavio.android.goods.bottomBar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.goods.entity.main.ButtonsEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 商品详情的底部操作栏
 */

public class BaseGoodsActionBottom extends BaseLinearLayout implements View.OnClickListener {
    protected GoodsInterface goodsInterface;

    public void setGoodsInterface(GoodsInterface goodsInterface) {
        this.goodsInterface = goodsInterface;
    }

    /**
     * 设置数量
     */
    public void setCartnum() {
        // Reads the display form of the cart count from the shared MainManager and routes it
        // through the overridable setCartnum(String).
        String text = MainManager.getInstance().getDisCarnum();
        setCartnum(text);
    }

    /**
     * 设置购物车数量的标签内容
     *
     * @param text
     */
    public void setCartnum(String text) {

    }

    public void setCustomer() {

    }

    /**
     * 设置客服里面消息数量
     */

    public void setCustomerNum() {
    }

    public void setReset() {
        setCollected(false);
        setCartnum("0");
    }

    /**
     * 设置是否收藏
     *
     * @param status
     */
    public void setCollected(boolean status) {

    }


    public void setResource(final int DRAWABLE_LEFT) {
    }

    public void setCartBar(List<ButtonsEntity> buttons) {

    }


    public BaseGoodsActionBottom(Context context) {
        super(context);
        initViews(context);
    }


    public BaseGoodsActionBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public BaseGoodsActionBottom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }


    @Override
    public void initViews(Context context) {
        super.initViews(context);
        setReset();
        setBackgroundColor(Color.WHITE);
        // An alpha of 240 out of 255 leaves the white background about 94% opaque.
        getBackground().setAlpha(240);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
