/*
 * Binds one goods cell in the brand zone's horizontal strip. initViews shows the goods photo, a
 * tip badge sized from its image info, and the sale price. onItemClick opens the goods target and,
 * when a presenter was given, reports the click with the current keyword and sort tab.
 */
package com.allavio.android.app.activity.search.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.goods.list.entity.template.goodsLIstTemplate1001.GoodsListTempateItemlGoodsEntity1001;
import com.allavio.android.user.R;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.SensorsTracker;
import app.util.ViewUtils2;

/**
 * 仅仅针对品牌专区使用的商品项
 */
public class NewGoodsListBrandItemForGoods extends MainHorizontalListView.ItemBinder {
    /**
     * Null when built with the one-argument constructor, which turns off click tracking.
     */
    private SearchGoodsPresenter presenterForGoods = null;
    public NewGoodsListBrandItemForGoods(int gradIndex) {
        super(gradIndex, R.layout.item_goods_list_brand_goods_item_layout);
    }


    @Override
    protected void initViews(BaseViewHolder helper, BasicEntity item) {
        // Items must be GoodsListTempateItemlGoodsEntity1001; any other BasicEntity fails the cast
        // with ClassCastException.
        GoodsListTempateItemlGoodsEntity1001 goodsEntity = (GoodsListTempateItemlGoodsEntity1001) item;
        ImageView imageGoods = helper.itemView.findViewById(R.id.goods_icon);
        ImageView imageTip = helper.itemView.findViewById(com.pay.library.R.id.icon_tip);
        TextView textPrice = helper.itemView.findViewById(R.id.text_price);
        GlideImageLoader2.getInstance().displayWithScaleType(imageGoods, goodsEntity.getPhoto().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        GlideImageLoader2.getInstance().displayWithScaleType(imageTip, goodsEntity.getTip_image().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        ViewUtils2.setSizeByRatio(imageTip,goodsEntity.getTip_image().getImg_size(),true);
        textPrice.setText(goodsEntity.getSale_price());
    }

    @Override
    protected void onItemClick(MainHorizontalListView.Adapater adapter, View view, BasicEntity item, int position, List datas) {
        GoodsListTempateItemlGoodsEntity1001 goodsEntity = (GoodsListTempateItemlGoodsEntity1001) item;
        // Navigation runs first, so it happens whether or not tracking follows.
        new EntityAdvInfo(goodsEntity.targetToJsonString()).Go(view.getContext());
        //神策统计搜索结果点击
        if(presenterForGoods != null){
            String currentKeyWord = presenterForGoods.getModel().getParams().getKey_word();
            String currentTabTitle = presenterForGoods.getModel().getmCurrentSortModelTitle();
            // The slot label is one-based: position 0 is reported as "Brand-1" and position 3 as
            // "Brand-4".
            SensorsTracker.getInstance().trackSearchResultClickSimple(currentKeyWord,currentTabTitle,"Brand-"+(position+1), goodsEntity.getGid(), goodsEntity.getSubject());
        }
    }
    /**
     * NewGoodsListBrandForGoods uses this constructor, passing grid index 0 and its presenter so
     * that clicks can be tracked.
     */
    public NewGoodsListBrandItemForGoods(int gradIndex, SearchGoodsPresenter presenterForGoods) {
        super(gradIndex, R.layout.item_goods_list_brand_goods_item_layout);
        this.presenterForGoods = presenterForGoods;
    }
}
