/*
 * A RecyclerView that starts with a vertical, non-reversed LinearLayoutManager and keeps two
 * independent decoration slots: one replaceable custom divider and one system divider switched on
 * or off. Each slot remembers its own instance, so removing it leaves other decorations alone, and
 * both can be active at once.
 */
package com.widget.library.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用列表：默认纵向线性布局，可加系统分割线；子类在 init 中设置自己的布局
 */
public class MyRecyclerView extends RecyclerView {

    /**
     * This is AndroidX's DividerItemDecoration, not the one in this package, because the
     * single-type import takes precedence over the same-named class.
     */
    private DividerItemDecoration systemDivider;
    private RecyclerView.ItemDecoration dividerDecoration;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    public void init(Context context) {
    }

    /** 换上一个分割线装饰（替换上次设置的那个） */
    public void setDividerItemDecoration(RecyclerView.ItemDecoration decoration) {
        // Passing null only removes the current decoration.
        if (dividerDecoration != null) {
            removeItemDecoration(dividerDecoration);
        }
        dividerDecoration = decoration;
        if (decoration != null) {
            addItemDecoration(decoration);
        }
    }

    public void setSystemDivider(boolean show) {
        // Repeating the same value changes nothing, so the system divider is never added twice.
        if (show && systemDivider == null) {
            systemDivider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            addItemDecoration(systemDivider);
        } else if (!show && systemDivider != null) {
            removeItemDecoration(systemDivider);
            systemDivider = null;
        }
    }
}
