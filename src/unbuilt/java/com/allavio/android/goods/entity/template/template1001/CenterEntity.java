/*
 * Holds the center part of a bottom introduction row: an image, an arrow, a plain text and an
 * emphasized text. getText merges the two texts into one styled Spanned for display.
 */
package com.allavio.android.goods.entity.template.template1001;

import android.text.Html;
import android.text.Spanned;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.goods.entity.basic.ArrowEntity;

import org.json.JSONObject;

public class CenterEntity extends BasicEntity {
    private ImagesEntity img;
    private String normal_text;
    private String emphasize_text;
    private ArrowEntity arrow;//箭头

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(json!=null){
            // img and arrow are created for any non-null json, even when their keys are absent, so
            // after parsing these getters return objects rather than null.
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

    public String getNormal_text() {
        return normal_text;
    }

    public void setNormal_text(String normal_text) {
        this.normal_text = normal_text;
    }

    public String getEmphasize_text() {
        return emphasize_text;
    }

    /**
     * Builds HTML that wraps the emphasized text in a red font tag between spaces. With normal
     * "Ships in" and emphasized "24h", it renders "Ships in 24h" with "24h" in red.
     */
    public Spanned getText() {
        return Html.fromHtml(getNormal_text()+" <font color='#F03E3E'>"+getEmphasize_text()+"</font> ");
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
