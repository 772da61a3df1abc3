/*
 * Adds zoom and pan to an image view by driving its image matrix. A base matrix fits and centres
 * the drawable in the view, and a supplementary matrix carries the user's pinch, double-tap and
 * drag changes. After every change, applyMatrix shifts the supplementary matrix so the image stays
 * centred when smaller than the view and shows no gap at an edge when larger, then sets the
 * product of both matrices on the view. update rebuilds the fit and resets the zoom when the
 * drawable or the view size changes.
 */
package com.allavio.android.app.base.widget.imageviewer;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * 给ImageView加上双指缩放、双击放大、拖动和单击回调（图片浏览）
 */
public class ImageZoomAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * These limits are relative to the fitted size in baseMatrix: 1 means fitted, 3 means three
     * times that.
     */
    private static final float MAX_SCALE = 3.0f;
    private static final float DOUBLE_TAP_SCALE = 2.0f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener onPhotoTapListener;
    /**
     * The drawable last fitted by update; the pre-draw check compares against it by identity.
     */
    private Drawable fittedDrawable;

    public ImageZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // A new drawable in a view whose size does not change brings no layout change, so this
        // check refits it before it is drawn.
        imageView.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (imageView.getDrawable() != fittedDrawable) {
                update();
            }
            return true;
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = getScale() * factor;
                // Clamps the factor so the result lands exactly on a limit: at scale 2.5 a pinch
                // factor of 1.5 would give 3.75, so the factor becomes 3 / 2.5 = 1.2.
                if (target > MAX_SCALE) {
                    factor = MAX_SCALE / getScale();
                } else if (target < 1f) {
                    factor = 1f / getScale();
                }
                // Scaling around the fingers' focus keeps the point under them fixed, before
                // applyMatrix re-centres the image or pulls its edges back.
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging pans only a zoomed image; at fitted scale the scroll is consumed and
                // ignored.
                if (getScale() > 1f) {
                    // Scroll distances are the previous position minus the current one, so they
                    // are negated to move the image with the finger.
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles: a zoomed image goes back to fitted scale, and a fitted one zooms 2x
                // around the tapped point.
                float factor = getScale() > 1f ? 1f / getScale() : DOUBLE_TAP_SCALE;
                suppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPhotoTapListener != null) {
                    RectF rect = getDisplayRect();
                    // Reports the tap as a fraction of the displayed image: an image shown from x
                    // = 100 to 500 and a tap at 300 gives 0.5. Taps outside the image give values
                    // outside 0 to 1, and a missing or zero-size image gives 0.
                    float x = rect == null || rect.width() == 0 ? 0 : (e.getX() - rect.left) / rect.width();
                    float y = rect == null || rect.height() == 0 ? 0 : (e.getY() - rect.top) / rect.height();
                    onPhotoTapListener.onPhotoTap(ImageZoomAttacher.this.imageView, x, y);
                }
                return true;
            }
        });
        // Initial fit. If the view is not laid out yet, its size is zero and the base matrix stays
        // identity until a size change calls update again.
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    /**
     * 图片或控件大小变化后重新按控件居中适配，缩放复位
     */
    public void update() {
        // The matrix scale type is needed for setImageMatrix to take effect.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        Drawable drawable = imageView.getDrawable();
        fittedDrawable = drawable;
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // Without a drawable, a laid-out view or a positive intrinsic size (a colour drawable
        // reports -1), the base matrix stays identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER scales uniformly to fit inside the view and centres the result: 2000x1000
            // into 1000x1000 gives scale 0.5 and a 250 px top offset.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Only the x scale is read; zoom is always applied uniformly with no rotation, so this is
        // the zoom level.
        return values[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // The shared displayRect is overwritten and returned on every call, so a caller must use
        // it before calling again.
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            float dx = 0;
            float dy = 0;
            // An image narrower than the view is centred, and a wider one is shifted so no gap
            // shows at the left or right. With a view 1000 wide and an image 1200 wide whose left
            // is at 50, dx is -50. The vertical axis follows the same rules.
            if (rect.width() <= width) {
                dx = (width - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < width) {
                dx = width - rect.right;
            }
            if (rect.height() <= height) {
                dy = (height - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
            suppMatrix.postTranslate(dx, dy);
        }
        // Recombined after the correction, so the view gets the base fit times the corrected user
        // transform.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        if (parent != null) {
            // Stops the parent from intercepting while the image is zoomed or several fingers are
            // down; at fitted scale a single-finger swipe can still go to the parent.
            parent.requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        // Every event goes to both detectors, and returning true keeps the rest of the gesture
        // coming to this listener.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Refits only when the size changes, not on a move, because a refit resets the zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
