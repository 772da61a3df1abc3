/*
 * Parses one claimable coupon of the pet medal page into plain fields, without BasicEntity.
 */
package com.allavio.android.user.entity.pet.medal;

import org.json.JSONObject;

/**
 * 宠物勋章页可领取的优惠券（coupon_list 的一项）
 */
public class PetMedalTicket {
    private String code;
    private String name;
    private String value;
    private String desc;
    private String content;
    private boolean available;

    /**
     * Returns this, so a caller can write new PetMedalTicket().parse(json). A null json leaves the
     * strings null and available false.
     */
    public PetMedalTicket parse(JSONObject json) {
        if (json != null) {
            code = json.optString("code");
            name = json.optString("name");
            value = json.optString("value");
            desc = json.optString("desc");
            content = json.optString("content");
            // Accepts both forms: 1 or "1" matches through optInt, and true or "true" matches
            // through optBoolean. Any other value gives false.
            available = json.optInt("available") == 1 || json.optBoolean("available");
        }
        return this;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getContent() {
        return content;
    }

    public boolean isAvailable() {
        return available;
    }
}
