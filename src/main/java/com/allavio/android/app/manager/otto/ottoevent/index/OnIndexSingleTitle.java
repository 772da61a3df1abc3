/*
 * Holds one public title string, set by the constructor and freely reassignable.
 */
package com.allavio.android.app.manager.otto.ottoevent.index;

/**
 * 点击跳转首页的标题点
 */
public class OnIndexSingleTitle {
    public OnIndexSingleTitle(String title){
        this.title=title;
    }

    public String title;//标题
}
