/*
 * Carries an icon address string and a title text object for one template block through plain
 * getters and setters, with no parsing or checks.
 */
package com.allavio.android.app.goods.entity.template;

import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.app.goods.entity.target.TextEntity;

public class TemplateEntity1090 extends BasicTemplateEntity {
    /**
     * Kept as given, with no URL check or parsing.
     */
    private String iconAddress;
    private TextEntity title;

    public String getIconAddress() {
        return iconAddress;
    }

    public TextEntity getTitle() {
        return title;
    }


    public void setIconAddress(String iconAddress) {
        this.iconAddress = iconAddress;
    }

    public void setTitle(TextEntity title) {
        this.title = title;
    }
}
