/*
 * Makes the user module's vlayout SubAdapter available in this package under the same name. Each
 * constructor passes its arguments unchanged to the matching super constructor, and all behaviour
 * lives in the superclass. Callers pick among context, layout helper and item count alone, or
 * together with a BasicEntity, a VirtualLayoutManager.LayoutParams, or both.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 首页模板的虚拟子元素适配器: 同 user 模块的 SubAdapter (mTempleteEntity, MainViewHolder)
 */
public class SubAdapter extends com.allavio.android.user.adapter.vlayout.SubAdapter {

    public SubAdapter(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    public SubAdapter(Context context, LayoutHelper layoutHelper, int count, BasicEntity templeteEntity) {
        super(context, layoutHelper, count, templeteEntity);
    }

    public SubAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }

    public SubAdapter(Context context, LayoutHelper layoutHelper, int count, BasicEntity templeteEntity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, templeteEntity, layoutParams);
    }
}
