/*
 * Builds an order's settlement breakdown as a white vertical list, inflating one row per message
 * entity. setInfos copies the entities into its own list and rebuilds every row. addChildView
 * fills each row's name, value and deleted state, and wires the tip and detail buttons to Alert.
 * Alert shows the text in one lazily created dialog shared by all rows.
 */
package com.allavio.android.app.view.cart.order;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.cart.order.EntityCartOrderMsg;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.dialog.AlertDialog2;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单结算明细的View 展示
 *
 */
public class LinearAmountView extends BaseLinearLayout{

    protected final int view=R.layout.view_cart_order_amount_item;
    private final List<EntityCartOrderMsg> values=new ArrayList<>();

    /**
     * Row view ids in the order addChildView uses them: name, tip block, tip button, value,
     * details marker, details button.
     */
    private final int[] viewid=new int[]{
            R.id.cart_order_amount_item_name,
            R.id.cart_order_amount_item_msg,
            R.id.view_discount_tips,
            R.id.cart_order_amount_item_val,
            R.id.cart_order_amount_item_del,
            R.id.view_discount
    };
    public LinearAmountView(Context context) {
        super(context);
        initViews(context);
    }

    public LinearAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LinearAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 信息的设置
     */
    public void setInfos(List<EntityCartOrderMsg> values){
        // Rows and the copied list are cleared before the null check, so null or empty input
        // leaves nothing shown.
        removeAllViews();
        this.values.clear();
        if(null==values||values.isEmpty()){
            return;
        }
        this.values.addAll(values);
        for(final EntityCartOrderMsg info:this.values){
            // Inflating with a null parent drops the row root's layout attributes; addView then
            // gives the row this layout's default params.
            View view=inflater.inflate(this.view,null);
            addChildView(view,info);
        }
    }

    protected void addChildView(View view,final EntityCartOrderMsg info){
        TextView textView=((TextView) view.findViewById(viewid[0]));
        textView.setText(info.getName());
        // With no tips the whole tip block is hidden and no listener is attached to the tip
        // button.
        if(TextUtils.isEmpty(info.getTips())){
            view.findViewById(viewid[1]).setVisibility(GONE);
        }else{
            view.findViewById(viewid[1]).setVisibility(VISIBLE);
            view.findViewById(viewid[2]).setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Alert(info.getTips());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        MyTextView textView1=((MyTextView) view.findViewById(viewid[3]));
        textView1.setText(info.getValue());
        textView1.setDelete(info.isDel());
        // The details marker shows only when details exist, but the details button listener below
        // is always set; Alert ignores empty text, so a tap then does nothing.
        if(TextUtils.isEmpty(info.getDetails())){
            view.findViewById(viewid[4]).setVisibility(GONE);
        }else{
            view.findViewById(viewid[4]).setVisibility(VISIBLE);
        }
        view.findViewById(viewid[5]).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Alert(info.getDetails());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        addView(view);
    }

    private AlertDialog2 dialogMsgSure=null;
    /**
     * Empty text returns without showing anything; otherwise one dialog, built on first use with
     * top-left aligned content, is reused and only its content is replaced.
     */
    protected final void Alert(String msg){
        if(TextUtils.isEmpty(msg)){
            return;
        }
        if(null==dialogMsgSure){
            dialogMsgSure=new AlertDialog2(context,"");
            dialogMsgSure.getContentView().setGravity(Gravity.TOP | Gravity.LEFT);
        }
        dialogMsgSure.setContent(msg);
        dialogMsgSure.show();
    }
}
