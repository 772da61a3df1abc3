/*
 * Immutable event carrying one flag that says whether the pet site changed.
 */
package com.allavio.android.app.base.otto;

/**
 * 首页切换宠物站点后通知其他页面
 */
public class ChangePetEvent {

    public final boolean changed;

    public ChangePetEvent(boolean changed) {
        this.changed = changed;
    }
}
