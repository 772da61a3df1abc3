/*
 * Adapts a mixed list of BasicEntity rows for the brand detail page. Type 1 rows use the goods
 * item layout and type 100 rows use the header layout. PinnedHeaderItemDecoration asks
 * isPinnedViewType which rows stay pinned at the top, and taps on the follow and goods buttons go
 * to the adapter's child-click listener. convert fills no data into either row type.
 */
package com.allavio.android.app.adapter.brand;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.view.listview.pinned.PinnedHeaderItemDecoration;

import java.util.List;

public class BrandDetialAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder>
        implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {
    public BrandDetialAdapter(List<BasicEntity> data) {
        super(data);
        //条目类型 1 与吸顶类型 100 各自的布局
        addItemType(1, R.layout.item_goods_brand_detail);
        addItemType(100, R.layout.header_brand_detail);
        // Only views with these ids raise child-click events, and the ids must exist in the item
        // layout.
        addChildClickViewIds(R.id.txtItemBrandFollow, R.id.txtItemBrandGoods);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicEntity data) {
        if (data.getItemType() == 100) {
            new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                }
            };
        }
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        // Only type 100 is pinned. This value must match the header type registered in the
        // constructor, or the pinned header will not appear.
        return viewType == 100;
    }
}
