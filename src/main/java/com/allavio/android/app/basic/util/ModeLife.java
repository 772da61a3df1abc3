/*
 * Lists the stages of an activity's lifecycle; isTop treats CREATE, START and RESUME as top and
 * returns false for the other stages and for null.
 */
package com.allavio.android.app.basic.util;

/**
 * 活动生命周期管理
 */
public enum ModeLife {
	/**
	 * 正在创建
	 */
	CREATE,
	/**
	 * 正在启动
	 */
	START,
	/**
	 * 正在恢复
	 */
	RESUME,
	/**
	 * 正在暂停
	 */
	PAUSE,
	/**
	 * 正在停止
	 */
	STOP,
	/**
	 * 正在销毁
	 */
	DESTORY;

	/**
	 * 是否顶层的生命
	 * 
	 * @param life
	 */
	public static boolean isTop(ModeLife life) {
		boolean result = false;
		if (life == null)
			return result;
		switch (life) {
		case CREATE:
		case START:
		case RESUME:
			result = true;
			break;
		case PAUSE:
		case DESTORY:
		case STOP:
		default:
			result = false;
			break;
		}
		return result;
	}
}
