/*
 * A plain view with only a context constructor, adding no drawing or touch behaviour of its own.
 */
package com.allavio.android.app.base.widget.badeview;

import android.content.Context;
import android.view.View;

/**
 * 拖动徽章时覆盖在窗口上的视图，爆炸动画在其上重绘
 */
public class BGADragBadgeView extends View {

    public BGADragBadgeView(Context context) {
        super(context);
    }
}
