/*
 * Header click callbacks for back, title and two right-side buttons, plus access to the header
 * view.
 */
package com.allavio.android.app.view.mainback;

import android.view.View;

public interface OnHeadListener {
    void BackListener(View v);

    void TitleListener(View v);

    void RightListener(View v);

    void RightListener1(View v);

    MyUIback getHeadView();
}
