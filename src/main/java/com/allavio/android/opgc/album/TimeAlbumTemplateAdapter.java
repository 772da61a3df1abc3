/*
 * Multi-item list adapter with one registered item type, 0, which maps to template_opgc_type1.
 * convert reads each item's type but does not bind anything into the holder's views.
 */
package com.allavio.android.opgc.album;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.opgc.R;

import java.util.ArrayList;

public class TimeAlbumTemplateAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {
    public TimeAlbumTemplateAdapter(  ArrayList<BasicEntity> data) {
        super(data);
        addItemType(0, R.layout.template_opgc_type1);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        item.getItemType();
    }
}
