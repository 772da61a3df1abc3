/*
 * Converts density-independent pixels to pixels for the given context by delegating to
 * DpUtils.dip2px.
 */
package com.allavio.android.app.util.tools;

import android.content.Context;

import dimen.DpUtils;

/**
 * 尺寸换算
 */
public class StringSplitter {

    public static int dip2px(Context context, float dp) {
        return DpUtils.dip2px(context, dp);
    }
}
