/*
 * Binds one MyCycleGoodsItemListEntity to a row of a horizontal list: it loads the goods photo and
 * a small left icon through GlideImageLoader2, shows the notice text only when it is non-empty,
 * shows the delete icon only when the item allows deletion, and routes to "goods" with the item's
 * gid when the photo is tapped.
 */
package com.allavio.android.user.entity.mycycle;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.user.R;

import java.util.List;

import app.image.GlideImageLoader2;

public class MyCycleGoodsDataItemView extends MainHorizontalListView.ItemBinder<MyCycleGoodsItemListEntity> {
    public MyCycleGoodsDataItemView(int itemLayoutId, int itemType) {
        super(itemLayoutId, itemType);
    }

    @Override
    protected void initViews(BaseViewHolder baseViewHolder, MyCycleGoodsItemListEntity item) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_order_single_goods_icon);
        ImagesEntity imagesEntity = item.getPhoto();
        // Items parsed from a non-null object always carry a photo object, so this check matters
        // only for items built some other way.
        if (imagesEntity != null) {
            GlideImageLoader2.getInstance().display(imageView, imagesEntity.getImg_url());
        }

        ImageView leftImage = baseViewHolder.getView(R.id.leftImage);
        ImagesEntity left_img = item.getLeft_img();
        if (imagesEntity != null) {
            GlideImageLoader2.getInstance().display(leftImage, left_img.getImg_url());
        }
        baseViewHolder.setText(R.id.tip, item.getNotice_str());
        // The tip is hidden when the notice is null or empty.
        baseViewHolder.setGone(R.id.tip, TextUtils.isEmpty(item.getNotice_str()));
        baseViewHolder.setGone(R.id.delIcon, !item.isCan_del());

        baseViewHolder.getView(R.id.iv_order_single_goods_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerRoute.jump(v.getContext(), "goods", item.getGid(), "");
            }
        });
    }

    /**
     * Left empty, so a tap elsewhere on the row does nothing; only the photo listener navigates.
     */
    @Override
    protected void onItemClick(MainHorizontalListView.Adapater adapater, View view, MyCycleGoodsItemListEntity myCycleGoodsItemListEntity, int position, List list) {

    }
}
