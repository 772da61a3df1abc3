/*
 * An event holding one flag, homeIsRefresh. It is false when built with the no-argument
 * constructor and can be set later through the setter or passed to the other constructor.
 */
package com.allavio.android.app.base.otto;

/**
 * 主页品种切换事件
 */
public class EpetTypeChangeEvent {
	private boolean homeIsRefresh;
	
	public EpetTypeChangeEvent(){}
	
	public boolean isHomeIsRefresh() {
		return homeIsRefresh;
	}

	public void setHomeIsRefresh(boolean homeIsRefresh) {
		this.homeIsRefresh = homeIsRefresh;
	}

	public EpetTypeChangeEvent(boolean homeIsRefresh){
		this.homeIsRefresh = homeIsRefresh;
	}
}
