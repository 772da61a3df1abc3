/*
 * Mutable holder of three button color strings, with a getter and setter for each. Fields start as
 * empty strings, so a default instance returns "" rather than null; the three-argument constructor
 * stores whatever it is given, null included.
 */
package com.allavio.android.app.dialog.entity;

/**
 * 对话框按钮的动态样式：背景色、文字色、边框色（"#rrggbb"，空时用默认）
 */
public class ButtonDrawableEntity {
    private String backgroundColor = "";
    private String textColor = "";
    private String boderColor = "";

    public ButtonDrawableEntity() {
    }

    /**
     * Arguments are taken in the order background, text, border.
     */
    public ButtonDrawableEntity(String backgroundColor, String textColor, String boderColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.boderColor = boderColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBoderColor() {
        return boderColor;
    }

    public void setBoderColor(String boderColor) {
        this.boderColor = boderColor;
    }
}
