/*
 * One element of TemplateHeaderEntity20's items list, filled from a flat JSON object: an image,
 * texts above and below it, a superscript, a type string and a link target.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

/**
 * <p>顶部数据的封装</p>
 *
 */
public class TemplateItemHeaderEntity20 extends BasicEntity {

    /**
     * All fields start null. After FormatByJSON runs on a non-null object, the four string fields
     * hold "" instead of null for missing keys.
     */
    private ImagesEntity above_image;
    private String above_text;
    private String superscript;
    private String below_text;
    private String type;
    private EntityAdvInfo target;

    /**
     * Runs the base parse, then overwrites every field whenever the object is non-null, so a
     * second call replaces earlier values rather than merging them. above_image and target are
     * built even when their keys are absent. type is kept as a raw string, leaving any branching
     * on it to the caller.
     */
    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        super.FormatByJSON(jsonObject);
        if(jsonObject!=null){
            above_image = new ImagesEntity(jsonObject.optJSONObject("above_image"));
            above_text = jsonObject.optString("above_text");
            superscript = jsonObject.optString("superscript");
            below_text = jsonObject.optString("below_text");
            type = jsonObject.optString("type");
            target = new EntityAdvInfo(jsonObject.optJSONObject("target"));
        }
    }

    public ImagesEntity getAbove_image() {
        return above_image;
    }

    public String getAbove_text() {
        return above_text;
    }

    public String getBelow_text() {
        return below_text;
    }

    public String getSuperscript() {
        return superscript;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    public void setAbove_image(ImagesEntity above_image) {
        this.above_image = above_image;
    }

    public void setAbove_text(String above_text) {
        this.above_text = above_text;
    }

    public void setBelow_text(String below_text) {
        this.below_text = below_text;
    }

    public void setSuperscript(String superscript) {
        this.superscript = superscript;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }
}
