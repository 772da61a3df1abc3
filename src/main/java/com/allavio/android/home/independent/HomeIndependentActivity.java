/*
 * Hosts the home screen. On creation it enables immediate LinkedME handling when the stored
 * privacy-agreement flag is set, publishes itself through a static field and records the screen
 * size in SystemConfig. It then puts a MainIndexTemplateFragment into the main container, or
 * adopts the fragment the system restored there. On destroy the static field is cleared only if it
 * still points at this instance.
 */
package com.allavio.android.home.independent;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import com.allavio.android.home.R;
import com.allavio.android.home.fragment.MainIndexTemplateFragment;
import com.allavio.devin.router.annotation.Route;
import com.microquation.linkedme.android.LinkedME;

import java.util.ArrayList;
import java.util.List;

@Route(path = "home_module")
public class HomeIndependentActivity extends BaseActivity {
    public static HomeIndependentActivity instance;
    private List<BaseFragment> fragments = new ArrayList<>();
    private BaseFragment mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ShareperferencesUitl.getInstance().getAgreePrivacy()) {
            LinkedME.getInstance(this).setImmediate(true);
        }
        // The static reference keeps this activity reachable from anywhere until it is destroyed
        // or another instance replaces it.
        instance = this;
        // The screen size is stored before super.onCreate, so anything the base class runs during
        // onCreate can already read it.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //初始化屏幕尺寸
        SystemConfig.setScreenSize(dm.widthPixels, dm.heightPixels);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_main);
        setDefaultFragment();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the field. Clearing only this instance's own
        // reference leaves that newer one in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 设置默认
     */
    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change or a restore, the FragmentManager re-adds the earlier
        // fragment, and adding another would put two in the container. The visibility hint is not
        // set again in this branch.
        if (fm.findFragmentById(R.id.fl_main_index_activity) instanceof BaseFragment) {
            BaseFragment restored = (BaseFragment) fm.findFragmentById(R.id.fl_main_index_activity);
            fragments.add(restored);
            mContent = restored;
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        BaseFragment fragment = new MainIndexTemplateFragment();
        transaction.add(R.id.fl_main_index_activity, fragment);
        // Committing while allowing state loss avoids an exception if the activity's state has
        // already been saved.
        transaction.commitAllowingStateLoss();
        // The hint is set right away, before the asynchronous commit has attached the fragment.
        fragment.setUserVisibleHint(true);
        fragments.add(fragment);
        mContent = fragment;
    }
}
