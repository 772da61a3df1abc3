/*
 * Adds a cycling playback-speed button to a JzvdStd video player. A click on the speed label steps
 * an index through seven speeds, applies the mapped speed to the media interface and stores the
 * index in the data source's objects array. Entering fullscreen reads that index back to restore
 * the label, and leaving fullscreen hides the button.
 */
package com.allavio.app.videoplayer.CustomView;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.allavio.app.videoplayer.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class JzvdStdSpeed extends JzvdStd {

    /**
     * Index into the indexToSpeed table; 2 maps to 1x, the starting speed.
     */
    int speedIndex = 2;
    TextView speedText;

    public JzvdStdSpeed(Context context) {
        super(context);
    }

    public JzvdStdSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_speed;
    }
    @Override
    public void init(Context context) {
        super.init(context);
        // Runs after super.init, so the speed label from layout_std_speed can be found and its
        // clicks routed to onClick.
        speedText = findViewById(R.id.tv_speed);
        speedText.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.tv_speed){
            // Wraps from the last index back to the first, so a click at 6 (2x) gives 0 (0.5x).
            if(speedIndex==6){
                speedIndex=0;
            }else{
                speedIndex++;
            }
            mediaInterface.setSpeed(indexToSpeed(speedIndex));
            speedText.setText(indexToSpeed(speedIndex)+"X");
            // Keeps the chosen index with the data source so that setScreenFullscreen can restore
            // it later.
            jzDataSource.objects[0] = speedIndex;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            speedText.setVisibility(VISIBLE);
        }
        if(jzDataSource.objects==null){
            // With no stored index, this seeds 2 (1x) so both the label and the field start at
            // normal speed.
            jzDataSource.objects = new Object[]{2};
            speedIndex=2;
        }else{
            speedIndex = (int)jzDataSource.objects[0];
        }
        // At normal speed the label shows its fixed text instead of a number.
        if(speedIndex==2){
            speedText.setText("倍速");
        }else{
            speedText.setText(indexToSpeed(speedIndex)+"X");
        }

    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        speedText.setVisibility(GONE);
    }



    private float indexToSpeed(int index){
        if(index==0){
            return 0.5F;
        }else if(index==1){
            return 0.75F;
        }else if(index==2){
            return 1F;
        }else if(index==3){
            return 1.25F;
        }else if(index==4){
            return 1.5F;
        }else if(index==5){
            return 1.75F;
        }else if(index==6){
            return 2F;
        }else{
            // Any index outside 0 to 6 yields 0.
            return 0;
        }
    }
}
