/*
 * A text view that counts down after start. Each step shows the seconds left, or hands them to a
 * listener, and the view stays disabled until the count runs out. start schedules a CountdownTask
 * on a daemon Timer every period milliseconds, and tick holds the logic for one step. When the
 * count drops below zero, tick restores the text captured at start, resets the count to totalTimes
 * and re-enables the view. stop cancels the shared timer and clears active, so later start calls
 * return early.
 */
package com.allavio.android.app.view.mybutton.TimerButton;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.allavio.android.app.R;

import java.util.Timer;

public class ButtonTime extends TextView
{
	/**
	 * Steps left in the current count. tick decrements it before showing it, so a count of 120
	 * first shows 119.
	 */
	int remainingTimes = 120;
	private int totalTimes = 120;
	private int period = 1000; // 计时间隔（毫秒）
	private boolean counting = false; // 是否正在倒计时
	boolean active = true;// 按钮是否处于激活状态
	/**
	 * Once stop cancels this Timer it cannot schedule again.
	 */
	private final Timer timer = new Timer(true);
	private String idleText = "倒计时";
	private final int stateCode = 2;
	@SuppressLint("HandlerLeak")
	final Handler handler = new TimerHandler(this);
	private CountdownTask countdownTask;
	private boolean animated = false;
	private Animation inAnimation;
	private Animation outAnimation;
	private TimeChangeListener timeChangeListener;

	public ButtonTime(Context context) {
		super(context);
		initAnimations(context);
	}

	public ButtonTime(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAnimations(context);
	}

	public ButtonTime(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimations(context);

	}

	// 初始化动画
	private void initAnimations(Context context) {
		setmInAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_to_untransparent));
		setmOutAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_to_transparent));
		setAnimDuration(500);
	}

	// 倒计时
	final void tick() {
		this.remainingTimes--;
		if (remainingTimes >= 0) {
			if (timeChangeListener == null) {
				// Pads single digits, e.g. 9 shows as 09秒后重新发送.
				if (remainingTimes < 10) {
					setText("0" + remainingTimes + "秒后重新发送");
				} else {
					setText(remainingTimes + "秒后重新发送");
				}
			} else {
				timeChangeListener.onTimeChanged(this, false, remainingTimes);
			}
		} else {
			// Runs on the step after 0 is shown. counting is cleared before setEnabled(true) here,
			// otherwise the override below would refuse to re-enable the view.
			counting = false;
			countdownTask.cancel();
			countdownTask = null;
			remainingTimes = totalTimes;
			setText(String.valueOf(idleText));
			setEnabled(true);
		}
	}

	/**
	 * 停止倒计时，并使按钮不再响应 start()
	 */
	public void stop() {
		this.counting = false;
		this.active = false;

		if (timer != null) {
			timer.cancel();
		}
		if (countdownTask != null) {
			countdownTask.cancel();
		}
		countdownTask = null;
	}

	/**
	 * 开始倒计时，delay 为第一次计时前的延迟（秒）
	 */
	public void start(int delay) {
		if (this.counting || !this.active)
			return;

		// The label shown now is saved and put back when the count ends.
		this.idleText = getText().toString();
		this.counting = true;
		this.countdownTask = new CountdownTask(this);
		// delay is in seconds and period in milliseconds, e.g. start(2) with period 1000 first
		// runs the task after 2000 ms, then every 1000 ms.
		this.timer.schedule(this.countdownTask, delay * 1000, this.period);// 全部传成毫秒
		setEnabled(false);
	}

	/**
	 * 设置显示/隐藏动画的时长
	 *
	 * @param duration
	 */
	public void setAnimDuration(int duration) {
		if (inAnimation != null)
			inAnimation.setDuration(duration);
		if (outAnimation != null)
			outAnimation.setDuration(duration);
	}

	public void setAnimation(boolean animated) {
		this.animated = animated;
	}

	/**
	 * Affects only the next start; a schedule already running keeps its old period.
	 */
	public void setDuration(int newPeriod) {
		this.period = newPeriod;
	}

	/**
	 * 重写父类的setEnabled方法，防止在倒计时期间，外部调用setEnabled(true)把button激活了
	 */
	@Override
	public void setEnabled(boolean enabled) {
		if (enabled) {
			if (!counting) {
				super.setEnabled(enabled);
			}
		} else {
			super.setEnabled(enabled);
		}
	}

	public void setTimeChangeListener(TimeChangeListener listener) {
		this.timeChangeListener = listener;
	}

	/**
	 * 设置时间
	 * 
	 * @param time
	 */
	public void setTimes(int time) {
		// Sets both the steps left and the reset value, so calling it during a count also changes
		// the remaining steps.
		this.remainingTimes = time;
		this.totalTimes = time;
	}

	@Override
	public void setVisibility(int visibility) {
		// Animates only when animation is on and the visibility actually changes.
		if (animated && getVisibility() != visibility) {
			if (visibility == VISIBLE)
				startAnimation(inAnimation);
			else
				startAnimation(outAnimation);
		}
		super.setVisibility(visibility);
	}

	public void setmInAnimation(Animation inAnimation) {
		this.inAnimation = inAnimation;
	}

	public void setmOutAnimation(Animation outAnimation) {
		this.outAnimation = outAnimation;
	}
}
