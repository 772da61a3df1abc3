/*
 * Plain data holder for a template header item: an image, a text above and a text below, a
 * superscript, a type string and a target. It carries no parsing code, and values arrive through
 * the setters.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * Unlike TemplateItemHeaderEntity21, it does not extend BasicEntity and has no FormatByJSON, so
 * every getter returns null until the matching setter runs.
 */
public class TemplateItemHeaderEntity22 {
    private ImagesEntity above_image;
    private String above_text;
    private String below_text;
    private String superscript;
    private String type;
    /**
     * Same EntityAdvInfo type that the user-center fragment launches with Go(context) when a tap
     * should open a destination.
     */
    private EntityAdvInfo target;

    public ImagesEntity getAbove_image() {
        return above_image;
    }

    public void setAbove_image(ImagesEntity above_image) {
        this.above_image = above_image;
    }

    public String getAbove_text() {
        return above_text;
    }

    public void setAbove_text(String above_text) {
        this.above_text = above_text;
    }

    public String getBelow_text() {
        return below_text;
    }

    public void setBelow_text(String below_text) {
        this.below_text = below_text;
    }

    public String getSuperscript() {
        return superscript;
    }

    public void setSuperscript(String superscript) {
        this.superscript = superscript;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EntityAdvInfo getTarget() {
        return target;
    }

    public void setTarget(EntityAdvInfo target) {
        this.target = target;
    }
}
