/*
 * Binds one product card of template 224 in a vertical home list: an image, a sub title, sale and
 * secondary price text and a reason label, then opens the item's target on click. It uses
 * ImagesEntity from the base entity package, not the home package the other item views use.
 */
package com.allavio.android.home.entity.index;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateItemGoodsInfoEntity224;
import com.allavio.android.home.widget.MainMultiItemListView;

import app.image.GlideImageLoader2;

import app.util.StringUtils;

public class TemplatItemDataView224 extends MainMultiItemListView.MainVerticaLListViewItem {

    public TemplatItemDataView224(int parentHeight, int space_w) {
        super(parentHeight, space_w);
    }

    @Override
    protected void initViews(BaseViewHolder helper, BasicEntity item) {
        final TemplateItemGoodsInfoEntity224 itemObj = (TemplateItemGoodsInfoEntity224) item;
        ImageView mPetIconImageView = helper.getView(R.id.img_goods);
        TextView sub_title = helper.getView(R.id.item_template_224_sub_lable);
        TextView sale_price = helper.getView(R.id.item_template_224_price1);
        TextView sub_price = helper.getView(R.id.item_template_224_price2);
        TextView reason = helper.getView(R.id.item_template_224_lable);
        ImagesEntity imageEntity = itemObj.getImg();
        // A null image entity skips the load call entirely.
        if (imageEntity != null) {
            GlideImageLoader2.getInstance().display(mPetIconImageView, StringUtils.nullToEmpty(imageEntity.getImg_url()));
        }
        String subTitle=itemObj.getSub_title();
        if(!TextUtils.isEmpty(subTitle)){
            sub_title.setVisibility(View.VISIBLE);
            sub_title.setText(subTitle);
        }else{
            // INVISIBLE rather than GONE keeps the label's space, so cards with and without a sub
            // title keep the same layout.
            sub_title.setVisibility(View.INVISIBLE);
        }

        // Both prices are shown as received, with no currency sign added, unlike the 210 and 217
        // cards.
        sale_price.setText(itemObj.getSale_price());
        sub_price.setText(itemObj.getSub_price());

        String reasonStr=itemObj.getReason();
        if(!TextUtils.isEmpty(reasonStr)){
            reason.setVisibility(View.VISIBLE);
            reason.setText(reasonStr);
        }else{
            // Same rule for the reason label: when empty it is hidden but still takes its space.
            reason.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onItemClick(View view, BasicEntity object) {
        final TemplateItemGoodsInfoEntity224 itemObj = (TemplateItemGoodsInfoEntity224) object;
        new EntityAdvInfo(itemObj.getTarget()).Go(view.getContext());
    }
}
