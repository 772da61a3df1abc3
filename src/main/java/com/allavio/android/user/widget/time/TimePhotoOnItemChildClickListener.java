/*
 * Callback receiving a clicked child view and its item position.
 */
package com.allavio.android.user.widget.time;

import android.view.View;

public interface TimePhotoOnItemChildClickListener {
    void onItemChildClick(View childView, int position);
}
