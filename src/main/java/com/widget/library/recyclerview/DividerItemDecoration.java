/*
 * Draws the theme's list divider after each child and reserves the same space through item
 * offsets. The constructor fixes one orientation. onDraw calls the matching draw method, and
 * getItemOffsets sizes the gap from the same drawable, so each line falls inside the gap reserved
 * for it.
 */
package com.widget.library.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：纵向列表（VERTICAL）在行与行之间画横线，横向列表（HORIZONTAL）在列与列之间画竖线；
 * 分割线取主题的 android:listDivider。子类可重写 drawHorizontal / getItemOffsets 只留间距。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        // Any value other than VERTICAL_LIST is treated as horizontal.
        this.orientation = orientation == VERTICAL_LIST ? VERTICAL_LIST : HORIZONTAL_LIST;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /** 纵向列表：每一行下面画一条横线 */
    public void drawVertical(Canvas c, RecyclerView parent) {
        // The theme may have no listDivider; then nothing is drawn and getItemOffsets returns
        // zero.
        if (divider == null) return;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin, at the top of the reserved gap; the
            // last visible child gets one too.
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }

    /** 横向列表：每一列右边画一条竖线 */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        if (divider == null) return;
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors drawVertical: the line starts past the child's right margin, inside the
            // reserved gap.
            int left = child.getRight() + params.rightMargin;
            divider.setBounds(left, top, left + divider.getIntrinsicWidth(), bottom);
            divider.draw(c);
        }
    }

    /**
     * Position-based overload; RecyclerView's default view-based getItemOffsets forwards here.
     * Math.max turns the -1 a drawable reports for no intrinsic size into 0, while a 2-px divider
     * leaves a 2-px gap below each row.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, Math.max(0, divider.getIntrinsicHeight()));
        } else {
            outRect.set(0, 0, Math.max(0, divider.getIntrinsicWidth()), 0);
        }
    }
}
