/*
 * Bean for one selectable sub-cycle option: its number, its label text and a selected flag kept as
 * an int.
 */
package com.allavio.android.app.goods.entity.bottomDialog.template.template2008;

public class CycleEntity {

    private int is_selected;
    private int subcycle;
    private String subcycle_text;

    /**
     * True only when the stored int is exactly 1; 0, 2 or -1 all read as false.
     */
    public boolean getIs_selected() {
        return is_selected == 1;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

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
}
