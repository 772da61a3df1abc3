/*
 * Builds the cart's bottom bar from one layout holding two panels. One panel shows the selected
 * totals and the settle button; the other shows a select-all check and a delete button. The normal
 * flag picks the mode: true starts with the delete panel hidden, and setNormal switches modes by
 * sliding the outgoing panel down and pushing a fixed select-all state. Clicks and select-all
 * changes go to a single BottomViewListener; when none is set, the click is only logged and the
 * check icon stays as it was. CartGoodsView registers itself as that listener and reads isNormal
 * to decide how row taps behave.
 */
package com.allavio.android.app.view.activity.cart;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.listener.CartAnimationListener;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.util.format.StringSplitter;

/**
 * 购物车商品视图底部
 */
public class CartGoodsBottomView extends LinearLayout implements View.OnClickListener {
    /**
     * Settle panel, shown in normal mode; deleteBackground below is the panel for edit mode.
     */
    View settleBackground;
    View deleteBackground;
    Animation slideUpAnim;
    public BottomViewListener notifyListener;
    /**
     * true means normal (settle) mode. It starts true to match initViews, which hides the delete
     * panel.
     */
    protected boolean normal = true;
    private Animation slideDownAnim;
    private TextView totalWeightText;
    private TextView payforText;
    /**
     * Select-all state. Only setCheckState changes it, and it always changes the delete check
     * image to match.
     */
    private boolean checked = false;
    private ImageView deleteCheckImage;

    /**
     * Attached to slideDownAnim by setNormal; which of the two is attached decides what runs when
     * the slide-down finishes. This one is used when leaving normal mode, and deleteHideListener
     * when returning to it.
     */
    private CartAnimationListener settleHideListener = new SettleHideListener(this);
    private CartAnimationListener deleteHideListener = new SettleShowListener(this);

    public CartGoodsBottomView(Context context) {
        super(context);
        initViews(context);
    }

    public CartGoodsBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CartGoodsBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Every constructor runs this, and all view fields stay null until it does. Both totals start
     * as "0.00" until updateTotal is called.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_activity_cart_goods_bottom, this, true);
        totalWeightText = (TextView) findViewById(R.id.txt_cart_total_weight);
        totalWeightText.setText("0.00");
        payforText = (TextView) findViewById(R.id.sudle_payfor_text);
        payforText.setText("0.00");
        TextView totalTipText = (TextView) findViewById(R.id.txt_cart_total_price_tip);
        totalTipText.setText(Html.fromHtml("已选总额：<font color='#FF5B00'>¥</font>"));
        findViewById(R.id.btn_gojiesuan_order).setOnClickListener(this);

        settleBackground = findViewById(R.id.bgview_cart_bottom_jiesuan);
        deleteBackground = findViewById(R.id.bgview_cart_bottom_delete);
        slideUpAnim = AnimationUtils.loadAnimation(context, R.anim.fang_anim_slide_cart_bottom_to_top);
        slideDownAnim = AnimationUtils.loadAnimation(context, R.anim.fang_anim_slide_cart_bottom_to_bottom);

        // 显示结算，隐藏删除
        deleteBackground.setVisibility(GONE);
        // The settle panel slides up on creation. The delete panel is not animated because it
        // starts GONE.
        settleBackground.startAnimation(slideUpAnim);
        deleteCheckImage = (ImageView) findViewById(R.id.img_cart_bottom_delete);

        // Three targets (the check image and both delete backgrounds) toggle select-all; the
        // delete button is wired separately in onClick.
        deleteCheckImage.setOnClickListener(this);
        findViewById(R.id.bgview_cart_bottom_delete1).setOnClickListener(this);
        findViewById(R.id.btn_cart_bottom_delete).setOnClickListener(this);
        deleteBackground.setOnClickListener(this);

    }

    /**
     * The check icon changes only when a listener exists, so without one a tap leaves both the
     * icon and checked unchanged.
     */
    private void notifyCheckChanged(boolean check) {
        if (notifyListener != null) {
            setCheckState(check);
            notifyListener.selectAll(check);
        } else {
            AppLog.log("不传监听器，全选个毛");
        }
    }

    /**
     * 更新选中商品合计
     *
     * @param weight 所有选中商品重量
     * @param total  所有选中商品总金额
     */
    public void updateTotal(float weight, float total) {
        // Weight is printed with String.valueOf, so 1.5f shows as "1.5"; only the price goes
        // through formatPrice.
        totalWeightText.setText(String.valueOf(weight));
        payforText.setText(StringSplitter.formatPrice((total)));
    }

    public boolean isNormal() {
        return normal;
    }

    public void toggleNormal() {
        setNormal(!normal);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bgview_cart_bottom_delete1:
            case R.id.bgview_cart_bottom_delete:
            case R.id.img_cart_bottom_delete:
                // Asks for the opposite of the current state: with checked=false a tap requests
                // true, and the listener is told to select everything.
                notifyCheckChanged(!checked);
                break;
            case R.id.btn_gojiesuan_order:
                if (notifyListener != null) {
                    notifyListener.goSettle();
                } else {
                    AppLog.log("不传监听器，结算个毛");
                }
                break;
            case R.id.btn_cart_bottom_delete:
                if (notifyListener != null) {
                    notifyListener.deleteSelected();
                } else {
                    AppLog.log("不传监听器，删除个毛");
                }
                break;
        }
    }

    /**
     * Updates the flag and icon without calling the listener. This lets CartGoodsView sync the
     * icon after a row tap without setting off selectAll again.
     */
    public void setCheckState(boolean check) {
        this.checked = check;
        if (this.checked) {
            deleteCheckImage.setImageResource(R.drawable.check_green_checked);
        } else {
            deleteCheckImage.setImageResource(R.drawable.check_green_check);
        }
    }

    /**
     * 切换正常和编辑模式
     *
     * @param normal true 正常 false 编辑
     */
    public void setNormal(boolean normal) {
        // Setting the current mode again does nothing, so repeated calls start no animation and
        // send no select-all.
        if (this.normal != normal) {
            this.normal = normal;

            if (this.normal) {
                // Back to normal: the delete panel slides down and everything is selected (true).
                // Entering edit mode instead slides the settle panel down and clears the selection
                // (false).
                slideDownAnim.setAnimationListener(deleteHideListener);
                deleteBackground.startAnimation(slideDownAnim);
                notifyCheckChanged(true);
            } else {
                slideDownAnim.setAnimationListener(settleHideListener);
                settleBackground.startAnimation(slideDownAnim);
                notifyCheckChanged(false);
            }
        }

    }

    /**
     * Must be set before the user taps, or onClick and notifyCheckChanged only log.
     */
    public void setOnNotifyListener(BottomViewListener listener) {
        this.notifyListener = listener;
    }

}
