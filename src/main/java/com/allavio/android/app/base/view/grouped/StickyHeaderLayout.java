/*
 * Pins a bound copy of the current group's header over the single RecyclerView child of this
 * layout. Scrolling, adapter data changes and setSticky all lead into updateSticky. updateSticky
 * maps the first visible position to a group and rebinds that group's header into an overlay
 * FrameLayout when the group changes or when forced. It then moves the overlay up as the next
 * group's header reaches it. Header holders are reused per view type through the view tags and
 * holderCache.
 */
package com.allavio.android.app.base.view.grouped;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 分组头部悬停布局，支持线性/网格/瀑布流
 */
public class StickyHeaderLayout extends FrameLayout {
    private Context context;
    private FrameLayout stickyContainer;
    private RecyclerView recyclerView;
    /**
     * Maps a header view type to a holder taken out of the overlay. There is one holder per type,
     * and a later put replaces the earlier one.
     */
    private final SparseArray<BaseViewHolder> holderCache = new SparseArray<>();
    private int stickyGroupPosition = -1;
    private boolean sticky = true;
    /**
     * Together with observedAdapter and dataObserver, tracks the one observed adapter, so a swap
     * unregisters the old observer first.
     */
    private boolean observerRegistered = false;
    private GroupedRecyclerViewAdapter observedAdapter;
    private RecyclerView.AdapterDataObserver dataObserver;

    public StickyHeaderLayout(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With sticky off, scrolling does nothing. With it on, the header is rebound only
                // on a group change, but the offset is recomputed on every scroll.
                if (sticky)
                    updateSticky(false);
            }
        });
    }

    /**
     * Index 1 puts the overlay above the RecyclerView. super.addView skips the override, which
     * would throw once a child exists.
     */
    private void createStickyContainer() {
        stickyContainer = new FrameLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        stickyContainer.setLayoutParams(layoutParams);
        super.addView(stickyContainer, 1, layoutParams);
    }

    /**
     * Given the group after the first visible one, returns how far to pull the overlay up as that
     * group's header arrives. With overlay height 120, a header top at y=80 gives -40 and one at
     * y=150 gives 0.
     */
    private float calculateStickyOffset(GroupedRecyclerViewAdapter adapter, int firstVisibleItem, int firstVisibleGroupPosition) {
        int nextGroupHeaderPosition = adapter.getPositionForGroupHeader(firstVisibleGroupPosition);
        if (nextGroupHeaderPosition != RecyclerView.NO_POSITION) {
            int firstVisibleGroupFooterIndex = nextGroupHeaderPosition - firstVisibleItem;
            if (recyclerView.getChildCount() > firstVisibleGroupFooterIndex) {
                View view = recyclerView.getChildAt(firstVisibleGroupFooterIndex);
                float offset = view.getY() - stickyContainer.getHeight();
                if (offset < 0) {
                    return offset;
                }
            }
        }
        return 0;
    }

    /**
     * Returns the smallest first-visible position over all spans, e.g. {7, 5, 9} gives 5.
     */
    private int findMinPosition(int[] lastPositions) {
        int minPosition = lastPositions[0];
        for (int value : lastPositions) {
            if (value < minPosition) {
                minPosition = value;
            }
        }
        return minPosition;
    }

    private int getFirstVisibleItem() {
        int firstVisibleItem = RecyclerView.NO_POSITION;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            } else if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findFirstVisibleItemPositions(lastPositions);
                firstVisibleItem = findMinPosition(lastPositions);
            }
        }
        return firstVisibleItem;
    }

    private BaseViewHolder getCachedHolder(int viewType) {
        return holderCache.get(viewType);
    }

    /**
     * The holder goes back into holderCache under the view type read from its tag, so the next
     * header of that type is rebound rather than created.
     */
    private void clearStickyView() {
        if (stickyContainer.getChildCount() > 0) {
            View currentItemView = stickyContainer.getChildAt(0);
            int viewType = (int) currentItemView.getTag(-101);
            BaseViewHolder currentHolder = (BaseViewHolder) currentItemView.getTag(-102);
            holderCache.put(viewType, currentHolder);
            stickyContainer.removeAllViews();
        }
    }

    /**
     * A same-type holder in the overlay is rebound in place. On a type mismatch the overlay is
     * cleared and its holder cached, and the null return sends the caller to the cache or the
     * adapter.
     */
    private BaseViewHolder getStickyHolder(int viewType) {
        if (stickyContainer.getChildCount() > 0) {
            View currentItemView = stickyContainer.getChildAt(0);
            if ((int) currentItemView.getTag(-101) == viewType) {
                return (BaseViewHolder) currentItemView.getTag(-102);
            } else {
                clearStickyView();
                return null;
            }
        }
        return null;
    }

    private void registerDataObserver(GroupedRecyclerViewAdapter groupAdapter) {
        if (observerRegistered && observedAdapter == groupAdapter)
            return;
        if (observedAdapter != null && dataObserver != null)
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        observerRegistered = true;
        observedAdapter = groupAdapter;
        // Every data change posts a forced update, since header content can change while the group
        // stays the same.
        groupAdapter.registerAdapterDataObserver(dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                postUpdateSticky();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                postUpdateSticky();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                postUpdateSticky();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                postUpdateSticky();
            }
        });
    }

    private void updateSticky(boolean force) {
        RecyclerView.Adapter mAdapter = recyclerView.getAdapter();
        if (mAdapter instanceof GroupedRecyclerViewAdapter) {
            GroupedRecyclerViewAdapter groupAdapter = (GroupedRecyclerViewAdapter) mAdapter;
            registerDataObserver(groupAdapter);

            int firstVisibleItem = getFirstVisibleItem();
            int firstVisibleGroupPosition = groupAdapter.getGroupPositionForPosition(firstVisibleItem);
            // force skips the group-change test. Scroll updates pass false, so an unchanged group
            // keeps its bound header.
            if ((force || stickyGroupPosition != firstVisibleGroupPosition)) {
                stickyGroupPosition = firstVisibleGroupPosition;
                int headerPosition = groupAdapter.getPositionForGroupHeader(firstVisibleGroupPosition);
                if (headerPosition != RecyclerView.NO_POSITION) {
                    int viewType = groupAdapter.getItemViewType(headerPosition);
                    boolean isSame = false;
                    // Lookup order is the holder already in the overlay, then holderCache, then a
                    // new one from the adapter.
                    BaseViewHolder holder = getStickyHolder(viewType);
                    if (holder != null)
                        isSame = true;
                    else
                        holder = getCachedHolder(viewType);
                    if (holder == null) {
                        // Created with the overlay as parent. The two tags let getStickyHolder and
                        // clearStickyView recover the type and holder from the view alone.
                        holder = (BaseViewHolder) groupAdapter.onCreateViewHolder(stickyContainer, viewType);
                        holder.itemView.setTag(-101, viewType);
                        holder.itemView.setTag(-102, holder);
                    }
                    groupAdapter.onBindViewHolder(holder, headerPosition);
                    // An in-place holder is already the overlay's child and is not added again. A
                    // cached one was detached by removeAllViews.
                    if (!isSame)
                        stickyContainer.addView(holder.itemView);
                } else {
                    clearStickyView();
                }
                // Called on every group change or forced update, including when the overlay was
                // just cleared.
                if(updateListener!=null)
                updateListener.notifySticky(firstVisibleGroupPosition);

            }
            // A view just added can leave the overlay at height 0, and that height feeds the
            // offset below, so a layout pass is requested.
            if (stickyContainer.getChildCount() > 0 && stickyContainer.getHeight() == 0) {
                stickyContainer.requestLayout();
            }
            // Set on every call, so the overlay returns to 0 once the next header moves below it.
            stickyContainer.setTranslationY(calculateStickyOffset(groupAdapter, firstVisibleItem, firstVisibleGroupPosition + 1));
        }
    }

    /**
     * The 100 ms delay lets the RecyclerView lay out the changed data first. Each callback posts
     * its own runnable, so a burst of changes runs several updates.
     */
    private void postUpdateSticky() {
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateSticky(true);
            }
        }, 100);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second child or any non-RecyclerView is rejected. The overlay goes through
        // super.addView and so bypasses this check.
        if (getChildCount() > 0 || !(child instanceof RecyclerView)) {
            throw new IllegalArgumentException("StickyHeaderLayout can host only one direct child --> RecyclerView");
        }
        super.addView(child, index, params);
        recyclerView = (RecyclerView) child;
        addScrollListener();
        createStickyContainer();
    }

    StickyUpdateListener updateListener=null;

    public void setOnUpdateStickyListener(StickyUpdateListener listener){
        updateListener=listener;
    }

    /**
     * 悬停状态变更通知
     */
    public interface StickyUpdateListener {
        void notifySticky(int group);
    }

    public StickyHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public StickyHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                              @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 设置是否启用悬停，默认true
     */
    public void setSticky(boolean sticky) {
        if (this.sticky == sticky)
            return;
        this.sticky = sticky;
        if (stickyContainer != null) {
            if (sticky) {
                stickyContainer.setVisibility(VISIBLE);
                updateSticky(false);
            } else {
                // Clearing caches the holder before the overlay is hidden.
                clearStickyView();
                stickyContainer.setVisibility(GONE);
            }
        }
    }
}
