package com.allavio.android.app;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run Android's own code: Robolectric's TabHost shadow keeps the tab specs to itself and puts no tab
 * views into the TabWidget, which the older tab host (basic.MainActivity) takes its kind tab from.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The tab specs run Android's own code too. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
