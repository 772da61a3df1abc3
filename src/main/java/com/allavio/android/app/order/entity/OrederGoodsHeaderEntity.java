/*
 * Header block for a goods entry: wid, default marker, title, subtitle, an optional subscription
 * logo and an order tag. The title and subtitle fields here hide the base class's protected fields
 * of the same names. The overridden accessors read and write these copies, including when setTitle
 * is called from the base constructor's parse. getOrderTag never returns null; when no tag was
 * parsed, it builds one from null.
 */
package com.allavio.android.app.order.entity;

import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrederGoodsHeaderEntity extends OrederMessgeEntity {
    private String wid;
    private int mDefault;
    private String title;
    private String subtitle;
    private ImagesEntity subscribeLogo;
    private OrderGoodsTagsEntity orderTag;

    public OrederGoodsHeaderEntity(int type, JSONObject json) {
        super(type, json);
        FormatByJSON(json);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        // No super call here, so base fields such as key, des and details are not parsed for this
        // header.
        setWid(jsonObject.optString("wid"));
        setmDefault(jsonObject.optInt("default"));
        setTitle(jsonObject.optString("title"));
        setSubtitle(jsonObject.optString("subtitle"));
        // The logo object is created only when the key exists; otherwise subscribeLogo stays null,
        // so callers must check it.
        if (jsonObject.has("subscribeLogo")) {
            subscribeLogo = new ImagesEntity();
            subscribeLogo.FormatByJSON(jsonObject.optJSONObject("subscribeLogo"));
        }
        formatTagJson(jsonObject.optJSONArray("order_tag"));
    }

    public void formatTagJson(JSONArray jsonArray) {
        if (jsonArray != null) {
            JSONObject jsonObject;
            for (int i = 0, count = jsonArray.length(); i < count; i++) {
                jsonObject = jsonArray.optJSONObject(i);
                orderTag = new OrderGoodsTagsEntity(jsonObject);
            }
        }
    }

    @Override
    public OrederOperateEntity getOperateEntity() {
        return operateEntity;
    }

    @Override
    public void setOperateEntity(OrederOperateEntity operateEntity) {
        this.operateEntity = operateEntity;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public int getmDefault() {
        return mDefault;
    }

    public void setmDefault(int mDefault) {
        this.mDefault = mDefault;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public ImagesEntity getSubscribeLogo() {
        return subscribeLogo;
    }

    public void setSubscribeLogo(ImagesEntity subscribeLogo) {
        this.subscribeLogo = subscribeLogo;
    }

    public OrderGoodsTagsEntity getOrderTag() {
        // When no tag is stored, a new empty tag is built on each call and is not kept, so two
        // calls return different objects.
        return (orderTag == null) ? new OrderGoodsTagsEntity(null) : orderTag;
    }

    public void setOrderTag(OrderGoodsTagsEntity orderTag) {
        this.orderTag = orderTag;
    }
}
