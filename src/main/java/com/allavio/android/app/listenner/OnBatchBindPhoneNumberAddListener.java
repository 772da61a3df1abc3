/*
 * Callback that reports, by a type string, which input was left empty.
 */
package com.allavio.android.app.listenner;

public interface OnBatchBindPhoneNumberAddListener {
    /**
     *EditText 不能为空
     */
    public void isEmptyEditText(String type);
}
