/*
 * Callback that passes the adapter position of the list row to remove.
 */
package com.allavio.android.app.listenner;

public interface OnBatchBindPhoneNumberListener {
    /**
     *RecyelerView删除
     */
    public void onItemListener(int position);
}
