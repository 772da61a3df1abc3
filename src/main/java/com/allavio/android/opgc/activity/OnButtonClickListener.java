/*
 * Callbacks for single and double taps on a play view and for the zan, collect, comment, input and
 * share controls.
 */
package com.allavio.android.opgc.activity;

public interface OnButtonClickListener {
    void onClickPlayView();
    void onDoubleClickPlayView(boolean isCollect,float x,float y);
    void onClickZan(boolean isZan, int zanCount);
    void onClickCollect(boolean isCollect, int collectCount);
    void onClickComment();
    void onClickInput();
    void onClickShare();
}
