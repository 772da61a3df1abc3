/*
 * Binds each coupon entity into one text view. Non-empty content shows the text, applies the
 * optional font color and picks a background. Empty content hides the view.
 */
package com.allavio.android.goods.adapter.template;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.utils.ImageUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.template.template1002.CouponsEntity;

import java.util.List;

public class GoodsDetailsCouponAdapter extends BaseMultiItemQuickAdapter<CouponsEntity> {

    /*使用集合的构造方法*/
    public GoodsDetailsCouponAdapter(List<CouponsEntity> data) {
        super(data);
        // Every item is registered under type 0, so all rows use the same coupon layout.
        addItemType(0,com.allavio.android.goods.R.layout.item_goods_details_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsEntity bannerEntity) {
        TextView textView=helper.getView(R.id.goods_details_coupon_);
        String content=bannerEntity.getContent();
        ImagesEntity bgImg=bannerEntity.getBg_img();
        String fontColor=bannerEntity.getFont_color();
        if (!TextUtils.isEmpty(content)){
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
            if (!TextUtils.isEmpty(fontColor)){
                // Color.parseColor takes forms such as "#FF5500" and throws
                // IllegalArgumentException on a string it cannot parse. An empty color leaves the
                // view's current text color in place.
                textView.setTextColor(Color.parseColor(fontColor));
            }
            // A background image counts only when it has a non-empty URL. Otherwise the bundled
            // sawtooth drawable is set as the background.
            if (bgImg!=null && !TextUtils.isEmpty(bgImg.getImg_url())){
                ImageUtils.loadBackground(mContext,textView,bgImg);
            }else {
                textView.setBackgroundResource(com.allavio.android.goods.R.drawable.goods_details_coupon_sawtooth);
            }
        }else {
            textView.setVisibility(View.GONE);
        }
    };

}
