/*
 * Renders the header row of one order group in the cart list: a check image and the group's
 * display name. setCartOrderInfo binds an EntityCartOrderInfo and records the group position.
 * onClick forwards taps to the OnCartListener with that position, so the listener knows which
 * group was tapped. setTitleName fills the row with only a name and hides the delete frame.
 */
package com.allavio.android.app.view.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.cart.EntityCartOrderInfo;
import com.allavio.android.app.manager.cart.OnCartListener;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.button.MyCheckImage;

public class CartItemDpOrderView extends BaseLinearLayout implements View.OnClickListener {
    protected OnCartListener cartListener;
    public MyCheckImage checkImage;
    /**
     * Starts at 0, so taps before setCartOrderInfo report group 0.
     */
    private int groupPosition = 0;
    private OrderWareIco wareIco;
    private FrameLayout frameLayout;

    public CartItemDpOrderView(Context context) {
        super(context);
        initViews(context);
    }

    public CartItemDpOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CartItemDpOrderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.cart_item_dp_view, this, true);
        checkImage = (MyCheckImage) findViewById(R.id.img_check);
        // The check image is the only child given a click listener in initViews.
        checkImage.setOnClickListener(this);
        wareIco = findViewById(R.id.owner);
        frameLayout = findViewById(R.id.frame_Delete);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_check:
                // Each case checks for a listener first; without one, the tap only reaches the
                // analytics call.
                if (cartListener != null) {
                    cartListener.ClickCheckOrder(groupPosition);
                }
                break;
            case R.id.groupDelete:
                if (cartListener != null) {
                    cartListener.ClickDeleteOrder(groupPosition);
                }
                break;
            case R.id.item_cart_info_close:
                if (cartListener != null) {
                    cartListener.ClickOrderQuestion(groupPosition);
                }
                break;
            case R.id.ll_go_gouDan:
                if (cartListener != null) {
                    cartListener.clickGoCouDan(groupPosition);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCartOrderInfo(EntityCartOrderInfo orderInfo, int group) {
        // Stored before the views are updated, so the next tap reports this group; the row may be
        // rebound to a different group later.
        groupPosition = group;
        checkImage.setChecked(orderInfo.isCheck());
        wareIco.setTextColor(ContextCompat.getColor(context, R.color.main_color_ui_head_title));
        wareIco.setWareName(orderInfo.getDisplay_name());
        // Resource id 0 clears any background on the name view.
        wareIco.setBackgroundResource(0);
    }

    public void setOnCartListener(OnCartListener cartListener) {
        this.cartListener = cartListener;
    }

    public void setTitleName(String display_name) {
        // setCartOrderInfo never changes this frame's visibility, so once it is hidden here it
        // stays hidden on later binds of the same view.
        frameLayout.setVisibility(GONE);
        wareIco.setWareName(display_name);
        wareIco.setBackgroundResource(0);
        wareIco.setTextColor(ContextCompat.getColor(context, R.color.main_color_ui_head_title));
    }
}
