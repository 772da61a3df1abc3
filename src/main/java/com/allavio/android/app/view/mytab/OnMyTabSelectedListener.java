/*
 * Callback that receives the id of the selected MyTab tab.
 */
package com.allavio.android.app.view.mytab;

/**
 * MyTab标签的事件监听
 */
public interface OnMyTabSelectedListener {
   public void MyTabSelected(int selectId);
}
