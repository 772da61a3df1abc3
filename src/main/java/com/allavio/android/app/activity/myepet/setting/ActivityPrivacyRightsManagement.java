/*
 * Keeps the personalized-push preference in step with one switch. The stored flag is read from
 * AppPrefs under "personalized_push" and defaults to true when nothing is saved. Each later toggle
 * writes the new value back under the same key and shows a short toast.
 */
package com.allavio.android.app.activity.myepet.setting;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BaseHeadActivity;

import app.util.AppPrefs;
import app.util.ToastUtils;

/**
 * @desc 隐私权限管理
 */
public final class ActivityPrivacyRightsManagement extends BaseHeadActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_privacy_rights_management);
        boolean switchOpenState = AppPrefs.getInstance().getBoolearnDate("personalized_push", true);
        final SwitchCompat personalizedPush = findViewById(R.id.personalized_push);
        if (personalizedPush != null) {
            // The saved state is applied before the listener is attached, so restoring it neither
            // writes back nor shows a toast.
            personalizedPush.setChecked(switchOpenState);
        }
        if (personalizedPush != null) {
            personalizedPush.setOnCheckedChangeListener((buttonView, isChecked) -> {
                AppPrefs.getInstance().putBoolearnDate("personalized_push", isChecked);
                ToastUtils.showShort(isChecked ? "开启个性化推送" : "已关闭个性化推送");
            });
        }
    }
}
