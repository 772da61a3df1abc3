/*
 * Binds each super-value entry of a goods detail into one row layout: a sale price, a saving
 * amount with a fixed prefix, and a product photo loaded through the app's image loader. Text
 * colors arrive as strings and go through Color.parseColor, which throws IllegalArgumentException
 * on a string it cannot parse.
 */
package com.allavio.android.app.adapter.goods;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.entity.goods.detial.supervalue.EntityGoodsDetailSVListInfo;

import java.util.List;

public class GoodSuperValueAdapter extends BaseMultiItemQuickAdapter<EntityGoodsDetailSVListInfo, BaseViewHolder> {

    private Context context;

    public GoodSuperValueAdapter(Context context, List<EntityGoodsDetailSVListInfo> data) {
        super(data);
        this.context = context;
        // The multi-item adapter chooses a layout by each entry's item type, and only type 0 is
        // registered here, so every entry must report type 0 to get this row.
        addItemType(0, R.layout.item_goods_detail_super_value);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EntityGoodsDetailSVListInfo item) {
        // A null entry returns before any view is touched, so the recycled row keeps the price,
        // saving and image of whatever it showed last.
        if (item == null)
            return;

        // Price and saving labels are cleared when their data is missing, so a recycled row does
        // not keep the text of an earlier item.
        TextView txtSalePrice = (TextView) helper.getView(R.id.txt_sale_price);
        if (item.getPrice() != null) {
            txtSalePrice.setText(item.getPrice().getTitle());
            txtSalePrice.setTextColor(Color.parseColor(item.getPrice().getTextColor()));
        } else {
            txtSalePrice.setText("");
        }

        TextView txtLittlePrice = (TextView) helper.getView(R.id.txt_little_price);
        if (item.getSave_price() != null) {
            // The saving line is a fixed prefix followed by the server title, and its color string
            // must parse just like the sale price's.
            txtLittlePrice.setText("省" + item.getSave_price().getTitle());
            txtLittlePrice.setTextColor(Color.parseColor(item.getSave_price().getTextColor()));
        } else {
            txtLittlePrice.setText("");
        }

        ImageView imgGoods = (ImageView) helper.getView(R.id.img_goods);
        String photo = item.getPhoto();
        // An empty photo skips loading and clears whatever image the view already holds.
        if (!TextUtils.isEmpty(photo)) {
            com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(imgGoods, photo);
        } else {
            imgGoods.setImageDrawable(null);
        }
    }
}
