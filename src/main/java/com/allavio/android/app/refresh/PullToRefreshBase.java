/*
 * A vertical LinearLayout stacks a header label, the content from createRefreshableView and a
 * footer label, with negative padding keeping both labels just out of view. onInterceptTouchEvent
 * takes over a move once it passes the touch slop toward an edge that the content has reached and
 * that the Mode allows. onTouchEvent then scrolls the whole layout by half the finger distance.
 * Releasing past the label height enters the refreshing state and calls one listener, and
 * onRefreshComplete scrolls back and resets the labels.
 */
package com.allavio.android.app.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新 / 上拉加载的容器：头部与底部的提示藏在内容之外，在内容到顶（或到底）时拖动把它们拉出来，
 * 松手时拉出的距离超过提示高度就进入刷新状态并通知监听，onRefreshComplete 后收回。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** 可以拉动的方向 */
    public enum Mode {
        /** 只能从顶部下拉 */
        PULL_FROM_START,
        /** 只能从底部上拉 */
        PULL_FROM_END,
        /** 两个方向都可以 */
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The scroll is the finger distance divided by this, so a 240 px drag scrolls 120 px.
     */
    private static final float FRICTION = 2.0f;
    static final String PULL_LABEL = "下拉刷新";
    static final String PULL_UP_LABEL = "上拉加载更多";
    static final String RELEASE_LABEL = "松开立即刷新";
    static final String REFRESHING_LABEL = "正在加载...";

    private final T refreshableView;
    private final TextView headerView;
    private final TextView footerView;
    /**
     * This is the height of the header and footer, 60 dp in pixels, and also the pull distance
     * needed to trigger a refresh.
     */
    private final int loadingSize;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    /**
     * While this is true, touch handling stays blocked, so no new pull starts until
     * onRefreshComplete clears it.
     */
    private boolean refreshing;
    private boolean beingDragged;
    /**
     * Chooses which label the current drag or refresh uses: true for the header when pulling down,
     * false for the footer when pulling up.
     */
    private boolean pullingFromStart;
    private float initialY;
    /**
     * lastY stays at the down point until a drag begins, so the slop test measures the total
     * travel since the finger went down.
     */
    private float lastY;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        headerView = createLoadingView(context, PULL_LABEL);
        footerView = createLoadingView(context, PULL_UP_LABEL);
        refreshableView = createRefreshableView(context, attrs);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, loadingSize));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, loadingSize));
        // 头部与底部藏在可见区域之外
        setPadding(0, -loadingSize, 0, -loadingSize);
    }

    private TextView createLoadingView(Context context, String label) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setText(label);
        return view;
    }

    /**
     * 生成被包裹的内容控件
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 内容是否已经在顶部（可以开始下拉）
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * 内容是否已经在底部（可以开始上拉）
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        if (mode != null) {
            this.mode = mode;
        }
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
    }

    /**
     * 显示头部并开始刷新（通知监听）
     */
    public final void setRefreshing() {
        if (!refreshing) {
            // A refresh started from code always uses the header, whatever the mode.
            pullingFromStart = true;
            startRefreshing();
        }
    }

    /**
     * 刷新结束：收回头部 / 底部
     */
    public final void onRefreshComplete() {
        // Both labels are reset and the scroll returns to 0, whichever edge refreshed; clearing
        // refreshing also lets touches through again.
        refreshing = false;
        beingDragged = false;
        headerView.setText(PULL_LABEL);
        footerView.setText(PULL_UP_LABEL);
        scrollTo(0, 0);
    }

    private void startRefreshing() {
        refreshing = true;
        TextView loading = pullingFromStart ? headerView : footerView;
        loading.setText(REFRESHING_LABEL);
        // A scroll of -loadingSize reveals the whole header and +loadingSize the whole footer,
        // holding the label open during the refresh.
        scrollTo(0, pullingFromStart ? -loadingSize : loadingSize);
        // Only one listener is told: OnRefreshListener wins, and OnRefreshListener2 is called only
        // when the first is unset.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (pullingFromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /**
     * 拖动超过最小距离、方向允许且内容已到顶（或到底）时开始拉动
     */
    private void checkStartDrag(float y) {
        float dy = y - lastY;
        // For example, with a slop of 8 px, a 10 px downward move with the list at its top starts
        // a header pull, while the same move mid-list does not.
        if (Math.abs(dy) > touchSlop) {
            if (dy > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
                pullingFromStart = true;
                beingDragged = true;
            } else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                pullingFromStart = false;
                beingDragged = true;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While a refresh runs, nothing is intercepted, so the content keeps its own scrolling.
        if (refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(event.getY());
                break;
            default:
                beingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture from the content and sends it to
        // onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                // The DOWN event is claimed only when some pull is possible right now, so that the
                // later MOVE events arrive here.
                return mode.permitsPullFromStart() && isReadyForPullStart()
                        || mode.permitsPullFromEnd() && isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    checkStartDrag(event.getY());
                }
                if (beingDragged) {
                    lastY = event.getY();
                    // The offset from the down point is divided by FRICTION and then clamped, so a
                    // header pull never scrolls positive and a footer pull never negative;
                    // dragging 150 px down gives -75.
                    int scroll = Math.round((initialY - lastY) / FRICTION);
                    scroll = pullingFromStart ? Math.min(0, scroll) : Math.max(0, scroll);
                    scrollTo(0, scroll);
                    TextView loading = pullingFromStart ? headerView : footerView;
                    // The release text appears at the same loadingSize threshold that the release
                    // test below uses.
                    if (Math.abs(scroll) >= loadingSize) {
                        loading.setText(RELEASE_LABEL);
                    } else {
                        loading.setText(pullingFromStart ? PULL_LABEL : PULL_UP_LABEL);
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // On release or cancel, a pull that reached the label height starts a refresh
                    // and stays open, while a shorter one springs back to 0.
                    if (Math.abs(getScrollY()) >= loadingSize) {
                        startRefreshing();
                    } else {
                        scrollTo(0, 0);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
