/*
 * Fills the rows of the selected-goods list on a subscription detail screen from
 * SubscribeDetailGoodsInfo items. getLayoutResource and initViewHolder give the base adapter the
 * row layout and a fresh holder. The holder's onInFlater caches the four child views from an
 * inflated row. onBindView then writes the product image, subject, quantity and price of the item
 * at each position into those cached views.
 */
package com.allavio.android.user.adapter.subscribe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.app.base.basic.adapter.BaseAdapter;
import com.allavio.android.user.R;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailGoodsInfo;
import com.widget.library.AssStyleTextView;

import java.util.List;

import app.image.GlideImageLoader2;

/**
 * 适配器：订购详情--已选商品--商品信息
 */
public class GoodsListAdapter extends BaseAdapter<SubscribeDetailGoodsInfo, GoodsListAdapter.ViewHolder> {

    /**
     * 构造器
     *
     * @param context     上下文
     * @param datasources 数据源
     */
    public GoodsListAdapter(@NonNull Context context, List<SubscribeDetailGoodsInfo> datasources) {
        super(context, datasources);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.user_subscribe_goods_list_item_layout;
    }

    @NonNull
    @Override
    public ViewHolder initViewHolder() {
        return new ViewHolder();
    }

    @Override
    public void onBindView(int i, @NonNull View view, @NonNull ViewGroup viewGroup, @Nullable SubscribeDetailGoodsInfo basicEntity, @NonNull ViewHolder viewHolder) {
        // The entity is nullable here; a null item leaves every view in the row untouched.
        if (basicEntity != null) {
            GlideImageLoader2.getInstance().display(viewHolder.photoView, basicEntity.getImage());
            viewHolder.mSubjectView.setText(basicEntity.getSubject());
            // Quantity gets an x prefix, e.g. buy_num 3 is shown as "x3".
            viewHolder.mCountView.setText(String.format("x%s", String.valueOf(basicEntity.getBuy_num())));
            String price = String.format("¥%s", basicEntity.getBuy_price());
            // The price gets a ¥ prefix, e.g. buy_price "29.90" becomes "¥29.90", and the "¥"
            // substring and 12 are passed on so the symbol is styled apart from the amount.
            viewHolder.mPriceView.setTextAssSize(price, "¥", 12);
        }
    }

    /**
     * Holds a row's child views; each field stays null until onInFlater has run on the inflated
     * row.
     */
    static class ViewHolder implements BaseViewHolder {
        private ImageView photoView;
        private TextView mSubjectView;
        private AssStyleTextView mPriceView;
        private TextView mCountView;

        @Override
        public void onInFlater(View view) {
            photoView = view.findViewById(R.id.user_subscribe_goods_list_item_photo);
            mSubjectView = view.findViewById(R.id.user_subscribe_goods_list_item_subject);
            mPriceView = view.findViewById(R.id.user_subscribe_goods_list_item_price);
            mCountView = view.findViewById(R.id.user_subscribe_goods_list_item_count);
        }
    }
}
