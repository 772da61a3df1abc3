/*
 * Declares three callbacks, taking a search string, a tab index with number text, and an HTML
 * string.
 */
package com.allavio.android.app.activity.search;

public interface OnHandleActivityListener {
    public void updateSearch(String content);

    public void updateTabNumber(int index, String number);

    public void handleSearchView(String html);
}
