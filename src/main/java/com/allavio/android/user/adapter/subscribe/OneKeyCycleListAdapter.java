/*
 * Sets up a multi-type adapter over BasicEntity items with a single header type mapped to the
 * cycle header layout. convert writes no data, so each row shows that layout as inflated.
 */
package com.allavio.android.user.adapter.subscribe;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.user.R;

import java.util.List;

/**
 * 适配器：我的周期购列表
 */
public class OneKeyCycleListAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
    // TypeId: 头部组件
    private static final int ITEM_TYPE_HEADER = 0;
    private Context context;
    private List<BasicEntity> data;

    /**
     * 构造器
     * @param context 上下文
     * @param data 数据源
     */
    public OneKeyCycleListAdapter(Context context, List<BasicEntity> data) {
        super(data);
        this.context = context;
        this.data = data;
        // Only items that report type ITEM_TYPE_HEADER (0) get this layout.
        addItemType(ITEM_TYPE_HEADER, R.layout.item_my_cycle_head_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {

    }
}
