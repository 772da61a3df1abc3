/*
 * Holds invoice display and print state read from a JSON object: FormatByJSON turns the integer
 * flags isShow, isCanPrint and isPrinted into booleans and copies printUrl, invoiceInfo and tip as
 * strings, and the getters return what was stored.
 */
package com.allavio.android.app.entity.cart.order.fapiao;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityInvoiceInfo extends BasicEntity {

    private boolean isShow = false;
    private boolean isCanPrint = false;
    private boolean isPrinted = false;
    private String printUrl = "";
    private String invoiceInfo = "";
    private String tip = "";

    /**
     * Runs the superclass parsing first. When the object is null it does nothing more, so the
     * field defaults of false and empty string remain.
     */
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            // Only the value 1 counts as true. A missing key reads as 0 and so as false, and any
            // other number, such as 2, is false as well.
            setShow(jsonObject.optInt("isShow") == 1);
            setCanPrint(jsonObject.optInt("isCanPrint") == 1);
            setPrinted( jsonObject.optInt("isPrinted") == 1);
            setPrintUrl( jsonObject.optString("printUrl"));
            setInvoiceInfo( jsonObject.optString("invoiceInfo"));
            setTip( jsonObject.optString("tip"));
        }
    }

    public String getInvoiceInfo() {
        return invoiceInfo;
    }

    public String getPrintUrl() {
        return printUrl;
    }

    public String getTip() {
        return tip;
    }

    public boolean isCanPrint() {
        return isCanPrint;
    }

    public boolean isPrinted() {
        return isPrinted;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setCanPrint(boolean canPrint) {
        isCanPrint = canPrint;
    }

    public void setInvoiceInfo(String invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public void setPrintUrl(String printUrl) {
        this.printUrl = printUrl;
    }

    public void setPrinted(boolean printed) {
        isPrinted = printed;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
