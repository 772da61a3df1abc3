/*
 * Wraps the SpringView pull-to-refresh widget so one call installs the default header and footer
 * views plus a listener, and maps a RefreshMode onto the base class's Give setting. Both
 * setOnRefreshListener overloads build new default header and footer views on every call, so a
 * custom header or footer set earlier is replaced.
 */
package com.lornenor.library;

import android.content.Context;
import android.util.AttributeSet;

import com.liaoinstan.springview.widget.SpringView;

import app.refresh.DefaultFooterView;
import app.refresh.DefaultHeaderView;

import app.refresh2.OnLoadmoreListener;

public class RefreshView extends SpringView {
    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(Context context, OnFreshListener listener) {
        setHeader(new DefaultHeaderView(context));
        setFooter(new DefaultFooterView(context));
        setListener(listener);
    }

    @Override
    public void setHeader(DragHander header) {
        super.setHeader(header);
    }

    @Override
    public void setFooter(DragHander footer) {
        super.setFooter(footer);
    }

    /**
     * Same as the overload above but registers a load-more listener; the header and footer are
     * rebuilt here too.
     */
    public void setOnRefreshListener(Context context, OnLoadmoreListener listener) {
        setHeader(new DefaultHeaderView(context));
        setFooter(new DefaultFooterView(context));
        setListener(listener);
    }

    public void startRefresh(){
        onFinishFreshAndLoad();
    }

    /**
     * 刷新模式
     */
    public void setMode(RefreshMode refreshMode) {
        // Each of the four constants maps to the Give value of the same name; a null mode throws
        // NullPointerException at the enum switch.
        switch (refreshMode) {
            case BOTH:
                setGive(Give.BOTH);
                break;
            case TOP:
                setGive(Give.TOP);
                break;
            case BOTTOM:
                setGive(Give.BOTTOM);
                break;
            case NONE:
                setGive(Give.NONE);
                break;
        }
    }

    public void setOnModeRefreshListener(Context context, RefreshMode refreshMode, OnFreshListener listener) {
        // Only BOTH and NONE change the Give setting; TOP and BOTTOM install just the default
        // header or footer and leave the current Give value and the other edge as they were. The
        // listener is registered in every case.
        switch (refreshMode) {
            case BOTH:
                setGive(Give.BOTH);
                break;
            case TOP:
                setHeader(new DefaultHeaderView(context));
                break;
            case BOTTOM:
                setFooter(new DefaultFooterView(context));
                break;
            case NONE:
                setGive(Give.NONE);
                break;
        }
        setListener(listener);
    }

    public enum RefreshMode {
        BOTH, TOP, BOTTOM, NONE
    }
}
