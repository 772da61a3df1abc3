/*
 * Template type 1 of the subscription detail: an address, a status code with its description, a
 * time value, tips, and a type with its name. The constructor passes 1 to the base class. parser
 * does not fill this instance. It serializes the org.json object back to text and lets fastjson
 * build a separate SubscribeDetailTemplate1 through the no-argument constructor and the setters.
 */
package com.allavio.android.user.mvp.model.subscribe;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

public class SubscribeDetailTemplate1 extends BaseSubscribeEntity<SubscribeDetailTemplate1> {
    private SubscribeDetailAddress address;

    private int stats;
    private String stats_desc;
    private long time;
    private String tips;
    private int type;
    private String type_name;



    public SubscribeDetailTemplate1() {
        super(1);

    }

    public SubscribeDetailAddress getAddress() {
        return address;
    }

    public void setAddress(SubscribeDetailAddress address) {
        this.address = address;
    }

    public int getStats() {
        return stats;
    }

    public void setStats(int stats) {
        this.stats = stats;
    }

    public String getStats_desc() {
        return stats_desc;
    }

    public void setStats_desc(String stats_desc) {
        this.stats_desc = stats_desc;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    @Override
    public SubscribeDetailTemplate1 parser(@NonNull JSONObject template) {
        return JSON.parseObject(template.toString(),SubscribeDetailTemplate1.class);
    }
}
