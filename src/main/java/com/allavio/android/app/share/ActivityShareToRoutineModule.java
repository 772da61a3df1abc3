/*
 * Share picker built on ActivityShareTo: after the base setup it sets the dialog layout, fills a
 * GridView with an adapter over the share types, and on a tap either shares by the chosen position
 * or shows a toast when the title or description is incomplete.
 */
package com.allavio.android.app.share;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.allavio.android.app.share.adapter.AdapterShareTo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityShareToRoutineModule extends ActivityShareTo implements AdapterView.OnItemClickListener {

    private GridView gridView;

    @Override
    public void initViews() {
        // Super runs first so shareToUtils exists before the adapter reads its share types.
        super.initViews();
        setContentView(R.layout.activity_shareto_dialog_layout);
        gridView = findViewById(R.id.share_to_gridview);
        AdapterShareTo adapterShareTo = new AdapterShareTo(this, shareToUtils.getShareTypes());
        gridView.setAdapter(adapterShareTo);
        gridView.setOnItemClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position is passed on unchanged, since the adapter was built from the same
        // share type list.
        if (shareToUtils != null && shareToUtils.isCanShareto()) {
            shareToUtils.onItemClick(this, position, null);
        } else {
            Toast.makeText(this, "分享标题或者描述不全", Toast.LENGTH_LONG).show();
        }
        // Reports the click to Sensors analytics after handling, whichever branch ran.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
