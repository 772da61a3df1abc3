/*
 * Multi-type RecyclerView adapter for category content, where each BasicEntity reports an item
 * type from 0 to 5 that selects its layout. convert switches on that type, casts the entity to the
 * matching subclass and hands it to the custom view found in the layout. The width, list flag and
 * click listener are stored here and passed into item views on each bind, so setters affect only
 * rows bound after the call.
 */
package com.allavio.android.app.adapter.goods.type;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.ad.EntityIndexAdInfos;
import com.allavio.android.app.entity.goods.rank.EntityGoodsData;
import com.allavio.android.app.entity.goods.type.EntityGoodsActivityHot;
import com.allavio.android.app.entity.goods.type.EntityGoodsBrandHot;
import com.allavio.android.app.entity.goods.type.EntityGoodsTypeHot;
import com.allavio.android.app.entity.goods.type.EntityGoodsTypeInfoTitle;
import com.allavio.android.app.view.goods.type.item.GoodsTypeActivityItemView;
import com.allavio.android.app.view.goods.type.item.GoodsTypeBrandItemView;
import com.allavio.android.app.view.goods.type.item.GoodsTypeItemTitleView;
import com.allavio.android.app.view.goods.type.item.GoodsTypeItemView;
import com.allavio.android.app.view.goods.type.item.GoodsTypeRankItemView;
import com.allavio.android.app.view.goods.type.item.ItemTypeHeadAdView;

import java.util.List;

/**
 * 商品类目
 *
 */
public class GoodsTypeRecylerViewAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

    private int width = 130;
    private int list_flag;
    private View.OnClickListener onClickListener = null;

    /**
     * The raw list must hold BasicEntity objects whose getItemType returns one of the registered
     * types.
     */
    public GoodsTypeRecylerViewAdapter(List data, int mywidth) {
        super(data);
        this.width = mywidth;
        // Type 0 is hot categories, 1 activities, 2 brands, 3 titles, 4 ads and 5 rankings; each
        // number must match the entity subclass cast for it in convert.
        addItemType(0, R.layout.item_goods_type_hot);//热门分类
        addItemType(1, R.layout.item_goods_activity);//活动
        addItemType(2, R.layout.item_goods_brand);//品牌
        addItemType(3, R.layout.item_goods_type_title);//标题
        addItemType(4, R.layout.item_goods_type_top_ad);//广告
        addItemType(5, R.layout.item_goods_type_rank);//排行
    }

    public void setList_flag(int list_flag) {
        this.list_flag = list_flag;
    }

    public void setOnClickListener(View.OnClickListener mouseoverLisenter) {
        this.onClickListener = mouseoverLisenter;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BasicEntity entityGoodsInfo) {
        // An entity whose type does not match its subclass makes the cast throw
        // ClassCastException.
        switch (entityGoodsInfo.getItemType()){
            // Only hot-category rows receive list_flag, along with width and the listener.
            case 0:
                ((GoodsTypeItemView)baseViewHolder.getView(R.id.type_goods_item)).iniData((EntityGoodsTypeHot) entityGoodsInfo, width, list_flag,onClickListener);
                break;
            case 1:
                ((GoodsTypeActivityItemView)baseViewHolder.getView(R.id.activity_goodslist_listselect)).iniData((EntityGoodsActivityHot) entityGoodsInfo,width,onClickListener);
                break;
            // Activity and brand rows get width and the listener but not list_flag.
            case 2:
                ((GoodsTypeBrandItemView)baseViewHolder.getView(R.id.brand_item_view)).iniData((EntityGoodsBrandHot) entityGoodsInfo,width,onClickListener);
                break;
            // Title rows get width but no listener.
            case 3:
                ((GoodsTypeItemTitleView)baseViewHolder.getView(R.id.type_goods_title)).iniData((EntityGoodsTypeInfoTitle) entityGoodsInfo,width);
                break;
            case 4:
                // Ad rows are filled with the list of ads held by the entity.
                ItemTypeHeadAdView item_anhor_goods_my_brand_list = baseViewHolder.getView(R.id.type_head_ad);
                item_anhor_goods_my_brand_list.setInfos(((EntityIndexAdInfos)entityGoodsInfo).getAdInfos());
                break;
            case 5:
                // Ranking rows receive only the entity, with no width or listener.
                GoodsTypeRankItemView goodsTypeRankItemView = baseViewHolder.getView(R.id.type_goods_rank);
                goodsTypeRankItemView.iniData((EntityGoodsData) entityGoodsInfo);
                break;
        }
    }
}
