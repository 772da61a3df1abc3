/*
 * Carries one purchase entry's content blocks and turns two of them into styled text:
 * getInstallmentNeedPay joins a list of text and colour pieces, and getInsuredContent joins the
 * insured left and right labels. Both build an HTML string of font-colour spans, parse it with
 * Html.fromHtml, and return null when there is nothing to show. hasInsuredContent is the shared
 * gate that callers can check before asking for the insured text.
 */
package com.allavio.android.user.entity.subscribe.list.v485;

import android.text.Html;
import android.text.Spanned;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

public class SubscribePurchaseEntityV485 extends BasicEntity {
    private String purchase_id;
    private CenterContentEntity center_content;
    private List<SubscribeTextEntity> installment_need_pay;
    private InsuredTextEntity insured_content;
    private LeftBottomContentEntity left_bottom_content;
    private RightBottomContentEntity right_bottom_content;
    private String top_left_content;
    private TopRightContentEntity top_right_content;


    public CenterContentEntity getCenter_content() {
        return center_content;
    }

    /**
     * Wraps each piece as a font tag carrying its colour and adds the pieces in list order, then
     * parses the joined string. For pieces ("#333", "Pay ") and ("#F00", "12.00") the markup is
     * "<font color='#333'>Pay </font><font color='#F00'>12.00</font>". A null or empty list yields
     * null rather than an empty Spanned.
     */
    public Spanned getInstallmentNeedPay() {
        Spanned result = null;
        if (installment_need_pay != null && installment_need_pay.size() > 0) {
            String temp = "";
            for (SubscribeTextEntity textEntity : installment_need_pay) {
                temp += "<font color='" + textEntity.getText_color() + "'>" + textEntity.getText() + "</font>";
            }
            result = Html.fromHtml(temp);
        }
        return result;
    }

    public List<SubscribeTextEntity> getInstallment_need_pay() {
        return installment_need_pay;
    }

    /**
     * Adds the left label first, then the right one. A label that is absent under
     * InsuredTextEntity's rule is skipped together with its colour. Returns null when
     * insured_content is null or both labels are absent, so any value it does return holds at
     * least one span.
     */
    public Spanned getInsuredContent() {
        Spanned result = null;
        if (hasInsuredContent()) {
            String temp = "";
            if (insured_content.hasLeft_label()) {
                temp += "<font color='" + insured_content.getLeft_color() + "'>" + insured_content.getLeft_label() + "</font>";
            }
            if (insured_content.hasRight_label()) {
                temp += "<font color='" + insured_content.getRight_color() + "'>" + insured_content.getRight_label() + "</font>";
            }
            result = Html.fromHtml(temp);
        }

        return result;
    }

    public InsuredTextEntity getInsured_content() {
        return insured_content;
    }

    public LeftBottomContentEntity getLeft_bottom_content() {
        return left_bottom_content;
    }

    public String getPurchase_id() {
        return purchase_id;
    }

    public RightBottomContentEntity getRight_bottom_content() {
        return right_bottom_content;
    }

    public String getTop_left_content() {
        return top_left_content;
    }

    public TopRightContentEntity getTop_right_content() {
        return top_right_content;
    }

    /**
     * True only when insured_content exists and at least one of its labels is present;
     * getInsuredContent checks this so that it never parses empty markup.
     */
    public boolean hasInsuredContent() {
        return insured_content != null && (insured_content.hasLeft_label() || insured_content.hasRight_label());
    }

    public void setCenter_content(CenterContentEntity center_content) {
        this.center_content = center_content;
    }

    public void setInstallment_need_pay(List<SubscribeTextEntity> installment_need_pay) {
        this.installment_need_pay = installment_need_pay;
    }

    public void setInsured_content(InsuredTextEntity insured_content) {
        this.insured_content = insured_content;
    }

    public void setLeft_bottom_content(LeftBottomContentEntity left_bottom_content) {
        this.left_bottom_content = left_bottom_content;
    }

    public void setPurchase_id(String purchase_id) {
        this.purchase_id = purchase_id;
    }

    public void setRight_bottom_content(RightBottomContentEntity right_bottom_content) {
        this.right_bottom_content = right_bottom_content;
    }

    public void setTop_left_content(String top_left_content) {
        this.top_left_content = top_left_content;
    }

    public void setTop_right_content(TopRightContentEntity top_right_content) {
        this.top_right_content = top_right_content;
    }


}
