/*
 * Reads one activity tag (atid, buymode_name, title) from JSON. It has no JSON constructor, so
 * callers first create it and then call FormatByJSON, as GoodsDetailsCouponMainEntity does.
 */
package com.allavio.android.goods.entity.bottomDialog.template.template2011;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 说明：优惠券活动标签实体
 * activity[] 			活动标签
 * atid
 * buymode_name
 * title
 */
public class Template2011ActivityEntity extends BasicEntity {

    private String atid;
    private String buymode_name;
    private String title;

    /**
     * Runs BasicEntity's parsing first, then reads the three strings. A missing key gives an empty
     * string rather than null, because optString defaults to "". A null json leaves the fields as
     * they were.
     */
    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if (json != null) {
            atid = json.optString("atid");
            buymode_name = json.optString("buymode_name");
            title = json.optString("title");
        }
    }

    public String getAtid() {
        return atid;
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    public String getBuymode_name() {
        return buymode_name;
    }

    public void setBuymode_name(String buymode_name) {
        this.buymode_name = buymode_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
