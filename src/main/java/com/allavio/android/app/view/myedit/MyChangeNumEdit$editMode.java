package com.allavio.android.app.view.myedit;

/**
 * Chooses what setNum does with a new value: show it, report it to the listener, or both.
 */
public enum MyChangeNumEdit$editMode
{
	/**
	 * 显示并回调
	 */
	NORMAL,
	/**
	 * 只显示
	 */
	ONLYDIS,
	/**
	 * 只回调
	 */
	ONLYBACK;
}
