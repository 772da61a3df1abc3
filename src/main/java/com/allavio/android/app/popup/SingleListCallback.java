package com.allavio.android.app.popup;

/**
 * An entry chosen in a popup list: the entry's key and its position.
 */
public interface SingleListCallback {
	void Checktype(String action, int posi);
}
