/*
 * The bottom bar of an order detail page: up to three action buttons and a countdown area.
 * setState fills the buttons from the order's button list in order. Each button is given its
 * entity as a tag and an ItemClickForwarder built from the entry's pop status, its index and the
 * entity. The countdown is shown and started only when the order's left_time is positive. setState
 * only ever makes buttons visible, so setButtonGone resets the bar before it is reused for another
 * order.
 */
package com.allavio.android.app.view.myepet.order.detial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import event.OrderEvent;

import com.allavio.android.app.R;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDetial;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderButtom;
import com.allavio.android.app.view.countdown.CountdownText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 我的订单详情--底部
 */
public class OrderDetialBottom extends BaseLinearLayout {

    //按钮
    private TextView orderButton1;
    /**
     * Buttons are filled by position: entry 0, 1 and 2 of the order's button list.
     */
    private TextView orderButton2;
    private TextView orderButton3;
    //倒计时
    private CountdownText countDownText;
    //倒计时界面
    private View countDownLyout;

    public OrderDetialBottom(Context context) {
        super(context);
        initViews(context);
    }


    public OrderDetialBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OrderDetialBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_order_detail_bottom, this, true);
        // The countdown container is looked up separately from the text so the whole area can be
        // hidden at once.
        countDownLyout = findViewById(R.id.countDownLyout);
        orderButton1 = findViewById(R.id.btnOrder1);
        orderButton2 = findViewById(R.id.btnOrder2);
        orderButton3 = findViewById(R.id.btnOrder3);
        countDownText = findViewById(R.id.countDownText);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Any tap that reaches this method posts the same OrderEvent(6) code, whatever view was
        // tapped.
        BusProvider.getInstance().post(new OrderEvent(6));
        //埋点注入
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    //隐藏所有按钮
    public void setButtonGone() {
        // setState never hides buttons, so this is the only place they go back to GONE.
        orderButton1.setVisibility(GONE);
        orderButton2.setVisibility(GONE);
        orderButton3.setVisibility(GONE);
    }

    /**
     * 设置订单状态及按钮信息
     *
     * @param orderDetial 订单详情信息
     */
    public void setState(EntityOrderDetial orderDetial) {
        EntityMyOrderButtom buttom;
        // Entries past the third match no branch and are ignored. Each entry's getPop() is
        // dereferenced, so it must not be null.
        for (int i = 0; i < orderDetial.getButton().size(); i++) {
            buttom = orderDetial.getButton().get(i);
            if (i == 0) {
                orderButton1.setVisibility(VISIBLE);
                orderButton1.setText(buttom.getContent());
                // The tag stores the button entity so it can be read back from the view.
                orderButton1.setTag(buttom);
                orderButton1.setOnClickListener(new ItemClickForwarder(buttom.getPop().getStatus(), i, buttom));
            }
            if (i == 1) {
                orderButton2.setVisibility(VISIBLE);
                orderButton2.setText(buttom.getContent());
                orderButton2.setTag(buttom);
                orderButton2.setOnClickListener(new ItemClickForwarder(buttom.getPop().getStatus(), i, buttom));
            }
            if (i == 2) {
                orderButton3.setVisibility(VISIBLE);
                orderButton3.setText(buttom.getContent());
                orderButton3.setTag(buttom);
                orderButton3.setOnClickListener(new ItemClickForwarder(buttom.getPop().getStatus(), i, buttom));
            }
        }
        // A left_time of 0 or less hides the countdown area, and the timer is not started.
        countDownLyout.setVisibility(orderDetial.getLeft_time() > 0 ? VISIBLE : GONE);
        if (orderDetial.getLeft_time() > 0) {
            // setTimeUnix receives the raw left_time value, and the countdown starts only after
            // the time has been set.
            countDownText.setTimeUnix(orderDetial.getLeft_time());
            countDownText.startCountDown();
        }
    }

}
