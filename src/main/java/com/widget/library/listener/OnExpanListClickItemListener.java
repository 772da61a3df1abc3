/*
 * Callbacks for child and group row clicks, with positions, a child_what code and extra arguments.
 */
package com.widget.library.listener;

public interface OnExpanListClickItemListener {

    void   ClickChild(int groupPosition, int childPosition,int child_what, Object... param);

    void   ClickGroup(int groupPosition, int child_what, Object... params);
}
