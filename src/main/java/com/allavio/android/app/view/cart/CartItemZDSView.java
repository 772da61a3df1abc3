/*
 * Draws the header row of one cart order group and turns taps on it into OnCartListener callbacks
 * that carry the group position. initViews inflates the layout and wires the click targets once.
 * setCartOrderInfo must then run on every bind, because it rewrites the same child views for
 * either a normal order or an invalid-goods group. The tax text view does two jobs: for normal
 * orders it shows the duty amount and ignores taps, and for invalid groups it becomes a clear
 * button that onClick routes to ClickDeleteOrder. Whether the footer tip shows also depends on the
 * ManagerCart singleton.
 */
package com.allavio.android.app.view.cart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.cart.EntityCartOrderInfo;
import com.allavio.android.app.manager.cart.ManagerCart;
import com.allavio.android.app.manager.cart.OnCartListener;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.button.MyCheckImage;
import com.widget.library.widget.MyTextView;

public class CartItemZDSView extends BaseLinearLayout implements View.OnClickListener {
    /**
     * 分组的位置
     */
    private int groupPosition = 0;
    /**
     * 选中
     */
    public MyCheckImage checkImage;
    private OrderWareIco wareIco;
    public ImageView question;
    /**
     * 显示备注的底部文字
     */
    public TextView txtCartOrder_tip;
    private MyTextView order_tax;  //关税额
    private MyTextView cart_order_icon_tip; //关税提示
    private View cart_order_icon_tax_layout;  //关税布局
    private View order_tip_layout;//显示备注的底部条布局
    private View txt_cart_order_rt;
    private View orderLayout;
    private View sanjiao_icon;//三角icon

    public CartItemZDSView(Context context, AttributeSet attr) {
        super(context, attr);
        initViews(context);
    }

    public CartItemZDSView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Runs from every constructor; the views looked up here are used later without null checks, so
     * the inflated layout must contain each of these ids.
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_cart_order_item, this, true);
        txtCartOrder_tip = (TextView) findViewById(R.id.txtCartOrder_tip);
        order_tip_layout = findViewById(R.id.order_tip_layout);
        txt_cart_order_rt = findViewById(R.id.txt_cart_order_rt);
        txt_cart_order_rt.setOnClickListener(this);
        orderLayout = findViewById(R.id.rlt_order_info);
        sanjiao_icon = findViewById(R.id.sanjiao_icon);
        checkImage = (MyCheckImage) findViewById(R.id.orderchecktag);
        checkImage.setOnClickListener(this);
        wareIco = (OrderWareIco) findViewById(R.id.v_orderwareico);
        question = (ImageView) findViewById(R.id.orderico_question);
        question.setOnClickListener(this);
        order_tax = (MyTextView) findViewById(R.id.order_tax);
        cart_order_icon_tip = (MyTextView) findViewById(R.id.cart_order_icon_tip);
        cart_order_icon_tax_layout = findViewById(R.id.cart_order_icon_tax_layout);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.orderchecktag://选中 点击
                if (null != cartListener) {
                    cartListener.ClickCheckOrder(groupPosition);
                }
                break;
            case R.id.orderico_question://
                if (null != cartListener) {
                    cartListener.ClickOrderQuestion(groupPosition);
                }
                break;
            // Reached only for invalid groups, because setCartOrderInfo attaches this listener to
            // order_tax there and removes it for normal orders.
            case R.id.order_tax://清除失效商品点击
                if (null != cartListener) {
                    cartListener.ClickDeleteOrder(groupPosition);
                }
                break;
            case R.id.txt_cart_order_rt:
                if (cartListener != null) {
                    cartListener.clickGoCouDan(groupPosition);
                }

            default:
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    protected OnCartListener cartListener;

    public void setCartOrderInfo(EntityCartOrderInfo orderInfo, int group_position) {
        this.groupPosition = group_position;
        // Normal orders show the check box with its saved state and, when duty applies, the duty
        // total: a cess total of 12.50 gives the label "关税:" and the text "¥12.50", with setDelete
        // driven by isCessdel.
        if ("orders".equals(orderInfo.getOrderType())) {
            checkImage.setChecked(orderInfo.isCheck());
            checkImage.setVisibility(View.VISIBLE);
            wareIco.setTextColor(ContextCompat.getColor(context, R.color.main_color_ui_head_title));
            cart_order_icon_tax_layout.setBackgroundResource(0);
            cart_order_icon_tip.setText("");
            if (orderInfo.isDisCess()) {
                order_tax.setVisible();
                // Removes a clear-button listener left from an earlier bind as an invalid group,
                // so tapping the duty text cannot fire ClickDeleteOrder.
                order_tax.setOnClickListener(null);
                cart_order_icon_tax_layout.setPadding(0, 0, 2, 0);

                cart_order_icon_tip.setText(TextUtils.isEmpty(orderInfo.getCessTotal()) ? "" : "关税:");
                order_tax.setText("¥" + orderInfo.getCessTotal());
                order_tax.setBackgroundResource(0);
                order_tax.setDelete(orderInfo.isCessdel());
                order_tax.setTextColor(ContextCompat.getColor(context, R.color.text_black_color));
                order_tax.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            } else {
                order_tax.setGone();
            }

        } else if ("invalidOrders".equals(orderInfo.getOrderType())) {
            checkImage.setVisibility(View.GONE);
            wareIco.setTextColor(ContextCompat.getColor(context, R.color.main_color_ui_head_title));
            wareIco.setBackgroundResource(0);
            cart_order_icon_tip.setText("");
            cart_order_icon_tax_layout.setPadding(20, 0, 20, 0);
            cart_order_icon_tax_layout.setBackgroundResource(R.drawable.bg_cart_fb_clear_button_selector);

            order_tax.setVisible();
            order_tax.setDelete(false);
            order_tax.setText("清除失效商品");
            order_tax.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            order_tax.setTextColor(ContextCompat.getColor(context, R.color.main_red));
            order_tax.setOnClickListener(this);
        }

        // Runs after the order-type branch, so for item type 20 it overrides that branch's check
        // box visibility with INVISIBLE, which keeps the box's space, and adds the triangle on a
        // grey background.
        if (orderInfo.getItemType() == 20) {
            checkImage.setVisibility(View.INVISIBLE);
            orderLayout.setBackgroundResource(R.color.main_bg);
            sanjiao_icon.setVisibility(View.VISIBLE);//三角
        } else {
            orderLayout.setBackgroundResource(R.color.widget_white);
            sanjiao_icon.setVisibility(View.GONE);  //三角
        }
        wareIco.setWareName(orderInfo.getDisplay_name());
        wareIco.setBackgroundResource(0);

        if (TextUtils.isEmpty(orderInfo.getDisplay_tip())) {
            question.setVisibility(View.GONE);
        } else {
            question.setVisibility(View.VISIBLE);
        }
        // The footer is hidden first so a reused view drops an old tip. It reappears only when
        // ManagerCart reports that redemption is unavailable, and then shows the Baoyou_tips text
        // if coudan is enabled, or otherwise the cart tip if that is non-empty.
        order_tip_layout.setVisibility(View.GONE);
        if (!ManagerCart.getInstance().isCanRedemp()) { //不可以兑换
            if (orderInfo.isCoudanEnable()) {  //凑单宝
                order_tip_layout.setVisibility(View.VISIBLE);
                txtCartOrder_tip.setText(orderInfo.getBaoyou_tips());

            } else {
                if (!TextUtils.isEmpty(orderInfo.getCart_tip())) { //信息备注
                    order_tip_layout.setVisibility(View.VISIBLE);
                    txtCartOrder_tip.setText(orderInfo.getCart_tip());
                }
            }
        }
    }

    public void setOnCartListener(OnCartListener listener) {
        this.cartListener = listener;
    }

    public CartItemZDSView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initViews(context);
    }

}
