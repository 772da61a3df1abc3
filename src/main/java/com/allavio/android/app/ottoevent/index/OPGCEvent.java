package com.allavio.android.app.ottoevent.index;

/**
 * PGC控件管理事件
 */
public class OPGCEvent {
}
