/*
 * An event carrying one code, excute. The default EXCUTE_NORMAL is always replaced, because the
 * only constructor assigns the passed value.
 */
package com.allavio.android.app.base.otto;

/**
 * Acitivty的事件回调
 */
public class OnTabActivityEvent {
	
	public final static int EXCUTE_ONRESUME = 0;
	public final static int EXCUTE_ONPOUSE = 1;
	public final static int EXCUTE_NORMAL = 100;
	
	int excute = EXCUTE_NORMAL;

	public OnTabActivityEvent(int excute) {
		super();
		this.excute = excute;
	}

	public int getExcute() {
		return excute;
	}
	
}
