/*
 * Declares two setters for an empty view, a public one and an internal one, that implementors
 * provide.
 */
package com.allavio.android.app.refresh.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {

    public void setEmptyView(View emptyView);

    public void setEmptyViewInternal(View emptyView);
}
