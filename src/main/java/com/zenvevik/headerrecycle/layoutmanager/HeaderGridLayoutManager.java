/*
 * GridLayoutManager that forwards its span count to a HeaderSpanSizeLookup, so the lookup's
 * spanCount matches the grid's. setSpanSizeLookup accepts only that lookup type, syncs the current
 * count into it at once, and setSpanCount pushes every later change.
 */
package com.zenvevik.headerrecycle.layoutmanager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 具备HeaderSpanSizeLookup即可
 */
public class HeaderGridLayoutManager extends GridLayoutManager {
    private HeaderSpanSizeLookup headerSpanSizeLookup;

    @Override
    public void setSpanCount(int spanCount) {
        // 当重设置 spanCount 会重设置 lookup 的 spanCount属性
        super.setSpanCount(spanCount);
        // The null check matters because GridLayoutManager's constructor calls setSpanCount before
        // this subclass's field can hold a lookup.
        if (headerSpanSizeLookup != null) {
            headerSpanSizeLookup.setSpanCount(spanCount);
        }
    }

    @Override
    public void setSpanSizeLookup(@NonNull SpanSizeLookup spanSizeLookup) {
        if (spanSizeLookup instanceof HeaderSpanSizeLookup) {
            this.headerSpanSizeLookup = (HeaderSpanSizeLookup) spanSizeLookup;
            this.headerSpanSizeLookup.setSpanCount(getSpanCount());
            super.setSpanSizeLookup(spanSizeLookup);
        } else {
            // Any other lookup type is rejected, so the forwarding in setSpanCount always reaches
            // the lookup that is in use.
            throw new IllegalArgumentException("spanSizeLookup must be HeaderSpanSizeLookup");
        }
    }

    /**
     * Protected, so only subclasses or this package can create it; it starts with a null context
     * and one span.
     */
    protected HeaderGridLayoutManager() {
        super(null, 1);
    }
}
