/*
 * Subclass of BaseClickEvent carrying only a type, with position left at 0.
 */
package com.allavio.android.app.manager.otto.ottoevent.epet;

import com.allavio.android.app.manager.otto.ottoevent.BaseClickEvent;

public class OnOrderSucceedEvent extends BaseClickEvent {
	public OnOrderSucceedEvent(int type) {
		super(type);
	}
}
