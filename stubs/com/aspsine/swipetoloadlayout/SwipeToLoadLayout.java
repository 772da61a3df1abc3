// Stand-in for SwipeToLoadLayout (Aspsine, not served): pull-to-refresh / load-more container; header, target and footer are its children.
package com.aspsine.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    private SwipeRefreshHeaderLayout header;
    private SwipeLoadMoreFooterLayout footer;
    private View target;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;

    private int offset;
    private boolean dragging;
    private float downY;
    private final int touchSlop;
    private ValueAnimator animator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collectChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        collectChildren();
    }

    /** Header, target and footer are told apart by their classes. */
    private void collectChildren() {
        // Children are sorted here by class: the first header subclass, the first footer subclass
        // and the first other view. The library instead looks them up by the ids
        // swipe_refresh_header, swipe_target and swipe_load_more_footer, so in this stub a target
        // without that id is still found.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof SwipeRefreshHeaderLayout) {
                header = (SwipeRefreshHeaderLayout) child;
            } else if (footer == null && child instanceof SwipeLoadMoreFooterLayout) {
                footer = (SwipeLoadMoreFooterLayout) child;
            } else if (target == null && !(child instanceof SwipeTrigger)) {
                target = child;
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** true starts a refresh as if pulled; false ends the running one. */
    public void setRefreshing(boolean refresh) {
        collectChildren();
        if (refresh == refreshing || header == null) {
            return;
        }
        if (refresh) {
            header.onPrepare();
            startRefresh(true);
        } else {
            finish(header);
        }
    }

    /** true starts loading more as if pulled; false ends the running load. */
    public void setLoadingMore(boolean loading) {
        collectChildren();
        if (loading == loadingMore || footer == null) {
            return;
        }
        if (loading) {
            footer.onPrepare();
            startLoadMore(true);
        } else {
            finish(footer);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == target) {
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
        if (target != null) {
            // Children are placed from the layout's top-left corner at their measured sizes, and
            // padding and child margins are ignored, while the library's own layout params carry
            // margins.
            target.layout(0, 0, target.getMeasuredWidth(), target.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(0, -header.getMeasuredHeight(), header.getMeasuredWidth(), 0);
        }
        if (footer != null) {
            footer.layout(0, height, footer.getMeasuredWidth(), height + footer.getMeasuredHeight());
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || target == null || refreshing || loadingMore) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = startsDrag(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || target == null || refreshing || loadingMore) {
            return false;
        }
        // Only one y position is followed and no pointer ids are tracked, unlike the library,
        // which switches the active pointer when extra fingers go down or up.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging) {
                    dragging = startsDrag(dy);
                }
                if (dragging) {
                    int value = (int) (dy * DRAG_RATE);
                    offset = offset > 0 || (offset == 0 && dy > 0) ? Math.max(0, value) : Math.min(0, value);
                    applyOffset();
                    if (offset > 0) {
                        header.onMove(offset, false, false);
                    } else if (offset < 0) {
                        footer.onMove(-offset, false, false);
                    }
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
        if (dy > touchSlop && header != null && !target.canScrollVertically(-1)) {
            header.onPrepare();
            return true;
        }
        if (dy < -touchSlop && loadMoreEnabled && footer != null && !target.canScrollVertically(1)) {
            footer.onPrepare();
            return true;
        }
        return false;
    }

    private void release() {
        if (offset > 0) {
            if (offset >= header.getHeight()) {
                header.onRelease();
                startRefresh(false);
            } else {
                animateTo(0, header, false, null);
            }
        } else if (offset < 0) {
            if (-offset >= footer.getHeight()) {
                footer.onRelease();
                startLoadMore(false);
            } else {
                animateTo(0, footer, false, null);
            }
        }
    }

    private void startRefresh(final boolean automatic) {
        refreshing = true;
        animateTo(header.getHeight(), header, automatic, new Runnable() {
            @Override
            public void run() {
                header.onRefresh();
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    private void startLoadMore(final boolean automatic) {
        loadingMore = true;
        animateTo(-footer.getHeight(), footer, automatic, new Runnable() {
            @Override
            public void run() {
                footer.onLoadMore();
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    private void finish(final SwipeTrigger trigger) {
        trigger.onComplete();
        animateTo(0, trigger, false, new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                loadingMore = false;
            }
        });
    }

    /** Moves the spinner to target; the trigger hears the moves and is reset when it closes. */
    private void animateTo(final int to, final SwipeTrigger trigger, final boolean automatic, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        final boolean completing = refreshing || loadingMore;
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Integer) animation.getAnimatedValue();
                applyOffset();
                trigger.onMove(Math.abs(offset), completing && to == 0, automatic);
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
                if (cancelled) {
                    return;
                }
                if (to == 0) {
                    trigger.onReset();
                }
                if (end != null) {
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
