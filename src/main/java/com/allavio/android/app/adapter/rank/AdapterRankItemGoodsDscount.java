/*
 * Binds discount-rank goods entries with one of two layouts. Type 0 rows write the title into
 * rank_label_title_0 and type 1 rows write it into rank_label_title_1.
 */
package com.allavio.android.app.adapter.rank;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.entity.rank.FirstLabelRankListGoodsEntity;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.util.TextViewUtils;

public class AdapterRankItemGoodsDscount extends BaseMultiItemQuickAdapter<FirstLabelRankListGoodsEntity,BaseViewHolder> {
    public AdapterRankItemGoodsDscount(@NonNull List<FirstLabelRankListGoodsEntity> data) {
        super(data);
        // The type keys 0 and 1 must match the entity's item type, since they choose the layout
        // and the branch in convert.
        addItemType(0, R.layout.rank_list_more_item_discount);
        addItemType(1, R.layout.rank_list_more_item_discount_goods);
    }
    @Override
    protected void convert(BaseViewHolder helper, final FirstLabelRankListGoodsEntity item) {
        // The branch follows the holder's view type, which is the key registered above for this
        // row's item type.
        if(helper.getItemViewType()==0){
            TextViewUtils.setText((MyTextView) helper.getView(R.id.rank_label_title_0),item.getTitle());

        }
        if(helper.getItemViewType()==1){
            TextViewUtils.setText((MyTextView) helper.getView(R.id.rank_label_title_1),item.getTitle());
        }

    }
}
