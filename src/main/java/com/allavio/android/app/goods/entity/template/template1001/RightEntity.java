/*
 * Describes the right cell of an introduction strip: an image, an arrow, a normal text and an
 * emphasized text. FormatByJSON fills all four on each non-null parse. getText joins the two texts
 * as plain text with no styling.
 */
package com.allavio.android.app.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.entity.basic.ArrowEntity;

import org.json.JSONObject;

public class RightEntity extends BasicEntity {
    private String emphasize_text;
    private String normal_text;
    private ArrowEntity arrow;
    private ImagesEntity img;

    public ArrowEntity getArrow() {
        return arrow;
    }

    public ImagesEntity getImg() {
        return img;
    }

    public String getEmphasize_text() {
        return emphasize_text;
    }

    public String getNormal_text() {
        return normal_text;
    }

    public void setArrow(ArrowEntity arrow) {
        this.arrow = arrow;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public void setEmphasize_text(String emphasize_text) {
        this.emphasize_text = emphasize_text;
    }

    public void setNormal_text(String normal_text) {
        this.normal_text = normal_text;
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);

        // img and arrow are rebuilt even when their keys are absent, and missing texts become "".
        if(null != json){
            this.img = new ImagesEntity();
            this.img.FormatByJSON(json.optJSONObject("img"));

            this.arrow = new ArrowEntity();
            this.arrow.FormatByJSON(json.optJSONObject("arrow"));

            this.normal_text = json.optString("normal_text");
            this.emphasize_text = json.optString("emphasize_text");
        }
    }

    /**
     * Plain concatenation with no space or markup. For example, "Rated" and "4.9" give "Rated4.9".
     * Before parsing, it returns "nullnull".
     */
    public String getText(){
        return getNormal_text()+getEmphasize_text();
    }
}
