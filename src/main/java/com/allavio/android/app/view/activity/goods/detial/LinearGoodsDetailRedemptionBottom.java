/*
 * Bottom action bar for a redemption-style goods page, with an add-to-cart button, a redemption
 * text and an e-money label. Clicks on the button and the text go to detialInterface, which is
 * inherited from BaseGoodsActionBottom and must be set there for them to do anything. setCartBar
 * reads the bar data: it shows the e-money text and then configures one control from the first
 * cart button's mode. The collection and cart-count overrides have empty bodies, so this bar shows
 * neither.
 */
package com.allavio.android.app.view.activity.goods.detial;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.entity.goods.detial.EntityGoodsCartBar;
import com.allavio.android.app.entity.goods.detial.EntityGoodsCartButton;
import com.allavio.android.app.view.mybutton.addcar.AddcarButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LinearGoodsDetailRedemptionBottom extends
        BaseGoodsActionBottom implements View.OnClickListener {

    /**
     * 加入购物车的按钮
     */
    private AddcarButton addcarButton;


    private TextView redemptionTextView;

    private TextView eMoney;


    /**
     * 收藏
     **/
    @Override
    public void setCollected(boolean iscollected) {
    }

    /**
     * 重置
     **/
    @Override
    public void setReset() {
        // Both calls land in overrides with empty bodies, so a reset changes nothing visible in
        // this bar.
        setCollected(false);
        setCartnum("0");

    }

    /**
     * 设置购物车的数量
     **/
    @Override
    public void setCartnum() {
        // The count is read from MainManager but passed to setCartnum(String), whose body is
        // empty.
        setCartnum(MainManager.getInstance().getDisCarnum());
    }

    /**
     * 设置购物车的数量
     **/
    @Override
    public void setCartnum(String cartno) {
    }


    /**
     * 设置按钮的显示资源/mode
     **/
    @Override
    public void setResource(int res) {
        // The orange is applied again after each resource change, matching the colour set in
        // initViews and setCartBar; nothing happens before the button exists.
        if (addcarButton != null) {
            addcarButton.setResource(res);
            addcarButton.setBackgroundColor(Color.parseColor("#FEA24B"));
        }
    }

    /**
     * 得到按钮的显示资源/mode
     **/
    @Override
    public int getResource() {
        // Returns 0 when the button has not been created yet, otherwise the button's own value.
        if (addcarButton == null)
            return 0;

        return addcarButton.getResource();
    }


    public LinearGoodsDetailRedemptionBottom(Context context) {
        super(context);
        initViews(context);
    }

    public LinearGoodsDetailRedemptionBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LinearGoodsDetailRedemptionBottom(Context context,
                                             AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        // The base initViews must run first because it supplies the inflater used next.
        super.initViews(context);
        // 加载主view
        inflater.inflate(R.layout.linear_goods_detial_redemption, this, true);

        addcarButton = (AddcarButton) findViewById(R.id.btnDetailFaddCart);
        addcarButton.setOnClickListener(this);
        addcarButton.setBackgroundColor(Color.parseColor("#FEA24B"));

        redemptionTextView = (TextView) findViewById(R.id.redemptionTextView);
        redemptionTextView.setOnClickListener(this);
        eMoney = (TextView) findViewById(R.id.eMoney);

        // Runs after all views are found, so the bar starts from its reset state.
        setReset();
        setBackgroundColor(Color.WHITE);
        // An alpha of 240 out of 255 makes the white background about 94% opaque.
        getBackground().setAlpha(240);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.btnDetailFaddCart:
                if (detialInterface != null) {
                    // The add-cart callback always receives the fixed argument 1 from this bar.
                    detialInterface.ClickAddcart(1);
                }
                break;
            case R.id.redemptionTextView:
                if (detialInterface != null)
                    detialInterface.redemption();
                break;
            default:
                break;
        }
    }

    /**
     * 设置购物车条
     **/
    @Override
    public void setCartBar(EntityGoodsCartBar cartbarInfo) {
        // The base class receives every bar, including null, before this override bails out on
        // null.
        super.setCartBar(cartbarInfo);
        if (cartbarInfo == null) {
            return;
        }
        eMoney.setText(cartbarInfo.getEmoney());
        List<EntityGoodsCartButton> buttons = cartbarInfo.getCart_button();
        // Only the first entry of cart_button is used; any further buttons are ignored.
        if (buttons != null && buttons.size() > 0) {
            EntityGoodsCartButton button = buttons.get(0);
            // Mode 0 sets the add-cart button's mode, text and orange colour; mode 5 only retitles
            // the redemption text; any other mode changes nothing. For example, [{mode:5,
            // text:"立即兑换"}] updates the redemption text and leaves the add-cart button untouched.
            switch (button.getMode()) {
                case 0:
                    addcarButton.setResource(button.getMode());
                    addcarButton.setText(button.getText());
                    addcarButton.setBackgroundColor(Color.parseColor("#FEA24B"));
                    break;
                case 5:
                    redemptionTextView.setText(button.getText());
                    break;
            }
        }
    }
}
