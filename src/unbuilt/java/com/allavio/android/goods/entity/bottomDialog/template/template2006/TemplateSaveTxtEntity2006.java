/*
 * Holds the three strings of one template-2006 entry: an icon character, the icon's color and a
 * text. It has plain getters and setters and no JSON parsing of its own. The color is kept as a
 * raw string and is not turned into a color value here.
 */
package com.allavio.android.goods.entity.bottomDialog.template.template2006;

import com.allavio.android.app.base.basic.BasicEntity;

public class TemplateSaveTxtEntity2006 extends BasicEntity {
    private String icon_char;
    private String icon_color;
    private String text;

    public String getIcon_char() {
        return icon_char;
    }

    public void setIcon_char(String icon_char) {
        this.icon_char = icon_char;
    }

    public String getIcon_color() {
        return icon_color;
    }

    public void setIcon_color(String icon_color) {
        this.icon_color = icon_color;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
