/*
 * Callback receiving a FlowTagLayout together with its list of selected integers.
 */
package com.allavio.android.app.view.flowtag;

import java.util.List;

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
