/*
 * Hosts one MainIndexNewTempleteFragment in a FrameLayout built in code, under the title 首页模板单页,
 * and passes the intent's "param" extra to it as the template page parameter. The container's view
 * id is kept in the saved state, so after recreation the FragmentManager can put the restored
 * fragment back into a container with the same id. The fragment is added only on first creation.
 */
package com.allavio.android.app.activity.index;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.fragment.MainIndexNewTempleteFragment;
import com.allavio.devin.router.annotation.Route;

/**
 * 首页模板单页：target "index_single_415"，"param" 为模板页参数，单独显示一页首页模板
 */
@Route(path = "index_single_415")
public class IndexTemplateSummaryActivity extends BaseHeadActivity {

    private static final String KEY_CONTAINER_ID = "container_id";

    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // No saved id on first creation, so View.NO_ID makes the next line generate one; after
        // recreation the saved id is reused.
        containerId = savedInstanceState == null ? View.NO_ID
                : savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
        // Restored fragments are reattached by container id, so a newly generated id after
        // recreation would leave them with no container.
        container.setId(containerId != View.NO_ID ? containerId : View.generateViewId());
        containerId = container.getId();
        setContentViews(container);
        setAcTitle("首页模板单页");

        // On recreation the FragmentManager restores the fragment itself, so adding it again here
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            String param = getIntent().getStringExtra("param");
            MainIndexNewTempleteFragment fragment = MainIndexNewTempleteFragment
                    .getInstance("", param == null ? "" : param, "", "", "1", false);
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), fragment).commitAllowingStateLoss();
            fragment.setUserVisibleHint(true); // the fragment asks for its page once shown, as a pager shows its page
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Holds the id actually set on the container, generated or restored, for the next
        // recreation.
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }
}
