/*
 * Lets the user pick one of four pet types and opens the variety screen for that type. onCreate
 * attaches each choice and the back button to onClick. It also copies the "is_register" extra into
 * ManagerOrderList so that later screens can read it. onClick turns the tapped view into a numeric
 * type and passes that type and the same register flag in the Intent. On Lollipop and later it
 * starts the next screen with a shared-element transition named "title", and buildEnterTransition
 * gives this window a matching explode entrance.
 */
package com.allavio.android.app.activity.myepet.pet;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BaseMaterialDesignActivity;
import com.allavio.android.app.manager.ManagerOrderList;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 选择宠物类型
 */
public class ActivityPetType extends BaseMaterialDesignActivity implements View.OnClickListener {
    /**
     * Numeric type set in onClick and sent as the "type" extra: 1 for dog, 2 for cat, 3 for the xc
     * entry and 4 for fish.
     */
    int typeId;
    /**
     * Raw "is_register" extra from the launching Intent, passed on unchanged; it is null when the
     * caller did not supply it.
     */
    String isRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epettype);
        setTitle("选择宠物类型");
        // The enter transition is set in onCreate so that it is already in place when the window
        // first appears.
        buildEnterTransition();
        LinearLayout dogLayout = (LinearLayout) findViewById(R.id.pettype_dog);
        LinearLayout catLayout = (LinearLayout) findViewById(R.id.pettype_cat);
        LinearLayout fishLayout = (LinearLayout) findViewById(R.id.pettype_fish);
        LinearLayout xcLayout = (LinearLayout) findViewById(R.id.pettype_xc);
        back = (ImageView) findViewById(R.id.back);
        dogLayout.setOnClickListener(this);
        catLayout.setOnClickListener(this);
        fishLayout.setOnClickListener(this);
        xcLayout.setOnClickListener(this);
        back.setOnClickListener(this);
        isRegister = getIntent().getStringExtra("is_register");
        // The flag is stored globally so that screens started later can check it without receiving
        // it in their own Intent.
        ManagerOrderList.setIs_register(isRegister);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pettype_dog:
                typeId = 1;
                break;
            case R.id.pettype_cat:
                typeId = 2;
                break;
            case R.id.pettype_xc:
                typeId = 3;
                break;
            case R.id.pettype_fish:
                typeId = 4;
                break;
            // Back returns early so that no variety screen is started. The tracking call is
            // repeated here because the return skips the shared call at the end.
            case R.id.back:
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            default:
                break;
        }
        Intent intent = new Intent(this,
                ActivityPetVarieties.class);
        intent.putExtra("type", typeId);
        intent.putExtra("is_register", isRegister);
        // Shared-element transitions need API 21. The view with id txt is handed over under the
        // transition name "title", and older devices get a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//共享元素
            Pair<View, String> pair_textView = Pair.create(findViewById(R.id.txt), "title");
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pair_textView);
            Bundle bundle = activityOptionsCompat.toBundle();
            startActivity(intent, bundle);
        } else {
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void buildEnterTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Explode explode = new Explode();
            // The explode runs for 500 ms. The status and navigation bar backgrounds are excluded
            // so that the system bars do not fly apart with the content.
            explode.setDuration(500);
            explode.excludeTarget(android.R.id.statusBarBackground, true);
            explode.excludeTarget(android.R.id.navigationBarBackground, true);
            getWindow().setEnterTransition(explode);
        }
    }
}
