/*
 * Shows the installed version name with a "V" before it, read from the PackageManager for this
 * app's own package.
 */
package com.allavio.android.app.activity.myepet.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BaseHeadActivity;

/**
 * 设置页的“关于”：应用名与当前版本
 */
public class ActivityMore extends BaseHeadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_more_layout);
        setTitle("关于");
        TextView version = findViewById(R.id.about_app_version);
        try {
            version.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            version.setText("");
        }
    }
}
