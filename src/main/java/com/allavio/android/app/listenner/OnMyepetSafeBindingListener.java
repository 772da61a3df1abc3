/*
 * Callbacks to unbind a third-party account or to pick a binding type.
 */
package com.allavio.android.app.listenner;

public interface OnMyepetSafeBindingListener {
    public void thirdPartyUnBind(String type, String name);
    public void safeBindingType(String type);
}
