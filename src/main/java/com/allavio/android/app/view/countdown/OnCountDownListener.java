/*
 * Called on each CountdownText tick with the view and remaining seconds.
 */
package com.allavio.android.app.view.countdown;

import android.view.View;

public interface OnCountDownListener {

    void CountDownChanged(View child,int secondTime);

}
