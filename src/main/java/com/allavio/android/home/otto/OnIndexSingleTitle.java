/*
 * Message object carrying one public title string given at construction.
 */
package com.allavio.android.home.otto;

/**
 * 单顶文本变化
 */
public class OnIndexSingleTitle {

    public String title;
    public OnIndexSingleTitle(String title){
        this.title = title;
    }
}
