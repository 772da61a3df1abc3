/*
 * Bottom bar shown in the cart to non-members: it renders a tip sentence with a highlighted number
 * from EntityCartVipTasteInfo and forwards taps. The close button asks the OnCartListener to hide
 * the bar. The tip text and the open-member button both run the target carried by the stored info.
 * setCartGoodsInfo must be called before either of those two views is tapped, because the click
 * handler reads the info it stored.
 */
package com.allavio.android.app.view.cart;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.cart.EntityCartVipTasteInfo;
import com.allavio.android.app.manager.cart.OnCartListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 购物车中如果不是会员  显示的底部信息
 */
public class CartVipTasteView extends BaseLinearLayout implements View.OnClickListener {
    public CartVipTasteView(Context context) {
        super(context);
        initViews(context);
    }

    TextView txt_car_tip = null;
    EntityCartVipTasteInfo vipTasteInfo = null;

    /**
     * Inflates the layout into this view after the base setup in super.initViews, whose inflater
     * it uses, and routes all three clickable children to this class. Every constructor calls it.
     */
    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.view_cart_vip_taste_vip, this, true);
        txt_car_tip = (TextView) findViewById(R.id.txt_car_tip);
        txt_car_tip.setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_open_member).setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                //关闭底部提示
                if (cartListener != null) {
                    cartListener.closeBottomTip();
                }
                break;
            case R.id.btn_open_member:
            case R.id.txt_car_tip:
                vipTasteInfo.getTarget().Go(getContext());
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Stores the info for later clicks and builds the tip as HTML so that only the number takes
     * the color #F03E3E. For left "A", num 3 and right "B", the markup is "A <font
     * color='#F03E3E'>3</font> B".
     */
    public final void setCartGoodsInfo(EntityCartVipTasteInfo vipTasteInfo) {
        this.vipTasteInfo = vipTasteInfo;
        txt_car_tip.setText(Html.fromHtml(vipTasteInfo.getTip_left() + " <font color='#F03E3E'>" + vipTasteInfo.getNum() + "</font> " + vipTasteInfo.getTip_right()));
    }

    public CartVipTasteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CartVipTasteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private OnCartListener cartListener;

    public void setOnCartListener(OnCartListener listener) {
        this.cartListener = listener;
    }
}
