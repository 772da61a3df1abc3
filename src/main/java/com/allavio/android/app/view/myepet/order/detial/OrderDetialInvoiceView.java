/*
 * Shows the invoice row of an order detail, or hides the whole view when no invoice info is given.
 * setData puts a small icon in front of the tip text, fills in the title and description, and
 * wires a tap that either shows the forbidden notice as a toast or opens the invoice URL as a
 * "web" link. The is_apply flag decides which controls appear. When it is "1", the status block
 * and right arrow are shown. Otherwise the apply button is shown and the title is replaced by the
 * description.
 */
package com.allavio.android.app.view.myepet.order.detial;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.media.R;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderInvoiceInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.SpacedImageSpan;

import app.util.ToastUtils;
import app.util.ViewUtils2;

/**
 * 我的订单详情--发票
 */
public class OrderDetialInvoiceView extends BaseLinearLayout {

    /**
     * Child views stay null until initViews looks them up in the inflated layout.
     */
    TextView tipText = null;
    TextView invoiceTitle = null;
    TextView invoiceStatus = null;
    TextView invoiceButton = null;
    View rightIcon = null;
    View statusLayout = null;

    public OrderDetialInvoiceView(Context context) {
        super(context);
        initViews(context);
    }

    public OrderDetialInvoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OrderDetialInvoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.item_epet_order_detail_invoice, this, true);
        tipText = findViewById(R.id.tipText);
        invoiceTitle = findViewById(R.id.invoice_title);
        invoiceStatus = findViewById(R.id.invoice_status);
        invoiceButton = findViewById(R.id.invoice_button);
        rightIcon = findViewById(R.id.right_icon);
        statusLayout = findViewById(R.id.statusLayout);
    }


    public void setData(final EntityOrderInvoiceInfo invoiceInfo) {
        if (invoiceInfo != null) {
            this.setVisibility(View.VISIBLE);
            // "[icon] " is a placeholder whose first six characters, "[icon]", are covered by the
            // image span below, leaving the space as a gap before the tips text.
            String tipStr = "[icon] " + invoiceInfo.getTips();
            SpannableString spannableString = new SpannableString(tipStr);
            Drawable drawable = getResources().getDrawable(R.drawable.invoice_tip_icon);
            // The icon is square, 9sp converted to pixels, so it scales with the user's font size.
            int height = ViewUtils2.sp2px(context, 9f);
            drawable.setBounds(0, 0, height, height);
            SpacedImageSpan imageSpan = new SpacedImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // The span covers indices 0 to 6, exactly the six-character placeholder.
            spannableString.setSpan(imageSpan, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tipText.setText(spannableString);
            invoiceTitle.setText(invoiceInfo.getInvoice_title());
            invoiceStatus.setText(invoiceInfo.getInvoice_desc());
            // The lambda captures the current invoiceInfo, and each setData call replaces the
            // listener, so a tap always uses the latest data.
            findViewById(R.id.invoice_layout).setOnClickListener(view -> {
                // A non-empty forbidden notice blocks navigation and is shown as a short toast
                // instead.
                if (!TextUtils.isEmpty(invoiceInfo.getForbidden_notice())) {
                    ToastUtils.showShort(invoiceInfo.getForbidden_notice());
                } else {
                    EntityAdvInfo entityAdvInfo = new EntityAdvInfo("web", invoiceInfo.getUrl());
                    entityAdvInfo.Go(context);
                }
                //埋点注入
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // "1".equals treats a null is_apply as not applied, which takes the else branch.
            if ("1".equals(invoiceInfo.getIs_apply())) {
                statusLayout.setVisibility(View.VISIBLE);
                invoiceButton.setVisibility(View.GONE);
                rightIcon.setVisibility(View.VISIBLE);
            } else {
                // When no invoice has been applied for, the title shows the description text,
                // overwriting the title set above.
                invoiceTitle.setText(invoiceInfo.getInvoice_desc());
                statusLayout.setVisibility(View.GONE);
                invoiceButton.setVisibility(View.VISIBLE);
                rightIcon.setVisibility(View.GONE);
            }
        } else {
            // Clearing the listener drops the reference to any earlier invoice data while the view
            // is hidden.
            findViewById(R.id.invoice_layout).setOnClickListener(null);
            this.setVisibility(View.GONE);
        }
    }
}
