/*
 * Holds the radio block of the review success page: a background colour kept as text, an icon, and
 * content of the same coin type used for the page's middle message. Nothing here parses or checks
 * the colour string.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.entity.ImagesEntity;

public class EntityMyEvaluateSuccessRadio {
    private String background_color;
    private ImagesEntity icon;
    private EntityMyAlreadyEvaluateCoin content;

    public String getBackground_color() {
        return background_color;
    }

    public EntityMyAlreadyEvaluateCoin getContent() {
        return content;
    }

    public ImagesEntity getIcon() {
        return icon;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public void setContent(EntityMyAlreadyEvaluateCoin content) {
        this.content = content;
    }

    public void setIcon(ImagesEntity icon) {
        this.icon = icon;
    }
}
