/*
 * Shows the share targets in a grid inside a dialog-style layout and forwards a tapped cell to the
 * inherited share helper, which performs the share for that position.
 */
package com.allavio.android.app.share;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.allavio.android.app.share.adapter.AdapterShareTo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityShareToRoutine extends ActivityShareTo implements AdapterView.OnItemClickListener {

    private GridView gridView;

    @Override
    public void initViews() {
        super.initViews();
        // The layout is set after the parent's initViews, and the adapter reads the helper's share
        // types, so the helper must already exist here.
        setContentView(R.layout.activity_shareto_dialog_layout);
        gridView = findViewById(R.id.share_to_gridview);
        AdapterShareTo adapter_list = new AdapterShareTo(this, shareToUtils.getShareTypes());
        gridView.setAdapter(adapter_list);
        //设置条目单击效果
        gridView.setOnItemClickListener(this);

    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        // A tap is refused with a long toast when there is no helper or it reports that sharing is
        // not possible; the toast names a missing title or description.
        if (shareToUtils == null || !shareToUtils.isCanShareto()) {
            Toast.makeText(this, "分享标题或者描述不全", Toast.LENGTH_LONG).show();
            return;
        }
        shareToUtils.onItemClick(this, position, null);
    }

}
