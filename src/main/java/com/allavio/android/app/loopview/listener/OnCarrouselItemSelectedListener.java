/*
 * Called after rotation settles, with the child now in front.
 */
package com.allavio.android.app.loopview.listener;

import android.view.View;

/**
 * 旋转木马转到某一子项（正前方）时的监听
 */
public interface OnCarrouselItemSelectedListener {

    void selected(View view, int position);
}
