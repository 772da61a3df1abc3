// Stand-in for EasyRefreshLayout (anzaizai, not served): pull-to-refresh container with a custom header view.
package com.ajguan.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Unlike the library, this stub has no built-in header or load-more footer: until
 * setRefreshHeadView is called nothing can be pulled and autoRefresh does nothing, and onLoadMore
 * is never called. The first child is the content. A downward drag past the touch slop, while the
 * content can't scroll up, moves both views by half the finger travel. Letting go at or past the
 * header's height animates to that height and then calls onRefreshing; letting go short of it
 * springs back. refreshComplete acts only while refreshing.
 */
public class EasyRefreshLayout extends ViewGroup {
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    /** Refresh and load-more callbacks. */
    public interface EasyEvent {
        void onRefreshing();

        void onLoadMore();
    }

    private View header;
    private View content;
    private EasyEvent event;
    private State state = State.RESET;
    private int offset;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private ValueAnimator animator;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    /** The view must implement IRefreshHeader. */
    public void setRefreshHeadView(View headerView) {
        if (!(headerView instanceof IRefreshHeader)) {
            throw new ClassCastException("the refresh head view must implement IRefreshHeader");
        }
        if (header != null) {
            removeView(header);
        }
        header = headerView;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addEasyEvent(EasyEvent event) {
        this.event = event;
    }

    /** This stand-in offers no load-more; both callers switch it off. */
    public void setEnableLoadMore(boolean enable) {
    }

    public void autoRefresh() {
        if (state != State.RESET || header == null) {
            return;
        }
        refreshHeader().pull();
        startRefresh();
    }

    public void refreshComplete() {
        if (state != State.REFRESHING) {
            return;
        }
        state = State.COMPLETE;
        refreshHeader().complete();
        animateTo(0, new Runnable() {
            @Override
            public void run() {
                state = State.RESET;
                refreshHeader().reset();
            }
        });
    }

    private IRefreshHeader refreshHeader() {
        return (IRefreshHeader) header;
    }

    private int refreshPos() {
        return header == null ? 0 : Math.max(1, header.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            h = content.getMeasuredHeight();
        }
        if (header != null) {
            header.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (content != null) {
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(0, -header.getMeasuredHeight(), header.getMeasuredWidth(), 0);
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (header == null || content == null || state != State.RESET) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = ev.getY() - downY > touchSlop && !content.canScrollVertically(-1);
            if (dragging) {
                state = State.PULL;
                refreshHeader().pull();
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header == null || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return state == State.RESET;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && state == State.RESET && ev.getY() - downY > touchSlop && !content.canScrollVertically(-1)) {
                    dragging = true;
                    state = State.PULL;
                    refreshHeader().pull();
                }
                if (dragging) {
                    moveTo(Math.max(0, (int) ((ev.getY() - downY) * DRAG_RATE)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= refreshPos()) {
                        startRefresh();
                    } else {
                        animateTo(0, new Runnable() {
                            @Override
                            public void run() {
                                state = State.RESET;
                                refreshHeader().reset();
                            }
                        });
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        animateTo(refreshPos(), new Runnable() {
            @Override
            public void run() {
                state = State.REFRESHING;
                refreshHeader().refreshing();
                if (event != null) {
                    event.onRefreshing();
                }
            }
        });
    }

    private void moveTo(int value, boolean touch) {
        int last = offset;
        offset = value;
        applyOffset();
        refreshHeader().onPositionChange(offset, last, refreshPos(), touch, state);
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
                moveTo((Integer) animation.getAnimatedValue(), false);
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
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.setTranslationY(offset);
        }
    }
}
