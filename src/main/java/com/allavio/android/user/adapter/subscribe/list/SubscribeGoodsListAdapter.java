/*
 * Shows each SubscribePurchaseEntityV485 in one shared layout and hands the whole entity to the
 * SubscribeListView inside that layout, which does all of the row's rendering.
 */
package com.allavio.android.user.adapter.subscribe.list;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.subscribe.list.v485.SubscribePurchaseEntityV485;
import com.allavio.android.user.widget.subscribe.SubscribeListView;

import java.util.List;

public class SubscribeGoodsListAdapter extends BaseMultiItemQuickAdapter<SubscribePurchaseEntityV485, BaseViewHolder> {
    private Context context;
    private List<SubscribePurchaseEntityV485> data;

    public SubscribeGoodsListAdapter(Context context, List<SubscribePurchaseEntityV485> data) {
        super(data);
        this.context = context;
        this.data = data;
        // Only type 1 is registered, so each entity is expected to report item type 1.
        addItemType(1, R.layout.item_template_subscribe_list);
    }

    /**
     * 模版
     */
    private void createTemplate(BaseViewHolder helper, SubscribePurchaseEntityV485 item) {
        // The view is looked up on every bind and reset through setGoodsList, so a recycled row
        // shows only the current entity.
        SubscribeListView subscribeListView = helper.itemView.findViewById(R.id.view_subscribe_list);
        subscribeListView.setGoodsList(item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribePurchaseEntityV485 item) {
        createTemplate(helper, item);
    }
}
