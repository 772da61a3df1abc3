// Stand-in for SpringView (liaoinstan, not served): pull-down refresh / pull-up load container driven by header and footer handlers.
package com.liaoinstan.springview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SpringView extends ViewGroup {
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    /** Builds and animates a header or footer. */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        /** Pull distance past which release starts the action; 0 = the view's height. */
        int getDragLimitHeight(View rootView);

        /** Furthest the view can be pulled; 0 = twice the limit. */
        int getDragMaxHeight(View rootView);

        /** Height kept open while refreshing/loading; 0 = the limit. */
        int getDragSpringHeight(View rootView);

        void onPreDrag(View rootView);

        void onDropAnim(View rootView, int dy);

        /** upORdown is false when the pull passes the limit downwards, true when it goes back up. */
        void onLimitDes(View rootView, boolean upORdown);

        void onStartAnim();

        void onFinishAnim();
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** Which edges can be pulled. */
    public enum Give {
        BOTH, TOP, BOTTOM, NONE
    }

    private DragHander headerHander;
    private DragHander footerHander;
    private View headerView;
    private View footerView;
    private View contentView;
    private OnFreshListener listener;
    private Give give = Give.BOTH;
    private boolean enable = true;

    private int offset;
    private boolean busy;
    private boolean dragging;
    private boolean pastLimit;
    private float downY;
    private final int touchSlop;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && contentView == null) {
            contentView = getChildAt(0);
        }
    }

    public void setHeader(DragHander header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerHander = header;
        headerView = attach(header);
    }

    public void setFooter(DragHander footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerHander = footer;
        footerView = attach(footer);
    }

    private View attach(DragHander hander) {
        if (hander == null) {
            return null;
        }
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        int before = getChildCount();
        View v = hander.getView(LayoutInflater.from(getContext()), this);
        if (v == this) {
            // Inflated straight into this layout: the new last child is the view.
            return getChildCount() > before ? getChildAt(getChildCount() - 1) : null;
        }
        if (v != null && v.getParent() == null) {
            addView(v);
        }
        return v;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setGive(Give give) {
        this.give = give;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** Starts a refresh as if the header had been pulled and released. */
    public void callFresh() {
        if (busy || headerHander == null) {
            return;
        }
        busy = true;
        headerHander.onStartAnim();
        animateTo(springHeight(headerHander, headerView), new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    /** Ends a refresh or load: the header/footer closes. */
    public void onFinishFreshAndLoad() {
        final boolean header = offset > 0;
        animateTo(0, new Runnable() {
            @Override
            public void run() {
                busy = false;
                DragHander hander = header ? headerHander : footerHander;
                if (hander != null) {
                    hander.onFinishAnim();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == contentView) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                h = child.getMeasuredHeight();
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        if (contentView != null) {
            contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        }
        if (headerView != null) {
            headerView.layout(0, -headerView.getMeasuredHeight(), headerView.getMeasuredWidth(), 0);
        }
        if (footerView != null) {
            footerView.layout(0, height, footerView.getMeasuredWidth(), height + footerView.getMeasuredHeight());
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || busy || contentView == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = startsDrag(ev.getY() - downY);
            if (dragging) {
                begin(ev.getY() - downY > 0);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enable || busy || contentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && startsDrag(dy)) {
                    dragging = true;
                    begin(dy > 0);
                }
                if (dragging) {
                    drag((int) (dy * DRAG_RATE));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startsDrag(float dy) {
        if (dy > touchSlop && headerHander != null && (give == Give.BOTH || give == Give.TOP)) {
            return !contentView.canScrollVertically(-1);
        }
        if (dy < -touchSlop && footerHander != null && (give == Give.BOTH || give == Give.BOTTOM)) {
            return !contentView.canScrollVertically(1);
        }
        return false;
    }

    private void begin(boolean down) {
        pastLimit = false;
        if (down) {
            headerHander.onPreDrag(headerView);
        } else {
            footerHander.onPreDrag(footerView);
        }
    }

    private void drag(int value) {
        boolean down = value > 0 || (value == 0 && offset > 0);
        DragHander hander = down ? headerHander : footerHander;
        View view = down ? headerView : footerView;
        if (hander == null) {
            return;
        }
        int limit = limitHeight(hander, view);
        int max = hander.getDragMaxHeight(view) > 0 ? hander.getDragMaxHeight(view) : limit * 2;
        int distance = Math.min(Math.abs(value), max);
        offset = down ? distance : -distance;
        applyOffset();
        hander.onDropAnim(view, distance);
        boolean past = distance >= limit;
        if (past != pastLimit) {
            pastLimit = past;
            // Header: passing the limit going down reports false; footer: passing it going up reports true.
            hander.onLimitDes(view, down != past);
        }
    }

    private void release() {
        final boolean down = offset > 0;
        DragHander hander = down ? headerHander : footerHander;
        View view = down ? headerView : footerView;
        if (hander != null && offset != 0 && pastLimit) {
            busy = true;
            hander.onStartAnim();
            int spring = springHeight(hander, view);
            animateTo(down ? spring : -spring, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        if (down) {
                            listener.onRefresh();
                        } else {
                            listener.onLoadmore();
                        }
                    }
                }
            });
        } else {
            animateTo(0, new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    private int limitHeight(DragHander hander, View view) {
        int limit = hander.getDragLimitHeight(view);
        if (limit <= 0) {
            limit = view != null ? view.getMeasuredHeight() : 0;
        }
        return Math.max(limit, 1);
    }

    private int springHeight(DragHander hander, View view) {
        int spring = hander.getDragSpringHeight(view);
        return spring > 0 ? spring : limitHeight(hander, view);
    }

    private void animateTo(int target, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Integer) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
