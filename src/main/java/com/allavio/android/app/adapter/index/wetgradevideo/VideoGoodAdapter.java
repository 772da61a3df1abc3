/*
 * Binds the product rows on the video detail screen, all with one layout under item type 0. Each
 * bind fills the photo, subject, subtitle, ¥ price and tags, and wires an add-to-cart button.
 * Unlike the product cell in VideoDetailAdapter, it shows no original price and sets no tap
 * handler for the whole row.
 */
package com.allavio.android.app.adapter.index.wetgradevideo;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.GoodsInfo;
import com.allavio.android.app.entity.video.EntityVideoGoods;
import com.allavio.android.app.view.image.round.RoundImage;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.view.CartHelper;
import com.allavio.android.app.util.good.GoodTagsUtils;

import app.image.GlideImageLoader2;
import app.util.StringUtils;

/**
 * 视频详情 ----界面上商品的adapater
 *
 */
public class VideoGoodAdapter extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {


    public VideoGoodAdapter(List data) {
        super(data);
        addItemType(0, R.layout.cell_video_detail_goods);
    }

    
    @Override
    protected void convert(BaseViewHolder helper, BasicEntity item) {
        // Every item is cast to EntityVideoGoods, so the data list may hold only that class.
        final EntityVideoGoods good = (EntityVideoGoods) item;
        //一、处理商品公共的单条数据
        //1.处理商品图片
        RoundImage item_imageview_id = helper.getView(R.id.item_imageview_id);
        GlideImageLoader2.getInstance().display(item_imageview_id, good.getPhoto());
        //2.处理商品标题
        helper.setText(R.id.item_textview_id, StringUtils.nullToEmpty(good.getSubject()));
        //3、处理副标题
        helper.setText(R.id.item_desc_text, StringUtils.nullToEmpty(good.getPresubject()));

        //3、处理交易价
        helper.setText(R.id.item_price_id, StringUtils.nullToEmpty("¥" + good.getPrice()));
        //4、处理标签
        LinearLayout tag = helper.getView(com.allavio.android.user.R.id.tags);
        ArrayList<String> tagList = good.getTags();
        // Tags are hidden with GONE when the list is null or empty and shown otherwise. This is
        // set on every bind because holders are recycled.
        if (tagList == null || tagList.isEmpty()) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            GoodTagsUtils.getTags(tag, getContext(), tagList);
        }
        //加入购物车
        helper.getView(R.id.add_cart_video).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                GoodsInfo goodsInfo = new GoodsInfo();
                goodsInfo.setGid(good.getGid());
                // Only gid and extend_pam reach the cart. The click is then reported to the
                // Sensors Analytics SDK.
                goodsInfo.setExtend_pam(good.getExtend_pam());
                CartHelper.addGoodsToCart(getContext(), goodsInfo, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }
}
