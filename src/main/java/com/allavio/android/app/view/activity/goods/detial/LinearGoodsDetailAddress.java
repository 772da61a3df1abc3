/*
 * A detail-page row that shows the delivery address and, when present, the shipping warehouse as a
 * colored tag. setInfo fills both from a JSON object and makes the row visible, setAddress
 * replaces only the address text, and a tap anywhere on the row is passed to
 * GoodsDetialInterface.ClickAddress.
 */
package com.allavio.android.app.view.activity.goods.detial;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

/**
 * 商品详情配送地址及发货仓
 */
public class LinearGoodsDetailAddress extends BaseLinearLayout implements View.OnClickListener {
    public final int  view= R.layout.item_detial_address_layout;
    TextView textGoodsAddress= null;
    TextView textGoodsTip= null;
    TextView sendWareText = null;
    private GoodsDetialInterface detialInterface;

    public void setOnGoodsListener(GoodsDetialInterface listener) {
        detialInterface = listener;
    }

    public LinearGoodsDetailAddress(Context context) {
        super(context);
        initViews(context);
    }

    public LinearGoodsDetailAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LinearGoodsDetailAddress(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // The layout is inflated into this view itself, so the text views below are found among
        // its children.
        LayoutInflater.from(context).inflate(R.layout.item_detial_address_layout,this,true);
        textGoodsAddress= (TextView) findViewById(R.id.textGoodsAddress);
        setOnClickListener(this);
        sendWareText = (TextView) findViewById(R.id.sendWareText);
    }

    @Override
    public void setInfo(JSONObject obj) {
        super.setInfo(obj);
        // A null object leaves the view's visibility and texts unchanged.
        if (obj == null){
            return;
        }
        setVisibility(VISIBLE);
        String Tip = obj.optString("tip");
        String placeId = obj.optString("placeid");
        String addressStr = obj.optString("place_name");
        // Missing keys read as empty strings, so an absent place_name clears the address text.
        String warehouseStr = obj.optString("send_ware");
        textGoodsAddress.setText(addressStr);

        // An empty warehouse name hides the tag entirely; for example, send_ware "" gives GONE,
        // while any non-empty value shows it.
        sendWareText.setVisibility(TextUtils.isEmpty(warehouseStr) ? GONE : VISIBLE);
        sendWareText.setText(warehouseStr);
        // The cast requires the tag's layout background to be a GradientDrawable, and its fill is
        // recolored on every call.
        GradientDrawable gradientDrawable = (GradientDrawable)sendWareText.getBackground();
        gradientDrawable.setColor(Color.parseColor("#FF704B"));
    }

    public void setAddress(String Address){

        textGoodsAddress.setText(Address);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // The listener from setOnGoodsListener must be set before the row can be tapped.
        detialInterface.ClickAddress();
    }
}
