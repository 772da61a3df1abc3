/*
 * Reports to a vertical paging container whether this web page is scrolled to its top or its
 * bottom, and lets the container jump back to the top.
 */
package com.allavio.android.app.base.view.verticalslideview;

import android.content.Context;
import android.util.AttributeSet;

import com.allavio.android.app.base.view.webview.EpetWebView;

/**
 * 商品详情第二页（图文详情）的网页，告诉上下分页容器是否已在顶部/底部
 */
public class VerticalWebViewNewNew extends EpetWebView implements ObservableViewNew {

    public VerticalWebViewNewNew(Context context) {
        super(context);
    }

    public VerticalWebViewNewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isTop() {
        return getScrollY() <= 0;
    }

    @Override
    public boolean isBottom() {
        // Content height is scaled by the current zoom to view pixels before the compare: content
        // 1000 at scale 2 gives 2000, so scrollY 1200 plus height 800 counts as bottom.
        return getScrollY() + getHeight() >= (int) (getContentHeight() * getScale());
    }

    @Override
    public void goTop() {
        scrollTo(0, 0);
    }
}
