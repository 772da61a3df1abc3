/*
 * Opens the goods page for one subscription item when its view is clicked. The item's gid is
 * passed as a string, with zero for the two numeric route arguments.
 */
package com.allavio.android.user.listener;

import android.view.View;

import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailGoodsInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.router.RouteNavigator;
import app.router.UrlParams;

/**
 * 单个商品的点击事件
 */
public class OnSingleGoodsClickEvent implements View.OnClickListener {
    /**
     * 商品信息
     */
    private SubscribeDetailGoodsInfo goodsInfo;

    public OnSingleGoodsClickEvent(SubscribeDetailGoodsInfo goods) {
        goodsInfo = goods;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // A null item opens nothing, but the click is still tracked.
        if (goodsInfo != null) {
            RouteNavigator.open(v.getContext(), "goods", UrlParams.buildGoodsParams(String.valueOf(goodsInfo.getGid()), 0, 0, ""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
