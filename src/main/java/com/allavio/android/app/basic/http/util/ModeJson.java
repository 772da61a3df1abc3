package com.allavio.android.app.basic.http.util;

/**
 * 返回json数据类型类型
 */
public enum ModeJson {
	/**
	 * 吐司错误,需要吐司出来的数据
	 */
	TOAST,
	/**
	 * 对话框，需要显示的对话框
	 */
	ALERT,
	/**
	 * 无法登陆。验证Cookie失效了
	 */
	NOT_LOGIN,
	/**
	 * 是否成功完整提交了？应该提交到一个新页面
	 */
	SUCCEED,
	/**
	 * 询问对话框
	 */
	CONFIRM,
	/**
	 * 普通的，请再向上一页
	 */
	BACK,
	/**
	 * 未知
	 */
	UNNOMAL,
}
