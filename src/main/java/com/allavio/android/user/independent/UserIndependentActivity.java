/*
 * Hosts the user-centre fragment in fl_user_main_activity, recording the display size in AppConfig
 * before the base activity is created.
 */
package com.allavio.android.user.independent;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.user.R;
import com.allavio.android.user.fragment.UserCenterMainFragment;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class UserIndependentActivity extends BaseActivity {
    public static UserIndependentActivity instance;
    private BaseFragment mContent;
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Adds the user-centre fragment and tracks it as the current one in fragments and mContent;
     * commitAllowingStateLoss commits even if the activity state has already been saved.
     */
    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        UserCenterMainFragment firstFragment = new UserCenterMainFragment();
        transaction.add(R.id.fl_user_main_activity, firstFragment);

        // 提交事务
        transaction.commitAllowingStateLoss();
        fragments.add(firstFragment);
        mContent = firstFragment;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The screen size in pixels is stored before super.onCreate runs.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;// 手机物理像素（width）
        int screenHeight = dm.heightPixels;
        AppConfig.setScreenSize(screenWidth, screenHeight);
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the fragment from the bundle, so the
        // fragment is added here only on a first creation.
        if (bundle == null) setDefaultFragment();
    }
}
