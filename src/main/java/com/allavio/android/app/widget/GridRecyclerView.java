/*
 * RecyclerView that, under a GridLayoutManager with an adapter set, fills each child's
 * GridLayoutAnimationController parameters with its row and column, so a grid layout animation can
 * stagger by cell; in all other cases it uses the default behaviour.
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表：使用GridLayoutManager时按网格的行列给条目设置布局动画参数
 */
public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        if (getAdapter() != null && getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
            // A parameters object is created only when the child has none yet; after that the same
            // object is overwritten on later passes.
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }
            int columns = ((GridLayoutManager) getLayoutManager()).getSpanCount();
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // Integer division drops a partial row: 10 items in 3 columns give rowsCount 3.
            animationParams.rowsCount = count / columns;
            // Cells are counted back from the last item, so the last item lands in the
            // bottom-right cell; with count 10, columns 3 and index 4: inverted 5, column 3-1-2=0,
            // row 3-1-1=1.
            int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
