/*
 * Holds no data; only its class distinguishes it from other objects.
 */
package com.allavio.android.app.manager.otto.ottoevent.epet;

public class MyreturnSuccessEvent {
	/**
	 *退货成功,刷新退货订单数据
	 */
	public MyreturnSuccessEvent() {

	}

}
