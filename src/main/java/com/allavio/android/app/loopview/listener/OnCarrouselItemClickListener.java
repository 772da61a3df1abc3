/*
 * Called when a carousel child is clicked, with its child index.
 */
package com.allavio.android.app.loopview.listener;

import android.view.View;

/**
 * 旋转木马子项点击监听
 */
public interface OnCarrouselItemClickListener {

    void onItemClick(View view, int position);
}
