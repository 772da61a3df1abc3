/*
 * Declares three no-argument callbacks that an implementer supplies for click handling.
 */
package com.allavio.android.app.activity.search;

public interface OnSelectListener {
    public void onClickSure();

    public void onClickBrandSure();

    public void onClickMoreBrand();
}
