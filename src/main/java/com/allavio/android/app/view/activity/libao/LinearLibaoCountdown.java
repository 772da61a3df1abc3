/*
 * Shows a gift package's name and, when the package is ordered and still has wait time, a live
 * countdown that rewrites its own text on each tick through CountDownChanged. onDestroy releases
 * the countdown view along with the layout.
 */
package com.allavio.android.app.view.activity.libao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.utils.TimeUtil;
import com.allavio.android.app.entity.sales.libao.EntityLibaoturnInfo;
import com.allavio.android.app.view.countdown.CountdownText;
import com.allavio.android.app.view.countdown.OnCountDownListener;

/**
 * 礼包倒计时
 */
public class LinearLibaoCountdown extends BaseLinearLayout implements OnCountDownListener {
    private TextView txtTip;
    private CountdownText countdownText;
    public LinearLibaoCountdown(Context context) {
        super(context);
        initViews(context);
    }

    public LinearLibaoCountdown(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LinearLibaoCountdown(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // attachToRoot is true, so the layout's views become children of this layout and the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.linear_libao_count_down, this, true);
        txtTip=(TextView)findViewById(R.id.txtLibaoCountDownTip);
        countdownText=(CountdownText)findViewById(R.id.txtLibaoCountDownTime);
    }

    public void setCountDownInfo(EntityLibaoturnInfo libaoturnInfo){
        // Null info leaves the current texts and countdown untouched.
        if(libaoturnInfo!=null){
            txtTip.setText(libaoturnInfo.getPackage_name());
            // An unordered package, or a wait time of zero or less, hides the countdown instead of
            // starting it.
            if(libaoturnInfo.isOrder()&& libaoturnInfo.getWait_time()>0){
                countdownText.setVisibility(VISIBLE);
                countdownText.setTime(libaoturnInfo.getWait_time());
                // This view is registered before the countdown starts, so its ticks are handled
                // here.
                countdownText.setOnTimeChangedListener(this);
                countdownText.startCountDown();
            }else{
                countdownText.setVisibility(GONE);
            }
        }
    }

    @Override
    public void CountDownChanged(View view, int time) {
        // The four returned parts are labelled day, hour, minute and second in that order and
        // placed after the "expected wait" prefix.
        String[] dates=TimeUtil.FormatTimeToDatas(time);
        String showTime=dates[0]+"天"+dates[1]+"时"+dates[2]+"分"+dates[3]+"秒";
        countdownText.setText("预计需等待"+showTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers the case where initViews did not find the countdown view.
        if(countdownText!=null){
            countdownText.onDestroy();
        }
    }
}
