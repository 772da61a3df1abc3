/*
 * Callback that reports a click with an id and a state, both passed as strings.
 */
package com.allavio.android.opgc.listener;

public interface OnFavItemClickListener {
    void onFavItemClick(String id, String state);
}
