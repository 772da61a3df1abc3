/*
 * Draws a sticky header over a RecyclerView using the header adapter, view cache, rectangles and
 * helpers inherited from StickHeaderItemDecoration. On each frame it picks an anchor child and
 * asks the adapter whether that position has a header. It then reuses or creates the header view
 * by its tag key, binds and measures it, and draws it clipped to the computed header rectangle.
 * With translateWithHeader, the rectangle is offset before clipping and the canvas is moved to it.
 */
package com.zenvevik.headerrecycle.stickerheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 依赖判断 错误 的 Header
 */
public class ErrorHeaderItemDecoration extends StickHeaderItemDecoration {
    private boolean translateWithHeader;
    /**
     * When false, the first attached child is always the anchor, whatever findAnchorView returns.
     */
    private boolean anchorToChild;

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        //如果 headerAdapter 为 null 快速返回
        if (headerAdapter == null) {
            return;
        }
        boolean reverse = isReverseLayout(parent);
        View anchorView = findAnchorView(reverse, state, parent);

        int anchorChildPos;
        if (anchorView != null && anchorToChild) {
            anchorChildPos = parent.getChildAdapterPosition(anchorView);
        } else {
            // Falls back to child 0 and records anchor index 0, so the later translate offset is
            // computed from that child.
            anchorView = parent.getChildAt(0);
            //以 第一个子 View 作为 锚点
            setAnchorIndex(0);
            anchorChildPos = parent.getChildAdapterPosition(anchorView);
        }

        if (headerAdapter.hasStickHeader(anchorChildPos)) {
            int keyCode = headerAdapter.getHeaderViewTag(anchorChildPos, parent);
            // Header views are cached per tag key, so items sharing a tag reuse one view and
            // creation happens once per key.
            View headerView = headerViewCache.get(keyCode);
            if (headerView == null) {
                headerView = headerAdapter.getHeaderView(anchorChildPos, keyCode, parent);
                headerViewCache.put(keyCode, headerView);
            }
            // Binding runs on every draw, even for a cached view, so its content matches the
            // current anchor position.
            headerAdapter.setHeaderView(anchorChildPos, keyCode, parent, headerView);
            //测量头部View 并设置 headerView 大小
            measureHeaderView(parent, headerView, reverse);
            calculateHeaderRect(headerRect, parent, headerView, reverse);
            // The save count lets restoreToCount undo both the clip and the translation after
            // drawing.
            int saveCount = canvas.save();
            if (translateWithHeader) {
                calculateTranslateOffset(translateOffset, getAnchorIndex(), headerRect, parent, state, reverse);
                //根据 traslate 开始位置 修改 headerView 测量开始点 的 偏移量
                offsetHeaderRect(headerRect, translateOffset);
                //剪切画布 以 Header的区域为界限
                canvas.clipRect(headerRect);
                // Updates the rectangle after clipping, so the clip uses the offset bounds and the
                // translate below uses the updated ones.
                updateHeaderRect(headerRect, parent, translateOffset);
                //平移画布 到 header 的位置
                canvas.translate(headerRect.left, headerRect.top);
            } else {
                canvas.clipRect(headerRect);
            }
            headerView.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
