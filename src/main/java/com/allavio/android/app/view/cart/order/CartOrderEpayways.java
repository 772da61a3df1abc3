/*
 * Order payment panel made of seven CheckLinearLayout rows, one per position constant, from the
 * red packet row to the 616 row. setInfo copies each option's state from EntityCartOrderpayway
 * into its row and keeps the entity so onClick can decide on it later. A click does one of four
 * things, depending on the option. It shows the option's tip in a dialog when the option can't be
 * used, toggles the row locally and reports to the OnEditorderListener, opens the balance screen,
 * or sends a CartOrder broadcast with the key from the last setInfo. Clicks before setInfo are
 * only tracked.
 */
package com.allavio.android.app.view.cart.order;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.buycar.edit.ActivityPayByBalance;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.cart.order.payways.EntityCartOrderAccountPay;
import com.allavio.android.app.entity.cart.order.payways.EntityCartOrderpayway;
import com.allavio.android.app.manager.cart.order.CartOrder;
import com.allavio.android.app.manager.cart.order.OnEditorderListener;
import com.allavio.android.app.view.activity.CheckLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.dialog.AlertDialog2;

/**
 * 订单的支付方式
 */
public class CartOrderEpayways extends BaseLinearLayout implements View.OnClickListener {


    private final int totalSize = 7;
    /**
     * Rows, ids and titles are parallel arrays indexed by the position_ constants below, so all
     * three must keep the same order and a length of seven.
     */
    private final CheckLinearLayout layouts[] = new CheckLinearLayout[7];
    private final int viewids[] = new int[]{R.id.lay_rp_pay, R.id.lay_bl_pay, R.id.lay_ba_pay, R.id.lay_bn_pay, R.id.lay_bb_pay, R.id.lay_baomi ,R.id.lay_616};
    /**
     * Key from the last setInfo. It is passed with every broadcast sent from onClick.
     */
    private String hkKey = "";
    /**
     * Initial titles set in initViews. setInfo replaces them with the entity's names for every row
     * except the price-secrecy row.
     */
    private final String layoutTitles[] = {"红包支付", "余额支付", "Ｅ宠币支付", "通用现金券", "品牌现金券", "价格向收货人保密","616"};
    private EntityCartOrderpayway orderPayway;
    /**
     * Index of each option in layouts, viewids and layoutTitles. position_616 is the last slot.
     */
    public final int position_readpack = 0;
    public final int position_balance = 1;
    public final int position_emoney = 2;
    public final int position_normal = 3;
    public final int position_brand = 4;
    public final int position_baomo = 5;
    public final int position_616 =6;

    /**
     * Shows a message in a dialog. onClick uses it for the tip of an option that can't be used.
     */
    protected void Alert(String message) {
        AlertDialog2 alertDialog2 = new AlertDialog2(context, message);
        alertDialog2.show();
    }
    /**
     * Read from the row's own check state, which onClick toggles directly, rather than from the
     * entity.
     */
    public boolean isBaomi(){
       return layouts[position_baomo].isChecked();
    }
    /**
     * Like isBaomi, this reads the row, so it reflects local toggles even before setReadPackPay
     * runs again.
     */
    public boolean isUseRedpack(){
        return layouts[position_readpack].isChecked();
    }
    public CartOrderEpayways(Context context) {
        super(context);
        initViews(context);
    }

    public CartOrderEpayways(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CartOrderEpayways(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Looks up each row by id, gives it its default title and routes its clicks here. A layout
     * missing any of the seven ids would make this loop fail on the null row.
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_order_payways, this, true);
        for (int i = 0; i < layouts.length; i++) {
            layouts[i] = (CheckLinearLayout) findViewById(viewids[i]);
            layouts[i].setTitle(layoutTitles[i]);
            layouts[i].setOnClickListener(this);
        }
    }

    /**
     * Optional. Every use in onClick checks it for null first.
     */
    private OnEditorderListener onEditorderListener = null;

    public void setOnEditorderListener(OnEditorderListener onEditorderListener) {
        this.onEditorderListener = onEditorderListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Without an entity from setInfo, no branch runs. Each branch picks the option whose id
        // matches the clicked view.
        if (orderPayway != null) {
            if(view.getId()==this.viewids[position_readpack]){
                EntityCartOrderAccountPay pay=orderPayway.getReadPack();
                // Red packet: when the option is usable, the row toggles itself and its new state
                // goes to createOreder. Otherwise the option's tip is shown.
                if(pay.isCanUse()){
                    layouts[position_readpack].setAutoCheck();
                    if(onEditorderListener!=null){
                        onEditorderListener.createOreder(layouts[position_readpack].getChecked());
                    }
                }else{
                    Alert(pay.getTip());
                }
            }else if(view.getId()==this.viewids[position_balance]){
                EntityCartOrderAccountPay pay=orderPayway.getLeftPay();
                if(pay.isCanUse()){
                    // Balance: when it is already checked, a type-2 broadcast with empty values
                    // goes out and the listener is told the left payment was cancelled. When it is
                    // not checked, the balance screen opens and no broadcast is sent.
                    if(pay.isCheck()){//取消余额支付
                        CartOrder.sendBroadcast(context, 2, "", "", "", hkKey);
                        if (onEditorderListener != null) {
                            onEditorderListener.ChoosedCancelLeftPay("", false);
                        }
                    }else{
                        Intent intent2 = new Intent();
                        intent2.setClass(context, ActivityPayByBalance.class);
                        context.startActivity(intent2);
                    }
                }else{
                    Alert(pay.getTip());
                }
            }else if(view.getId()==this.viewids[position_emoney]){
                EntityCartOrderAccountPay pay=orderPayway.getEmoney();
                // The row is not toggled here. The broadcast carries "0" when the entity says
                // checked and "1" when not, so it asks for the opposite state. The row changes
                // only when setInfo runs again with new data. The normal and brand code options
                // below follow the same rule, each with its own code.
                if(pay.isCanUse()){
                    if(pay.isCheck()){
                        CartOrder.sendBroadcast(context, 3, "0", "", "", hkKey);
                    }else{
                        CartOrder.sendBroadcast(context, 3, "1", "", "", hkKey);
                    }
                }else{
                    Alert(pay.getTip());
                }
            }else if(view.getId()==this.viewids[position_normal]){
                EntityCartOrderAccountPay pay=orderPayway.getNormalCode();
                if(pay.isCanUse()){
                    if(pay.isCheck()){
                        CartOrder.sendBroadcast(context, 5, "0", "", "", hkKey);
                    }else{
                        CartOrder.sendBroadcast(context, 5, "1", "", "", hkKey);
                    }
                }else{
                    Alert(pay.getTip());
                }
            }else if(view.getId()==this.viewids[position_brand]){
                EntityCartOrderAccountPay pay=orderPayway.getBrandCode();
                if(pay.isCanUse()){
                    if(pay.isCheck()){
                        CartOrder.sendBroadcast(context, 6, "0", "", "", hkKey);
                    }else{
                        CartOrder.sendBroadcast(context, 6, "1", "", "", hkKey);
                    }
                }else{
                    Alert(pay.getTip());
                }
            }else if(view.getId()==this.viewids[position_baomo]){
                // Price secrecy has no usability check: the row toggles and its new state goes to
                // createSecret.
                layouts[position_baomo].setAutoCheck();
                if(onEditorderListener!=null){
                    onEditorderListener.createSecret(layouts[position_baomo].getChecked());
                }
            }else if(view.getId()==this.viewids[position_616]){
                // The 616 option skips the isCanUse check and passes the entity's codes straight
                // to the listener.
                EntityCartOrderAccountPay pay=orderPayway.get616();
                if(onEditorderListener!=null){
                    onEditorderListener.code616(pay.getCodes());
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Must run before clicks do anything. Each option is shown only when its isDisEnable flag is
     * set. A shown row takes its enabled state from isCanUse, its check from isCheck, and its
     * title, tip and other tip from the entity. Red packet and balance go through their own
     * setters, which can also be called alone to refresh one row.
     */
    public void setInfo(EntityCartOrderpayway orderpayway, String hk_key) {
        this.orderPayway = orderpayway;
        hkKey = hk_key;
        setReadPackPay(orderpayway.getReadPack());
        setLeftPay(orderpayway.getLeftPay());
        if(orderpayway.getEmoney().isDisEnable()){
            layouts[position_emoney ].setEnabled(orderpayway.getEmoney().isCanUse());
            layouts[position_emoney ].setTitle(orderpayway.getEmoney().getName());
            layouts[position_emoney ].setCheck(orderpayway.getEmoney().isCheck());
            layouts[position_emoney ].setTipContent(orderpayway.getEmoney().getDetails());
            layouts[position_emoney].setOtherTip(orderpayway.getEmoney().getOther_tip());
            layouts[position_emoney ].setVisibility(VISIBLE);
        }else{
            layouts[position_emoney].setVisibility(GONE);
        }
        if(orderpayway.getNormalCode().isDisEnable()){
            layouts[position_normal].setEnabled(orderpayway.getNormalCode().isCanUse());
            layouts[position_normal].setTitle(orderpayway.getNormalCode().getName());
            layouts[position_normal].setCheck(orderpayway.getNormalCode().isCheck());
            layouts[position_normal].setTipContent(orderpayway.getNormalCode().getDetails());
            layouts[position_normal].setOtherTip(orderpayway.getNormalCode().getOther_tip());
            // Only the normal code row sets right resources type 1. Only the 616 row clears the
            // right resources, further below.
            layouts[position_normal].setRightResourcesType(1);
            layouts[position_normal ].setVisibility(VISIBLE);
        }else{
            layouts[position_normal ].setVisibility(GONE);
        }
        if(orderpayway.getBrandCode().isDisEnable()){
            layouts[position_brand].setEnabled(orderpayway.getBrandCode().isCanUse());
            layouts[position_brand].setTitle(orderpayway.getBrandCode().getName());
            layouts[position_brand].setCheck(orderpayway.getBrandCode().isCheck());
            layouts[position_brand].setTipContent(orderpayway.getBrandCode().getDetails());
            layouts[position_brand].setOtherTip(orderpayway.getBrandCode().getOther_tip());
            layouts[position_brand ].setVisibility(VISIBLE);
        }else{
            layouts[position_brand ].setVisibility(GONE);
        }
        if(orderpayway.getBaomi().isDisEnable()){
            // The secrecy row takes only its tip content from the entity. Its title, enabled state
            // and check state are left as they were.
            layouts[position_baomo ].setVisibility(VISIBLE);
            layouts[position_baomo ].setTipContent(orderpayway.getBaomi().getDetails());
        }else{
            layouts[position_baomo ].setVisibility(GONE);
        }
        // The 616 row gets no enabled or check state from the entity.
        if(orderpayway.get616().isDisEnable()){
            layouts[position_616 ].setVisibility(VISIBLE);
            layouts[position_616].setTitle(orderpayway.get616().getName());
            layouts[position_616] .setTipContent(orderpayway.get616().getDetails());
            layouts[position_616 ].setOtherTip(orderpayway.get616().getOther_tip());
            layouts[position_616].setNoRightResourcesType();
        }else{
            layouts[position_616 ].setVisibility(GONE);
        }
    }
    public void setLeftPay(EntityCartOrderAccountPay pay){
        if(pay.isDisEnable()){
            layouts[position_balance ].setEnabled(pay.isCanUse());
            layouts[position_balance ].setTitle(pay.getName());
            layouts[position_balance ].setCheck(pay.isCheck());
            layouts[position_balance ].setTipContent(pay.getDetails());
            layouts[position_balance ].setOtherTip(pay.getOther_tip());
            layouts[position_balance ].setVisibility(VISIBLE);
        }else{
            layouts[position_balance ].setVisibility(GONE);
        }
    }
    public void setReadPackPay(EntityCartOrderAccountPay pack){
        // Sets the same fields as setLeftPay, except that visibility is set before the content.
        if(pack.isDisEnable()){
            layouts[position_readpack ].setVisibility(VISIBLE);
            layouts[position_readpack ].setEnabled(pack.isCanUse());
            layouts[position_readpack ].setTitle(pack.getName());
            layouts[position_readpack ].setCheck(pack.isCheck());
            layouts[position_readpack ].setTipContent(pack.getDetails());
            layouts[position_readpack ].setOtherTip(pack.getOther_tip());
        }else{
            layouts[position_readpack ].setVisibility(GONE);
        }
    }
}
