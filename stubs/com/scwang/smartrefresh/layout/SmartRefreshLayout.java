// Stand-in for SmartRefreshLayout 1.x (not served): pull-to-refresh / load-more container with header, content and footer.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int ANIMATION_MS = 250;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private int headerHeight;
    private int footerHeight;
    private boolean initialized;

    private int spinner;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = scrollTarget();
            if (enableAutoLoadMore && state == RefreshState.None && !dragging && canLoadMore()
                    && target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                startLoading();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- settings ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    /** This layout does not take part in nested scrolling, so there is nothing to switch. */
    @Override
    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        return this;
    }

    // ---- refresh / load more from code ----

    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        startRefreshing();
        return true;
    }

    public boolean autoLoadMore() {
        if (state != RefreshState.None || !canLoadMore()) {
            return false;
        }
        startLoading();
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing || state == RefreshState.RefreshReleased) {
            int delay = header == null ? 0 : header.onFinish(this, success);
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderFinish(header, success);
            }
            setState(RefreshState.RefreshFinish);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateSpinner(0, new Runnable() {
                        @Override
                        public void run() {
                            setState(RefreshState.None);
                        }
                    });
                }
            }, Math.max(0, delay));
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state == RefreshState.Loading || state == RefreshState.LoadReleased) {
            int delay = footer == null ? 0 : footer.onFinish(this, success);
            if (multiPurposeListener != null) {
                multiPurposeListener.onFooterFinish(footer, success);
            }
            setState(RefreshState.LoadFinish);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateSpinner(0, new Runnable() {
                        @Override
                        public void run() {
                            setState(RefreshState.None);
                        }
                    });
                }
            }, Math.max(0, delay));
        }
        return this;
    }

    // ---- children, measure, layout ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collectChildren();
    }

    private void collectChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (footer == null && child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        // When no child implements RefreshHeader or RefreshFooter, this stub adds its own plain
        // text line in that place. The library instead builds its default header and footer
        // through its default creators.
        if (header == null) {
            header = new ClassicIndicator(getContext(), false);
            addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = new ClassicIndicator(getContext(), true);
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (content == null && child != null && !(child instanceof RefreshInternal) && header != null) {
            content = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null) {
            collectChildren();
        }
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int contentHeight = 0;
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            if (child == content) {
                child.measure(getChildMeasureSpec(widthMeasureSpec, padH, lp.width),
                        getChildMeasureSpec(heightMeasureSpec, padV, lp.height));
                contentHeight = child.getMeasuredHeight();
                contentWidth = child.getMeasuredWidth();
            } else {
                int h = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(getChildMeasureSpec(widthMeasureSpec, padH, LayoutParams.MATCH_PARENT), h);
            }
        }
        setMeasuredDimension(resolveSize(contentWidth + padH, widthMeasureSpec),
                resolveSize(contentHeight + padV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = top;
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            contentBottom = top + content.getMeasuredHeight();
        }
        if (header != null) {
            View v = header.getView();
            headerHeight = v.getMeasuredHeight();
            v.layout(left, top - headerHeight, left + v.getMeasuredWidth(), top);
        }
        if (footer != null) {
            View v = footer.getView();
            footerHeight = v.getMeasuredHeight();
            v.layout(left, contentBottom, left + v.getMeasuredWidth(), contentBottom + footerHeight);
        }
        if (!initialized && header != null && footer != null) {
            initialized = true;
            header.onInitialized(kernel, headerHeight, (int) (headerHeight * MAX_DRAG_RATE));
            footer.onInitialized(kernel, footerHeight, (int) (footerHeight * MAX_DRAG_RATE));
        }
        applySpinner();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || content == null || state != RefreshState.None) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = startsDrag(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return state == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging) {
                    dragging = state == RefreshState.None && startsDrag(dy);
                }
                if (dragging) {
                    int offset = (int) (dy * DRAG_RATE);
                    offset = spinner > 0 || (spinner == 0 && dy > 0) ? Math.max(0, offset) : Math.min(0, offset);
                    dragTo(offset);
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
        View target = scrollTarget();
        if (dy > touchSlop && enableRefresh && (target == null || !target.canScrollVertically(-1))) {
            return true;
        }
        return dy < -touchSlop && canLoadMore() && (target == null || !target.canScrollVertically(1));
    }

    private boolean canLoadMore() {
        return enableLoadMore && (loadMoreListener != null || multiPurposeListener != null);
    }

    private void dragTo(int offset) {
        int maxDown = (int) (headerHeight * MAX_DRAG_RATE);
        int maxUp = (int) (footerHeight * MAX_DRAG_RATE);
        offset = Math.max(-maxUp, Math.min(maxDown, offset));
        if (offset > 0) {
            setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (offset < 0) {
            setState(-offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        moveSpinner(offset, true);
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefreshing();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoading();
        } else {
            if (state == RefreshState.PullDownToRefresh) {
                setState(RefreshState.PullDownCanceled);
            } else if (state == RefreshState.PullUpToLoad) {
                setState(RefreshState.PullUpCanceled);
            }
            animateSpinner(0, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.None);
                }
            });
        }
    }

    private void startRefreshing() {
        setState(RefreshState.RefreshReleased);
        int max = (int) (headerHeight * MAX_DRAG_RATE);
        header.onReleased(this, headerHeight, max);
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderReleased(header, headerHeight, max);
        }
        animateSpinner(headerHeight, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.Refreshing);
                int max = (int) (headerHeight * MAX_DRAG_RATE);
                header.onStartAnimator(SmartRefreshLayout.this, headerHeight, max);
                if (multiPurposeListener != null) {
                    multiPurposeListener.onHeaderStartAnimator(header, headerHeight, max);
                }
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
                if (multiPurposeListener != null) {
                    multiPurposeListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoading() {
        setState(RefreshState.LoadReleased);
        int max = (int) (footerHeight * MAX_DRAG_RATE);
        footer.onReleased(this, footerHeight, max);
        if (multiPurposeListener != null) {
            multiPurposeListener.onFooterReleased(footer, footerHeight, max);
        }
        animateSpinner(-footerHeight, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.Loading);
                int max = (int) (footerHeight * MAX_DRAG_RATE);
                footer.onStartAnimator(SmartRefreshLayout.this, footerHeight, max);
                if (multiPurposeListener != null) {
                    multiPurposeListener.onFooterStartAnimator(footer, footerHeight, max);
                }
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
                if (multiPurposeListener != null) {
                    multiPurposeListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    // ---- spinner ----

    private void animateSpinner(int to, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        if (spinner == to) {
            moveSpinner(to, false);
            end.run();
            return;
        }
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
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

    private void moveSpinner(int value, boolean isDragging) {
        int old = spinner;
        spinner = value;
        applySpinner();
        if (value >= 0 && (old > 0 || value > 0)) {
            int max = (int) (headerHeight * MAX_DRAG_RATE);
            float percent = headerHeight == 0 ? 0f : value * 1f / headerHeight;
            header.onMoving(isDragging, percent, value, headerHeight, max);
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderMoving(header, isDragging, percent, value, headerHeight, max);
            }
        }
        if (value <= 0 && (old < 0 || value < 0)) {
            int max = (int) (footerHeight * MAX_DRAG_RATE);
            float percent = footerHeight == 0 ? 0f : -value * 1f / footerHeight;
            footer.onMoving(isDragging, percent, -value, footerHeight, max);
            if (multiPurposeListener != null) {
                multiPurposeListener.onFooterMoving(footer, isDragging, percent, -value, footerHeight, max);
            }
        }
    }

    /**
     * In this stub, content, header and footer all move by the same translation, whatever
     * getSpinnerStyle returns. The library reads that style and, for example, keeps a FixedBehind
     * header in place behind the moving content.
     */
    private void applySpinner() {
        if (content != null) {
            content.setTranslationY(spinner);
        }
        if (header != null) {
            header.getView().setTranslationY(spinner);
        }
        if (footer != null) {
            footer.getView().setTranslationY(spinner);
        }
    }

    private void setState(RefreshState newState) {
        if (state == newState) {
            return;
        }
        RefreshState old = state;
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onStateChanged(this, old, newState);
        }
    }

    /** The view inside the content that scrolls vertically, if any. */
    private View scrollTarget() {
        View view = content;
        while (view != null) {
            if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                    || view instanceof WebView || view.canScrollVertically(1) || view.canScrollVertically(-1)) {
                return view;
            }
            if (!(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0) {
                return view;
            }
            ViewGroup group = (ViewGroup) view;
            View next = null;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    next = child;
                    if (child instanceof AbsListView || child instanceof ScrollView || child instanceof ScrollingView
                            || child instanceof WebView) {
                        break;
                    }
                }
            }
            if (next == null) {
                return view;
            }
            view = next;
        }
        return null;
    }

    /** Default header / footer: a line of text telling the state. */
    private static final class ClassicIndicator extends TextView implements RefreshHeader, RefreshFooter {
        private final boolean footer;

        ClassicIndicator(Context context, boolean footer) {
            super(context);
            this.footer = footer;
            setGravity(Gravity.CENTER);
            setTextColor(Color.parseColor("#666666"));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            setMinHeight(h);
            setText(footer ? "上拉加载更多" : "下拉可以刷新");
        }

        @Override public View getView() { return this; }
        @Override public SpinnerStyle getSpinnerStyle() { return SpinnerStyle.Translate; }
        @Override public void setPrimaryColors(int... colors) { }
        @Override public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) { }
        @Override public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) { }
        @Override public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) { }
        @Override public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) { }
        @Override public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) { }
        @Override public boolean isSupportHorizontalDrag() { return false; }

        @Override
        public int onFinish(RefreshLayout refreshLayout, boolean success) {
            if (footer) {
                setText(success ? "加载完成" : "加载失败");
            } else {
                setText(success ? "刷新完成" : "刷新失败");
            }
            return 300;
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            switch (newState) {
                case None:
                    setText(footer ? "上拉加载更多" : "下拉可以刷新");
                    break;
                case PullDownToRefresh:
                    if (!footer) setText("下拉可以刷新");
                    break;
                case ReleaseToRefresh:
                    if (!footer) setText("释放立即刷新");
                    break;
                case Refreshing:
                case RefreshReleased:
                    if (!footer) setText("正在刷新...");
                    break;
                case PullUpToLoad:
                    if (footer) setText("上拉加载更多");
                    break;
                case ReleaseToLoad:
                    if (footer) setText("释放立即加载");
                    break;
                case Loading:
                case LoadReleased:
                    if (footer) setText("正在加载...");
                    break;
                default:
                    break;
            }
        }
    }
}
