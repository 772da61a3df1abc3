/*
 * Parameterless callback with no result; the caller only signals that something happened.
 */
package com.allavio.android.app.listenner;

public interface ReturnApplyInfoCallBack {
    void callBack();
}
