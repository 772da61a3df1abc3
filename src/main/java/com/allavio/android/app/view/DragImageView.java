/*
 * Moves and scales the view by calling layout directly from touch events: one finger drags it, and
 * two fingers pinch-zoom around the view's centre. The first touch records the original bounds,
 * which set both the minimum size and the base for the MAX_SCALE limit. Dragging clamps the edges
 * against screen_W and screen_H, so those setters have to be called before the view is touched.
 */
package com.allavio.android.app.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可拖动、双指缩放的图片; 放大后可在屏幕范围内拖动, 缩小不小于原始大小
 */
public class DragImageView extends ImageView {
    private static final float MAX_SCALE = 3f;

    private Activity mActivity;
    private int screen_W, screen_H;
    /**
     * A start_Left of -1 marks that the original bounds have not been captured yet.
     */
    private int start_Left = -1, start_Top, start_Right, start_Bottom;
    private float lastX, lastY;
    private float beforeLength;
    private boolean zooming = false;

    public DragImageView(Context context) {
        super(context);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setScreen_W(int screen_W) {
        this.screen_W = screen_W;
    }

    public void setScreen_H(int screen_H) {
        this.screen_H = screen_H;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Captured on the first touch, not in the constructor, because positions exist only once
        // the view has been laid out.
        if (start_Left == -1) {
            start_Left = getLeft();
            start_Top = getTop();
            start_Right = getRight();
            start_Bottom = getBottom();
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    zooming = true;
                    // Finger distance when the pinch starts; each move is compared against it.
                    beforeLength = spacing(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming && event.getPointerCount() == 2) {
                    float afterLength = spacing(event);
                    // Distances of 10 pixels or less are skipped so that nearly touching fingers
                    // do not produce extreme ratios; a spread from 100 to 120 px gives a scale of
                    // 1.2.
                    if (beforeLength > 10f && afterLength > 10f) {
                        zoom(afterLength / beforeLength);
                        // Moving the base forward on every move makes the scale incremental, so
                        // the view grows by each step's own ratio.
                        beforeLength = afterLength;
                    }
                } else if (!zooming) {
                    drag((int) (event.getRawX() - lastX), (int) (event.getRawY() - lastY));
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Picks the pointer that stays down. rawX minus getX(0) is the view's screen
                // offset, and adding the remaining pointer's getX gives its screen position, so
                // the next drag does not jump. This case then falls through to end zooming.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getRawX() - event.getX(0) + event.getX(keep);
                lastY = event.getRawY() - event.getY(0) + event.getY(keep);
            case MotionEvent.ACTION_UP:
                zooming = false;
                break;
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }

    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /** 以中心缩放, 限制在原始大小和 MAX_SCALE 倍之间 */
    private void zoom(float scale) {
        int startW = start_Right - start_Left, startH = start_Bottom - start_Top;
        int w = Math.round(getWidth() * scale), h = Math.round(getHeight() * scale);
        // Shrinking below either original dimension snaps both back to the original size, while
        // growing past MAX_SCALE times the original width leaves the view unchanged: with an
        // original width of 300, a current width of 600 and a scale of 1.6, the new width of 960
        // exceeds 900, so nothing happens.
        if (w < startW || h < startH) {
            w = startW;
            h = startH;
        } else if (w > startW * MAX_SCALE) {
            return;
        }
        int cx = (getLeft() + getRight()) / 2, cy = (getTop() + getBottom()) / 2;
        // Keeps the current centre: a centre x of 500 and a width of 960 give a left of 20 and a
        // right of 980.
        layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
    }

    /** 放大后才可拖动, 图片边缘不离开屏幕 */
    private void drag(int dx, int dy) {
        int left = getLeft(), top = getTop(), w = getWidth(), h = getHeight();
        // Only an axis larger than the screen moves, and clamping keeps left between screen_W - w
        // and 0 so no gap shows; with a 1080 screen and a width of 1500, left stays within -420 to
        // 0.
        if (w > screen_W) {
            left = Math.min(0, Math.max(screen_W - w, left + dx));
        }
        if (h > screen_H) {
            top = Math.min(0, Math.max(screen_H - h, top + dy));
        }
        layout(left, top, left + w, top + h);
    }
}
