/*
 * Holds one new-arrival goods item parsed from a JSON object and drives its stepped price rise.
 * FormatByJSON passes each key through a setter: the numeric setters parse text, and setStarttime
 * turns an absolute time into the seconds left at parse time. Callers then read getState to pick
 * sold-out, countdown or normal display, and call addPrice to raise price by step_money while it
 * is below sale_price. Nothing here refreshes starttime, so any countdown and any repeated
 * addPrice call are left to the caller.
 */
package com.allavio.android.app.entity.index.newgoods;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;
import com.allavio.android.app.util.AppLog;

import org.json.JSONObject;

/**
 * 新品实体
 * 
 */
public class EntityNewGoodsInfo extends BasicEntity {
    private String buytype = "";
    private String atid = "";

    private String gid = "";
    private String photo = "";
    private String subject = "";

    // 商品的原价
    private float sale_price = 0F;

    // 上架时间
    private String time = "";
    private String name = "";
    // 入库的理由
    private String reason = "";
    // 理由的图片地址
    private String reason_img = "";
    // 距直降开始的剩余秒数
    private long starttime = 0L;
    // 商品的当前价格
    private double price = 0;
    // 阶梯降价间隔时间
    private long step_time = 500L;
    // 阶梯降价每次价格
    private double step_money = 0;
    // 限制购买商品的数量
    private int limitnum = 0;
    // 限制的提示文字
    private String limittip = "";
    // 链接地址
    private String linkurl = "";
    // 分类链接
    private String cateurl = "";
    private String box_name = "";
    private String box_img = "";

    public EntityNewGoodsInfo() {

    }

    /**
     * A null json leaves every field at its default.
     */
    public EntityNewGoodsInfo(JSONObject json) {
        FormatByJSON(json);
    }

    /**
     * 格式化
     */
    @Override
    public void FormatByJSON(JSONObject json) {
        if (json != null) {
            // optString gives "" for an absent key. The text setters store that as is, but the
            // setters for price, starttime, step_time, step_money and limitnum parse it and throw
            // NumberFormatException. That exception propagates out of the constructor, and the
            // fields set before it keep their new values. For example, a missing price leaves gid
            // through sale_price filled and time onward at their defaults.
            setGid(json.optString("gid"));

            setBuytype(json.optString("buytype"));
            setAtid(json.optString("atid"));
            setSubject(json.optString("subject"));
            setPhoto(json.optString("photo"));
            setSale_price(json.optString("sale_price"));
            setPrice(json.optString("price"));
            setTime(json.optString("time"));
            setName(json.optString("name"));
            setReason(json.optString("reason"));
            setReason_img(json.optString("reason_img"));
            setStarttime(json.optString("starttime"));
            setStep_time(json.optString("step_time"));
            setStep_money(json.optString("step_money"));
            setLimitnum(json.optString("limitnum"));
            setLimittip(json.optString("limittip"));
            setLinkurl(json.optString("linkurl"));
            setCateurl(json.optString("cateurl"));
            setBox_name(json.optString("box_name"));
            setBox_img(json.optString("box_img"));
        }
    }

    /**
     * 价格增加
     */
    public void addPrice() {
        // The result is not capped, so the last step can pass sale_price: with price 10,
        // sale_price 12 and step_money 1.5, calls give 11.5, then 13, and after that nothing
        // changes.
        if (price < sale_price) {
            price += step_money;
        }
    }

    public String getAtid() {
        return atid;
    }

    public String getBox_img() {
        return box_img;
    }

    public String getBox_name() {
        return box_name;
    }

    public String getBuytype() {
        return buytype;
    }

    public String getCateurl() {
        return cateurl;
    }

    public String getGid() {
        return gid;
    }

    public int getLimitnum() {
        return limitnum;
    }

    public String getLimittip() {
        // Prefixes the tip with time and an HTML line break, so an empty time still leaves a
        // leading "<br/>".
        return new StringBuilder(String.valueOf(time)).append("<br/>").append(limittip)
                .toString();
    }

    public String getLinkurl() {
        return linkurl;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public double getPrice() {
        return price;
    }

    public String getReason() {
        return reason;
    }

    public String getReason_img() {
        return reason_img;
    }

    public String getSalePrice() {
        return String.valueOf(price);
    }

    public float getSale_price() {
        return sale_price;
    }

    public long getStarttime() {
        return starttime;
    }

    /**
     * 返回实体当前的状态
     * 
     * @return 1：售光，2：倒计时，3：都不是
     */
    public int getState() {
        int reInt = 3;
        // limitnum is tested first, so limitnum 0 gives 1 even while starttime is positive. A
        // positive limitnum gives 2 when starttime is 1 or more, and 3 when starttime is 0 or
        // negative.
        if (limitnum <= 0) {
            reInt = 1;
        } else if (starttime > 0) {
            reInt = 2;
        }
        return reInt;
    }

    public double getStep_money() {
        return step_money;
    }

    public long getStep_time() {
        return step_time;
    }

    public String getSubject() {
        return subject;
    }

    public String getTime() {
        return time;
    }

    /**
     * 是否为空
     */
    @Override
    public boolean isEmpty() {
        // Only gid decides emptiness; every other field may be filled.
        return TextUtils.isEmpty(gid);
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    public void setBox_img(String box_img) {
        this.box_img = box_img;
    }

    public void setBox_name(String box_name) {
        this.box_name = box_name;
    }

    public void setBuytype(String buytype) {
        this.buytype = buytype;
    }

    public void setCateurl(String cateurl) {
        this.cateurl = cateurl;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setLimitnum(String limitnum) {
        // Blank or decimal text such as "2.0" throws NumberFormatException.
        this.limitnum = Integer.parseInt(limitnum);
    }

    public void setLimittip(String limittip) {
        this.limittip = limittip;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(String price) {
        this.price = Double.parseDouble(price);
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReason_img(String reason_img) {
        this.reason_img = reason_img;
    }

    public void setSale_price(String sale_price) {
        // Empty text keeps the current value, 0 on a new object, instead of throwing.
        if (!TextUtils.isEmpty(sale_price)) {
            this.sale_price = Float.parseFloat(sale_price);
        }
    }

    /**
     * 剩余时间
     * 
     * @param _starttime
     */
    public void setStarttime(String _starttime) {
        // The input is read as seconds since the epoch, and the device's current second is
        // subtracted from it. A value 1000 seconds ahead of the clock gives 1000, and a past value
        // gives a negative number, which getState treats as started. The result is fixed when set
        // and does not fall as time passes.
        long curent = System.currentTimeMillis() / 1000L;
        this.starttime = Long.parseLong(_starttime) - curent;
    }

    public void setStep_money(String step_money) {
        // The raw text is logged before parsing, so a value that fails to parse still reaches the
        // log.
        AppLog.log("step_money:" + step_money);
        this.step_money = Double.parseDouble(step_money);
    }

    public void setStep_time(String step_time) {
        // Replaces the 500 default; empty text throws instead of keeping it.
        this.step_time = Long.parseLong(step_time);
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
