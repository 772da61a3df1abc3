/*
 * Handles clicks on a delivery-plan row by reading the mode of the plan's target. "delivery" and
 * "pay" are not handled here; they are posted as bus events (types 5 and 17) carrying the screen's
 * activity id. "order_view" opens the order page through ManagerRoute. Any other mode goes to the
 * target's own Go method.
 */
package com.allavio.android.user.listener;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailPlan;
import com.allavio.android.user.otto.SubscribeDetailEvent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <p>Title:OnSubscribePlanEvent</p>
 * <p>Description:[配送计划详情的点击事件]</p>
 **/
public class OnSubscribePlanEvent implements View.OnClickListener {
    /**
     * 配送计划详情
     */
    private SubscribeDetailPlan detailPlan;
    /**
     * 当前界面的ActivityID
     */
    private long mActivityId;

    /**
     * activityId should match the id of the SubscribePlanActivity that owns the row, since that
     * screen ignores events with any other id.
     */
    public OnSubscribePlanEvent(SubscribeDetailPlan plan, long activityId) {
        this.detailPlan = plan;
        this.mActivityId = activityId;
    }



    /**
     * 响应配送计划的点击事件
     */
    public void clickSubscribePlan(@NonNull Context context, @NonNull SubscribeDetailPlan plan) {
        final EntityAdvInfo target = plan.getTarget();
        // A plan without a target ignores the click.
        if (target == null) {
            return;
        }
        // The mode check is exact and case-sensitive, so an unknown or differently cased mode
        // falls through to target.Go.
        if ("delivery".equals(target.getMode())) {
            //立即配送
            BusProvider.getInstance().post(new SubscribeDetailEvent(5,mActivityId));
        } else if ("order_view".equals(target.getMode())) {
            //打开订单
            ManagerRoute.jump(context, "order", target.getParam(), target.getEpet_site());
        } else if ("pay".equals(target.getMode())) {
            //去支付
            final SubscribeDetailEvent event = new SubscribeDetailEvent(17,mActivityId);
            // The target's param travels in the event, and SubscribePlanActivity keeps it as the
            // fallback for goPay.
            event.setPayParams(target.getParam());
            BusProvider.getInstance().post(event);
        } else {
            //否则为其他页面则走下面
            target.Go(context);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // A null plan skips the handling, but the click is still tracked.
        if (detailPlan != null) {
            clickSubscribePlan(v.getContext(), detailPlan);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
