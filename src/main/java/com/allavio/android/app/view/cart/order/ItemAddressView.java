/*
 * Displays one delivery address: a name line, a default badge and the full address. It also shows
 * or hides the RelativeName block according to whether the address may be edited.
 */
package com.allavio.android.app.view.cart.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.cart.order.EntityCartOrderAddress;

/**
 * 收货信息的展示
 *
 */
public class ItemAddressView extends BaseLinearLayout{
    private TextView txtName;
    private View txtDefault;
    private TextView txtDetial;

    public ItemAddressView(Context context) {
        super(context);
        initViews(context);
    }

    public ItemAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ItemAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_order_address_info,this,true);
        txtName=(TextView)findViewById(R.id.cart_order_address_name);
        txtDefault=findViewById(R.id.cart_order_address_default);
        txtDetial=(TextView)findViewById(R.id.cart_order_address_detial);
        // The RelativeName block starts visible until setInfo applies the entity's edit flag.
        setDisClickEnable(true);
    }

    /**
     * Only switches the RelativeName block between VISIBLE and GONE; it attaches no click handling
     * itself.
     */
    public void setDisClickEnable(boolean flag){
        if(flag){
            findViewById(R.id.RelativeName).setVisibility(VISIBLE);
        }else{
            findViewById(R.id.RelativeName).setVisibility(GONE);
        }

    }

    /**
     * 设置收货地址的信息
     */
    public void setInfo(EntityCartOrderAddress info){
        // Expects a non-null entity; the name line uses the entity's toString(), so its format is
        // set by EntityCartOrderAddress.
        txtName.setText(info.toString());
        txtDetial.setText(info.getAddress());
        // The default badge is removed from layout (GONE) for non-default addresses.
        if(info.isDefault()){
            txtDefault.setVisibility(VISIBLE);
        }else{
            txtDefault.setVisibility(GONE);
        }
        setDisClickEnable(info.isCanEditAddress());
    }
}
