/*
 * Holds the secondary price line: a text, minimum and maximum price strings, and four optional
 * images, parsed from JSON by FormatByJSON. The three strings are read on every parse, while each
 * image is created only when its key is present.
 */
package com.allavio.android.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class SubPriceEntity extends BasicEntity {
    private String text;
    /**
     * Both bounds are stored as strings with no numeric parsing or comparison here.
     */
    private String min_price;
    private String max_price;
    private ImagesEntity suffix_img;
    private ImagesEntity img;
    private ImagesEntity instalments;
    private ImagesEntity safe_price;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json!=null){
            // optString yields an empty string for a missing key, so these three fields are
            // non-null after parsing non-null json.
            text=json.optString("text");
            min_price=json.optString("min_price");
            max_price=json.optString("max_price");

            // A missing image key leaves that field unchanged, which is null on a fresh object.
            // Each image getter may therefore return null, and callers decide whether to show it.
            if(json.has("suffix_img")){
                suffix_img=new ImagesEntity();
                suffix_img.FormatByJSON(json.optJSONObject("suffix_img"));
            }
            if(json.has("img")){
                img=new ImagesEntity();
                img.FormatByJSON(json.optJSONObject("img"));
            }
            if(json.has("instalments")){
                instalments=new ImagesEntity();
                instalments.FormatByJSON(json.optJSONObject("instalments"));
            }
            if(json.has("safe_price")){
                safe_price=new ImagesEntity();
                safe_price.FormatByJSON(json.optJSONObject("safe_price"));
            }
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public ImagesEntity getImg() {
        return img;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public ImagesEntity getSuffix_img() {
        return suffix_img;
    }

    public void setSuffix_img(ImagesEntity suffix_img) {
        this.suffix_img = suffix_img;
    }

    public ImagesEntity getInstalments() {
        return instalments;
    }

    public void setInstalments(ImagesEntity instalments) {
        this.instalments = instalments;
    }

    public ImagesEntity getSafe_price() {
        return safe_price;
    }

    public void setSafe_price(ImagesEntity safe_price) {
        this.safe_price = safe_price;
    }

}
