package com.allavio.android.app.adapter.rank;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.entity.rank.FirstLabelRankListGoodsEntity;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.util.TextViewUtils;

public class AdapterRankItemGoodsDscount extends BaseMultiItemQuickAdapter<FirstLabelRankListGoodsEntity,BaseViewHolder> {
    public AdapterRankItemGoodsDscount(@NonNull List<FirstLabelRankListGoodsEntity> data) {
        super(data);
        addItemType(0, 2131493735);
        addItemType(1, 2131493736);
    }
    @Override
    protected void convert(BaseViewHolder helper, final FirstLabelRankListGoodsEntity item) {
        if(helper.getItemViewType()==0){
            TextViewUtils.setText((MyTextView) helper.getView(2131298902),item.getTitle());

        }
        if(helper.getItemViewType()==1){
            TextViewUtils.setText((MyTextView) helper.getView(2131298903),item.getTitle());
        }

    }
}
