/*
 * Binds the group header of a cart group from an EntityCartOrderInfo and sends its taps to an
 * OnCartListener with the stored group position. setCartOrderInfo sets the checkbox, the warehouse
 * name, the tax label and the tip line by order type and item type. For invalid groups the tax
 * label becomes a clear button. Every listener call goes through onClick, which uses the position
 * saved by the last setCartOrderInfo call.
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

public class CartItemOrderView extends BaseLinearLayout implements View.OnClickListener {
    public MyCheckImage checkImage;
    private View orderLayout;
    private OrderWareIco wareIco;
    public TextView txtCartOrder_tip;
    public ImageView question;
    private View txt_cart_order_rt;
    private View sanjiao_icon;
    private View order_tip_layout;
    private View cart_order_icon_tax_layout;
    private MyTextView order_tax;
    private MyTextView cart_order_icon_tip;

    /**
     * Index passed to every listener callback; setCartOrderInfo updates it on each bind.
     */
    private int groupPosition = 0;
    protected OnCartListener cartListener;

    public CartItemOrderView(Context context) {
        super(context);
        initViews(context);
    }

    public CartItemOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CartItemOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Inflates the header layout into this view, then looks up the children. The check,
        // question and shortcut views get this class as their click listener here; the tax label
        // is wired only for invalid groups.
        inflater.inflate(R.layout.item_myorder_comm, this, true);
        txtCartOrder_tip = ((TextView) findViewById(R.id.txt_cart_order_tip));
        order_tip_layout = findViewById(R.id.order_tip_layout);
        txt_cart_order_rt = findViewById(R.id.txt_cart_order_rt);
        txt_cart_order_rt.setOnClickListener(this);
        orderLayout = findViewById(R.id.orderLayout);
        sanjiao_icon = findViewById(R.id.sanjiao_icon);
        checkImage = (MyCheckImage) findViewById(R.id.cart_order_check);
        checkImage.setOnClickListener(this);
        wareIco = (OrderWareIco) findViewById(R.id.ware_ico);
        question = ((ImageView) findViewById(R.id.question));
        question.setOnClickListener(this);
        order_tax = findViewById(R.id.order_tax);
        cart_order_icon_tip = findViewById(R.id.cart_order_icon_tip);
        cart_order_icon_tax_layout = findViewById(R.id.cart_order_icon_tax_layout);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cart_order_check:
                if (cartListener != null) {
                    cartListener.ClickCheckOrder(groupPosition);
                }
                break;
            case R.id.question:
                if (cartListener != null) {
                    cartListener.ClickOrderQuestion(groupPosition);
                }
                break;
            case R.id.txt_cart_order_rt:
                if (cartListener != null) {
                    cartListener.clickGoCouDan(groupPosition);
                }
                break;
            // The tax label only has this listener in the invalid-orders style, where it reads as
            // the clear button, so this path asks the listener to delete the group.
            case R.id.order_tax:
                if(this.cartListener != null){
                    cartListener.ClickDeleteOrder(groupPosition);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setCartOrderInfo(EntityCartOrderInfo orderInfo, int groupPosition) {
        this.groupPosition = groupPosition;
        findViewById(R.id.line).setVisibility(View.GONE);
        // For normal orders the tax label is shown only when the order has tax. Its click listener
        // is removed so a label left over from an invalid-group binding no longer deletes.
        if ("orders".equals(orderInfo.getOrderType())) {
            checkImage.setChecked(orderInfo.isCheck());
            checkImage.setVisibility(View.VISIBLE);
            wareIco.setTextColor(ContextCompat.getColor(context, R.color.main_color_ui_head_title));
            cart_order_icon_tax_layout.setBackgroundResource(0);
            cart_order_icon_tip.setText("");
            if(orderInfo.isDisCess()){
                order_tax.setVisible();
                order_tax.setOnClickListener(null);
                cart_order_icon_tax_layout.setPadding(0, 0, 2, 0);
                // The "关税:" (tax) prefix is set only when a total exists. The amount always gets a
                // "¥" prefix, so a total of "12.00" shows as "¥12.00" and an empty total as a bare
                // "¥".
                cart_order_icon_tip.setText(TextUtils.isEmpty(orderInfo.getCessTotal()) ? "" : "关税:");
                order_tax.setText("¥" + orderInfo.getCessTotal());
                order_tax.setBackgroundResource(0);
                order_tax.setDelete(orderInfo.isCessdel());
                order_tax.setTextColor(ContextCompat.getColor(context, R.color.text_black_color));
                order_tax.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }else{
                order_tax.setGone();
            }
        } else if ("invalidOrders".equals(orderInfo.getOrderType())) {
            // Invalid groups hide the checkbox and turn the tax label into a green rounded
            // "清除失效商品" (clear invalid items) button whose tap reaches onClick.
            checkImage.setVisibility(View.GONE);
            wareIco.setTextColor(ContextCompat.getColor(context, R.color.main_color_ui_head_title));
            wareIco.setBackgroundResource(0);
            cart_order_icon_tip.setText("");
            cart_order_icon_tax_layout.setPadding(20, 0, 20, 0);
            cart_order_icon_tax_layout.setBackgroundResource(R.drawable.main_shape_green_round_48);
            order_tax.setVisible();
            order_tax.setDelete(false);
            order_tax.setText("清除失效商品");
            order_tax.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            order_tax.setTextColor(ContextCompat.getColor(context, R.color.main_color_btn_green));
            order_tax.setOnClickListener(this);
        }

        // This runs after the order-type branch, so type 20 hides the checkbox even for normal
        // orders and adds the grey background and the triangle marker.
        if (orderInfo.getItemType() == 20) {
            checkImage.setVisibility(View.INVISIBLE);
            orderLayout.setBackgroundResource(R.color.main_bg);
            sanjiao_icon.setVisibility(View.VISIBLE);
        } else {
            orderLayout.setBackgroundResource(R.color.widget_white);
            sanjiao_icon.setVisibility(View.GONE);
        }

        this.wareIco.setWareName(orderInfo.getDisplayName());
        this.wareIco.setBackgroundResource(0);
        // The question icon appears only when there is display tip text; tapping it sends the
        // group position to the listener.
        if (TextUtils.isEmpty(orderInfo.getDisplay_tip())) {
            this.question.setVisibility(View.GONE);
        } else {
            this.question.setVisibility(View.VISIBLE);
        }
        // The tip line starts hidden on every bind. It is shown only outside redemption mode: with
        // the free-shipping tip when the group is eligible, otherwise with the cart tip if that is
        // non-empty.
        order_tip_layout.setVisibility(View.GONE);
        if (!ManagerCart.getInstance().isCanRedemp()) {
            if (orderInfo.isCoudanEnable()) {
                this.order_tip_layout.setVisibility(View.VISIBLE);
                txtCartOrder_tip.setText(orderInfo.getBaoyou_tips());
            } else {
                if (!TextUtils.isEmpty(orderInfo.getCart_tip())) {
                    this.order_tip_layout.setVisibility(View.VISIBLE);
                    txtCartOrder_tip.setText(orderInfo.getCart_tip());
                }
            }
        }
    }

    public void setOnCartListener(OnCartListener onCartListener) {
        this.cartListener = onCartListener;
    }


}
