/*
 * Holds three mutable values for one group: whether it is expanded, whether it is visible, and an
 * int position. The constructor sets all three, and each has a plain getter and setter.
 */
package com.allavio.android.app.base.view.grouped;

/**
 * 分组状态
 */
public class GroupState {
    private boolean expanded;
    private boolean visible;
    /**
     * Stored as given, with no range check.
     */
    private int position;

    public GroupState(boolean expanded, boolean visible, int position) {
        this.expanded = expanded;
        this.visible = visible;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
