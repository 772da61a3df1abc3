/*
 * Binds items in a horizontal home list that mixes plain images and priced goods, choosing by item
 * type. Type 1 is cast to ImagesEntity and any other type to EntityTemplete210Goods. initViews
 * fills the views for one item and onItemClick opens the matching target, and both branch on the
 * same type check, so an item's type must match its class or the cast throws ClassCastException.
 */
package com.allavio.android.home.entity.index;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.template.EntityTemplete210Goods;
import com.allavio.android.home.widget.MainHorizontalListView;
import com.widget.library.widget.EpetPriceView;
import com.widget.library.widget.MyTextView;

import app.image.GlideImageLoader2;

import app.util.StringUtils;

/**
 * 包括图片和全网价商品信息
 */
public class TemplatItemDataView210 extends MainHorizontalListView.MainHorizontalListViewItem {
    public TemplatItemDataView210(int parentHeight, int parentWidth) {
        super(parentHeight, parentWidth);
    }

    @Override
    protected void initViews(BaseViewHolder helper, BasicEntity item) {
        // Image items set only the picture and return before the price views are touched.
        if (item.getItemType() == 1) {
            final ImagesEntity itemObj = (ImagesEntity)item;
            ImageView mPetIconImageView = helper.getView(R.id.img_goods);
            GlideImageLoader2.getInstance().display(mPetIconImageView, StringUtils.nullToEmpty(itemObj.getImg_url()));
            return;
        }

        final EntityTemplete210Goods itemObj = (EntityTemplete210Goods) item;
        // Shows the price view for goods items; with BaseViewHolder, setGone with false makes the
        // view visible.
        helper.setGone(R.id.price, false);
        ImageView mPetIconImageView = helper.getView(R.id.img_goods);
        GlideImageLoader2.getInstance().display(mPetIconImageView, StringUtils.nullToEmpty(itemObj.getSmall_image().getImg_url()));
        /**
         * 商品
         */
        EpetPriceView view = helper.getView(R.id.price);
        // Registers the red currency style for the ¥ sign; formatText then renders a sale price of
        // 59 as ¥59.
        view.addPriceStyle("¥",
                R.style.style_currency_symbol_default_red,
                0);
        view.formatText("¥" + itemObj.getSale_price());
        MyTextView originalPriceTextView=helper.getView(R.id.original_price);
        // The market price is drawn struck through beside the sale price.
        originalPriceTextView.setDelete(true);
        originalPriceTextView.setText(StringUtils.nullToEmpty("¥" + itemObj.getMarket_price()));
        helper.setGone(R.id.original_price,false);
    }

    @Override
    public void onItemClick(View view, BasicEntity object) {
        if (object.getItemType() == 1) {
            final ImagesEntity itemObj = (ImagesEntity) object;
            new EntityAdvInfo(itemObj.getTarget()).Go(view.getContext());
            return;
        }
        final EntityTemplete210Goods itemObj = (EntityTemplete210Goods) object;
        // Goods items have no target of their own here; the link comes from their small image.
        new EntityAdvInfo(itemObj.getSmall_image().getTarget()).Go(view.getContext());
    }
}
