/*
 * Handles a click on "more plans" by starting SubscribePlanActivity. It passes along the template
 * JSON string and the subscription id under the "content" and "id" extras, which that activity
 * reads.
 */
package com.allavio.android.user.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.allavio.android.user.independent.subscribe.SubscribePlanActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <p>Title:OnMorePlanEvent</p>
 * <p>Description:[查看更多计划的点击事件]</p>
 **/
public class OnMorePlanEvent implements View.OnClickListener {

    /**
     * 模板2的JSON
     */
    private String mTemplate2Json;

    /**
     * This is sent as the "id" extra, which SubscribePlanActivity reads as its purchase id
     * (default 0).
     */
    private int mSubscribeId;

    public OnMorePlanEvent(String templateJson, int subscribeId) {
        this.mTemplate2Json = templateJson;
        this.mSubscribeId = subscribeId;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // An empty JSON string starts nothing, because the plan screen would finish at once on
        // empty content. The click is tracked either way.
        if (!TextUtils.isEmpty(mTemplate2Json)) {
            viewMorePlan(v.getContext(), mTemplate2Json, mSubscribeId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 打开更多计划，一个界面
     */
    public void viewMorePlan(@NonNull Context context, String json, int subscribeId) {
        Intent intent = new Intent(context, SubscribePlanActivity.class);
        intent.putExtra("content", json);
        intent.putExtra("id", subscribeId);
        // A non-activity context here has no task of its own to launch into.
        context.startActivity(intent);
    }

}
