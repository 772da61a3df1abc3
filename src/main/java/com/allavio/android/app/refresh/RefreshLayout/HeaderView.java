/*
 * Header view for pull-to-refresh that fills itself from the vertical header layout and does
 * nothing on a click except report it to analytics.
 */
package com.allavio.android.app.refresh.RefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HeaderView extends BaseLinearLayout implements View.OnClickListener {

    public HeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // With attachToRoot set to true, the views of the inflated layout become children of this
        // view directly, so nothing else has to add them.
        inflater.inflate(R.layout.pull_to_refresh_header_vertical, this, true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click has no other effect; this call only records it for Sensors analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
