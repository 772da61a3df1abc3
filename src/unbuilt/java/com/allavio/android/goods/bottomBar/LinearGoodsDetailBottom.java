/*
 * Concrete bottom bar for goods details: it inflates a layout with a customer-service entry, a
 * collect star with its label, a cart icon with a count badge and an add-to-cart button group, and
 * forwards taps to a GoodsInterface. Construction happens in two passes. The base constructor
 * triggers initViews, which finds the views while bottomEntity and goodsInterface are still null.
 * Only afterwards does the three-argument constructor store them, apply the server buttons and
 * favourite flag, and hand the interface to the add-to-cart button.
 */
package com.allavio.android.goods.bottomBar;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.ManagerMessage;
import com.allavio.android.app.base.utils.LogUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.bottomBar.widget.CarAddButton;
import com.allavio.android.goods.entity.main.BottomEntity;
import com.allavio.android.goods.entity.main.ButtonsEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.listener.ClickTouchListener;
import com.widget.library.widget.CheckImageView;

import java.util.List;

public class LinearGoodsDetailBottom extends BaseGoodsActionBottom implements View.OnClickListener {

    /**
     * None of these fields has an initializer, so the values initViews assigns inside super() are
     * not overwritten when the subclass's field initialization runs after super() returns.
     */
    private BottomEntity bottomEntity;

    private TextView tvCollect;

    //提示
    private TextView txtCartnum;


    //收藏
    private CheckImageView btnCollect;

    private LinearLayout linearCollect;
    //行家客服
    private View LinearDetailCustomer;
    //行家客服上有消息提示
    private View customerCartnum;
    //加入购物车
    private CarAddButton carAddButton;

    private ImageView mTxtDetailFCart;

    @Override
    public void setCollected(boolean status) {
        // btnCollect is null when the base initViews calls setReset during construction, so the
        // call does nothing then; tvCollect is looked up together with btnCollect and is assumed
        // present whenever the star is.
        if (btnCollect != null) {
            btnCollect.setChecked(status);
            if (status) {
                tvCollect.setTextColor(getResources().getColor(R.color.color_red_556));
                tvCollect.setText("已收藏");
            } else {
                tvCollect.setTextColor(getResources().getColor(R.color.main_color_txt_gray9));
                tvCollect.setText("收藏");
            }
            btnCollect.refreshState();
        }

    }

    @Override
    public void setCustomer() {
        LogUtils.log("--epet---->" + ManagerMessage.getInstance().isHasCustomer());
        // INVISIBLE rather than GONE keeps the badge's space in the layout when there are no
        // customer-service messages; customerCartnum is read without a null check, so this needs
        // initViews to have run.
        customerCartnum.setVisibility(ManagerMessage.getInstance().isHasCustomer() ? View.VISIBLE:View.INVISIBLE);
    }



    @Override
    public void setCartnum() {
        String text = MainManager.getInstance().getDisCarnum();
        setCartnum(text);
    }

    @Override
    public void setCartnum(String text) {
        if (txtCartnum != null) {
            // A null or empty text falls back to the display count from MainManager, so
            // setCartnum("") shows the same as setCartnum().
            if (!TextUtils.isEmpty(text)) {
                txtCartnum.setText(text);
            } else {
                txtCartnum.setText(MainManager.getInstance().getDisCarnum());
            }
        }
    }


    /**
     * Overload taking the server button list, separate from the base setResource(int); it passes
     * the list to the add-to-cart button once that button exists.
     */
    public void setResource(List<ButtonsEntity> buttons) {
        if (carAddButton != null) {
            carAddButton.setResource(buttons);
        }

    }


    public BottomEntity getBottomEntity() {
        return bottomEntity;
    }

    public void setBottomEntity(BottomEntity bottomEntity) {
        this.bottomEntity = bottomEntity;
    }

    /**
     * initViews runs once from super, before bottomEntity and the interface are set, so the entity
     * state is applied here and the button is wired again at the end.
     */
    public LinearGoodsDetailBottom(Context context, BottomEntity bottomEntity, GoodsInterface goodsInterface) {
        super(context);
        this.bottomEntity = bottomEntity;
        // bottomEntity is assigned before this point so the buttons and the collect state can be
        // read from it.
        if (bottomEntity != null) {
            setResource(bottomEntity.getButtons());
            //默认收藏的判断
            if (bottomEntity.getFavored() != null && "1".equals(bottomEntity.getFavored())) {
                setCollected(true);
            }
        }
        this.goodsInterface = goodsInterface;
        if (carAddButton != null) {
            carAddButton.setGoodsInterface(this.goodsInterface);
        }
    }


    /**
     * Layout-inflation constructors leave bottomEntity null, so no server buttons or favourite
     * flag are applied, and goodsInterface stays null until setGoodsInterface is called.
     */
    public LinearGoodsDetailBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public LinearGoodsDetailBottom(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // The layout is attached to this view before any findViewById below, and every lookup
        // depends on it.
        inflater.inflate(R.layout.linear_goods_detial_layout, this, true);
        // 行家客服
        LinearDetailCustomer = findViewById(R.id.LinearDetailXiaoneng);
        // The customer-service and collect areas take a ClickTouchListener built with this view,
        // while the cart icon and its container use plain click listeners; onClick tells them
        // apart by id.
        LinearDetailCustomer.setOnTouchListener(new ClickTouchListener(this));
        //客服上的消息提示
        customerCartnum = findViewById(R.id.customerNum);
        // 收藏
        btnCollect = (CheckImageView) findViewById(R.id.RadioDetailFCollect);
        tvCollect = (TextView) findViewById(R.id.tv_collect);
        btnCollect.setResources(R.drawable.icon_commodity_details_star, R.drawable.icon_commodity_details_collect);
        btnCollect.setOnTouchListener(new ClickTouchListener(this));
        linearCollect = (LinearLayout) findViewById(R.id.LinearDetailFCollect);
        linearCollect.setOnTouchListener(new ClickTouchListener(this));
        // 购物车提示数字
        txtCartnum = (TextView) findViewById(R.id.txtDetailFCartnum);
        // 购物车
        notifyMainCartnumber();
        mTxtDetailFCart = (ImageView) findViewById(R.id.txtDetailFCart);
        mTxtDetailFCart.setOnClickListener(this);
        findViewById(R.id.ViewDetailFCart).setOnClickListener(this);
        carAddButton = (CarAddButton) findViewById(R.id.btnDetailFaddCart);
        // goodsInterface is still null when this runs during construction; the three-argument
        // constructor sets it on the button afterwards.
        carAddButton.setGoodsInterface(goodsInterface);
        //服务器动态控制按钮
        if (bottomEntity != null) {
            setResource(bottomEntity.getButtons());
            //默认收藏的判断
            if (bottomEntity.getFavored() != null && "1".equals(bottomEntity.getFavored())) {
                setCollected(true);
            }
        }

        carAddButton.setOnClickListener(this);
        //设置背景
        setBackgroundColor(Color.WHITE);
        getBackground().setAlpha(240);
    }

    public final void notifyMainCartnumber() {
        // Shows the badge only for a positive count and caps its text: 5 shows "5", 150 shows
        // "99+", and 0 or a negative count hides the badge with GONE and resets its text to "0".
        final int CARTNUM = MainManager.getInstance().getCarNum();
        if (CARTNUM > 0) {
            txtCartnum.setVisibility(View.VISIBLE);
            String str = (CARTNUM > 99 ? "99+" : CARTNUM + "");
            txtCartnum.setText(str);
        } else {
            txtCartnum.setVisibility(View.GONE);
            txtCartnum.setText("0");
        }
    }


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each branch calls its callback only when goodsInterface is set; the click is reported to
        // Sensors Data tracking in every case, including ids not matched here.
        int viewId = view.getId();
        if (viewId == R.id.LinearDetailXiaoneng) {
            //行家客服
            if (goodsInterface != null) {
                goodsInterface.hotLineCounseling(view);
            }
        } else if (viewId == R.id.RadioDetailFCollect
                || viewId == R.id.LinearDetailFCollect) {
            if (goodsInterface != null) {
                goodsInterface.httpCollect();
            }
        } else if (viewId == R.id.ViewDetailFCart
                || viewId == R.id.txtDetailFCart) {
            if (goodsInterface != null) {
                goodsInterface.clickGoCart();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public CarAddButton getCarAddButton() {
        return carAddButton;
    }

    /**
     * These getters delegate to the add-to-cart button, so they need initViews to have found it.
     */
    public View getAddCardRightButtonLayout() {
        return carAddButton.getFlBottomBarRightViewGroup();
    }

    public View getSingleViewGroupView() {
        return carAddButton.getSingleViewGroupView();
    }

    public TextView getSingleTextView() {
        return carAddButton.getSingleTextView();
    }


    public ImageView getShopCarImage() {
        return mTxtDetailFCart;
    }

    public TextView getTxtCartnum() {
        return txtCartnum;
    }

    @Override
    public void setCartBar(List<ButtonsEntity> buttons) {
        super.setCartBar(buttons);
        // A null or empty list is ignored, keeping whatever buttons were applied before.
        if (buttons != null && buttons.size() > 0) {
            setResource(buttons);
        }
    }


}
