/*
 * Builds the shared-element pair array for activity transitions. It adds the window's status bar
 * and navigation bar backgrounds only when those views exist in the decor view, then appends the
 * caller-supplied pairs.
 */
package com.allavio.android.app.helper;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransitionHelper {
    /**
     * 安全地创建过渡动画元素数组, 只添加存在的statusBar和navigationBar
     *
     * @param activity
     * @param includeStatusBar  是否包含statusBar
     * @param otherParticipants 实际的过渡数组的其他元素
     */
    public static Pair<View, String>[] createSafeTransitionParticipants(Activity activity, boolean includeStatusBar, Pair... otherParticipants) {
        View decor = activity.getWindow().getDecorView();
        // The status bar is looked up only on request; when skipped it stays null, and the helper
        // below drops it.
        View statusBar = includeStatusBar ? decor.findViewById(android.R.id.statusBarBackground) : null;
        View navBar = decor.findViewById(android.R.id.navigationBarBackground);
        List<Pair> pairList = new ArrayList<>(3);
        addNonNullViewToTransitionParticipants(statusBar, pairList);
        addNonNullViewToTransitionParticipants(navBar, pairList);
        // skip a single null participant
        if (otherParticipants != null && (otherParticipants.length != 1 || otherParticipants[0] != null)) {
            pairList.addAll(Arrays.asList(otherParticipants));
        }
        return pairList.toArray(new Pair[pairList.size()]);
    }

    private static void addNonNullViewToTransitionParticipants(View view, List<Pair> participants) {
        if (view == null) {
            return;
        }
        // Each bar view is paired with the transition name it already carries.
        participants.add(new Pair<>(view, view.getTransitionName()));
    }
}
