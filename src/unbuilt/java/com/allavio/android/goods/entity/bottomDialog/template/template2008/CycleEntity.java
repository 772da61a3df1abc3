/*
 * Describes one sub-cycle choice: a number, its display text and a selected flag. The flag is
 * stored as the raw int but read back as a boolean.
 */
package com.allavio.android.goods.entity.bottomDialog.template.template2008;

public class CycleEntity {
    private int subcycle;
    private String subcycle_text;
    private int is_selected;

    public int getSubcycle() {
        return subcycle;
    }

    public void setSubcycle(int subcycle) {
        this.subcycle = subcycle;
    }

    public String getSubcycle_text() {
        return subcycle_text;
    }

    public void setSubcycle_text(String subcycle_text) {
        this.subcycle_text = subcycle_text;
    }

    /**
     * Returns true only when the stored value is exactly 1. Any other value, such as 0, 2 or -1,
     * reads as false, and the setter still takes the int form.
     */
    public boolean getIs_selected() {
        return is_selected == 1;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }
}
