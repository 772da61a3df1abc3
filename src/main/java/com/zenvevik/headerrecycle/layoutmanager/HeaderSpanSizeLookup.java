/*
 * Gives each grid position its span size by asking a pluggable provider whether the position is a
 * header and passing it the stored span count. HeaderGridLayoutManager keeps that count current
 * through setSpanCount. Without a provider, every item takes one span.
 */
package com.zenvevik.headerrecycle.layoutmanager;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * spanSize 计算工具
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public interface HeaderSpanProvider {
        //判断 是否是 header 节点
        boolean isHeaderPosition(int position);

        //获取 header 的 spanSize
        int getHeaderSpanSize(int spanCount, int position);

        //获取 非 header 的 spanSize
        int getNormalSpanSize(int spanCount, int position);
    }

    private HeaderSpanProvider headerProvider;
    /**
     * Starts at 0 until setSpanCount is called, so a provider consulted before that receives 0.
     */
    private int spanCount;

    public void setHeaderProvider(HeaderSpanProvider headerProvider) {
        this.headerProvider = headerProvider;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        // The provider may be replaced at any time; the grid sees the change on its next span
        // lookup.
        if (headerProvider != null) {
            if (headerProvider.isHeaderPosition(position)) {
                return headerProvider.getHeaderSpanSize(spanCount, position);
            } else {
                return headerProvider.getNormalSpanSize(spanCount, position);
            }
        } else {
            // Without a provider each item takes one span, so a grid of three columns shows three
            // items per row.
            return 1;
        }
    }
}
