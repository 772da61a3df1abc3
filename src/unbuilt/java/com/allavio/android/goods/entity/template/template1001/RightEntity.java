/*
 * Holds the right part of a bottom introduction row: an image, an arrow and two text pieces,
 * parsed from JSON. Unlike CenterEntity, its getText returns the two texts joined as plain text.
 */
package com.allavio.android.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.goods.entity.basic.ArrowEntity;

import org.json.JSONObject;

public class RightEntity extends BasicEntity {
    private ImagesEntity img;
    private String normal_text;
    private String emphasize_text;
    private ArrowEntity arrow;

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json!=null){
            // img and arrow are built on every non-null parse, even when their keys are absent, so
            // they are non-null afterwards.
            img=new ImagesEntity();
            img.FormatByJSON(json.optJSONObject("img"));
            arrow =new ArrowEntity();
            arrow.FormatByJSON(json.optJSONObject("arrow"));
            normal_text=json.optString("normal_text");
            emphasize_text=json.optString("emphasize_text");
        }
    }

    public ImagesEntity getImg() {
        return img;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    /**
     * Joins the two texts with no separator, so "Up to" and "50% off" give "Up to50% off". Before
     * any parse both fields are null and the result is "nullnull".
     */
    public String getText() {
        return getNormal_text()+getEmphasize_text();
    }

    public String getNormal_text() {
        return normal_text;
    }

    public void setNormal_text(String normal_text) {
        this.normal_text = normal_text;
    }

    public String getEmphasize_text() {
        return emphasize_text;
    }

    public void setEmphasize_text(String emphasize_text) {
        this.emphasize_text = emphasize_text;
    }

    public ArrowEntity getArrow() {
        return arrow;
    }

    public void setArrow(ArrowEntity arrow) {
        this.arrow = arrow;
    }
}
