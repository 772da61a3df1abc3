/*
 * Shows the order-status header: a status icon and name, a countdown or tips line, and the
 * delivery address block with optional editing. setData is the entry point. It stores the activity
 * id, sets the status, binds the address, and either starts the countdown view or stops it and
 * shows tips. Each countdown tick comes back through countDownChanged, which formats the remaining
 * time and forwards seconds to an optional HeaderCountDownListener. When the time reaches zero, it
 * posts a cancel event with the stored activity id on the shared event bus.
 */
package com.allavio.android.user.widget.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.user.R;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailAddress;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate1;
import com.allavio.android.user.otto.SubscribeDetailEvent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.CountDownView;
import com.widget.library.CommonUtils;

import app.router.RouteNavigator;
import app.router.UrlParams;

/**
 * @des 订阅详情 模板 1 自定义View
 */
public class SubscribeDetailHeader extends ConstraintLayout implements CountDownView.OnTimeChangedListener {

    private ImageView statusIcon;
    private TextView statusName;
    private CountDownView statusContent;
    private TextView userName;
    private TextView phone;
    private TextView address;
    private ImageView editIcon;
    private View addressGroup;
    private long mCurrentActivityId;
    /**
     * This listener is optional and may be null; every callback checks it before use.
     */
    private HeaderCountDownListener headerCountDownListener;

    //时间形式2 精确到秒 00天00小时00分00秒
    private String formatTime2String2(long time) {
        // The milliseconds are turned into seconds first. The four returned fields are read as
        // day, hour, minute and second, in that order, matching the units in the formats below.
        String[] timeArray = CommonUtils.splitDuration(time / 1000, true);
        // The largest non-zero unit picks the format. For example, fields with day "0" and hour
        // "3" skip the day part and print hours, minutes and seconds.
        if (Integer.parseInt(timeArray[0]) > 0) {
            return String.format("%s天%s时%s分%s秒", timeArray[0], timeArray[1], timeArray[2], timeArray[3]);
        }
        if (Integer.parseInt(timeArray[1]) > 0) {
            return String.format("%s小时%s分%s秒", timeArray[1], timeArray[2], timeArray[3]);
        }
        if (Integer.parseInt(timeArray[2]) > 0) {
            // Once days and hours are both zero, the hour part is written as a literal "00".
            // Minutes come from the fields only in this branch and the one above.
            return String.format("00小时%s分%s秒", timeArray[2], timeArray[3]);
        }
        return String.format("00小时00分%s秒", timeArray[3]);
    }

    public SubscribeDetailHeader(Context context) {
        super(context);
        initViews(context);
    }

    public SubscribeDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SubscribeDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Setting null turns off the per-tick forwarding; the header text still updates.
     */
    public void setHeaderCountDownListener(HeaderCountDownListener headerCountDownListener) {
        this.headerCountDownListener = headerCountDownListener;
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.user_subscribe_detail_template_1, this, true);

        statusIcon = findViewById(R.id.user_subscribe_detail_template_status_icon);
        statusName = findViewById(R.id.user_subscribe_detail_template_status_name);
        statusContent = findViewById(R.id.user_subscribe_detail_template_status_content);
        userName = findViewById(R.id.user_subscribe_detail_template_address_name);
        phone = findViewById(R.id.user_subscribe_detail_template_address_phone);
        address = findViewById(R.id.user_subscribe_detail_template_address);
        editIcon = findViewById(R.id.user_subscribe_detail_template_address_icon);
        addressGroup = findViewById(R.id.user_subscribe_detail_template_address_group);

        // The header listens to its own countdown child, so every time change runs
        // countDownChanged below.
        statusContent.setOnTimeChangedListener(this);

    }

    /*--------------------------------------- Start 数据加载 -------------------------------------------*/

    /**
     * @param addressItem 地址对象
     * @param id          目标id
     * @des 会自动控制显隐
     */
    public void setAddress(@NonNull SubscribeDetailAddress addressItem, int id) {
        // The three address texts are always overwritten, whatever the edit flag is.
        userName.setText(addressItem.getReal_name());
        phone.setText(addressItem.getMobile_phone());
        address.setText(addressItem.getAddress_detail());
        /*
         * 	 是否可以修改地址(0-不可以,1-可以)
         */
        if (addressItem.getIs_can_edit() == 1) {
            editIcon.setVisibility(VISIBLE);
            addressGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tap opens the address route using the purchase id given to setAddress,
                    // turned into a string, with a fixed second parameter "0".
                    RouteNavigator.open(getContext(), "subscribe_address", UrlParams.buildSubscribeParams(String.valueOf(id), "0"));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            editIcon.setVisibility(GONE);
            // The old listener is removed so that a reused header cannot still open the editor
            // once editing is no longer allowed.
            addressGroup.setOnClickListener(null);
        }
    }

    /**
     * @param data            SubscribeDetailTemplate1类型数据
     * @param currentActivity 当前活动id
     */
    public void setData(@NonNull SubscribeDetailTemplate1 data, long currentActivity) {
        // The id is stored first because a later countdown expiry posts it on the bus.
        mCurrentActivityId = currentActivity;
        statusName.setText(data.getStats_desc());
        setStatusIcon(data.getStats());
        setAddress(data.getAddress(), data.getPurchase_id());
        long countDownTime = data.getTime();
        // The countdown runs only in status 0 with time left. For example, status 0 with time 120
        // gives a target of 120000 ms. Any other status, or zero or negative time, shows the tips
        // instead.
        if (data.getStats() == 0 && countDownTime > 0) {
            statusContent.setTimeTarget(countDownTime * 1000);
            statusContent.start();
        } else {
            // The countdown is stopped before the tips are written, so a running timer does not
            // overwrite them on its next tick.
            statusContent.stop();
            statusContent.setText(data.getTips());
        }
    }

    /**
     * The null guard lets this be called safely even if the icon view was not found.
     */
    public void setStatusIcon(int status) {
        if (null == statusIcon) return;
        switch (status) {
            // The default label falls through to case 0, so any status other than 200, 500 or 700
            // shows the wait-pay icon.
            default:
            case 0:
                statusIcon.setImageResource(R.drawable.user_subscribe_status_icon_wait_pay);
                break;
            case 200:
                statusIcon.setImageResource(R.drawable.user_subscribe_status_icon_sended);
                break;
            case 500:
                statusIcon.setImageResource(R.drawable.user_subscribe_status_icon_complete);
                break;
            case 700:
                statusIcon.setImageResource(R.drawable.user_subscribe_status_icon_canceled);
                break;
        }
    }
    /*--------------------------------------- End 数据加载 -------------------------------------------*/

    /*--------------------------------------- Start 事件类 -------------------------------------------*/
    @Override
    public void countDownChanged(View view, long countDown) {
        // countDown is in milliseconds. For example, 65000 shows the two-part minutes/seconds
        // text, and the listener receives 65.
        if (countDown > 0) {
            String timeStr = formatTime2String2(countDown);
            statusContent.setText(String.format("剩余%s自动取消订单", timeStr));
            if (null != headerCountDownListener) {
                headerCountDownListener.countDown(countDown / 1000);
            }
        } else {
            statusContent.setText("正在取消订单");
            if (null != headerCountDownListener) {
                // At expiry the listener gets 0, not a negative value, before the cancel event is
                // posted.
                headerCountDownListener.countDown(0);
            }
            // Event code 1 goes out together with the activity id stored by the last setData.
            BusProvider.getInstance().post(new SubscribeDetailEvent(1, mCurrentActivityId));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /*--------------------------------------- End 事件类 -------------------------------------------*/

    public interface HeaderCountDownListener {
        /**
         * Receives the remaining time in whole seconds, truncated; it becomes 0 once the countdown
         * has ended.
         */
        void countDown(long time);
    }
}
