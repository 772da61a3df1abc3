/*
 * Binds one goods cell inside the brand block's horizontal list and handles its click. initViews
 * fills the photo, tip badge and price from a goods entity. A click first navigates using the
 * entity's target. When a presenter was supplied, it then reports the click with the current
 * keyword, the sort title and the goods' id and subject.
 */
package com.allavio.android.app.goods.list.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.entity.template.goodsLIstTemplate1001.GoodsListTempateItemlGoodsEntity1001;
import com.allavio.android.app.goods.list.mvp.presenter.GoodsListPresenterForGoods;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.SensorsTracker;
import app.util.ViewUtils2;

/**
 * 品牌-商品
 */
public class GoodsListBrandItemForGoods extends MainHorizontalListView.ItemBinder {

    /**
     * Only the two-argument constructor sets this; with the one-argument constructor, clicks still
     * navigate but are not tracked.
     */
    private GoodsListPresenterForGoods presenterForGoods = null;

    public GoodsListBrandItemForGoods(int itemType){
        super(itemType, R.layout.item_goods_list_brand_goods_item_layout);
    }

    public GoodsListBrandItemForGoods(int itemType, GoodsListPresenterForGoods presenter){
        super(itemType, R.layout.item_goods_list_brand_goods_item_layout);
        presenterForGoods = presenter;
    }

    @Override
    protected void initViews(BaseViewHolder baseViewHolder, BasicEntity basicEntity) {
        // The horizontal list hands over a BasicEntity; this binder assumes every item is a goods
        // entity of this template, and any other type fails the cast.
        GoodsListTempateItemlGoodsEntity1001 entity = (GoodsListTempateItemlGoodsEntity1001) basicEntity;
        ImageView imageView=baseViewHolder.itemView.findViewById(R.id.goods_icon);

        ImageView imageTip=baseViewHolder.itemView.findViewById(R.id.icon_tip);
        TextView priceText=baseViewHolder.itemView.findViewById(R.id.priceText);
        // Both images use CENTER_CROP, so they fill their views and are cropped rather than
        // letterboxed.
        GlideImageLoader2.getInstance().displayWithScaleType(imageView,entity.getPhoto().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        GlideImageLoader2.getInstance().displayWithScaleType(imageTip,entity.getTip_image().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        // Only the tip badge is resized from its reported image size; the goods photo keeps its
        // layout size.
        ViewUtils2.setSizeByRatio(imageTip,entity.getTip_image().getImg_size(),true);
        priceText.setText(entity.getSale_price());
    }

    @Override
    protected void onItemClick(MainHorizontalListView.Adapater adapter, View view, BasicEntity basicEntity, int position, List list) {
        GoodsListTempateItemlGoodsEntity1001 entity = (GoodsListTempateItemlGoodsEntity1001) basicEntity;
        // Navigation comes first and does not depend on the presenter. The target is turned into a
        // JSON string and wrapped in EntityAdvInfo, whose Go opens it from the clicked view's
        // context.
        new EntityAdvInfo(entity.targetToJsonString()).Go(view.getContext());
        // 点击统计
        if(presenterForGoods != null){
            String searchTxt = presenterForGoods.getModel().getParams().getKey_word();
            String sortName = presenterForGoods.getModel().getmCurrentSortModelTitle();
            // Positions are reported 1-based, for example the first cell (position 0) gives
            // "Brand-1" and the fourth gives "Brand-4".
            String moudleName = "Brand-" + (position+1);
            String goodsId = entity.getGid();
            String goodsTitle = entity.getSubject();
            SensorsTracker.getInstance().trackSearchResultClickSimple(
                    searchTxt,sortName,moudleName,goodsId,goodsTitle);
        }
    }

}
