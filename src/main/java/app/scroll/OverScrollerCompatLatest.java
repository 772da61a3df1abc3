/*
 * Used from API 14. It drops the parent's extra-step logic and calls OverScroller's
 * computeScrollOffset directly.
 */
package app.scroll;

import android.content.Context;

public class OverScrollerCompatLatest extends OverScrollerCompat {
    public OverScrollerCompatLatest(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return this.scroller.computeScrollOffset();
    }

}
