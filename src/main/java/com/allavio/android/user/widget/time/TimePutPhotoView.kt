/*
 * Vertical panel with two upload buttons that tell an optional listener whether the AI option was
 * picked: upload passes false and aiUpload passes true.
 */
package com.allavio.android.user.widget.time

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.allavio.android.app.base.ui.BaseLinearLayout
import com.allavio.android.user.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TimePutPhotoView: BaseLinearLayout, View.OnClickListener{


    constructor(context: Context): this(context,null){
        initViews(context)
    }

    /**
     * initViews runs through this or the one-argument constructor; the one-argument path reaches
     * it twice and sets the same click listeners again.
     */
    constructor(context: Context, attrs: AttributeSet?): this(context,attrs,0){
        initViews(context)
    }

    /**
     * The layout is inflated in this innermost constructor, so the buttons exist before initViews
     * calls findViewById on them.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context,attrs,defStyleAttr){

        inflater.inflate(R.layout.time_album_photo_dalog_layout, this, true)

        setOrientation(LinearLayout.VERTICAL)
    }

    var onTimePutPhotoViewListener : OnTimePutPhotoViewListener ?= null

    override fun initViews(context: Context?) {

        findViewById<View>(R.id.upload).setOnClickListener(this);
        findViewById<View>(R.id.aiUpload).setOnClickListener(this);

    }

    interface OnTimePutPhotoViewListener {

        fun onClick(isAi:Boolean)

    }

    override fun onClick(v: View) {

        if (v.id == R.id.upload) {

            onTimePutPhotoViewListener?.onClick(false)

        } else if (v.id == R.id.aiUpload){
            onTimePutPhotoViewListener?.onClick(true)
        }

        // Tracking runs for any click handled here, whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
}
