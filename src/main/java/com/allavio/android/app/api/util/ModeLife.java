/*
 * Defines the app lifecycle stages and classifies CREATE, START and RESUME as top states; any
 * other stage, or null, counts as not top.
 */
package com.allavio.android.app.api.util;

/**
 * 描述：程序启动项
 */
public enum ModeLife {
	/**
	 * 描述：程序创建
	 */
	CREATE,
	/**
	 * 描述：程序登录放入后台
	 */
	START,
	/**
	 * 描述：程序登录放回前台
	 */
	RESUME,
	/**
	 * 描述：该状态存在时间较短
	 */
	PAUSE,
	/**
	 * 描述：程序活动全结束状态，和DESTORY的不同就是DESTORY存在释放其他可用资源
	 */
	STOP,
	/**
	 * 描述：程序完全释放资源
	 */
	DESTORY;

	public static boolean isTop(ModeLife mode) {
		boolean state = false;
		// A null mode skips the switch and the method returns false.
		if (mode != null) {
			switch (mode) {
				case CREATE:
				case START:
				case RESUME:
					state = true;
					break;
				default:
					state = false;
					break;
			}
		}
		return state;
	}

}
