/*
 * Binds one product card of template 217 in a vertical home list: image, red price, title,
 * struck-through previous price, an optional colored tag and an optional cover image overlay.
 * Because list item views are reused, every bind sets each optional part to shown or hidden, so a
 * card never keeps the tag, title or overlay of an earlier item. A click opens the item's own
 * target.
 */
package com.allavio.android.home.entity.index;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.template.EntityTemplete217Goods;
import com.allavio.android.home.widget.MainMultiItemListView;
import com.widget.library.widget.EpetPriceView;
import com.widget.library.widget.MyTextView;

import app.image.GlideImageLoader2;

import app.util.ShapeUtils;
import app.util.StringUtils;
import app.util.ViewUtils2;

/**
 * 首页217模板的单个商品
 */
public class TemplatItemDataView217 extends MainMultiItemListView.MainVerticaLListViewItem {

    /**
     * Corner radius in pixels for the tag background. It is set from 15dp only when a tag is
     * present and is used for all four corners.
     */
    private int roundRs=0;

    public TemplatItemDataView217(int parentHeight, int space_w) {
        super(parentHeight, space_w);
    }

    @Override
    protected void initViews(BaseViewHolder helper, BasicEntity item) {
        final EntityTemplete217Goods itemObj = (EntityTemplete217Goods) item;

        // Shows the price view; setGone with false makes it visible.
        helper.setGone(R.id.price, false);

        /**
         * 商品图片
         */
        ImageView iv_goods = helper.getView(R.id.img_goods);
        ImageView ivDiscount = helper.getView(R.id.discounImage);
        /**
         * 标题
         */
        TextView tv_good_title = helper.getView(R.id.goods_title);

        /**
         * 商品标签
         */
        TextView tv_good_label = helper.getView(R.id.goods_label);

        GlideImageLoader2.getInstance().display(iv_goods, StringUtils.nullToEmpty(itemObj.getGoods_img().getImg_url()));

        EpetPriceView view = helper.getView(R.id.price);

        final String pricePrifix="¥";
        // For price_now 39.9 this gives ¥39.9, and the 14sp red style is registered for the ¥
        // prefix.
        final String priceText = pricePrifix + itemObj.getPrice_now();
        view.addPriceStyle(pricePrifix,
                R.style.style_price_default_red_size_14sp,0);
        view.formatText(priceText);

        /**
         * 设置标题
         */
        String title=itemObj.getSubject();
        // An empty title is set to empty text on purpose, so a reused card does not show the
        // previous item's title.
        if(!TextUtils.isEmpty(title)) {
            tv_good_title.setText(title);
        }else {
            tv_good_title.setText("");
        }
        /**
         * 设置删除线
         */
        MyTextView originalPriceTextView=helper.getView(R.id.original_price);
        originalPriceTextView.setDelete(true);
        originalPriceTextView.setText(StringUtils.nullToEmpty("¥" + itemObj.getPrice_previous()));
        helper.setGone(R.id.original_price,false);
        /**
         * 设置标签
         */
        EntittyTag entittyTag=itemObj.getTag();
        if(entittyTag!=null) {
            // Converts 15dp to pixels with the card's context, so the radius scales with screen
            // density.
            roundRs=ViewUtils2.dp2px(helper.itemView.getContext(),15.0F);
            tv_good_label.setVisibility(View.VISIBLE);
            tv_good_label.setText(StringUtils.nullToEmpty(entittyTag.getContent()));
            String backColor=entittyTag.getBackground_color();
            String textColor=entittyTag.getText_color();

            // Missing colors fall back to fixed defaults. Color.parseColor throws
            // IllegalArgumentException for a non-empty string it cannot parse, so the tag's color
            // strings must be valid.
            backColor=TextUtils.isEmpty(backColor)?"#ff41c856":backColor;
            textColor=TextUtils.isEmpty(textColor)?"#FFFFFF":textColor;
            tv_good_label.setBackground(ShapeUtils.createShapeDrawable(backColor,backColor,1,roundRs,
                    new float[]{roundRs,roundRs,roundRs,roundRs,roundRs,roundRs,roundRs,roundRs}));
            tv_good_label.setTextColor(Color.parseColor(textColor));
        }else {
            tv_good_label.setVisibility(View.GONE);
        }
        /**
         * 设置标签图片
         */
        ImagesEntity imagesEntity=itemObj.getCover_img();
        if(imagesEntity!=null) {
            final String imgUrl=imagesEntity.getImg_url();
            final String size=imagesEntity.getImg_size();
            // The overlay is shown only when both url and size are non-empty; if either is
            // missing, or the cover image is null, it is hidden.
            if(!TextUtils.isEmpty(size) && !TextUtils.isEmpty(imgUrl)) {
                // The overlay view is sized from img_size before the image is loaded into it.
                ViewUtils2.setSizeByRatio(ivDiscount, size, false);
                GlideImageLoader2.getInstance().display(ivDiscount,imgUrl);
                ivDiscount.setVisibility(View.VISIBLE);
            }else {
                ivDiscount.setVisibility(View.GONE);
            }
        }else {
            ivDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, BasicEntity object) {
        final EntityTemplete217Goods itemObj = (EntityTemplete217Goods) object;
        // Opens the product's own target, wrapped in a new EntityAdvInfo.
        new EntityAdvInfo(itemObj.getTarget()).Go(view.getContext());
    }
}
