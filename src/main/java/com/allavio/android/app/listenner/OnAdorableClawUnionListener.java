/*
 * Declares one parameterless callback; the implementer decides what to refresh.
 */
package com.allavio.android.app.listenner;

/*父容器更新事件*/
public interface OnAdorableClawUnionListener {
    public void notifyDataSetChangedHead();
}
