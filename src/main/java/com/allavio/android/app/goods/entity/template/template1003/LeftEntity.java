/*
 * Parses the left block of a template row: an avatar image, an arrow, a buyer id and two pieces of
 * text. getText joins the two texts into one styled line, with the emphasized part colored red
 * through an HTML font tag.
 */
package com.allavio.android.app.goods.entity.template.template1003;

import android.text.Html;
import android.text.Spanned;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.entity.basic.ArrowEntity;

import org.json.JSONObject;

public class LeftEntity extends BasicEntity {
    /*头像图片*/
    private ImagesEntity img;
    /*阅读箭头*/
    private ArrowEntity arrow;
    /*通常文字*/
    private String normal_text;
    /*强调文字*/
    private String emphasize_text;
    /*买家id*/
    private String gid;

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        // When data is present, the image and arrow are always rebuilt, even if their keys are
        // missing. The three strings fall back to empty text through optString.
        if (data != null) {
            img = new ImagesEntity();
            img.FormatByJSON(data.optJSONObject("img"));
            arrow = new ArrowEntity();
            arrow.FormatByJSON(data.optJSONObject("arrow"));
            normal_text = data.optString("normal_text");
            emphasize_text = data.optString("emphasize_text");
            gid = data.optString("gid");
        }
    }

    public ArrowEntity getArrow() {
        return arrow;
    }

    public String getEmphasize_text() {
        return emphasize_text;
    }

    public String getGid() {
        return gid;
    }

    public ImagesEntity getImg() {
        return img;
    }

    public String getNormal_text() {
        return normal_text;
    }

    /**
     * Builds HTML in the form normal_text, a space, emphasize_text inside a red font tag, and a
     * trailing space. For example, "Sold" and "99" give a line where only "99" is red. The texts
     * go into the markup as they are, so any tags inside them are read as HTML, and a null field
     * prints as the word null.
     */
    public Spanned getText() {
        return Html.fromHtml(getNormal_text() + " "
                + "<font color='#F03E3E'>"
                + getEmphasize_text() + "</font>" + " ");
    }

    public void setArrow(ArrowEntity arrow) {
        this.arrow = arrow;
    }

    public void setEmphasize_text(String emphasize_text) {
        this.emphasize_text = emphasize_text;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setImg(ImagesEntity img) {
        this.img = img;
    }

    public void setNormal_text(String normal_text) {
        this.normal_text = normal_text;
    }
}
