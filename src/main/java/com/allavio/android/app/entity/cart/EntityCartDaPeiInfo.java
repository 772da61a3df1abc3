/*
 * Describes a cart bundle offer read from JSON: two flags for the two offer kinds, a tip text for
 * each, a keyword and an id. getType turns the flags into one code, and getDisStr, rightIcoEnable
 * and viewEnable each decide what to show from that code. The flag precedence in getType therefore
 * governs all three.
 */
package com.allavio.android.app.entity.cart;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityCartDaPeiInfo extends BasicEntity {
    /**
     * The "0" default lasts only until FormatByJSON runs with a JSON object, because optString
     * then stores "" for a missing key.
     */
    private String wtid = "0";
    private boolean hasWithbuy = false;
    private String withbuyTip = "";//互选搭配提示信息
    private boolean hasFreeOne = false;
    private String freeOneTip ="";//一起买
    private String keyword = "";//搭配关键字

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if (json != null) {
            // Only the value 1 sets either flag; any other value, or a missing key, clears it.
            setHasWithbuy(json.optInt("hasWithbuy") == 1 ? true : false);
            setWtid(json.optString("wtid"));
            setWithbuyTip(json.optString("withbuyTip"));
            setHasFreeOne(json.optInt("hasFreeOne") == 1 ? true : false);
            setFreeOneTip(json.optString("freeOneTip"));
            setKeyword(json.optString("keyword"));
        }
    }

    /**
     * Picks the tip that matches getType: the withbuy tip for 0, the free-one tip for 1, and ""
     * when neither flag is set.
     */
    public String getDisStr() {
        switch (getType()) {
            case 0:
                return getWithbuyTip();
            case 1:
                return getFreeOneTip();
            default:
                return "";
        }

    }

    public String getFreeOneTip() {
        return freeOneTip;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * The withbuy flag wins: with both flags set the result is 0, with only hasFreeOne it is 1,
     * and with neither it is -1. It is final, so subclasses cannot change the mapping that the
     * display methods rely on.
     */
    public final int getType() {
        if (isHasWithbuy()) {
            return 0;
        } else if (isHasFreeOne()) {
            return 1;
        }
        return -1;
    }

    public String getWithbuyTip() {
        return withbuyTip;
    }

    public String getWtid() {
        return wtid;
    }

    public boolean isHasFreeOne() {
        return hasFreeOne;
    }

    public boolean isHasWithbuy() {
        return hasWithbuy;
    }

    /**
     * Type 0 always shows the right icon, and type -1 never does. Type 1 shows it only when a
     * keyword is present, so hasFreeOne true with keyword "" gives false.
     */
    public boolean rightIcoEnable() {
        switch (getType()) {
            case 0:
                return true;
            case 1:
                return TextUtils.isEmpty(getKeyword()) ? false : true;
            default:
                return false;
        }
    }

    public void setFreeOneTip(String freeOneTip) {
        this.freeOneTip = freeOneTip;
    }

    public void setHasFreeOne(boolean hasFreeOne) {
        this.hasFreeOne = hasFreeOne;
    }

    public void setHasWithbuy(boolean hasWithbuy) {
        this.hasWithbuy = hasWithbuy;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setWithbuyTip(String withbuyTip) {
        this.withbuyTip = withbuyTip;
    }

    public void setWtid(String wtid) {
        this.wtid = wtid;
    }

    @Override
    public String toString() {
        return "hasWithbuy:" + hasWithbuy + ",withbuyTip:" + withbuyTip + ",hasFreeOne:" + hasFreeOne + ",freeOneTip:" + freeOneTip + ",keyword:" + keyword;
    }

    /**
     * True whenever at least one of the two flags is set.
     */
    public boolean viewEnable() {
        return getType() == 0 || getType() == 1;
    }
}
