/*
 * An event carrying a type code and an id string; the id stays empty when only the type is given.
 */
package com.allavio.android.app.base.otto;

/**
 * 倒计时删除
 */
public class TimeDeleteEvent {
	
	/**
	 * 点击TYPE
	 */
	public int type = 0;
	
	public String id = "";
	
	public TimeDeleteEvent(int type) {
		super();
		this.type = type;
	}
	
	public TimeDeleteEvent(int type,String id) {
		this(type);
		this.id = id;
	}
	
	
}
