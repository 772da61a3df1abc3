/*
 * One callback that passes a string id and an untyped Object payload.
 */
package com.allavio.android.app.listenner;

public interface OnAdorableClawUnionZanListener {
    /**
     *点赞
     */
    public void zan(String type_id, Object type);
}
