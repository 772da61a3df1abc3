/*
 * A single order action button whose text, visibility and tap action depend on two values:
 * current_color (0 gray, 1 red) and current_state, which is copied from the order's stats_id. Gray
 * mode always reads "物流跟踪" and opens the tracking page for the order id. Red mode shows pay,
 * confirm receipt, review or buy again, and posts an OrderEvent code that matches the text. setRed
 * only stores the mode, and setState redraws, so setRed has to be called before setState.
 */
package com.allavio.android.app.view.myepet.order.detial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import event.OrderEvent;

import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDetial;
import com.allavio.android.app.manager.jump.GoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//订单按钮
public class OrderButton extends AppCompatTextView implements View.OnClickListener {
    /**
     * Kept for the tracking page launch in onClick.
     */
    private Context context;
    //订单状态
    protected int current_state = 0;
    //当前颜色
    protected int current_color = 0;
    //订单详情
    private EntityOrderDetial orderDetial;

    public OrderButton(Context context) {
        super(context);
        initViews(context);
    }


    public OrderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OrderButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    protected void initViews(Context context) {
        this.context = context;
        // At construction color and state are both 0, so notifyGray runs: state 0 is not in its
        // visible list, and the button starts INVISIBLE with the tracking text.
        notifyDataChanged();
        setOnClickListener(OrderButton.this);
    }

    protected void notifyDataChanged() {
        // Color values other than 0 and 1 leave the text and visibility unchanged.
        switch (current_color) {
            case 0:
                notifyGray();
                break;
            case 1:
                notifyRed();
                break;
        }
    }

    protected void notifyGray() {
        setText("物流跟踪");
        // These states show the tracking button; any other state hides it with INVISIBLE, which
        // keeps its space in the layout.
        switch (current_state) {
            case -4:
            case -3:
            case -2:
            case 1:
            case 2:
            case 4:
            case 10:
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(INVISIBLE);
        }
    }

    protected void notifyRed() {
        // Visibility is reset first so a button hidden for an earlier state shows again. For
        // example, state 2 gives "确认收货" and stays visible, state 1 falls to the default "再次购买",
        // and states -2 to -4 are hidden.
        setVisibility(VISIBLE);
        switch (current_state) {
            case -3:
            case -2:
            case -4:
                setVisibility(INVISIBLE);
                break;
            case 0:
                setText("去付款");
                break;
            case 2:
                setText("确认收货");
                break;
            case 10:
                setText("立即评价");
                break;
            default:
                setText("再次购买");
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Until setState has supplied an order, a tap only records the click.
        if (null != orderDetial) {
            switch (current_color) {
                case 0:
                    GoActivity.GoEpetOrderFollow(context, orderDetial.getOid());
                    break;
                case 1:
                    // The event codes follow the text chosen in notifyRed: state 0 posts 2, state
                    // 2 posts 3, state 10 posts 4, and any other state posts 5.
                    switch (current_state) {
                        case 0:
                            BusProvider.getInstance().post(new OrderEvent(2));
                            break;
                        case 2:
                            BusProvider.getInstance().post(new OrderEvent(3));
                            break;
                        case 10:
                            //发起评价
                            BusProvider.getInstance().post(new OrderEvent(4));
                            break;
                        default:
                            BusProvider.getInstance().post(new OrderEvent(5));

                    }
                    break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * This only stores the mode and does not redraw, so the next setState call is what applies it.
     */
    public void setRed(boolean red) {
        current_color = red ? 1 : 0;
    }

    public void setState(EntityOrderDetial orderDetial) {
        this.orderDetial = orderDetial;
        // orderDetial is dereferenced here, so it must not be null.
        this.current_state = orderDetial.getStats_id();
        notifyDataChanged();
    }
}
