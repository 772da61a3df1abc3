/*
 * Stores a title template's icon address string and its styled title text; the class only carries
 * these two values through getters and setters.
 */
package com.allavio.android.goods.entity.template;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.target.TextEntity;

/**
 * 标题模板
 */

public class TemplateEntity1090 extends BasicTemplateEntity {
    private String iconAddress;
    private TextEntity title;

    public String getIconAddress() {
        return iconAddress;
    }

    public void setIconAddress(String iconAddress) {
        this.iconAddress = iconAddress;
    }

    public TextEntity getTitle() {
        return title;
    }

    public void setTitle(TextEntity title) {
        this.title = title;
    }
}
