/*
 * Order detail model for the order page. It reads status, payment, times, remark, money and button
 * data from the detail answer. It also reads an older set of fields (deleted flag, numeric status,
 * pay oid, amount due, receiver) and a goods count summed from the "goods" array. Most display
 * getters wrap a label in color_title and the value in color_tip through FormatToHtml, joined by a
 * full-width space, so they return HTML rather than the raw value. The two button-title methods
 * turn the older status, the deleted flag, isNeedPay and rstata into the captions the page shows;
 * an empty string means no button.
 */
package com.allavio.android.app.entity.myepet.order.detail;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderButtom;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

public class EntityOrderDetial extends BasicEntity {
    private String oid = "";
    private boolean rstata = false;
    /**
     * These text defaults last only until FormatByJSON runs. optString returns "" for a missing
     * key, so an answer without "stats_name", "markstr" or "paytype" leaves those fields empty.
     */
    private String stats_name = "等待付款";
    /**
     * Is -1 only before parsing; after FormatByJSON a missing "stats_id" becomes 0.
     */
    private int stats_id = -1;
    private boolean isNeedPay = false;
    private int left_time = 0;
    private String markstr = "无备注";
    private String gettime = "";
    private String approval_time = "";
    private String paytype = "在线支付";
    private String emoney = "0";
    private String summoney_text = "订单总额：¥";
    private String summoney = "0.00";
    private int rgoods_btn = 0;
    /**
     * Colours the HTML getters use for labels (title) and values (tip).
     */
    private String color_title = "#333333";
    private String color_tip = "#666666";

    /**
     * FormatByJSON clears whatever list is held here, including one handed in through setButton.
     */
    private List<EntityMyOrderButtom> button = new ArrayList<>();

    // The older detail answer (appmall/user/orders.html?do=view): deleted flag, status, pay oid,
    // amount to pay, receiver, and the number of goods.
    private boolean del = false;
    private int stats = -1;
    private String payoid = "";
    private String need_pay = "0.00";
    private String realname = "";
    private String phone = "";
    private String address = "";
    private int goodsnum = 0;

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            setOid(jsonObject.optString("oid"));
            // Only an exact 1 gives true; 0, 2 or a missing key give false.
            setRstata(jsonObject.optInt("rstata") == 1);
            setStats_name(jsonObject.optString("stats_name"));
            setStats_id(jsonObject.optInt("stats_id"));
            // True when "payed_stats" is 0 or missing, since optInt defaults to 0. For example,
            // payed_stats 1 gives false.
            setIsNeedPay(jsonObject.optInt("payed_stats") == 0);
            setLeft_time(jsonObject.optInt("left_time"));
            setMarkstr(jsonObject.optString("markstr"));
            setGettime(jsonObject.optString("gettime"));
            setApproval_time(jsonObject.optString("approval_time"));
            setPaytype(jsonObject.optString("paytype"));
            setEmoney(jsonObject.optString("emoney"));
            setSummoney_text(jsonObject.optString("summoney_text"));
            setSummoney(jsonObject.optString("summoney"));
            setRgoods_btn(jsonObject.optInt("rgoods_btn"));
            del = jsonObject.optInt("del") == 1;
            // Keeps -1 when "stats" is missing, so the button logic can tell an answer without the
            // older status apart from status 0.
            stats = jsonObject.optInt("stats", -1);
            payoid = jsonObject.optString("payoid");
            // Falls back to "0.00" only when the key is missing.
            need_pay = jsonObject.optString("need_pay", "0.00");
            realname = jsonObject.optString("realname");
            phone = jsonObject.optString("phone");
            address = jsonObject.optString("address");
            // Reset before summing so that repeated parses do not add up.
            goodsnum = 0;
            JSONArray goods = jsonObject.optJSONArray("goods");
            for (int index = 0; goods != null && index < goods.length(); index++) {
                JSONObject item = goods.optJSONObject(index);
                // Each goods object adds its "buynum", or 1 when that key is missing, and a
                // non-object entry adds 0. For example, [{"buynum":2},{}] gives 3.
                goodsnum += item == null ? 0 : item.optInt("buynum", 1);
            }
            // Cleared before refilling so a reparse replaces the buttons.
            button.clear();
            JSONArray jsonArray = jsonObject.optJSONArray("button");
            if (!StringUtils.isEmptyArray(jsonArray)) {
                for (int index = 0; index < jsonArray.length(); index++) {
                    button.add(new EntityMyOrderButtom(jsonArray.optJSONObject(index)));
                }
            }

        }
    }

    @Override
    public boolean isEmpty() {
        // An entity with no oid counts as empty, including one that was never parsed.
        return TextUtils.isEmpty(oid);
    }

    public boolean isCancelEnableOrder() {
        // Only stats_id 0 or 1 allow cancelling. A missing "stats_id" parses as 0, so such an
        // answer counts as cancellable.
        return stats_id == 0 || stats_id == 1;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public boolean isRstata() {
        return rstata;
    }

    public void setRstata(boolean rstata) {
        this.rstata = rstata;
    }

    public String getStats_name() {
        return stats_name;
    }

    public void setStats_name(String stats_name) {
        this.stats_name = stats_name;
    }

    public int getStats_id() {
        return stats_id;
    }

    public void setStats_id(int stats_id) {
        this.stats_id = stats_id;
    }

    public boolean isNeedPay() {
        return isNeedPay;
    }

    public void setIsNeedPay(boolean isNeedPay) {
        this.isNeedPay = isNeedPay;
    }

    public int getLeft_time() {
        return left_time;
    }

    public void setLeft_time(int left_time) {
        this.left_time = left_time;
    }

    public String getMarkstr() {
        // Returns HTML, not the raw remark: the label is drawn in color_title and the remark in
        // color_tip.
        return FormatToHtml("订单备注", color_title) + "　" + FormatToHtml(markstr, color_tip);
    }

    public void setMarkstr(String markstr) {
        this.markstr = markstr;
    }

    public String getGettime() {

        return FormatToHtml("下单时间", color_title) + "　" + FormatToHtml(gettime, color_tip);
    }

    public void setGettime(String gettime) {
        this.gettime = gettime;
    }

    public String getApprovalTime() {
        // getApprovalTime gives the HTML line, while getApproval_time below gives the raw value.
        return FormatToHtml("发货时间", color_title) + "　" + FormatToHtml(approval_time, color_tip);
    }

    public String getApproval_time() {
        return approval_time;
    }


    public void setApproval_time(String approval_time) {
        this.approval_time = approval_time;
    }

    public String getPaytypeHtml() {
        return FormatToHtml("支付方式", color_title) + "　" + FormatToHtml(paytype, color_tip);
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getEmoney() {
        return emoney;
    }

    public String getDisEmoney() {
        // Appends a fixed note after the coin amount, inside the value colour.
        return FormatToHtml("送Ｅ宠币", color_title) + "　" + FormatToHtml(emoney + "(确认收货后赠送)", color_tip);
    }

    public void setEmoney(String emoney) {
        this.emoney = emoney;
    }

    public String getSummoney_text() {
        return summoney_text;
    }

    public void setSummoney_text(String summoney_text) {
        this.summoney_text = summoney_text;
    }

    public String getSummoney() {
        return summoney;
    }

    public void setSummoney(String summoney) {
        this.summoney = summoney;
    }

    public int getRgoods_btn() {
        return rgoods_btn;
    }

    public void setRgoods_btn(int rgoods_btn) {
        this.rgoods_btn = rgoods_btn;
    }

    public List<EntityMyOrderButtom> getButton() {
        return button;
    }

    public void setButton(List<EntityMyOrderButtom> button) {
        // The list given here is held, not copied, and later parses clear and refill it.
        this.button = button;
    }

    public String getDisOid() {
        return FormatToHtml("订单编号", color_title) + "　" + FormatToHtml(oid, color_tip);
    }

    public boolean isDel() {
        return del;
    }

    /**
     * Older status: 0 unpaid, 1 and 2 on the way (receipt can be confirmed), 4 done (change or
     * return when rstata).
     */
    public int getStats() {
        return stats;
    }

    public String getPayoid() {
        return payoid;
    }

    public String getDisNeedPay() {
        // The amount gets a yuan sign and is drawn in color_price instead of color_tip. For
        // example, need_pay "12.50" shows ¥12.50.
        return FormatToHtml("实付款", color_title) + "　" + FormatToHtml("¥" + need_pay, color_price);
    }

    public String getUserMsg() {
        // Two lines joined by <br/>: the name and phone separated by a full-width space, then the
        // address.
        return FormatToHtml("收货人", color_title) + "　" + FormatToHtml(realname + "　" + phone, color_tip) + "<br/>"
                + FormatToHtml("收货地址", color_title) + "　" + FormatToHtml(address, color_tip);
    }

    /**
     * The pay button pays an unpaid order and follows the delivery of any other; a deleted order, or
     * one without the older status, has none.
     */
    public String getBtnPayTitle() {
        // A deleted order gives "" whatever its status, and so does stats -1, which marks an
        // answer without the older status.
        if (del || stats < 0)
            return "";
        if (stats == 0)
            return isNeedPay ? "去付款" : "";
        // Every other status from 1 up gets the tracking caption, including 3, which the status
        // notes do not list.
        return "订单跟踪";
    }

    /**
     * The second button confirms receipt (status 1, 2) or opens change or return (status 4 with
     * rstata); otherwise there is none.
     */
    public String getBtnSureTitle() {
        if (del)
            return "";
        if (stats == 1 || stats == 2)
            return "确认收货";
        if (stats == 4 && rstata)
            return "退换货";
        // Status 4 with rstata false also ends here.
        return "";
    }

    /** Number of goods and order total (HTML). */
    @Override
    public String toString() {
        // Falls back to the default label when summoney_text is empty, which is the case whenever
        // the key was missing. For example, goodsnum 3 and summoney "59.00" show 3 goods and a
        // total of 59.00, with both numbers in color_price.
        return "共" + FormatToHtml(String.valueOf(goodsnum), color_price) + "件商品　"
                + (TextUtils.isEmpty(summoney_text) ? "订单总额：¥" : summoney_text) + FormatToHtml(summoney, color_price);
    }
}
