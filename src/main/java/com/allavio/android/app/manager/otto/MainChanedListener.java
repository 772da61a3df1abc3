/*
 * Subclass of BaseClickEvent that adds a public pushValue string. Only the (type, push)
 * constructor sets it, so the other two leave it empty.
 */
package com.allavio.android.app.manager.otto;

import com.allavio.android.app.manager.otto.ottoevent.BaseClickEvent;

/**
 * 服务类，用于规范主页面的一些点击事件的逻辑。将其它基本操作放到该处
 *
 */
public class MainChanedListener extends BaseClickEvent{

	public String pushValue = "";
	public MainChanedListener(int type) {
		super(type);
	}
	public MainChanedListener(int type,int position) {
		super(type,position);
	}

	public MainChanedListener(int type,String push) {
		super(type);
		pushValue = push;
	}
}
