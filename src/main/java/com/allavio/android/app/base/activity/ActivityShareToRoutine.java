/*
 * A share dialog that shows the inherited shareToUtils' share types in a grid and forwards taps to
 * the helper when its content is complete. On a share result it relabels the type for tracking,
 * records the outcome, and calls the parent. Half a second later it closes by clicking its own
 * close button.
 */
package com.allavio.android.app.base.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.share.ActivityShareTo;
import com.allavio.android.app.share.R;
import com.allavio.android.app.share.adapter.AdapterShareTo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.SensorsTracker;

/**
 * 该ActivityShareToRoutine为分享的弹窗界面
 */
public class ActivityShareToRoutine extends ActivityShareTo implements AdapterView.OnItemClickListener {

    /**
     * Used only to trigger closing programmatically; its click handling is not set in this class.
     */
    private TextView closeBtn;
    private GridView gridView;

    @Override
    public void initViews() {
        super.initViews();
        setContentView(com.allavio.android.app.base.R.layout.activity_shareto_dialog_layout);
        // The view ids are looked up through the share module's R class, while the layout comes
        // from the base module's R.
        gridView = findViewById(R.id.share_to_gridview);
        closeBtn = findViewById(R.id.share_close_btn);
        gridView.setAdapter(new AdapterShareTo(this, shareToUtils.getShareTypes()));
        gridView.setOnItemClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A missing helper or incomplete content shows a toast instead of sharing, and the list
        // click is tracked either way.
        if (shareToUtils != null && shareToUtils.isCanShareto()) {
            shareToUtils.onItemClick(this, position, null);

        } else {
            Toast.makeText(ActivityShareToRoutine.this, "分享标题或者描述不全", Toast.LENGTH_LONG).show();

        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);

    }

    @Override
    public void shareToResult(boolean ifSucceed, String type, String ShareType, String errorMessage) {
        // Relabeling happens first, so both tracking and the parent get 微信好友 for type "weixin".
        if ("weixin".equals(type)) {
            ShareType = "微信好友";
        }
        SensorsTracker.getInstance().trackShare(MyActivityManager.getInstance().getCurrentActivityAcTitle(), ShareType, ifSucceed ? "是" : "否", shareToUtils.getShareToTargetUrl());
        super.shareToResult(ifSucceed, type, ShareType, errorMessage);
        Handler handler = new Handler();
        // Closing goes through the close button's own click handler after 500 ms, following the
        // same path as a user tap.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeBtn.performClick();
            }
        }, 500);
    }
}
