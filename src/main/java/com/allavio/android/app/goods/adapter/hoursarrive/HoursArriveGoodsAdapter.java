/*
 * Binds each local-delivery goods entity into one row that shows a rounded product photo, the
 * subject as the title and the sold value as the sales text.
 */
package com.allavio.android.app.goods.adapter.hoursarrive;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.hourarrive.LocalDeliveryGoodsEntity;

import java.util.List;

import app.util.ImageLoadUtils;

/**
 *desc : 小时达商品列表适配器
 */
public class HoursArriveGoodsAdapter  extends BaseMultiItemQuickAdapter<LocalDeliveryGoodsEntity, BaseViewHolder> {

    public HoursArriveGoodsAdapter(List<LocalDeliveryGoodsEntity> data) {
        super(data);
        // Only item type 0 is registered, so each entity has to report item type 0 to be given
        // this row layout.
        addItemType(0, R.layout.goods_search_goods_hour_arrive_goods_item_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, LocalDeliveryGoodsEntity localDeliveryGoodsEntity) {

        ImageView imageView = baseViewHolder.getView(R.id.goods_image);
        TextView goods_title = baseViewHolder.getView(R.id.goods_title);
        TextView saled_num = baseViewHolder.getView(R.id.goods_sales_num);
        // The photo URL is read without a null check, so each entity needs a non-null photo; the
        // loader gets 15 and false as passed.
        ImageLoadUtils.loadRoundedImageUrl(getContext(),imageView,localDeliveryGoodsEntity.getPhoto().getUrl(),15,false);
        goods_title.setText(localDeliveryGoodsEntity.getSubject());
        saled_num.setText(localDeliveryGoodsEntity.getSold());
    }
}
