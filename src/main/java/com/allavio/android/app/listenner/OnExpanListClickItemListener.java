/*
 * Click callbacks for groups and children of an expandable list, with varargs extras.
 */
package com.allavio.android.app.listenner;

public interface OnExpanListClickItemListener {
    public void ClickGroup(int groupPosition, int type, Object... extra);
    public void ClickChild(int groupPosition, int childPosition, int type, Object... extra);
}
