/*
 * Row click callback that carries the position and an untyped item object.
 */
package com.allavio.android.app.listenner;

public interface OnRecyelerViewListener {
    /**
     *RecyelerView点击事件
     */
    public void onItemListener(int position, Object mItemPosition);
}
