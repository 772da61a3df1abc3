/*
 * Adds a text label to the tab; setTitle writes the same field that getText reads.
 */
package model;

public class TextTabData extends TabData {

    private String text;

    public String getText() {
        return text;
    }

    public void setTitle(String title) {
        this.text = title;
    }
}
