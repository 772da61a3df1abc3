/*
 * Describes one button as an int background, a text string and a color string. Each setter returns
 * this, so calls chain, as in new EntityAction().setBtnText("Retry").setBtnColor("#FFFFFF").
 */
package com.allavio.android.app.base.entity.defaultpage;

public class EntityAction {
    /**
     * Stays 0 when the no-arg constructor is used and the setter is never called.
     */
    private int btnBackground;
    private String btnText;
    private String btnColor;

    public EntityAction() {
    }

    public EntityAction(int btnBackground, String btnText, String btnColor) {
        this.btnBackground = btnBackground;
        this.btnText = btnText;
        this.btnColor = btnColor;
    }

    public int getBtnBackground() {
        return btnBackground;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getBtnText() {
        return btnText;
    }

    public EntityAction setBtnBackground(int btnBackground) {
        this.btnBackground = btnBackground;
        return this;
    }

    public EntityAction setBtnColor(String btnColor) {
        this.btnColor = btnColor;
        return this;
    }

    public EntityAction setBtnText(String btnText) {
        this.btnText = btnText;
        return this;
    }
}
