package com.allavio.android.app.activity.test;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.basic.BaseMaterialDesignActivity;
import com.pay.library.R;

import com.allavio.android.app.animation.SlideTransition;

public class ActivityRegistTest extends BaseMaterialDesignActivity {

    @TargetApi(21)
    private void buildEnterTransition() {
        if(Build.VERSION.SDK_INT>=21){
            Slide slide = new SlideTransition.Builder()
                    .setSlideEdge(5)
                    .setDuration(500)
                    .setExcludeTarget(new Integer[]{
                            android.R.id.statusBarBackground,
                            android.R.id.navigationBarBackground
                    },true)
                    .Build();
            getWindow().setEnterTransition(slide);
        }
    }

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}.

     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_test);
        buildEnterTransition();
    }
}
