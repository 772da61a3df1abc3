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
    private String stats_name = "等待付款";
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
    private String color_title = "#333333";
    private String color_tip = "#666666";

    private List<EntityMyOrderButtom> button = new ArrayList<>();

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject != null) {
            setOid(jsonObject.optString("oid"));
            setRstata(jsonObject.optInt("rstata") == 1);
            setStats_name(jsonObject.optString("stats_name"));
            setStats_id(jsonObject.optInt("stats_id"));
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
        return TextUtils.isEmpty(oid);
    }

    public boolean isCancelEnableOrder() {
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
        this.button = button;
    }

    public String getDisOid() {
        return FormatToHtml("订单编号", color_title) + "　" + FormatToHtml(oid, color_tip);
    }
}
