/*
 * List adapter with a single layout registered for item type 0; convert sets each row's text to
 * "Item " plus its adapter position, so the third row reads "Item 2".
 */
package com.allavio.android.goods.independent;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.basic.BasicTemplateEntity;

import java.util.List;

public class RecyclerViewAdapter extends BaseMultiItemQuickAdapter<BasicTemplateEntity, BaseViewHolder> {
    public RecyclerViewAdapter(List<BasicTemplateEntity> data) {
        super(data);
        addItemType(0,R.layout.test_item_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicTemplateEntity item) {
        helper.setText(R.id.text, "Item " + helper.getAdapterPosition());
    }
}
