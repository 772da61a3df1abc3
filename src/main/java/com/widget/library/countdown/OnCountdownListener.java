package com.widget.library.countdown;

import android.view.View;

/**
 * Callback for countdown views; the changed callback gives the remaining time in seconds and in
 * milliseconds.
 */
public interface OnCountdownListener {
	/**
	 * 计时器 view,消耗时间（毫秒）
	 * 
	 * @param v
	 * @param leftTimeSec
	 * @param leftTimeMinSec
	 * @return void
	 */
	void countDownChanged(View v, int leftTimeSec, long leftTimeMinSec);

	/**
	 * 计时器 view
	 * 
	 * @return void
	 */
	void countDownFinished(View v);

}
