/*
 * Checks the home tab's pagers. A ScanViewPager given a second FGPagerAdapter on the same
 * FragmentManager must add the new page and detach the old one. A WrapContentNavigaViewPager must
 * keep its auto scroll off after a touch, and its navigation view holds one dot per page, dropping
 * them all when the page list is empty. Each test builds a FragmentActivity, sets the pager as its
 * content and runs the main looper where fragment changes have to be committed.
 */
package com.allavio.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.allavio.android.home.adapter.FGPagerAdapter;
import com.allavio.android.home.widget.ScanViewPager;
import com.widget.library.viewpager.AutoViewpager;
import com.widget.library.viewpager.WrapContentNavigaViewPager;
import com.widget.library.viewpager.util.LoopViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The home tab swaps in a new channel list on refresh; the pager must then show the new pages, not the old ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeChannelPagerTest {

    /**
     * Public and static with a default constructor, as the FragmentManager needs in order to
     * recreate a fragment.
     */
    public static class Page extends Fragment {
    }

    @Test
    public void refreshedChannelListShowsTheNewFragments() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScanViewPager pager = new ScanViewPager(activity);
        // Fragments can be added only to a container with an id, so the pager gets a generated
        // one.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);

        Page first = new Page();
        pager.setAdapter(new FGPagerAdapter(activity.getSupportFragmentManager(), Collections.singletonList(first)));
        // Fragment transactions are committed on the main looper, so the page is added only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isAdded());

        Page refreshed = new Page();
        pager.setAdapter(new FGPagerAdapter(activity.getSupportFragmentManager(), Collections.singletonList(refreshed)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refreshed.isAdded());
        assertFalse(refreshed.isDetached());
        // The first adapter's page must be detached, so it no longer shows in place of the new
        // one.
        assertTrue(first.isDetached());
    }

    /** The home's inquiry pager turns its auto scroll off; a swipe on it leaves it off. */
    @Test
    public void pagerWithAutoScrollOffStaysOffAfterATouch() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WrapContentNavigaViewPager inquiry = new WrapContentNavigaViewPager(activity);
        activity.setContentView(inquiry);
        // Each page is a plain TextView; only the pager's state after the touch matters here.
        inquiry.setAdapter(new LoopViewPagerAdapter<String>(activity, new ArrayList<>(Arrays.asList("a", "b"))) {
            @Override
            protected View getItemView(String data, int position) {
                return new TextView(activity);
            }
        });
        AutoViewpager pager = inquiry.getViewPager();
        long now = SystemClock.uptimeMillis();
        // A down event and, 50 ms later, an up event at the same point reach the inner pager
        // directly.
        pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(pager.canAutoScroll());
    }

    /** A pager given an empty list after one of three pages shows no page dots. */
    @Test
    public void pagerWithNoPagesLeftShowsNoDots() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WrapContentNavigaViewPager inquiry = new WrapContentNavigaViewPager(activity);
        activity.setContentView(inquiry);
        inquiry.setAdapter(new LoopViewPagerAdapter<String>(activity, new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            protected View getItemView(String data, int position) {
                return new TextView(activity);
            }
        });
        // Three items give three dots in the navigation view.
        assertEquals(3, inquiry.getNavigaView().getChildCount());
        inquiry.setAdapter(new LoopViewPagerAdapter<String>(activity, new ArrayList<>()) {
            @Override
            protected View getItemView(String data, int position) {
                return new TextView(activity);
            }
        });
        // The adapter with an empty list must leave no dots behind from the three pages before.
        assertEquals(0, inquiry.getNavigaView().getChildCount());
    }
}
