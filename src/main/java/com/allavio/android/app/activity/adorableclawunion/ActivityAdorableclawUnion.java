/*
 * Hosts ExperientialTeacherFragment in the adorableclaw_content container of its layout.
 */
package com.allavio.android.app.activity.adorableclawunion;

import android.os.Bundle;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.fragment.adorableclawunion.ExperientialTeacherFragment;

/**
 * 萌爪联盟首页：承载 ExperientialTeacherFragment（标题、分类 Tab 与文章列表）
 */
public class ActivityAdorableclawUnion extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adorableclawunion);
        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, which a new instance would otherwise replace.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.adorableclaw_content, ExperientialTeacherFragment.getInstance())
                    .commit();
        }
    }
}
