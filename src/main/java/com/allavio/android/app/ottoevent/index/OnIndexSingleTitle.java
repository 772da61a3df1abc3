/*
 * Event carrying one home page navigation title, empty by default.
 */
package com.allavio.android.app.ottoevent.index;

/**
 * 首页一行导航
 */
public class OnIndexSingleTitle {

    public String title="";

    public OnIndexSingleTitle(String title) {
        this.title = title;
    }
}
