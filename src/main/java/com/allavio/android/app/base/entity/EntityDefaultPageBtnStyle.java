/*
 * Plain holder for a button's background int, label and text color string, filled through its
 * constructors or setters.
 */
package com.allavio.android.app.base.entity;

/**
 * 功能：页面排版按钮样式
 *
 */
public class EntityDefaultPageBtnStyle {
    /**
     * Stored exactly as given; nothing in this class interprets it.
     */
    private int btnBackground;
    private String btnText;
    /**
     * Left null by the no-argument and two-argument constructors.
     */
    private String btnTextColor;

    public EntityDefaultPageBtnStyle() {
    }

    public int getBtnBackground() {
        return btnBackground;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public void setBtnBackground(int btnBackground) {
        this.btnBackground = btnBackground;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setBtnTextColor(String btnTextColor) {
        this.btnTextColor = btnTextColor;
    }

    public EntityDefaultPageBtnStyle(int btnBackground, String btnText) {
        this.btnBackground = btnBackground;
        this.btnText = btnText;
    }

    public EntityDefaultPageBtnStyle(int btnBackground, String btnText, String btnTextColor) {
        this.btnBackground = btnBackground;
        this.btnText = btnText;
        this.btnTextColor = btnTextColor;
    }
}
