/*
 * Callback that reports a chosen entry's index, id and type name.
 */
package com.allavio.android.app.listenner;

public interface GoodsBrandsTypeListener {
    public void callBack(int index, String id, String type_name);
}
