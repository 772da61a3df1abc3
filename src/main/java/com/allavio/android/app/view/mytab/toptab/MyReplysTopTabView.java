/*
 * Fixed top tab bar built from an inflated layout, holding a RadioGroup of buttons and an
 * indicator line sized to a quarter of screenWidth. When the checked button changes, that button's
 * tag is parsed as an integer position. On a real change the line is handed to startAnimal, the
 * position is stored in checked_posi and it is passed to setResult. setPosition checks a button
 * after a short delay, and that goes through the same listener path.
 */
package com.allavio.android.app.view.mytab.toptab;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.allavio.android.app.base.ui.BaseTabView;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MyReplysTopTabView extends BaseTabView implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup radioGroup;
    private ImageView tabline;

    public MyReplysTopTabView(Context context) {
        super(context);
        initViews(context, null);
    }

    public MyReplysTopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public MyReplysTopTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        this.context=context;
        inflater.inflate(R.layout.custom_view_myreply_top_tab_layout, this, true);
        radioGroup=(RadioGroup)findViewById(R.id.custom_view_mytoptab_group);
        radioGroup.setOnCheckedChangeListener(this);
        tabline=(ImageView)findViewById(R.id.custom_view_mytoptab_line);
        // Four tabs are assumed here. setPosition clamps to this value, and settabline divides the
        // width by the same four.
        current_size=4;
        settabline();
    }
    /**
     * Returns the text of the first checked button. It returns def unchanged when no button is
     * checked or the group is null.
     */
    public String getRadioText(String def){
        for(int i=0;radioGroup!=null&&i<radioGroup.getChildCount();i++){
            RadioButton btn=(RadioButton)radioGroup.getChildAt(i);
            if(btn.isChecked()){
                def=btn.getText().toString();
                break;
            }
        }
        return def;
    }

    public int getmCheckedId() {
        if (radioGroup != null) {
            return radioGroup.getCheckedRadioButtonId();
        }
        return 0;
    }
    /**
     * Runs 51 ms later on a Handler bound to the calling thread's looper, so the caller needs a
     * Looper, normally the UI thread. The position is clamped to 0..current_size, so 7 becomes 4
     * and -2 becomes 0. That value is used as the id for check, and the child at that value minus
     * one is also set checked.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setPosition(final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (current_size >= 2 && radioGroup != null) {
                    // radiogroup的id 更加tag被选择的radio
                    int index = position;
                    if (index <= 0) {
                        index = 0;
                    } else if (index > current_size) {
                        index = current_size;
                    }
                    radioGroup.check(index + 0);
                    RadioButton btn = (RadioButton) radioGroup.getChildAt(index - 1);
                    if (btn != null) {
                        btn.setChecked(true);
                    }
                }
            }
        }, 51L);
    }

    /**
     * 设置选中项的底部线条的宽度
     */
    public void settabline(){
        // Width is a quarter of screenWidth whatever the child count, so a 1080 px screen gives
        // 270 px.
        int w=screenWidth/4;
        tabline.getLayoutParams().width= w;
    }
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, int position) {
        // Finds the checked button by id instead of using the position argument, which goes
        // unchanged to the analytics helper.
        RadioButton btn=(RadioButton)findViewById(group.getCheckedRadioButtonId());
        if(btn!=null){
            int posi=Integer.valueOf(btn.getTag().toString());
            // Only a real move with more than one tab animates the line, updates checked_posi and
            // calls setResult. Checking the same tab again does nothing.
            if(Integer.valueOf(checked_posi).intValue()!=posi&&current_size>1){
                startAnimal(tabline, checked_posi, posi,current_size);
                checked_posi=posi;
                setResult(posi);
            }
        }
        // Analytics tracking runs on every callback, repeats included.
        SensorsDataAutoTrackHelper.trackRadioGroup(group,position);
    }
    @Override
    public int getSize() {
        return radioGroup.getChildCount();
    }
    @Override
    protected float getTheWidth() {
        return screenWidth;
    }
}
