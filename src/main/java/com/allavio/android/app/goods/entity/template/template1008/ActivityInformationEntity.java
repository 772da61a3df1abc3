/*
 * Models the activity block for the high-frequency, high-profit template: an activity price, a
 * description, and three images. The JSONObject constructor delegates to FormatByJSON. That method
 * runs the base parsing first, then builds one child entity for each key that is present, from
 * that key's nested object. Keys that are absent leave their field untouched.
 */
package com.allavio.android.app.goods.entity.template.template1008;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

/**
 * 高频高利：活动信息
 */
public class ActivityInformationEntity extends BasicEntity {
    //活动价格
    private PriceEntity price;
    //活动说明
    private DescribeEntity describe;
    //标签
    private ImagesEntity tips;
    //标签说明
    private ImagesEntity tips_describe;
    //附加图标
    private ImagesEntity suffix_img;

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

    public ImagesEntity getSuffix_img() {
        return suffix_img;
    }

    public void setSuffix_img(ImagesEntity suffix_img) {
        this.suffix_img = suffix_img;
    }

    public ActivityInformationEntity() {
    }

    /**
     * This delegates fully to FormatByJSON, so a null argument yields an instance whose fields are
     * all null.
     */
    public ActivityInformationEntity(JSONObject data) {
        FormatByJSON(data);
    }

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if (data != null) {
            // has() tests only whether the key exists. A key holding a non-object value still
            // builds a child, from the null that optJSONObject returns. For example, "price":
            // {"text":"¥9.9"} gives a PriceEntity whose text is "¥9.9" and whose font_color is "".
            if(data.has("price")){
                price = new PriceEntity(data.optJSONObject("price"));
            }
            if(data.has("describe")){
                describe = new DescribeEntity(data.optJSONObject("describe"));
            }
            if(data.has("suffix_img")){
                suffix_img = new ImagesEntity(data.optJSONObject("suffix_img"));
            }
            // When FormatByJSON is called again on the same instance, children whose keys are
            // missing from the new data keep their earlier values.
            if(data.has("tips")){
                tips = new ImagesEntity(data.optJSONObject("tips"));
            }
            if(data.has("tips_describe")){
                tips_describe = new ImagesEntity(data.optJSONObject("tips_describe"));
            }
        }
    }
}
