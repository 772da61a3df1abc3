package com.allavio.android.webview;

/**
 * Callback for scroll offsets of a web view; both values are the current position, not the change
 * since the last call.
 */
public interface WebViewOnScollListener
{
    /**
     * 当Web控件内容被滚动时调用
     * @param curX 当前X的偏移位置
     * @param curY 当前Y的偏移位置
     */
    void onScrolled(int curX, int curY);
}
