/*
 * Binds one EntityGoodInfo235 into an item of a MainHorizontalListView, and opens the item's
 * target when it is tapped. initViews sets the two label texts, a square goods image sized from
 * the screen width, the sale price, the original price, the brand name and the subject. Both
 * prices go through getPrice, which cuts the decimal part to one digit and does not round it.
 */
package com.allavio.android.home.entity.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.widget.library.widget.MyTextView;

import app.config.AppConfig;

import java.util.List;

import app.util.StringUtils;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.ViewUtils2;

public class TemplatItemDataView235 extends MainHorizontalListView.ItemBinder<EntityGoodInfo235> {

    public TemplatItemDataView235(int layoutRes){
        super(0, layoutRes);

    }

    @Override
    protected void initViews(BaseViewHolder baseViewHolder, EntityGoodInfo235 entityGoodInfo235) {
        //设置标签
        ((TextView) baseViewHolder.getView(R.id.reduce_price)).setText(entityGoodInfo235.getReduce_price());
        ((TextView) baseViewHolder.getView(R.id.discount)).setText(entityGoodInfo235.getDiscount());
        //设置图片
        ImageView goods_img = baseViewHolder.getView(R.id.img_goods);
        ImagesEntity img= entityGoodInfo235.getImage();
        if(img !=null){
            // Width and height are the same, so the image is square: a quarter of what is left
            // after 80dp is taken from the screen width. For example, a 1080px screen at 3x
            // density gives (1080 - 240) / 4 = 210px. When the item has no image, neither the size
            // nor the picture is set here.
            ViewUtils2.setSize(goods_img, (AppConfig.getScreenWidth()-StringUtils.dpToPx(goods_img.getContext(), 80))/4, (AppConfig.getScreenWidth()-StringUtils.dpToPx(goods_img.getContext(), 80))/4);
            GlideImageLoader2.getInstance().display(goods_img,StringUtils.nullToEmpty(img.getImg_url()));
        }
        //设置 现价
        ((MyTextView) baseViewHolder.getView(R.id.txt_sale_price)).setText("¥"+getPrice(entityGoodInfo235.getSale_price()));//销售价格
        //设置原价
        MyTextView little_price=(MyTextView) baseViewHolder.getView(R.id.txt_little_price);
        // setDelete(true) is set before the text on every bind, because this price view is always
        // drawn in its deleted style.
        little_price.setDelete(true);
        little_price.setText(String.format("¥%s", getPrice(entityGoodInfo235.getLittle_price())));//原价
        //设置品牌名字
        ((TextView) baseViewHolder.getView(R.id.txt_brand_name)).setText(entityGoodInfo235.getBrandName());
        //商品名称
        ((TextView) baseViewHolder.getView(R.id.txt_name)).setText(entityGoodInfo235.getSubject());

    }

    @Override
    protected void onItemClick(MainHorizontalListView.Adapater adapater, View view, EntityGoodInfo235 entityGoodInfo235, int i, List<BasicEntity> list) {
        // Items without a target ignore taps, so no null check is needed in Go's caller chain.
        if(entityGoodInfo235.getTarget()!=null){
            entityGoodInfo235.getTarget().Go(view.getContext());
        }

    }

    // 保留到小数点后一位
    private  String getPrice(String price) {
        price = StringUtils.nullToEmpty(price);
        // The decimal part is truncated, not rounded: "12.39" gives indexOf 2, end min(5, 4) = 4,
        // so "12.3". For "12." the end is min(3, 4) = 3, so Math.min keeps the substring in range
        // and "12." comes back unchanged. "15" has no dot and is returned as is.
        if (price.contains(".")) {
            return price.substring(0, Math.min(price.length(), price.indexOf(".") + 2));
        }
        return price;
    }
}
