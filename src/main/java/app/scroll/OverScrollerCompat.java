/*
 * Implements ScrollerCompat on top of android.widget.OverScroller. ScrollerCompat.create picks it
 * for API 9 to 13. Fling passes the overscroll distances through. computeScrollOffset can first
 * run one step whose result it discards, and only when the needsFinish flag is set.
 */
package app.scroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

@TargetApi(9)
public class OverScrollerCompat extends ScrollerCompat {
    protected final OverScroller scroller;
    private boolean needsFinish = false;

    public OverScrollerCompat(Context context) {
        this.scroller = new OverScroller(context);
    }

    @Override
    public void forceFinished(boolean finished) {
        this.scroller.forceFinished(finished);
    }

    @Override
    public int getCurrX() {
        return this.scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return this.scroller.getCurrY();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    @Override
    public boolean isFinished() {
        return this.scroller.isFinished();
    }

    @Override
    public boolean computeScrollOffset() {
        // When needsFinish is set, one step is computed and its result discarded before the step
        // whose result is returned. Clearing the flag makes this happen only once per setting.
        if(this.needsFinish) {
            this.scroller.computeScrollOffset();
            this.needsFinish = false;
        }

        return this.scroller.computeScrollOffset();
    }
}
