/*
 * Holds the invoice block of an order detail: title, apply flag, description, link, tips and a
 * notice, each read as a plain string from the answer.
 */
package com.allavio.android.app.entity.myepet.order.detail;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityOrderInvoiceInfo extends BasicEntity{
    private String invoice_title = "";
    /**
     * Kept as the raw string from the answer; any yes/no meaning is left to the caller.
     */
    private String is_apply = "";
    private String invoice_desc = "";
    private String url = "";
    private String tips = "";
    private String forbidden_notice = "";
    /**
     * Parses at once. A null object leaves all six fields as empty strings.
     */
    public EntityOrderInvoiceInfo(JSONObject jsonObject){
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        if (jsonObject!=null){
            setInvoice_title(jsonObject.optString("invoice_title"));
            setIs_apply(jsonObject.optString("is_apply"));
            setInvoice_desc(jsonObject.optString("invoice_desc"));
            setUrl(jsonObject.optString("url"));
            setTips(jsonObject.optString("tips"));
            setForbidden_notice(jsonObject.optString("forbidden_notice"));
        }
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(String is_apply) {
        this.is_apply = is_apply;
    }

    public String getInvoice_desc() {
        return invoice_desc;
    }

    public void setInvoice_desc(String invoice_desc) {
        this.invoice_desc = invoice_desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getForbidden_notice() {
        return forbidden_notice;
    }

    public void setForbidden_notice(String forbidden_notice) {
        this.forbidden_notice = forbidden_notice;
    }
}
