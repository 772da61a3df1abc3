/*
 * Tracks page numbers for a horizontal RecyclerView whose pages are about one view width each.
 * onScrolled adds to the total horizontal offset, and while the user drags it also adds to the
 * drag distance. When scrolling goes idle after a drag, onScrollStateChanged derives the current
 * page from those totals and a one-third-width threshold. It then reports the page to the listener
 * and clears the drag distance. currentPage, pageCount, totalScrollX and dragDistance are public
 * so an owner can reset them when the content changes.
 */
package com.allavio.android.app.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.web.OnRangeChangedListener;

/**
 * 支持分页模式的RecyclerView
 */
public class PageRecyclerView extends RecyclerView {
    /**
     * Recomputed on every measure, e.g. a 900-pixel view gives 300.
     */
    private int pageWidth;//翻页判定的阈值，为宽度的三分之一
    public float dragDistance = 0;//一页拖动的距离
    public float totalScrollX = 0;//累计进行的距离
    private OnRangeChangedListener pageListener;//页面改变的监听
    public int currentPage = 0;//当前页
    public int pageCount = 0;//总页数，便于内部操作的
    private int scrollState = SCROLL_STATE_IDLE;//滚动状态

    public PageRecyclerView(Context context) {
        super(context);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        //重新获取尺寸
        pageWidth = getMeasuredWidth() / 3;
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                if (dragDistance != 0) {
                    scrollState = RecyclerView.SCROLL_STATE_IDLE;
                    // Backward drag: the page is ceil(totalScrollX / width), plus one when the
                    // remaining distance, reduced by the view-minus-item gap per page, is under
                    // the threshold. With width 900, full-width items and totalScrollX 900:
                    // ceil(1)=1, then 900-0-900 = 0 < 300, so page 2.
                    if (dragDistance < 0) {
                        currentPage = (int) Math.ceil(totalScrollX / getWidth());
                        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                        // The layout manager must be a LinearLayoutManager and the first visible
                        // position must have a laid-out view, or this line throws.
                        int childWidth = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()).getWidth();
                        int offsetWidth = getWidth() - childWidth;

                        if ((currentPage * getWidth() - offsetWidth * currentPage - totalScrollX) < pageWidth)
                            currentPage++;
                    } else {
                        // Forward drag: start one past the ceiling, step back when the offset into
                        // the previous page is under the threshold, and cap at pageCount. With
                        // width 900, threshold 300 and totalScrollX 200: ceil gives 1, so page 2,
                        // then 200-0 = 200 < 300, so page 1.
                        currentPage = (int) Math.ceil(totalScrollX / getWidth()) + 1;
                        if (currentPage <= pageCount) {
                            if ((totalScrollX - ((currentPage - 1) - 1) * getWidth()) < pageWidth)
                                currentPage--;
                        } else {
                            currentPage = pageCount;
                        }
                    }
                    if (pageListener != null) {
                        pageListener.onRangeChanged(currentPage, pageCount);
                    }
                    // Cleared only after reporting, so the next drag starts from zero while
                    // totalScrollX keeps accumulating.
                    dragDistance = 0;
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                scrollState = RecyclerView.SCROLL_STATE_DRAGGING;
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                scrollState = RecyclerView.SCROLL_STATE_SETTLING;
                break;

        }
        super.onScrollStateChanged(state);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // Every scroll, settling and programmatic ones included, adds to the total; only scrolls
        // during a drag count toward dragDistance, whose sign picks the direction.
        totalScrollX += dx;
        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            dragDistance += dx;
        }
        super.onScrolled(dx, dy);
    }

    /**
     * 修改对应的page监听
     */
    public void setListener(OnRangeChangedListener listener) {
        this.pageListener = listener;
    }
}
