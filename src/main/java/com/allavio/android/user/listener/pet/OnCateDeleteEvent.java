/*
 * Click listener for a category delete button. It passes the clicked view's context and the
 * position fixed at construction to a callback set through setOnCateDeleteListener. If no callback
 * is set, the click is only reported to the auto-tracker.
 */
package com.allavio.android.user.listener.pet;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OnCateDeleteEvent implements View.OnClickListener {
    private OnCateDeleteListener onCateDeleteListener;
    private int position;
    public OnCateDeleteEvent(int position){
        this.position = position;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(null != onCateDeleteListener){
            onCateDeleteListener.clickCateDelete(v.getContext(),position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnCateDeleteListener(OnCateDeleteListener onCateDeleteListener) {
        this.onCateDeleteListener = onCateDeleteListener;
    }

    /**
     * Callback receiving the context of the clicked view and the position given to the listener's
     * constructor.
     */
    public interface OnCateDeleteListener{
        void clickCateDelete(@NonNull Context context,int position);
    }
}
