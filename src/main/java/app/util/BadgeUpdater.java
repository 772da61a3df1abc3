/*
 * Shows or hides a count badge on a badge text view, based on a count given as text. Empty text
 * hides the badge. Otherwise the badge is shown with fixed padding and text size, and its text
 * depends on the parsed number.
 */
package app.util;

import android.text.TextUtils;
import android.view.View;

import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.app.base.widget.badeview.BGABadgeViewHelper;

public class BadgeUpdater {
    public void updateBadge(BGABadgeTextView badge, String maxCountStr) {
         if (TextUtils.isEmpty(maxCountStr)) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            BGABadgeViewHelper badgeHelper = badge.getBadgeViewHelper();
            int maxCount = 0;
            badgeHelper.setBadgePaddingDp(3);
            badgeHelper.setBadgeTextSizeSp(9);
            try {
                // Text that isn't a number leaves maxCount at 0, so "abc" shows an empty badge.
                maxCount = Integer.parseInt(maxCountStr);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // "5" shows "5" and "150" shows "99+"; a negative such as "-3" matches no branch, so
            // the visible badge keeps whatever text it had.
            if (maxCount > 0 && maxCount < 100) {
                badge.showTextBadge(maxCountStr);
            } else if (maxCount == 0) {
                badge.showTextBadge("");
            } else if (maxCount >= 100) {
                badge.showTextBadge("99+");
            }
        }
    }
}
