/*
 * Holds one activity block of a template item: a price entity, a description entity and three
 * image entities read from a JSON object. The JSONObject constructor parses right away through
 * FormatByJSON, while the no-argument constructor leaves the five fields null until FormatByJSON
 * or the setters fill them.
 */
package com.allavio.android.goods.entity.template.template1008;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class ActivityInformationEntity extends BasicEntity {
    private PriceEntity price;//活动价格
    private DescribeEntity describe;//活动描述
    private ImagesEntity suffix_img;//活动标签
    private ImagesEntity tips;//活动名称
    private ImagesEntity tips_describe;//活动提示描述

    public ActivityInformationEntity() {
    }

    /**
     * Parses at construction; a null argument leaves all five fields null, because FormatByJSON
     * skips every key for it.
     */
    public ActivityInformationEntity(JSONObject jsonObject) {
        super();
        FormatByJSON(jsonObject);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if (jsonObject!=null){
            // Each field is set only when its key exists, so calling FormatByJSON again with fewer
            // keys keeps the earlier values; a key whose value is not a JSON object makes
            // optJSONObject return null, which is then handed to the nested constructor.
            if (jsonObject.has("price")){
                price = new PriceEntity(jsonObject.optJSONObject("price"));
            }
            if (jsonObject.has("describe")){
                describe = new DescribeEntity(jsonObject.optJSONObject("describe"));
            }
            if (jsonObject.has("suffix_img")){
                suffix_img = new ImagesEntity(jsonObject.optJSONObject("suffix_img"));
            }
            if (jsonObject.has("tips")){
                tips = new ImagesEntity(jsonObject.optJSONObject("tips"));
            }
            if (jsonObject.has("tips_describe")){
                tips_describe = new ImagesEntity(jsonObject.optJSONObject("tips_describe"));
            }

        }
    }

    public PriceEntity getPrice() {
        return price;
    }

    public void setPrice(PriceEntity price) {
        this.price = price;
    }

    public DescribeEntity getDescribe() {
        return describe;
    }

    public void setDescribe(DescribeEntity describe) {
        this.describe = describe;
    }

    public ImagesEntity getSuffix_img() {
        return suffix_img;
    }

    public void setSuffix_img(ImagesEntity suffix_img) {
        this.suffix_img = suffix_img;
    }

    public ImagesEntity getTips() {
        return tips;
    }

    public void setTips(ImagesEntity tips) {
        this.tips = tips;
    }

    public ImagesEntity getTips_describe() {
        return tips_describe;
    }

    public void setTips_describe(ImagesEntity tips_describe) {
        this.tips_describe = tips_describe;
    }
}
