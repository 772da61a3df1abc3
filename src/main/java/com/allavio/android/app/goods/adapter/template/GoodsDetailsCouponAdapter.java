/*
 * Renders goods-detail coupon reminders, one TextView per CouponsEntity. A row with content shows
 * the text and, when given, the font colour. Its background is the server image when that image
 * has a URL, and the local sawtooth drawable when it does not. A row with empty content collapses
 * to GONE.
 */
package com.allavio.android.app.goods.adapter.template;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.template.template1002.CouponsEntity;

import java.util.List;

import app.util.ImageLoadUtils;

public class GoodsDetailsCouponAdapter extends BaseMultiItemQuickAdapter<CouponsEntity, BaseViewHolder> {

    public GoodsDetailsCouponAdapter(List<CouponsEntity> data) {
        super(data);
        addItemType(0, R.layout.item_goods_details_coupon);
    }
    //商品详情优惠券提醒
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CouponsEntity couponsEntity) {

        TextView goods_details_coupon=baseViewHolder.getView(R.id.goods_details_coupon_);
        String content = couponsEntity.getContent();//优惠券提醒文案
        ImagesEntity bgImage = couponsEntity.getBg_img();
        String fontColor = couponsEntity.getFont_color();


        // Rows are recycled, so both branches set the visibility explicitly and an empty row never
        // keeps a previous row's VISIBLE state.
        if(!TextUtils.isEmpty(content)){
            goods_details_coupon.setVisibility(View.VISIBLE);
            goods_details_coupon.setText(content);
            if(!TextUtils.isEmpty(fontColor)){
                // Color.parseColor accepts strings such as "#FF3300" or "#80FF3300" and throws
                // IllegalArgumentException for any string it cannot parse.
                goods_details_coupon.setTextColor(Color.parseColor(fontColor));
            }
            // The remote background is used only when the image entity exists and has a non-empty
            // URL; every other case falls back to the drawable.
            if(bgImage!=null&&!TextUtils.isEmpty(bgImage.getImg_url())){
                ImageLoadUtils.loadBackgroundImage(getContext(), goods_details_coupon, bgImage);
            }else{
                goods_details_coupon.setBackgroundResource(R.drawable.goods_details_coupon_sawtooth);
            }
        }else{
            goods_details_coupon.setVisibility(View.GONE);
        }
    }
}
