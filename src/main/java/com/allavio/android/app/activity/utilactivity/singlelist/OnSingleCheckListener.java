package com.allavio.android.app.activity.utilactivity.singlelist;

/**
 * An item chosen in a single-choice list: the list's broadcast action and the chosen position.
 */
public interface OnSingleCheckListener {
	void Checked(String action, int posi);
}
