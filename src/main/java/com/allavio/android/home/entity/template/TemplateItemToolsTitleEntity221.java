/*
 * Holds a title's text, font colour and font weight, all as Strings with plain accessors and no
 * checks.
 */
package com.allavio.android.home.entity.template;

public class TemplateItemToolsTitleEntity221 {
    private String    content;
    private  String font_color;
    /**
     * The weight is text, not a number, so a caller mapping it to a style must parse or match it
     * and handle null.
     */
    private String  font_weight;

    public String getContent() {
        return content;
    }

    public String getFont_color() {
        return font_color;
    }

    public String getFont_weight() {
        return font_weight;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public void setFont_weight(String font_weight) {
        this.font_weight = font_weight;
    }
}
