/*
 * Shows FragmentEpetVarieties as the whole content, passing on the intent's "type" (0 when
 * missing) and "is_register" extras as its arguments.
 */
package com.allavio.android.app.activity.myepet.pet;

import android.os.Bundle;

import com.allavio.android.app.base.basic.BaseMaterialDesignActivity;
import com.allavio.android.app.fragment.myepet.FragmentEpetVarieties;

/**
 * 宠物品种：按选择的宠物类型（type）展示 FragmentEpetVarieties
 */
public class ActivityPetVarieties extends BaseMaterialDesignActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the FragmentManager restores the fragment with its arguments, so it is
        // only created here on first start.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", getIntent().getIntExtra("type", 0));
            bundle.putString("is_register", getIntent().getStringExtra("is_register"));
            FragmentEpetVarieties fragment = new FragmentEpetVarieties();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
