/*
 * Shows a choice between a full payment and a down payment, each row with a check icon and tip
 * text, plus a tappable payment plan link. setInfo stores both entities and fills the rows, and
 * setOnOrderPayPlanClickListener wires the row and link clicks. The handlers read the stored
 * entities at click time, so they act on the latest setInfo data whichever of the two methods ran
 * first. The view never changes check state itself: it reports the chosen option and waits for new
 * data.
 */
package com.allavio.android.app.order.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.entity.OrderPaymentDetailEntity;
import com.widget.library.button.MyCheckImage;

import java.util.List;

import app.image.GlideImageLoader2;

import org.json.JSONObject;

public class OrderPayPlanView extends BaseLinearLayout {

    TextView fullText;
    TextView fullTip1;
    ImageView fullTipImage;
    TextView fullTip2;
    MyCheckImage fullCheckIcon;

    TextView firstText;
    TextView firstPriceText;
    TextView firstTipText;
    MyCheckImage firstCheckIcon;

    TextView payPlanDetailText;

    private OnOrderPayPlanClickListener mOnOrderPayPlanClickListener;

    /**
     * Null until setInfo runs, which each click handler checks before using it.
     */
    private OrderPaymentDetailEntity totalPayment;
    private OrderPaymentDetailEntity downPayment;

    /**
     * Every constructor binds the child views at once, whether the view is built in code or
     * inflated from XML.
     */
    public OrderPayPlanView(Context context) {
        super(context);
        initViews(context);
    }

    public OrderPayPlanView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    public OrderPayPlanView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Attaches the layout's children to this view so the lookups below find them.
        inflater.inflate(R.layout.order_edit_pay_plan_layout, this, true);
        fullText = findViewById(R.id.fullText);
        fullTip1 = findViewById(R.id.fullTip1);
        fullTip2 = findViewById(R.id.fullTip2);
        fullTipImage = findViewById(R.id.fullTipImage);
        fullCheckIcon = findViewById(R.id.fullCheckIcon);

        firstText = findViewById(R.id.firstText);
        firstTipText = findViewById(R.id.firstTipText);
        firstPriceText = findViewById(R.id.firstPriceText);
        payPlanDetailText = findViewById(R.id.payPlanDetailText);
        firstCheckIcon = findViewById(R.id.firstCheckIcon);
    }

    public void setInfo(OrderPaymentDetailEntity totalPayment, OrderPaymentDetailEntity downPayment) {
        // Stored before the check below, so a hidden view still holds the latest entities.
        this.totalPayment = totalPayment;
        this.downPayment = downPayment;
        // Both options need to be present with non-empty names; if either is missing, the whole
        // selector is hidden instead of showing one option.
        if (null == totalPayment || null == downPayment || TextUtils.isEmpty(totalPayment.getName()) || TextUtils.isEmpty(downPayment.getName())) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);

            fullText.setText(totalPayment.getName());
            fullCheckIcon.setChecked(totalPayment.isCheck());
            // With no detail, the full row's tips and logo keep whatever they showed before.
            if (null != totalPayment.getDetailDescEntity()) {
                // The second price is wrapped in a font tag so Html.fromHtml draws it in that
                // color right after the first string.
                fullTip1.setText(Html.fromHtml(
                        totalPayment.getDetailDescEntity().getFirstStr() + "<font color='#FF5757'>" +
                                totalPayment.getDetailDescEntity().getSecondPrice() + "</font>"));
                GlideImageLoader2.getInstance().display(fullTipImage, totalPayment.getDetailDescEntity().getFourthLogo());
                fullTip2.setText(totalPayment.getDetailDescEntity().getFifthStr());
            }

            firstText.setText(downPayment.getName());
            firstPriceText.setText(downPayment.getNamePrice());
            payPlanDetailText.setText(downPayment.getPayplanTitle());
            payPlanDetailText.setVisibility(TextUtils.isEmpty(downPayment.getPayplanTitle()) ? View.GONE : View.VISIBLE);
            firstCheckIcon.setChecked(downPayment.isCheck());
            if (null != downPayment.getDetailDescEntity()) {
                firstTipText.setText(downPayment.getDetailDescEntity().getFirstStr());
            }
        }

        // Consumes clicks on the title without any action
        firstText.setOnClickListener(v -> {
        });
    }

    public void setOnOrderPayPlanClickListener(OnOrderPayPlanClickListener onOrderPayPlanClickListener) {
        this.mOnOrderPayPlanClickListener = onOrderPayPlanClickListener;
        findViewById(R.id.fullLayout).setOnClickListener(v -> {
            // Tapping the option already checked does nothing; tapping the other, for example the
            // full row while the down payment is checked, reports totalPayment.getParams().
            if (null != mOnOrderPayPlanClickListener && null != totalPayment && !totalPayment.isCheck()) {
                mOnOrderPayPlanClickListener.onPaymentChange(totalPayment.getParams());
            }
        });

        findViewById(R.id.firstLayout).setOnClickListener(v -> {
            if (null != mOnOrderPayPlanClickListener && null != downPayment && !downPayment.isCheck()) {
                mOnOrderPayPlanClickListener.onPaymentChange(downPayment.getParams());
            }
        });

        // Unlike the rows, the plan link fires whatever the check state.
        findViewById(R.id.payPlanDetailText).setOnClickListener(v -> {
            if (null != mOnOrderPayPlanClickListener && null != downPayment) {
                mOnOrderPayPlanClickListener.onPayPlan(downPayment.getPayPlanDetails());
            }
        });
    }

    /**
     * Callbacks for switching the payment option and for opening the down payment's plan details.
     */
    public interface OnOrderPayPlanClickListener {
        void onPaymentChange(JSONObject params);
        void onPayPlan(List<DetailDalogView.SubscribeDetailDialogBean> planDetails);
    }
}
