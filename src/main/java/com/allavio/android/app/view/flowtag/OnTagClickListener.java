/*
 * Callback receiving the tapped tag's view and position within a FlowTagLayout.
 */
package com.allavio.android.app.view.flowtag;

import android.view.View;

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);
}
