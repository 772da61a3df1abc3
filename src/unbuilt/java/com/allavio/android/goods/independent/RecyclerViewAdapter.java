package com.allavio.android.goods.independent;

import com.chad.library.adapter.base.a_2;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.basic.BasicTemplateEntity;

import java.util.List;

/**
 * Single-type adapter. Every row shows "Item" followed by its adapter position.
 */
public class RecyclerViewAdapter extends a_2<BasicTemplateEntity> {
    public RecyclerViewAdapter(List<BasicTemplateEntity> data) {
        super(data);
        addItemType(0,R.layout.test_item_text);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.c helper, BasicTemplateEntity item) {
        helper.a(R.id.text, "Item " + helper.getAdapterPosition());
    }
}
