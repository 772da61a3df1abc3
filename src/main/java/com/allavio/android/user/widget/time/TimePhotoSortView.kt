/*
 * Vertical panel with two buttons that report a sort choice as a string to an optional listener:
 * button1 sends "1" and button2 sends "0".
 */
package com.allavio.android.user.widget.time

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.allavio.android.app.base.ui.BaseLinearLayout
import com.allavio.android.user.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TimePhotoSortView: BaseLinearLayout, View.OnClickListener{


    /**
     * Chains through the two-argument constructor, which already calls initViews, so the listeners
     * are set twice; the second call replaces the same listener.
     */
    constructor(context: Context): this(context,null){
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?): this(context,attrs,0){
        initViews(context)
    }

    /**
     * The layout is inflated here, before any initViews call, because initViews looks up button1
     * and button2 inside it.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context,attrs,defStyleAttr){

        inflater.inflate(R.layout.time_album_sort_dalog_layout, this, true)

        setOrientation(LinearLayout.VERTICAL)
    }

    var onTimePutSortViewListener : OnTimePutSortViewListener ?= null

    override fun initViews(context: Context?) {

        findViewById<View>(R.id.button1).setOnClickListener(this);
        findViewById<View>(R.id.button2).setOnClickListener(this);

    }

    interface OnTimePutSortViewListener {

        fun onClick(string: String);

    }

    override fun onClick(v: View) {

        if (v.id == R.id.button1) {

            onTimePutSortViewListener?.onClick("1");

        } else if (v.id == R.id.button2){
            onTimePutSortViewListener?.onClick("0");
        }

        // Tracking runs for every click, including when no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
