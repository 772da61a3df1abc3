/*
 * Handles the button on a template-5 prompt according to its button_type. Type 1 posts a type 7
 * SubscribeDetailEvent stamped with the screen's activity id. SubscribePlanActivity acts on it,
 * calling the presenter's close-tip request, only when that id matches its own. Type 2 hands the
 * click to the template's target.
 */
package com.allavio.android.user.listener;

import android.view.View;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate5;
import com.allavio.android.user.otto.SubscribeDetailEvent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <p>Title:OnSubscribeCloseEvent</p>
 * <p>Description:[弹出框关闭的监听器]</p>
 **/
public class OnSubscribeCloseEvent implements View.OnClickListener {
    private SubscribeDetailTemplate5 detailTemplate5;
    /**
     * This must be the id of the screen that built this listener, or that screen's refreshData
     * will drop the close event.
     */
    private long mActivityId;

    public OnSubscribeCloseEvent(SubscribeDetailTemplate5 template5, long mActivityId) {
        detailTemplate5 = template5;
        this.mActivityId = mActivityId;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (detailTemplate5 != null) {
            int buttonType = detailTemplate5.getButton_type();
            // Button types other than 1 and 2 do nothing apart from tracking the click.
            switch (buttonType) {
                case 1:
                    //关闭，需要去发送关闭的消息
                    BusProvider.getInstance().post(new SubscribeDetailEvent(7,mActivityId));
                    break;
                case 2:
                    final EntityAdvInfo target = detailTemplate5.getTarget();
                    // With no target, a type 2 button does nothing.
                    if (target != null) {
                        target.Go(v.getContext());
                    }
                    break;
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
