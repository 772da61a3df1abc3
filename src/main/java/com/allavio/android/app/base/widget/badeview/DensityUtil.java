/*
 * Static helpers for the drag badge: dp and sp conversion to pixels, point geometry, cropping a
 * bitmap from the badge's drawing cache, and reading the status bar height. They hold no state.
 */
package com.allavio.android.app.base.widget.badeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

public class DensityUtil {
    public static int dpToPx(Context context, float dp) {
        // The cast truncates, so 1.5 px becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * t = 0 gives a and t = 1 gives b; a = 10, b = 20, t = 0.25 gives 12.5.
     */
    public static Float lerp(float t, Number a, Number b) {
        float aFloat = a.floatValue();
        return aFloat + t * (b.floatValue() - aFloat);
    }

    public static float distance(PointF p1, PointF p2) {
        return (float) Math.sqrt(Math.pow(p1.y - p2.y, 2) + Math.pow(p1.x - p2.x, 2));
    }

    /**
     * Treats rotation as a slope, turns it into angle θ with atan, and returns the two points
     * lineLengthHalf from p1 along (sin θ, −cos θ), perpendicular to that slope. Slope 0 puts them
     * directly above and below p1.
     */
    public static PointF[] tangentPoints(PointF p1, float lineLengthHalf, Double rotation) {
        PointF pA = new PointF(0, 0);
        PointF pB = new PointF(0, 0);
        if (rotation != null) {
            double rotationFloat = (float) Math.atan(rotation);
            float x = (float) (lineLengthHalf * Math.sin(rotationFloat));
            float y = (float) (lineLengthHalf * Math.cos(rotationFloat));
            pA.x = p1.x + x;
            pA.y = p1.y - y;
            pB.x = p1.x - x;
            pB.y = p1.y + y;
        } else {
            // without a slope the points lie on the horizontal line through p1
            pA.x = p1.x + lineLengthHalf;
            pA.y = p1.y;
            pB.x = p1.x - lineLengthHalf;
            pB.y = p1.y;
        }
        return new PointF[]{pA, pB};
    }

    public static PointF midPoint(PointF a, PointF b) {
        return new PointF((a.x + b.x) / 2.0f, (a.y + b.y) / 2.0f);
    }

    public static PointF interpolatePoint(PointF start, PointF end, float t) {
        return new PointF(lerp(t, start.x, end.x), lerp(t, start.y, end.y));
    }

    /**
     * Crops area out of the view's drawing cache, with a negative left or top moved to 0 and the
     * size kept unchanged. Only OutOfMemoryError is caught: it requests garbage collection and
     * retries up to retry more times, then returns null.
     */
    public static Bitmap captureBitmap(BGADragBadgeView badgeView, Rect area, int retry) {
        try {
            badgeView.setDrawingCacheEnabled(true);
            Bitmap badgeBitmap = badgeView.getDrawingCache();
            int x = area.left < 0 ? 0 : area.left;
            int y = area.top < 0 ? 0 : area.top;
            return Bitmap.createBitmap(badgeBitmap, x, y, area.width(), area.height());
        } catch (OutOfMemoryError e) {
            if (retry > 0) {
                System.gc();
                return captureBitmap(badgeView, area, retry - 1);
            }
            return null;
        }
    }

    /**
     * Uses the top of the root view's visible display frame as the status bar height.
     */
    public static int getStatusBarHeight(View view) {
        Rect frame = new Rect();
        view.getRootView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }
}
