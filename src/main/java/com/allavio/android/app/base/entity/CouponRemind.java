/*
 * Coupon reminder data: code, name and two time strings parsed from JSON, plus an EntityAdvInfo
 * target.
 */
package com.allavio.android.app.base.entity;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * Description: 优惠卷提醒弹框
 *
 */
public final class CouponRemind extends BasicEntity {
    private String code = "";
    private String name = "";
    private String outTime = "";
    private String leftTime = "";
    private EntityAdvInfo target;

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        // A null object sets all four strings to null, replacing their "" defaults, while a
        // present object gives "" for missing keys through optString. The key read for leftTime is
        // "left_time".
        setCode(jsonObject == null ? null : jsonObject.optString("code"));
        setName(jsonObject == null ? null : jsonObject.optString("name"));
        setOutTime(jsonObject == null ? null : jsonObject.optString("outTime"));
        setLeftTime(jsonObject == null ? null : jsonObject.optString("left_time"));
        // The target is read as a string and parsed again by EntityAdvInfo's String constructor,
        // which swallows parse failures. A missing, non-JSON or null value therefore gives a
        // target with an empty mode instead of throwing.
        setTarget(new EntityAdvInfo(jsonObject != null ? jsonObject.optString("target") : null));
    }

    public final String getCode() {
        return code;
    }

    public final String getLeftTime() {
        return leftTime;
    }

    public final String getName() {
        return name;
    }

    public final String getOutTime() {
        return outTime;
    }

    public final EntityAdvInfo getTarget() {
        return target;
    }

    public final void setCode(String it) {
        this.code = it;
    }

    public final void setLeftTime(String it) {
        this.leftTime = it;
    }

    public final void setName(String it) {
        this.name = it;
    }

    public final void setOutTime(String it) {
        this.outTime = it;
    }

    public final void setTarget(EntityAdvInfo it) {
        this.target = it;
    }
}
