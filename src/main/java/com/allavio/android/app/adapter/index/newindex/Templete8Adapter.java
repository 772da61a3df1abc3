/*
 * Registers a single item type 0 mapped to the template-8 cell layout; convert binds nothing, so
 * each cell shows its layout as inflated.
 */
package com.allavio.android.app.adapter.index.newindex;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

public class Templete8Adapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

    public Templete8Adapter(List data) {
        super(data);
        addItemType(0, R.layout.cell_main_index_templete_8_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BasicEntity basicEntity) {

    }
}
