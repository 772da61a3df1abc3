/*
 * Shows one cart order as a row and opens follow-up screens when parts of it are tapped.
 * setOrderInfo fills in the name, ware icon, delivery name, an optional send time and an optional
 * merge-order tip, and keeps the entity. Taps on the inventory row, the delivery row or the tip
 * then use that stored entity to open the goods inventory screen, the delivery choice screen or
 * the goods-pool screen. Each tap is reported to Sensors analytics, and taps do nothing until
 * setOrderInfo has run.
 */
package com.allavio.android.app.view.cart.order;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.buycar.edit.ActivityCartOrderGoodsInventory;
import com.allavio.android.app.activity.buycar.edit.ActivityPaySend;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.cart.order.EntityCartOrderView;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.cart.OrderWareIco;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyTextView;

import app.config.AppConfig;

import app.util.LogUtils2;

/**
 * 订单项的显示
 */
public class CartOrderItemView extends BaseLinearLayout implements View.OnClickListener {

    private TextView ordername;//订单名称
    private OrderWareIco wareIco;//订单图标
    private TextView sendname;//快递名称
    private TextView sendTime;//收货时间
    /**
     * Order last passed to setOrderInfo; click handling reads it and does nothing while it is
     * still null.
     */
    private EntityCartOrderView cartOrderView;
    private MyTextView txtCoudanTip;//合单提醒

    public CartOrderItemView(Context context) {
        super(context);
        initViews(context);
    }

    public CartOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CartOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Inflates the row layout into this view itself (attachToRoot true), so the ids below are
        // looked up among its own children.
        inflater.inflate(R.layout.view_cart_order_item, this, true);
        ordername = (TextView) findViewById(R.id.cart_orders_item_name);
        wareIco = (OrderWareIco) findViewById(R.id.cart_orders_item_ico);
        // The inventory and delivery rows are only click targets; their views are not kept, and
        // onClick tells them apart by id.
        findViewById(R.id.cart_orders_item_invent).setOnClickListener(this);
        sendname = (TextView) findViewById(R.id.cart_orders_item_sendname);
        sendTime = (TextView) findViewById(R.id.cart_orders_item_send_time);
        findViewById(R.id.cart_orders_item_send).setOnClickListener(this);
        txtCoudanTip=(MyTextView)findViewById(R.id.cart_order_item_coudantips);
        txtCoudanTip.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Guards clicks that arrive before setOrderInfo has run or when the inherited context is
        // missing; the tap is still reported to analytics before returning.
        if(cartOrderView==null||null==context){
            LogUtils2.logInfo("CartOrderItemView.cartOrderView==null");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()){
            case R.id.cart_orders_item_invent:{//订单清单
                Intent intentInvent=new Intent(context, ActivityCartOrderGoodsInventory.class);
                // Both screens get the order's wid under the key "pam1"; when ishk() is true an
                // extra AppConfig.paramKey entry carrying AppConfig.versionTag is added as well.
                intentInvent.putExtra("pam1",cartOrderView.getWid());
                if(cartOrderView.ishk()){
                    intentInvent.putExtra(AppConfig.paramKey,AppConfig.versionTag);
                }
                context.startActivity(intentInvent);
                break;
            }
            case R.id.cart_orders_item_send:{//快递选择
                Intent intentSend=new Intent(context, ActivityPaySend.class);
                intentSend.putExtra("pam1",cartOrderView.getWid());
                if(cartOrderView.ishk()){
                    intentSend.putExtra(AppConfig.paramKey,AppConfig.versionTag);
                }
                context.startActivity(intentSend);
                break;
            }
            case R.id.cart_order_item_coudantips:
                // Opens the goods-pool screen with the order's wid, its baoyou price and the
                // source tag "order".
                GoActivity.GoActivityGoodsPoolOrder(context, cartOrderView.getWid(), cartOrderView.getBaoyou_price(),"order");
                break;
        }
        // Reached for every id, matched or not, so each tap that passes the guard is tracked
        // exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置订单的相关信息
     */
    public void setOrderInfo(EntityCartOrderView cartOrderView){
        // Expects a non-null entity: it is stored for onClick, then read directly to fill the row.
        this.cartOrderView =cartOrderView;
        ordername.setText(cartOrderView.getName());
        wareIco.setWareName(cartOrderView.getDisplay_name());
        wareIco.setInfo(cartOrderView.getIcoInfo());
        sendname.setText(cartOrderView.getSend_name());
        //设置时间的显示
        if(cartOrderView.isHasSendTime()){
            sendTime.setVisibility(View.VISIBLE);
            sendTime.setText(cartOrderView.getSend_time_label());
        }else{
            // GONE rather than INVISIBLE removes the time line from the layout, so the row shrinks
            // when the order has no send time.
            sendTime.setVisibility(View.GONE);
        }
        if(cartOrderView.isCoudanEnable()){
            txtCoudanTip.setVisibility(View.VISIBLE);
            // The tip is parsed as HTML, so markup in getCoudantips() is rendered as styled text
            // rather than shown literally.
            txtCoudanTip.setText(Html.fromHtml(cartOrderView.getCoudantips()));
        }else{
            txtCoudanTip.setVisibility(View.GONE);
        }
    }
}
