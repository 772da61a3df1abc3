/*
 * Parses a block from JSON into an image, an arrow, a normal text, an emphasised text and a gid
 * string. getText joins the two texts into one Spanned through HTML, so the emphasised part is
 * drawn in a fixed red colour by a font tag.
 */
package com.allavio.android.goods.entity.template.template1003;

import android.text.Html;
import android.text.Spanned;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.goods.entity.basic.ArrowEntity;

import org.json.JSONObject;

public class LeftEntity extends BasicEntity {


    private ImagesEntity img;
    private String normal_text;
    private String emphasize_text;
    private ArrowEntity arrow;
    private String gid;

    @Override
    public void FormatByJSON(JSONObject data) {
        super.FormatByJSON(data);
        if (data != null) {
            img = new ImagesEntity();
            img.FormatByJSON(data.optJSONObject("img"));
            arrow = new ArrowEntity();
            arrow.FormatByJSON(data.optJSONObject("arrow"));
            // optString gives an empty string for an absent key, so both text parts are non-null
            // once parsing has run.
            normal_text = data.optString("normal_text");
            emphasize_text = data.optString("emphasize_text");
            gid = data.optString("gid");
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
    /**
     * Builds the normal text, a space, the emphasised text inside a red font tag, and a trailing
     * space. For example, normal "Only" and emphasised "3 left" become "Only <font
     * color='#F03E3E'>3 left</font> ", which shows "3 left" in red. Both texts are read as HTML
     * markup.
     */
    public Spanned getText(){
        return Html.fromHtml(getNormal_text()+" <font color='#F03E3E'>"+getEmphasize_text()+"</font> ");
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

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
