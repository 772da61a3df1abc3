/*
 * Item binder for brand entries of Template225ItemEntity in the base package's horizontal list. It
 * builds on that list's generic ItemBinder rather than the home widget's item class.
 */
package com.allavio.android.home.entity.index;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.home.entity.template.Template225ItemEntity;

import java.util.List;

public class TemplatItemDataView225Brand extends MainHorizontalListView.ItemBinder<Template225ItemEntity> {
    public TemplatItemDataView225Brand(int parentHeight, int parentWidth) {
        super(parentHeight, parentWidth);
    }

    @Override
    protected void initViews(BaseViewHolder helper, Template225ItemEntity item) {

    }

    /**
     * The click callback receives the adapter, the clicked view, the item, its position and the
     * whole data list.
     */
    @Override
    protected void onItemClick(MainHorizontalListView.Adapater adapter, View view, Template225ItemEntity itemObj, int pos, List data) {

    }
}
