/*
 * Savings label for a package: an icon character, a color code and text. getStr joins the icon
 * character with the text and passes that, with the color, to FormatToHtml.
 */
package com.allavio.android.app.goods.widget.collocation;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityMoreySave extends BasicEntity{
    private String icon_char = "";
    /**
     * The color starts as "0" until the data sets it.
     */
    private String icon_color = "0";
    private String text = "";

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

    public String getStr() {
        return FormatToHtml(getIcon_char() + getText(), getIcon_color());
    }
}
