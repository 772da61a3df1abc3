/*
 * Takes feedback text, refuses blank input with a toast, and posts it through SettingHttpConfig
 * with this activity as callback. The reply comes back to ResultSucceed under POST_FEED_BACK_CODE,
 * which shows thanks and closes the screen.
 */
package com.allavio.android.app.activity.myepet.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.config.myepet.SettingHttpConfig;

import org.json.JSONObject;

import app.util.ToastUtils;

/**
 * 投诉建议：输入内容后提交到 /tousu.html，成功后关闭
 */
public class ActivityFeedBack extends BaseHeadActivity {
    /**
     * Request code passed with the post and checked in ResultSucceed to tell this reply apart.
     */
    private static final int POST_FEED_BACK_CODE = 0;
    private EditText contentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_feedback_layout);
        setTitle("投诉建议");
        contentEdit = findViewById(R.id.feed_back_content_edit);
        findViewById(R.id.feedback_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.feedback_btn) {
            // Trimmed, so input of only spaces counts as empty and is not sent.
            String content = contentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入反馈内容！");
                return;
            }
            SettingHttpConfig.httpPostfeedContent(mContext, POST_FEED_BACK_CODE, this, content);
        }
    }

    @Override
    public void ResultSucceed(JSONObject data, int code, Object... params) {
        super.ResultSucceed(data, code, params);
        // Replies with any other code are left to the base class and keep the screen open.
        if (code == POST_FEED_BACK_CODE) {
            ToastUtils.showShort("提交成功，感谢您的反馈");
            finish();
        }
    }
}
