package com.allavio.android.app.basic.http.util;

/**
 * 返回结果类型
 */
public enum ModeResult {
	/**
	 * 成功
	 */
	SUCCEED,
	/**
	 * 失败
	 */
	FAILED;
}
