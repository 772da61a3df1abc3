/*
 * A concrete goods-detail bottom bar with customer-service, collect, cart and add-to-cart
 * controls, built from one inflated layout. Clicks are routed by view id to the matching
 * GoodsDetialInterface call, while the setters inherited from BaseGoodsActionBottom update the
 * badge, collect state, customer indicator and add-cart button. setCartBar applies server-driven
 * settings: whether customer service shows, and the first cart button's mode, text and booking
 * count.
 */
package com.allavio.android.app.view.activity.goods.detial;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.allavio.android.app.entity.goods.detial.EntityGoodsCartBar;
import com.allavio.android.app.entity.goods.detial.EntityGoodsCartButton;
import com.allavio.android.app.listenner.OnMyTouchListener;
import com.allavio.android.app.view.mybutton.addcar.AddcarButtonNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.CheckImageView;

import java.util.List;

/**
 * 商品详情底部小能，收藏，购物车以及加入购物车按钮
 * 
 */
public class LinearGoodsDetailBottom extends BaseGoodsActionBottom implements View.OnClickListener {
    private TextView txtCartnum;
    /**
     * customerCartnum is the customer-service indicator shown by setCustomer, and
     * LinearDetailcustomer is the clickable customer-service area that setCartBar can hide.
     */
    private View customerCartnum, LinearDetailcustomer;
    private CheckImageView btnCollect;
    private LinearLayout linearCollect;
    private AddcarButtonNew addcarButton;

    //获取加速器的状态
    @Override
    public int getResource() {
        AppLog.log("------------------------------------------------------11");
        // Before initViews has found the button, the state reads as 0, matching the base default.
        if (addcarButton != null) {
            return addcarButton.getResource();
        }
        return 0;
    }

    @Override
    public void setReset() {
        // This is called from the base initViews before the views exist, where the null checks in
        // both setters make it do nothing, and again at the end of initViews.
        setCollected(false);
        setCartnum("0");
    }

    public LinearGoodsDetailBottom(Context context) {
        // The base constructor dispatches to this class's initViews, which builds the views; the
        // fields have no initializers, so those assignments survive the constructor.
        super(context);
    }

    public LinearGoodsDetailBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearGoodsDetailBottom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setCollected(boolean isColect) {
        if (btnCollect != null) {
            btnCollect.setChecked(isColect);
        }
    }

    @Override
    public void setCustomer() {
        AppLog.log("--epet---->" + ManagerMessage.getInstance().isHasCustomer());
        // INVISIBLE rather than GONE keeps the indicator's space, so the layout does not shift.
        customerCartnum.setVisibility(ManagerMessage.getInstance().isHasCustomer() ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setCartnum() {
        setCartnum(MainManager.getInstance().getDisCarnum());
    }

    @Override
    public void setCartnum(String num) {
        if (txtCartnum != null) {
            //先判断是否已经加入购物车了
            if (!TextUtils.isEmpty(num)) {
                // For example, num "3" shows the badge with 3; num "0" writes 0 but hides it; an
                // empty num with a global count of "5" shows 5, and with "0" hides it.
                txtCartnum.setText(num);
            } else {
                //没有就处理更新购物车按钮
                txtCartnum.setText(MainManager.getInstance().getDisCarnum());
            }
            // The badge shows when the displayed count (the given one, else the global one) is
            // neither empty nor "0".
            if (!TextUtils.isEmpty(num) ? !"0".equals(num) :
                    (!"".equals(MainManager.getInstance().getDisCarnum()) && !"0".equals(MainManager.getInstance().getDisCarnum()))
            ) {
                txtCartnum.setVisibility(VISIBLE);
            } else {
                txtCartnum.setVisibility(GONE);
            }
        }
    }

    /**
     * 更改加速器的图片
     *
     * @param resource 更改图片
     */
    @Override
    public void setResource(int resource) {
        if (addcarButton != null) {
            addcarButton.setResource(resource);
        }
    }

    @Override
    public void initViews(final Context context) {
        super.initViews(context);
        // The base initViews has already run setReset and set the background, and the views are
        // found only after this inflate.
        inflater.inflate(R.layout.linear_goods_detial_footer, this, true);
        LinearDetailcustomer = findViewById(R.id.LinearDetailXiaoneng);
        LinearDetailcustomer.setOnClickListener(this);
        customerCartnum = findViewById(R.id.customerNum);
        btnCollect = (CheckImageView) findViewById(R.id.RadioDetailFCollect);
        btnCollect.setResources(R.drawable.ico_collected, R.drawable.ico_collect);
        // The collect image forwards its touch release as a click on itself, landing in the same
        // collect case as the surrounding row.
        btnCollect.setOnTouchListener(new OnMyTouchListener() {
            @Override
            public void up() {
                LinearGoodsDetailBottom.this.onClick(btnCollect);
            }
        });
        linearCollect = (LinearLayout) findViewById(R.id.LinearDetailFCollect);
        linearCollect.setOnClickListener(this);
        txtCartnum = (TextView) findViewById(R.id.txtDetailFCartnum);
        txtCartnum.setOnClickListener(this);
        findViewById(R.id.ViewDetailFCart).setOnClickListener(this);
        findViewById(R.id.txtDetailFCart).setOnClickListener(this);
        addcarButton = (AddcarButtonNew) findViewById(R.id.btnDetailFaddCart);
        addcarButton.setOnClickListener(this);

        // This is repeated now that the views exist, so the collect state and badge actually start
        // cleared and hidden.
        setReset();
        setBackgroundColor(Color.WHITE);
        getBackground().setAlpha(240);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.LinearDetailFCollect:
            case R.id.RadioDetailFCollect:
                // The collect row and the image both request the same collect action, and every
                // case is skipped when no interface is set.
                if (detialInterface != null) {
                    detialInterface.httpCollect();
                }
                break;
            case R.id.LinearDetailXiaoneng:
                //小能客服的点击交由详情界面处理
                if (detialInterface != null) {
                    detialInterface.customer(v);
                }
                break;
            case R.id.ViewDetailFCart:
            case R.id.txtDetailFCart:
            // The cart icon, its label and the count badge all open the cart.
            case R.id.txtDetailFCartnum:
                if (detialInterface != null) {
                    detialInterface.ClickGoCart();
                }
                break;
            case R.id.btnDetailFaddCart:
                if (detialInterface != null) {
                    // The add-cart button calls ClickAddcart with 1.
                    detialInterface.ClickAddcart(1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setCartBar(EntityGoodsCartBar cartBar) {
        super.setCartBar(cartBar);
        if (cartBar != null) {
            // Customer service shows only when is_kefu is exactly "1".
            LinearDetailcustomer.setVisibility("1".equals(cartBar.getIs_kefu()) ? VISIBLE : GONE);
            List<EntityGoodsCartButton> cartButtons = cartBar.getCart_button();
            if (cartButtons != null && cartButtons.size() > 0) {
                // Only the first configured button is used; a null or empty list leaves the button
                // as it was.
                EntityGoodsCartButton button = cartButtons.get(0);
                addcarButton.setResource(button.getMode());
                addcarButton.setText(button.getText());
                addcarButton.setTipText(cartBar.getBookNum());
            }
        }
    }
}
