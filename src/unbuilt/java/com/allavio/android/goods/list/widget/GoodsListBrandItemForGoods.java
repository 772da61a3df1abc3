/*
 * Binds each good in a brand strip, showing its photo, tip image and sale price. A tap navigates
 * through an EntityAdvInfo built from the good's target JSON. When a presenter was supplied, the
 * tap is also reported with the search keyword, the current sort title and a position label. The
 * one-argument constructor leaves the presenter null, so its clicks navigate without reporting.
 */
package com.allavio.android.goods.list.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.AnalyticsManager;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.entity.template.goodsLIstTemplate1001.GoodsListTempateItemlGoodsEntity1001;
import com.allavio.android.goods.list.mvp.presenter.GoodsListPresenterForGoods;

import java.util.List;

public class GoodsListBrandItemForGoods extends MainHorizontalListView.HorizontalItem {
    private GoodsListPresenterForGoods presenterForGoods = null;
    public GoodsListBrandItemForGoods(int index) {
        super(index, R.layout.item_goods_list_brand_goods_item_layout) ;
    }

    public GoodsListBrandItemForGoods(int index,GoodsListPresenterForGoods presenterForGoods) {
        super(index, R.layout.item_goods_list_brand_goods_item_layout) ;
        this.presenterForGoods = presenterForGoods;
    }


    @Override
    protected void initViews(BaseViewHolder baseViewHolder, BasicEntity basicEntity) {
        // Every entity in the strip must be a GoodsListTempateItemlGoodsEntity1001, or this cast
        // throws ClassCastException.
        GoodsListTempateItemlGoodsEntity1001 goodsEntity = (GoodsListTempateItemlGoodsEntity1001) basicEntity;
        ImageView goodsIcon = (ImageView) baseViewHolder.itemView.findViewById(R.id.goods_icon) ;
        ImageView tip = (ImageView)baseViewHolder.itemView.findViewById(R.id.icon_tip);
        TextView priceText = (TextView)baseViewHolder.itemView.findViewById(R.id.priceText);
        // getPhoto() and getTip_image() must be non-null; both images are center-cropped to their
        // views.
        ImageLoader.getInstance().displayImageWithScaleType(goodsIcon, goodsEntity.getPhoto().getImg_url(), ImageView.ScaleType.CENTER_CROP) ;
        ImageLoader.getInstance().displayImageWithScaleType(tip, goodsEntity.getTip_image().getImg_url(), ImageView.ScaleType.CENTER_CROP) ;
        // The tip view is resized to the size the entity gives, so tips of different sizes are not
        // stretched to one fixed box.
        ImageSizeUtils.resizeView(tip,goodsEntity.getTip_image().getImg_size(),true);
        priceText.setText(goodsEntity.getSale_price());
    }

    @Override
    protected void onItemClick(MainHorizontalListView.ItemHolder itemHolder, View view, BasicEntity basicEntity, int position, List list) {
        GoodsListTempateItemlGoodsEntity1001 goodsEntity = (GoodsListTempateItemlGoodsEntity1001) basicEntity;
        // Navigation starts before tracking, so it happens even without a presenter.
        EntityAdvInfo advInfo = new EntityAdvInfo(goodsEntity.targetToJsonString());
        advInfo.Go(view.getContext());
        if (presenterForGoods != null) {
            String keyword = presenterForGoods.getModel().getParams().getKey_word();
            String sortname = presenterForGoods.getModel().getmCurrentSortModelTitle();
            // The position is 0-based, so the label is 1-based: the first good gives "Brand-1".
            AnalyticsManager.getInstance().trackGoodsClick(keyword, sortname, "Brand-" + (position + 1), goodsEntity.getGid(), goodsEntity.getSubject());
        }
    }

}
