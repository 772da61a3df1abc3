/*
 * Abstract scroll API that hides whether Scroller or OverScroller does the work. Callers get an
 * instance from create and use only these methods.
 */
package app.scroll;

import android.content.Context;
import android.os.Build;

/**
 * 兼容性的滚动处理
 */
public abstract class ScrollerCompat {
	public abstract void forceFinished(boolean finished);

	public abstract int getCurrX();
	public abstract int getCurrY();

	public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);
	/**
	 * 返回滚动是否结束
	 */
	public abstract boolean isFinished();
	/**
	 * 计算滚动中的偏移位置
	 * @return true：还可以继续滚动,false：滚动结束
	 */
	public abstract boolean computeScrollOffset();

	/**
	 * Chooses by SDK_INT: below 9 it returns LegacyScroller, 9 to 13 OverScrollerCompat, and 14 or
	 * later OverScrollerCompatLatest. Example: on SDK 21 it returns OverScrollerCompatLatest.
	 */
	public static ScrollerCompat create(Context mContext) {
		if(Build.VERSION.SDK_INT < 9) {
			return new LegacyScroller(mContext);
		} else  if(Build.VERSION.SDK_INT < 14) {
			return new OverScrollerCompat(mContext);
		} else {
			return new OverScrollerCompatLatest(mContext);
		}
	}
}
