/*
 * Adds setters for the unselected and selected title text sizes, which write directly to the
 * inherited onDeselectedSize and onSelectedSize fields.
 */
package com.allavio.android.app.util.magic_indicator;

import android.content.Context;

/**
 * 主模块页签标题（订单列表、我的评价、综合搜索）：在首页模块的选中变色变大标题上，可分别设置未选中/选中的字号
 */
public class SimplePagerTitleViewUtils extends com.allavio.android.home.utils.SimplePagerTitleViewUtils {

    public SimplePagerTitleViewUtils(Context context) {
        super(context);
    }

    public void setNormalTextSize(int size) {
        onDeselectedSize = size;
    }

    public void setSelectedTextSize(int size) {
        onSelectedSize = size;
    }
}
