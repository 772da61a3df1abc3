/*
 * Checks how PullToRefreshListView turns drags into refreshes. setUp gives the view a fixed 480 by
 * 800 size and counts pull-down and pull-up callbacks in two fields. drag sends a full touch
 * sequence, so every test works through dispatchTouchEvent as a finger would. Mode decides which
 * direction may refresh, and a drag must be long enough, with onRefreshComplete returning the
 * scroll to 0.
 */
package com.allavio.android.app.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A drag far enough in an allowed direction starts the refresh; onRefreshComplete hides the header again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshListViewTest {
    /**
     * A fresh view for every test, built in setUp.
     */
    private PullToRefreshListView view;
    /**
     * Counts onPullDownToRefresh calls; every test starts at 0.
     */
    private int pulledDown;
    private int pulledUp;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new PullToRefreshListView(activity);
        activity.setContentView(view);
        // Measures and lays the view out at a fixed size, because pull handling works on a view
        // that already has its size.
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pulledDown++;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pulledUp++;
            }
        });
    }

    /**
     * Sends a down event, four evenly spaced moves 10 ms apart and an up event at the end point;
     * drag(100, 500) gives a step of 100, so the moves arrive at 200, 300, 400 and 500.
     */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        float step = (toY - fromY) / 4;
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + step * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void pullDownFarEnoughRefreshesAndCompleteResets() {
        view.setMode(PullToRefreshBase.Mode.BOTH);

        // A 400-pixel downward drag starts from the top of the list, so it counts as a pull from
        // the start.
        drag(100, 500);

        assertEquals(1, pulledDown);
        assertTrue(view.isRefreshing());
        view.onRefreshComplete();
        assertFalse(view.isRefreshing());
        assertEquals(0, view.getScrollY());
    }

    @Test
    public void modeDecidesWhichDirectionMayRefresh() {
        view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // A finger moving up is a pull from the end, which PULL_FROM_START does not allow, so
        // nothing refreshes.
        drag(500, 100);
        assertEquals(0, pulledUp);
        assertFalse(view.isRefreshing());

        view.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Under PULL_FROM_END the same upward drag refreshes once, and the pull-down count stays 0
        // after both drags.
        drag(500, 100);
        assertEquals(1, pulledUp);
        assertEquals(0, pulledDown);
    }

    @Test
    public void shortPullDoesNotRefresh() {
        view.setMode(PullToRefreshBase.Mode.BOTH);

        // A 60-pixel drag, in steps of 15, stays short of the refresh distance, and the header
        // must snap back to a scroll of 0.
        drag(100, 160);

        assertEquals(0, pulledDown);
        assertEquals(0, view.getScrollY());
    }
}
