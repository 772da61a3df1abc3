/*
 * Lays out every child at the centre, then places each one on a ring. The ring position comes from
 * translation, scale and alpha computed from the shared angle field, and a custom drawing order
 * draws far children first. Dragging, taps on a child, setSelectItem and the auto-rotation
 * runnable all change the angle: a drag sets it directly, and the others animate it over 300 ms
 * through animateTo. When an animation ends without being cancelled, onRotationEnd finds the front
 * child, stores it as selectItem and notifies the selected listener. A touch-down cancels both the
 * running animation and the pending auto-rotation step, and the release schedules a new step.
 */
package com.allavio.android.app.loopview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.allavio.android.app.loopview.listener.OnCarrouselItemClickListener;
import com.allavio.android.app.loopview.listener.OnCarrouselItemSelectedListener;

/**
 * 旋转木马布局：子View均匀分布在一个圆环上（圆环绕X轴倾斜），
 * 可拖动旋转，松手或选中后转到离正前方最近的子View。
 */
public class CarrouselLayout extends FrameLayout {

    /** 圆环半径 */
    private float r = 200;
    /** 圆环绕X轴的倾斜角度 */
    private int rotationX = 0;
    /** 当前转过的角度，0度时第0个子View在正前方 */
    private float angle = 0;
    /** 是否自动旋转 */
    private boolean autoRotation = false;
    /** 自动旋转间隔 */
    private long autoRotationTime = 3000;
    /**
     * A pause flag kept apart from autoRotation: stopAutoRotation clears it without forgetting
     * whether rotation is enabled, and resumeAutoRotation sets it again.
     */
    private boolean autoRotationRunning = true;

    /**
     * Index of the front child. It is updated only when a rotation animation ends normally, and
     * both taps and auto-rotation step from it.
     */
    private int selectItem = 0;
    /**
     * Child index to draw at each drawing position, sorted from far to near by placeChildren; its
     * length is kept equal to the child count.
     */
    private int[] drawingOrder = new int[0];

    private OnCarrouselItemSelectedListener onCarrouselItemSelectedListener;
    private OnCarrouselItemClickListener onCarrouselItemClickListener;

    private ValueAnimator rotationAnimator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    /**
     * downX is the touch-down x used for the slop test; lastX is the x of the previous move, so
     * each move rotates only by its own increment.
     */
    private float downX, lastX;
    private boolean dragging = false;

    private final Runnable autoRotationRunnable = new Runnable() {
        @Override
        public void run() {
            // Moves to the next child, wrapping to 0 after the last, then schedules itself again.
            // It stops scheduling once auto-rotation is disabled or paused, or when there are no
            // children.
            if (autoRotation && autoRotationRunning && getChildCount() > 0) {
                setSelectItem((selectItem + 1) % getChildCount());
                handler.postDelayed(this, autoRotationTime);
            }
        }
    };

    public CarrouselLayout(Context context) {
        this(context, null);
    }

    public CarrouselLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarrouselLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Drawing order must be enabled for getChildDrawingOrder to be used; that is how nearer
        // children end up drawn over farther ones.
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
    }

    /**
     * 设置圆环半径
     */
    public CarrouselLayout setR(float r) {
        this.r = r;
        // The radius affects both the ring placement and the extra measured height, so a new
        // layout pass is requested.
        requestLayout();
        return this;
    }

    /**
     * 设置是否自动旋转
     */
    public CarrouselLayout setAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
        // Any pending step is removed first, so repeated calls leave at most one runnable posted.
        handler.removeCallbacks(autoRotationRunnable);
        if (autoRotation && autoRotationRunning) {
            handler.postDelayed(autoRotationRunnable, autoRotationTime);
        }
        return this;
    }

    /**
     * 设置圆环绕X轴倾斜的角度（不是整个View的旋转）
     */
    public CarrouselLayout setRotationX(int rotationX) {
        this.rotationX = rotationX;
        requestLayout();
        return this;
    }

    public void resumeAutoRotation() {
        autoRotationRunning = true;
        // Re-applies the stored autoRotation setting, which posts the runnable again only if
        // rotation is enabled.
        setAutoRotation(autoRotation);
    }

    public void stopAutoRotation() {
        autoRotationRunning = false;
        handler.removeCallbacks(autoRotationRunnable);
    }

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * 转到第position个子View（转到正前方）
     */
    public void setSelectItem(int position) {
        int count = getChildCount();
        if (count == 0 || position < 0 || position >= count) {
            return;
        }
        float step = 360f / count;
        float target = -position * step;
        // 走最短的路径
        float diff = ((target - angle) % 360 + 540) % 360 - 180;
        // Example with 4 children, angle 0 and position 3: the target is -270, and diff = ((-270 %
        // 360 + 540) % 360) - 180 = 90, so the ring turns 90 degrees forward instead of 270 back.
        // The +540 keeps the operand positive, because Java's % keeps the sign of the dividend;
        // diff always falls in [-180, 180).
        animateTo(angle + diff);
    }

    public void setOnCarrouselItemSelectedListener(OnCarrouselItemSelectedListener listener) {
        this.onCarrouselItemSelectedListener = listener;
    }

    public void setOnCarrouselItemClickListener(OnCarrouselItemClickListener listener) {
        this.onCarrouselItemClickListener = listener;
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        // Each added child gets its own click listener, replacing any listener set on it earlier.
        // The index is looked up at click time, so it stays correct after other children are added
        // or removed.
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = indexOfChild(v);
                if (onCarrouselItemClickListener != null) {
                    onCarrouselItemClickListener.onItemClick(v, position);
                }
                // Clicking a child that is not in front also rotates it there; the click listener
                // is notified first in both cases.
                if (position != selectItem) {
                    setSelectItem(position);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact height from the parent is kept as it is; otherwise the vertical spread of the
        // tilted ring is added. Example: r 200 and rotationX 30 add 2 * 200 * sin 30° = 200 px,
        // capped at the AT_MOST size.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // 倾斜的圆环上下多占的高度
            int extra = (int) Math.abs(2 * r * Math.sin(Math.toRadians(rotationX)));
            int height = getMeasuredHeight() + extra;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int count = getChildCount();
        // Every visible child is laid out at the same centred spot; its place on the ring comes
        // only from the translations set by placeChildren.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int cl = (width - cw) / 2;
            int ct = (height - ch) / 2;
            child.layout(cl, ct, cl + cw, ct + ch);
        }
        placeChildren();
    }

    /**
     * 按当前角度摆放子View：水平位置、倾斜后的上下位置、远小近大、远淡近亮
     */
    private void placeChildren() {
        int count = getChildCount();
        // The order array is reallocated whenever the child count changes, including down to zero,
        // so getChildDrawingOrder never reads past its end.
        if (drawingOrder.length != count) {
            drawingOrder = new int[count];
        }
        if (count == 0) {
            return;
        }
        final float[] depth = new float[count];
        float step = 360f / count;
        double tilt = Math.toRadians(rotationX);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Child i sits i * step degrees ahead of the angle. At angle 0, child 0 is at 0° with
            // z = r, straight in front; with 4 children, child 1 is at 90° with x = r, off to the
            // side.
            double a = Math.toRadians(angle + i * step);
            float x = (float) (r * Math.sin(a));
            float z = (float) (r * Math.cos(a));
            // z在[-r, r]之间，转成[0, 1]，1为正前方
            float near = r == 0 ? 1 : (z + r) / (2 * r);
            // Scale runs from 0.5 at the back to 1 in front, and alpha runs from 0.4 to 1. With z
            // = 0, near is 0.5, which gives scale 0.75 and alpha 0.7.
            float scale = 0.5f + 0.5f * near;
            child.setTranslationX(x);
            // When rotationX is positive, a positive z (the front) moves up on screen, which
            // produces the tilt; with rotationX 0, every child stays on one horizontal line.
            child.setTranslationY((float) (-z * Math.sin(tilt)));
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.4f + 0.6f * near);
            depth[i] = z;
            drawingOrder[i] = i;
        }
        // 远的先画，近的后画
        for (int i = 1; i < count; i++) {
            // Stable insertion sort on depth in ascending order: only strictly greater depths are
            // shifted, so ties keep their index order.
            int cur = drawingOrder[i];
            int j = i - 1;
            while (j >= 0 && depth[drawingOrder[j]] > depth[cur]) {
                drawingOrder[j + 1] = drawingOrder[j];
                j--;
            }
            drawingOrder[j + 1] = cur;
        }
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Falls back to the natural order if the child count has changed since the last placement,
        // so a stale array is never read.
        if (drawingOrder.length != childCount) {
            return drawingPosition;
        }
        return drawingOrder[drawingPosition];
    }

    private void setAngle(float angle) {
        this.angle = angle;
        placeChildren();
    }

    private void animateTo(float target) {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        // Starts from the current angle, so a rotation interrupted partway continues from where it
        // stopped.
        rotationAnimator = ValueAnimator.ofFloat(angle, target);
        rotationAnimator.setDuration(300);
        rotationAnimator.setInterpolator(new DecelerateInterpolator());
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setAngle((Float) animation.getAnimatedValue());
            }
        });
        rotationAnimator.addListener(new AnimatorListenerAdapter() {
            // A flag for each animation, because cancel() also triggers onAnimationEnd. A rotation
            // cancelled by a newer rotation or by a touch therefore never chooses a selection.
            private boolean canceled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    onRotationEnd();
                }
            }
        });
        rotationAnimator.start();
    }

    /**
     * 转动停下后，算出正前方的子View并回调
     */
    private void onRotationEnd() {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float step = 360f / count;
        // Example with 4 children: angle -450 gives round(450 / 90) = 5, and 5 % 4 = 1. Angle 90
        // gives -1, which becomes 3 after the sign correction below.
        int position = Math.round(-angle / step) % count;
        if (position < 0) {
            position += count;
        }
        // The angle is wrapped into (-360, 360) so it does not grow without bound. The % keeps the
        // sign, and positions repeat every 360 degrees, so the placement is unchanged.
        angle = angle % 360;
        selectItem = position;
        if (onCarrouselItemSelectedListener != null) {
            onCarrouselItemSelectedListener.selected(getChildAt(position), position);
        }
    }

    /**
     * 松手后转到离正前方最近的子View
     */
    private void snapToNearest() {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float step = 360f / count;
        // Rounds to the nearest multiple of the step: with 5 children (step 72), angle 100 snaps
        // to 72, and the end of the animation then selects the child there.
        animateTo(Math.round(angle / step) * step);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is tracked here as well, because when a child handles the
                // touch the down event does not reach onTouchEvent.
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the horizontal move exceeds the touch slop, the gesture is taken from the
                // children and becomes a drag, so child clicks no longer fire.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no children, touches are left to the default handling.
        if (getChildCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                // A touch stops auto-rotation and any running animation, leaving the ring where it
                // is until the drag or the release.
                handler.removeCallbacks(autoRotationRunnable);
                if (rotationAnimator != null) {
                    rotationAnimator.cancel();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    handler.removeCallbacks(autoRotationRunnable);
                    if (rotationAnimator != null) {
                        rotationAnimator.cancel();
                    }
                }
                if (dragging) {
                    float dx = event.getX() - lastX;
                    lastX = event.getX();
                    // 拖动一个半径的距离转一个弧度
                    float degree = r == 0 ? 0 : (float) Math.toDegrees(dx / r);
                    // Example: r 200 and a 100 px move give 100 / 200 = 0.5 rad, about 28.6
                    // degrees.
                    setAngle(angle + degree);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a drag snaps to a child; a plain tap leaves the angle as it is.
                if (dragging) {
                    dragging = false;
                    snapToNearest();
                }
                // Auto-rotation restarts a full interval after every release, whether or not the
                // user dragged.
                handler.removeCallbacks(autoRotationRunnable);
                if (autoRotation && autoRotationRunning) {
                    handler.postDelayed(autoRotationRunnable, autoRotationTime);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the posted runnable and stops the animator, so no step or animation runs for a
        // view that is no longer attached.
        handler.removeCallbacks(autoRotationRunnable);
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }
}
