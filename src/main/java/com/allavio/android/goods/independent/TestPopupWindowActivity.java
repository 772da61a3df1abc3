/*
 * Activity whose layout view builds a CommonPopWindow holding a new PopupWindowContentView when
 * clicked. The popup is shown below the clicked view, full width and as tall as its content.
 */
package com.allavio.android.goods.independent;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.goods.R;
import com.allavio.app.popwindow.CommonPopWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TestPopupWindowActivity extends Activity {


    private CommonPopWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_popupwindow);
        findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Records the click with the analytics helper before deciding whether to open a
                // popup.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // While a popup is on screen, clicks are ignored, so repeated taps do not stack
                // windows; after it is dismissed, the next click builds a fresh popup with a new
                // content view and list.
                if (popupWindow != null && popupWindow.isShowing()) {
                    return;
                }
                // The popup reacts to outside touches and uses the downward animation style; the
                // child-view callback is empty, so no views inside it get handlers here.
                popupWindow = new CommonPopWindow.Builder(TestPopupWindowActivity.this)
                        .setView(new PopupWindowContentView(TestPopupWindowActivity.this))
                        .setAnimationStyle(R.style.AnimDown)
                        .setOutsideToucheable(true)
                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setViewOnclickListener(new CommonPopWindow.ViewInterface() {
                            @Override
                            public void getChildView(View view, int layoutResId) {

                            }
                        })
                        .create();
                popupWindow.showWidgetDown(v);
            }
        });
    }
}
