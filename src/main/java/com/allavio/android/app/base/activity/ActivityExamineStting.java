/*
 * Shows a settings screen opened through the router path "examine_stting": it places a fixed
 * layout inside the header-based base screen and takes its title from a string resource.
 */
package com.allavio.android.app.base.activity;

import android.os.Bundle;

import com.allavio.android.app.base.R;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.devin.router.annotation.Route;

@Route(path = "examine_stting")
public class ActivityExamineStting extends BaseHeadActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_examine_stting_layout);
        setTitle(getResources().getString(R.string.examine_stting));
    }
}
