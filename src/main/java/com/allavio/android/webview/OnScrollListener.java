/*
 * Receives horizontal and vertical scroll deltas from the web view's scroll callback.
 */
package com.allavio.android.webview;

public interface OnScrollListener {
    void onScrolled(int dx, int dy);
}
