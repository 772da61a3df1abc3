// Stand-in for QuickSideBar (Bigkoo, not served): letter bar touch callbacks.
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
