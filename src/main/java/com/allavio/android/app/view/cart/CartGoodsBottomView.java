/*
 * Shows the cart's bottom bar, which holds a select-all check, the final price, an optional tax
 * and discount line, a savings text and two panels. The panels are checkout and delete, and one of
 * them is visible at a time. CartGoodsView feeds the bar through setInfo, setCurrentMode and
 * setJieSuanBtnStyle. Taps on its controls go out through the OnCartListener from
 * setOnCartListener, and most of them first post a CartRefreshEvent on the bus.
 * currentIsCartNormal starts true, matching the checkout panel shown at inflate time;
 * setCurrentMode flips it and chains two animations, sliding the visible panel down and, in the
 * end callback, sliding the other one up.
 */
package com.allavio.android.app.view.cart;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import event.CartRefreshEvent;

import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.cart.EntityCartSumInfo;
import com.allavio.android.app.listenner.OnAnimationEndListener;
import com.allavio.android.app.manager.cart.OnCartListener;
import com.allavio.android.app.order.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.button.MyCheckImage;
import com.widget.library.widget.MyTextView;

public class CartGoodsBottomView extends BaseLinearLayout implements View.OnClickListener{
    private MyCheckImage imgCheckAll;
    private MyTextView txtCessTotal;
    private TextView txtTotalPrice;
    private TextView btnDelete;
    private TextView btnJiesuan;
    /**
     * True while the checkout panel is the one shown. isNormal reports it, and setCurrentMode
     * compares against it so that only a real mode change swaps the panels.
     */
    private boolean currentIsCartNormal = true;
    private View btnJiesuanLsyout;

    private View bgViewjiesuan;
    private View bgViewdelete;
    private Animation animBottomToTop;
    /**
     * One shared animation instance used for both panels. setCurrentMode sets its listener just
     * before each start, so the end callback always matches the panel that is sliding out.
     */
    private Animation animBottomToBottom;
    protected OnCartListener cartListener;
    private View groupCessTotal;
    private TextView txtAll;
    private View imgQuestion;
    private TextView discountTip;
    private TextView totalText;

    public CartGoodsBottomView(Context context) {
        super(context);
        initViews(context);
    }

    public CartGoodsBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CartGoodsBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        inflater.inflate(R.layout.cart_goods_bottom_view, this, true);
        imgCheckAll = ((MyCheckImage) findViewById(R.id.img_checkall));
        imgCheckAll.setOnClickListener(this);
        txtAll = findViewById(R.id.txtAll);
        // Hidden while the checkout panel is shown. onJiesuanFinish shows it when the delete panel
        // comes in, and onDeleteFinish hides it again.
        txtAll.setVisibility(View.GONE);
        groupCessTotal = findViewById(R.id.groupCessTotal);
        imgQuestion = findViewById(R.id.img_question);
        imgQuestion.setOnClickListener(this);
        txtCessTotal = ((MyTextView) findViewById(R.id.txt_cess_total));
        // Placeholder amounts that stay until the first setInfo call replaces them.
        txtCessTotal.setText("¥0.00");
        txtTotalPrice = ((TextView) findViewById(R.id.txt_total_price));
        txtTotalPrice.setText("¥0.00");
        btnDelete = ((TextView) findViewById(R.id.btnDelete));
        btnJiesuan = ((TextView) findViewById(R.id.btnJiesuan));
        findViewById(R.id.btnCollected).setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnJiesuanLsyout = findViewById(R.id.ll_jiesuan);
        btnJiesuanLsyout.setOnClickListener(this);
        bgViewjiesuan = findViewById(R.id.layout_jiesuan);
        bgViewdelete = findViewById(R.id.layout_delete);
        animBottomToTop = AnimationUtils.loadAnimation(context,
                R.anim.anim_bottom_to_top);
        animBottomToBottom = AnimationUtils.loadAnimation(context,
                R.anim.anim_bottom_to_bottom);
        // Starting state: the delete panel is gone and the checkout panel animates into view,
        // which agrees with currentIsCartNormal starting true.
        bgViewdelete.setVisibility(View.GONE);
        bgViewjiesuan.startAnimation(animBottomToTop);
        findViewById(R.id.btnDelete).setOnClickListener(this);
        bgViewdelete.setOnClickListener(this);
        discountTip = findViewById(R.id.tv_image);
        totalText = findViewById(R.id.tv_total);
        // A tap on the savings text opens the discount detail. Unlike the other controls, it posts
        // no CartRefreshEvent.
        totalText.setOnClickListener(this);
    }

    public boolean isNormal(){
        return currentIsCartNormal;
    }

    /**
     * 动画结束以后，将设置Visibility
     */
    private OnAnimationEndListener onCartIn = new OnAnimationEndListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            super.onAnimationEnd(animation);
            setVisibility(View.VISIBLE);
        }
    };
    private OnAnimationEndListener onCartOut = new OnAnimationEndListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            super.onAnimationEnd(animation);
            setVisibility(View.GONE);
        }
    };
    /**
     * 结算按钮动画结束
     */
    private OnAnimationEndListener onJiesuanFinish = new OnAnimationEndListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            super.onAnimationEnd(animation);

            // Second half of the switch to delete mode. It hides the checkout panel and clears its
            // finished animation so the panel stays gone, then slides the delete panel up and
            // shows txtAll.
            bgViewjiesuan.setVisibility(View.GONE);
            bgViewjiesuan.clearAnimation();
            bgViewdelete.setVisibility(View.VISIBLE);
            bgViewdelete.startAnimation(animBottomToTop);
            txtAll.setVisibility(View.VISIBLE);
        }
    };
    /**
     * 删除按钮动画结束
     */
    private OnAnimationEndListener onDeleteFinish = new OnAnimationEndListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            super.onAnimationEnd(animation);
            // Mirror of onJiesuanFinish for returning to checkout mode; txtAll is hidden again.
            bgViewdelete.setVisibility(View.GONE);
            bgViewdelete.clearAnimation();
            txtAll.setVisibility(View.GONE);
            bgViewjiesuan.setVisibility(View.VISIBLE);
            bgViewjiesuan.startAnimation(animBottomToTop);
        }
    };

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener set, a tap does nothing here except the analytics tracking at the end.
        if (cartListener != null) {
            // Every tap except the savings text posts a CartRefreshEvent before the listener
            // callback runs.
            if (R.id.tv_total != v.getId()) {
                BusProvider.getInstance().post(new CartRefreshEvent());
            }
            switch (v.getId()) {
                case R.id.ll_jiesuan: // 购物车结算按钮
                    cartListener.ClickGoOrder();
                    break;
                case R.id.btnCollected: // 收藏选中商品
                    cartListener.ClickCollected();
                    break;
                case R.id.btnDelete: // 删除选中状态
                    cartListener.ClickDeleteChecked();
                    break;
                case R.id.img_checkall:
                    cartListener.ClickChooseAll();
                    break;

                case R.id.img_question:
                    cartListener.AlertCessTip();
                    break;
                case R.id.tv_total:
                    cartListener.ClickCartDiscountDetail();
                    break;
            }
        }
        // Runs for every tap, whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows or hides the whole bar; setInfo drives it from isHasInfo.
     */
    public void setCartMode(boolean cartIn) {
        this.setVisibility(cartIn ? View.VISIBLE : View.GONE);
    }


    public void setCurrentMode(boolean isCartNormal) {
        // Calls that repeat the current value do nothing, so a refresh that passes the same mode
        // does not restart the animation. Example: with the mode true, a call with false stores
        // false and slides the checkout panel down; onJiesuanFinish then brings up the delete
        // panel.
        if (currentIsCartNormal != isCartNormal) {
            currentIsCartNormal = isCartNormal;
            if (currentIsCartNormal) {
                animBottomToBottom.setAnimationListener(onDeleteFinish);
                bgViewdelete.startAnimation(animBottomToBottom);
            } else {
                animBottomToBottom.setAnimationListener(onJiesuanFinish);
                bgViewjiesuan.startAnimation(animBottomToBottom);
            }
        }
    }

    public void setInfo(EntityCartSumInfo info) {
        // The discount text is built even when the tip is hidden. The final price string must
        // parse as a float, or Float.parseFloat throws NumberFormatException.
        discountTip.setVisibility(info.getDiscount().isEmpty() ? GONE : VISIBLE);
        discountTip.setText(Html.fromHtml(info.getDiscount().getLabel()+"<font color='#F03E3E'>：-¥"+info.getDiscount().getDiscount(Float.parseFloat(info.getPriceFinal()))+"</font>"));
        // The group holding tax and discount is shown when either of them is visible, and hidden
        // only when both are off.
        if (info.getVisibleCess() || discountTip.getVisibility() == VISIBLE) {
            groupCessTotal.setVisibility(View.VISIBLE);
        } else {
            groupCessTotal.setVisibility(View.GONE);
        }
        if (info.getVisibleCess()) {
            findViewById(R.id.txt_cess).setVisibility(View.VISIBLE);
            txtCessTotal.setVisibility(View.VISIBLE);
            txtCessTotal.setText("¥" + info.getCess());
            txtCessTotal.setDelete(info.isDeleteCess());
            // The question icon can appear only together with the tax line. When tax is hidden,
            // the else branch hides the icon whatever getVisibleQuestion says.
            if (info.getVisibleQuestion()) {
                imgQuestion.setVisibility(View.VISIBLE);
            } else {
                imgQuestion.setVisibility(View.GONE);
            }
        } else {
            txtCessTotal.setVisibility(View.GONE);
            findViewById(R.id.txt_cess).setVisibility(View.GONE);
            imgQuestion.setVisibility(View.GONE);
        }
        txtTotalPrice.setText(info.getPriceFinal());
        String totalnum = info.getTotalnum();
        btnDelete.setText("删除选中");
        // The checkout button shows only the item count in parentheses; for example, totalnum "3"
        // gives "(3)".
        btnJiesuan.setText("(" + totalnum + ")");
        imgCheckAll.setChecked(info.isCheckAll());

        totalText.setText(info.getTotalEconomize());
        // TextUtils.isEmpty treats null and "" alike, so a missing savings value hides the text.
        totalText.setVisibility(TextUtils.isEmpty(info.getTotalEconomize()) ? GONE : VISIBLE);
        // Last step: when the summary has no info, the whole bar is hidden after all its fields
        // have been filled.
        setCartMode(info.isHasInfo());
    }

    /**
     * 设置结算按钮style
     *
     * @param isNormal   正常状态ture，invalid状态false
     */
    public void setJieSuanBtnStyle(boolean isNormal) {
        // Only the background changes. The checkout area stays clickable in both states and still
        // calls ClickGoOrder.
        if (isNormal) {
            btnJiesuanLsyout.setBackgroundResource(R.drawable.shape_rectangle_green_r25);
        } else {
            btnJiesuanLsyout.setBackgroundResource(R.drawable.btn_invalid);
        }
    }

    public void setOnCartListener(OnCartListener cartListener) {
        this.cartListener = cartListener;
    }

}
