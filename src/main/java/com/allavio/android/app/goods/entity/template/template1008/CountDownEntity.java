/*
 * Models the countdown block of the high-frequency, high-profit template: an end time and a
 * description. The JSON constructor calls FormatByJSON, which parses the base fields and then
 * wraps each nested object whose key is present.
 */
package com.allavio.android.app.goods.entity.template.template1008;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 高频高利：倒计时
 */
public class CountDownEntity extends BasicEntity {
    //结束时间
    private EndTimeEntity end_time;
    //描述
    private DescribeEntity describe;

    public EndTimeEntity getEnd_time() {
        return end_time;
    }

    public void setEnd_time(EndTimeEntity end_time) {
        this.end_time = end_time;
    }

    public DescribeEntity getDescribe() {
        return describe;
    }

    public void setDescribe(DescribeEntity describe) {
        this.describe = describe;
    }

    public CountDownEntity() {
    }

    public CountDownEntity(JSONObject data) {
        FormatByJSON(data);
    }

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if (data != null) {
            // A missing "end_time" leaves end_time null. A present key with a non-object value
            // passes null to the EndTimeEntity constructor.
            if(data.has("end_time")){
                end_time = new EndTimeEntity(data.optJSONObject("end_time"));
            }
            if(data.has("describe")){
                describe = new DescribeEntity(data.optJSONObject("describe"));
            }
        }
    }
}
