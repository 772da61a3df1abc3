/*
 * Extends the type and position event with pushValue, tab and index. Both receivers post it with
 * type 3 and a push jump string through the String constructor, while tab and index can only be
 * set directly.
 */
package com.allavio.android.app.base.otto;

/**
 * 首页变化监听器
 */
public class MainChanedListener extends BaseClickEvent{
	public String pushValue = "";
	public int tab = 0;
	public int index = 0;
	public MainChanedListener(int type) {
		super(type);
	}
	
	public MainChanedListener(int type,int position) {
		super(type, position);
	}
	
	public MainChanedListener(int type,String value) {
		super(type);
		this.pushValue = value;
	}

}
