/*
 * Implements ScrollerCompat on top of android.widget.Scroller, which has no overscroll support.
 * Each method forwards directly to the wrapped Scroller. ScrollerCompat.create chooses this class
 * below API 9.
 */
package app.scroll;

import android.content.Context;
import android.widget.Scroller;

public class LegacyScroller extends ScrollerCompat {
    private final Scroller scroller;

    public LegacyScroller(Context context) {
        this.scroller = new Scroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return this.scroller.computeScrollOffset();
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
        // Scroller.fling takes only the eight position and velocity bounds, so the call passes
        // those eight.
        this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public boolean isFinished() {
        return this.scroller.isFinished();
    }
}
