/*
 * Shows the static layout activity_developer_mode under the title 开发者模式; the screen has no other
 * logic.
 */
package com.allavio.android.app.activity.myepet.setting;

import android.os.Bundle;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BaseHeadActivity;

/**
 * 开发者模式：测试页（ActivityTest.intoDebugMode）打开的调试页面
 */
public class ActivityDeveloperMode extends BaseHeadActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_developer_mode);
        setTitle("开发者模式");
    }
}
