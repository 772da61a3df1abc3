/*
 * Callback for a click on a child view in a list row, carrying the row position and a key string.
 */
package com.allavio.android.app.goods.listener;

import android.view.View;

public interface OnRecyclerViewItemChildClickListener {
    void onRecyclerItemClick(View view, int position, String key);

}
