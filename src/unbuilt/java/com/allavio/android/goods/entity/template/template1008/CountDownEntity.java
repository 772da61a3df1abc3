/*
 * Holds a countdown block: an end-time entity and a description entity parsed from a JSON object,
 * with getters and setters.
 */
package com.allavio.android.goods.entity.template.template1008;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class CountDownEntity  extends BasicEntity{

    private EndTimeEntity end_time;//结束时间
    private DescribeEntity describe;//信息描述


    public CountDownEntity() {
    }

    /**
     * Parses at construction; the no-argument constructor above leaves both fields null.
     */
    public CountDownEntity(JSONObject jsonObject) {
        super();
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject!=null){
            // A missing key leaves its field as it was; a present key whose value is not an object
            // passes null to the nested constructor.
            if (jsonObject.has("end_time")){
                end_time = new EndTimeEntity(jsonObject.optJSONObject("end_time"));
            }
            if (jsonObject.has("describe")){
                describe = new DescribeEntity(jsonObject.optJSONObject("describe"));
            }
        }
    }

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
}
