package com.allavio.android.app.adapter.goods.type;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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

    public GoodsTypeRecylerViewAdapter(List data, int mywidth) {
        super(data);
        this.width = mywidth;
        addItemType(0, 2131493395);//热门分类
        addItemType(1, 2131493343);//活动
        addItemType(2, 2131493344);//品牌
        addItemType(3, 2131493399);//标题
        addItemType(4, 2131493400);//广告
        addItemType(5, 2131493396);//排行
    }

    public void setList_flag(int list_flag) {
        this.list_flag = list_flag;
    }

    public void setOnClickListener(View.OnClickListener mouseoverLisenter) {
        this.onClickListener = mouseoverLisenter;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BasicEntity entityGoodsInfo) {
        switch (entityGoodsInfo.getItemType()){
            case 0:
                ((GoodsTypeItemView)baseViewHolder.getView(2131299974)).iniData((EntityGoodsTypeHot) entityGoodsInfo, width, list_flag,onClickListener);
                break;
            case 1:
                ((GoodsTypeActivityItemView)baseViewHolder.getView(2131296373)).iniData((EntityGoodsActivityHot) entityGoodsInfo,width,onClickListener);
                break;
            case 2:
                ((GoodsTypeBrandItemView)baseViewHolder.getView(2131296582)).iniData((EntityGoodsBrandHot) entityGoodsInfo,width,onClickListener);
                break;
            case 3:
                ((GoodsTypeItemTitleView)baseViewHolder.getView(2131299976)).iniData((EntityGoodsTypeInfoTitle) entityGoodsInfo,width);
                break;
            case 4:
                ItemTypeHeadAdView item_anhor_goods_my_brand_list = baseViewHolder.getView(2131299977);
                item_anhor_goods_my_brand_list.setInfos(((EntityIndexAdInfos)entityGoodsInfo).getAdInfos());
                break;
            case 5:
                GoodsTypeRankItemView goodsTypeRankItemView = baseViewHolder.getView(2131299975);
                goodsTypeRankItemView.iniData((EntityGoodsData) entityGoodsInfo);
                break;
        }
    }
}
