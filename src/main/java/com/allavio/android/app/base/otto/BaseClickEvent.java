/*
 * A bus event carrying a numeric type code and an optional position, both defaulting to zero.
 */
package com.allavio.android.app.base.otto;

public class BaseClickEvent {
	/**
	 * 点击TYPE
	 */
	public int type = 0;
	
	public int position = 0;
	
	public BaseClickEvent(int type) {
		super();
		this.type = type;
	}
	
	public BaseClickEvent(int type,int position) {
		this(type);
		this.position = position;
	}
	
}
