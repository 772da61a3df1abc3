/*
 * Describes the center cell of an introduction strip: an image, an arrow, and a normal text
 * followed by an emphasized text. FormatByJSON fills every field on each non-null parse. getText
 * then joins the two texts into HTML and lets Html.fromHtml turn it into styled text, with the
 * emphasized part in its own font color.
 */
package com.allavio.android.app.goods.entity.template.template1001;

import android.text.Html;
import android.text.Spanned;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.entity.basic.ArrowEntity;

import org.json.JSONObject;

public class CenterEntity extends BasicEntity {
    private ImagesEntity img;
    private String emphasize_text;
    private String normal_text;
    private ArrowEntity arrow;

    public ImagesEntity getImg() {
        return img;
    }

    public ArrowEntity getArrow() {
        return arrow;
    }

    public String getEmphasize_text() {
        return emphasize_text;
    }

    public String getNormal_text() {
        return normal_text;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public void setArrow(ArrowEntity arrow) {
        this.arrow = arrow;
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

        // With non-null json, img and arrow are always new objects, even if their keys are
        // missing, and both texts become "" when absent.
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
     * Builds normal + " <font color='#F03E3E'>" + emphasize + "</font> " and parses it. For
     * example, "Ships in" and "2 days" give the plain text "Ships in 2 days " with "2 days"
     * colored. The texts are inserted unescaped, so any markup in them is read as HTML. Before
     * parsing, both fields are null and appear as the word "null".
     */
    public Spanned getText(){
        String content = getNormal_text() + " <font color='#F03E3E'>" + getEmphasize_text() +"</font> ";
        return Html.fromHtml(content);
    }


}
