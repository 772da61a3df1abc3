/*
 * Callbacks for taps on a header's back, right, second right and title views, plus access to the
 * MyUIback header.
 */
package com.allavio.android.app.base.view.mainback;

import android.view.View;

public interface OnHeadListener {
    MyUIback getHeadView();

    void BackListener(View v);

    void RightListener(View v);

    void RightListener1(View v);

    void TitleListener(View v);
}
