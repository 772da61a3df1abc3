/*
 * Base class for FullTabData and TextTabData, holding one integer value that is zero until set.
 */
package app.model;

public class TabData {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
