/*
 * Hosts the main screen as an activity bound to OPGCActivityPresenter through the Presenter
 * annotation and reachable by the route path opgc_activity. On creation it measures the default
 * display, stores the width and height in AppConfig, inflates its layout and, on a first start
 * only, places a new OPGCMainFragment into fl_opgc_main.
 */
package com.allavio.android.opgc.independent;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentTransaction;

import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BaseMvpHeadActivitiy;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.android.opgc.R;
import com.allavio.android.opgc.fragment.OPGCMainFragment;
import com.allavio.android.opgc.mvp.presenter.OPGCActivityPresenter;
import com.allavio.android.opgc.mvp.view.OPGCActivityView;
import com.allavio.devin.router.annotation.Route;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

@Presenter(value = OPGCActivityPresenter.class)
@Route(path = "opgc_activity")
public class OPGCIndependentActivity extends BaseMvpHeadActivitiy<OPGCActivityView, OPGCActivityPresenter> implements OPGCActivityView {
    //存放Fragment的ArrayList
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    /**
     * commitAllowingStateLoss lets the add go through even after state has been saved, at the cost
     * that this add may be missing from a later restored state.
     */
    private void setDefaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        OPGCMainFragment oPGCFragment = new OPGCMainFragment();
        transaction.add(R.id.fl_opgc_main, oPGCFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The screen size is stored before super.onCreate, so AppConfig already holds it while the
        // base class creates itself.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        AppConfig.setScreenSize(dm.widthPixels, dm.heightPixels);
        super.onCreate(bundle);
        setContentView(R.layout.activity_opgc_independent);
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the earlier fragment itself, so adding one here would stack a second copy.
        if (bundle == null) setDefaultFragment();
    }
}
