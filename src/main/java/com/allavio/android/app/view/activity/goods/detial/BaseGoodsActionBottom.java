/*
 * Base for the goods-detail action bar: a white, slightly translucent layout whose setters for the
 * cart bar, collect state, customer service, cart count and resource are empty here, so subclasses
 * override the ones they display. Click handling here only records the analytics event.
 * Detail-screen actions go through the GoodsDetialInterface given to setGoodsInterface, which
 * subclasses reach as detialInterface.
 */
package com.allavio.android.app.view.activity.goods.detial;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.goods.detial.EntityGoodsCartBar;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BaseGoodsActionBottom extends BaseLinearLayout  implements View.OnClickListener {
    protected GoodsDetialInterface detialInterface;

    public void setCartBar(EntityGoodsCartBar cartBar) {

    }

    public void setGoodsInterface(GoodsDetialInterface detialInterface) {
        this.detialInterface = detialInterface;
    }

    public void setCollected(boolean isColect) {

    }

    public void setCustomer() {

    }

    public void setCustomerNum() {

    }

    public void setCartnum(String num) {

    }

    public void setResource(int resource) {

    }

    /**
     * 获取加速器的当前状态
     * @return
     */
    public int getResource() {
        return 0;
    }

    public void setCartnum() {
        // Uses the app-wide displayed cart count from MainManager.
        setCartnum(MainManager.getInstance().getDisCarnum());
    }

    public void setReset() {
        setCollected(false);
        setCartnum("0");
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
        // When a subclass calls this first from its own initViews, an overridden setReset runs
        // here before that subclass has found its views, so overrides must cope with null views.
        setReset();
        setBackgroundColor(Color.WHITE);
        // An alpha of 240 out of 255 leaves the white background slightly see-through.
        getBackground().setAlpha(240);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
