/*
 * Tab data subclass that adds a single text string, null until set.
 */
package app.model;

public class TextTabData extends TabData {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
