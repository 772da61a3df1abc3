/*
 * Resizes an activity's content view while the soft keyboard is shown. A global layout listener
 * measures the visible window frame on each pass; when the visible area falls by more than a
 * quarter of the root height, the content height is shrunk to fit, and otherwise the height seen
 * on the first layout is restored.
 */
package app.analytics;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软件盘的高度调整
 */

public class SoftInputResizer {

    private FrameLayout.LayoutParams contentLayoutParams;
    /**
     * Starts at 0, so the first layout pass always runs an adjustment.
     */
    private int usableHeightPrevious;
    private View contentView;
    private boolean firstLayout = true;
    private int originalHeight;

    private int statusBarHeight;

    /**
     * Set up a soft input keyboard change observer on the activity. The content view will
     * be resized when the soft input keyboard changes.
     */
    public static void attachTo(Activity activity) {
        new SoftInputResizer(activity);
    }

    private SoftInputResizer(Activity activity) {
        int status_bar_height = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(status_bar_height);
        // The content view must already be set, since its first child is the view that gets
        // observed.
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    originalHeight = contentView.getHeight();
                    firstLayout = false;
                }
                adjustContentHeight();
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    private void adjustContentHeight() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int rootViewHeight = contentView.getRootView().getHeight();
            // 软键盘高度
            int keyboardHeight = rootViewHeight - usableHeightNow;
            // e.g. a root of 2000 and a usable height of 1200 give a keyboard of 800, above 500,
            // so the height becomes 1200 plus the status bar on KitKat and later.
            if (keyboardHeight > (rootViewHeight / 4)) {
                // API 19（4.4）及以上加上状态栏高度
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentLayoutParams.height = rootViewHeight - keyboardHeight + statusBarHeight;
                } else {
                    contentLayoutParams.height = rootViewHeight - keyboardHeight;
                }
            } else {
                // keyboard probably just became hidden
                contentLayoutParams.height = originalHeight;
            }
            contentView.requestLayout();
            // Remembering the last size stops the layout pass that requestLayout triggers from
            // adjusting again.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
