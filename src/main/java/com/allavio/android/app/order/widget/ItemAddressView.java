/*
 * Address row for an order: it inflates its layout once at construction, then setInfo fills it
 * from an address entity. When that entity has no address id, setInfo shows only a placeholder
 * text. All three constructors go through initViews, so the child views are bound and the trailing
 * indicator image is shown before any setter runs.
 */
package com.allavio.android.app.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.entity.OrederAddressEntity;

public class ItemAddressView extends BaseLinearLayout {

    private TextView   txtName;
    private View 	   viewDefault;
    private TextView   txtDetial;
    private TextView   noAddress;

    public ItemAddressView(Context context) {
        super(context);
        this.initViews(context);
    }

    public ItemAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public ItemAddressView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
        this.initViews(context);
    }

    @Override
    public void initViews(Context context){
        super.initViews(context);
        inflater.inflate(R.layout.item_address_layout, this, true);
        this.txtName = (TextView)this.findViewById(R.id.order_address_name);
        this.viewDefault = this.findViewById(R.id.order_address_default);
        this.txtDetial = (TextView)this.findViewById(R.id.order_address_detial);
        this.noAddress = (TextView)this.findViewById(R.id.noAddress);
        // The row starts with the indicator image shown; callers pass false to hide it.
        this.setDisClickEnable(true);
    }

    public void setDisClickEnable(boolean isEnable){
        if(isEnable){
            this.findViewById(R.id.img_enable_clisk).setVisibility(View.VISIBLE);
        }else{
            this.findViewById(R.id.img_enable_clisk).setVisibility(View.GONE);
        }
    }

    /**
     * Expects a non-null entity. When getAdid is empty, only the placeholder is made visible, and
     * the name, marker and detail views keep whatever they showed before.
     */
    public void setInfo(OrederAddressEntity getinfo){
        if(TextUtils.isEmpty(getinfo.getAdid())){
            noAddress.setVisibility(VISIBLE);
        }else{
            noAddress.setVisibility(GONE);
            this.txtName.setText(getinfo.getRealname() + "  " + getinfo.getPhone());
            // Any default type other than "0", including null, shows the default marker.
            this.viewDefault.setVisibility("0".equals(getinfo.getDefaultType()) ? View.GONE : View.VISIBLE);
            this.txtDetial.setText(getinfo.getAddress());
        }
    }
}
