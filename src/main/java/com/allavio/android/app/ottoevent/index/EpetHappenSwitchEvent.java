package com.allavio.android.app.ottoevent.index;

/**
 * 爱宠事件
 */
public class EpetHappenSwitchEvent {
}
