/*
 * Lays out the subscription labels of a goods-detail page as equal-width cells in one row. The
 * width of each cell is the screen width minus 30dp, divided by the number of labels counted in
 * the constructor. Each cell shows the label text and icon and opens the label's target when
 * tapped. The view fields are overwritten on every bind, so they always refer to the views of the
 * holder bound most recently.
 */
package com.allavio.android.app.goods.adapter.template;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.widget.badeview.DensityUtil;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.template.template1011.DescribleEntity;

import app.config.AppConfig;
import app.image.GlideImageLoader2;

import java.util.List;

public class GoodsDetailsLabelAdapter extends BaseMultiItemQuickAdapter<DescribleEntity, BaseViewHolder> {

    private LinearLayout goodsDetailsSubscriptionLabelLlMain;
    private TextView goodsDetailsSubscriptionLabelTvContent;
    private ImageView goodsDetailsSubscriptionLabelIvIcon;

    /**
     * Stays at 4 when the constructor's list is null or empty. It is set only in the constructor,
     * so items added later do not change the cell width.
     */
    private int labelSize=4;
    public GoodsDetailsLabelAdapter(List<DescribleEntity> data) {
        super(data);
        addItemType(0, R.layout.item_goods_details_subscription_label);
        if (data!=null&&!data.isEmpty()) {
            labelSize=data.size();
        }
    }
    //商品详情中 订阅的标签
    @Override
    protected void convert(BaseViewHolder baseViewHolder, DescribleEntity describleEntity) {

        goodsDetailsSubscriptionLabelLlMain = baseViewHolder.getView(R.id.goods_details_subscription_label_ll_main);
        goodsDetailsSubscriptionLabelTvContent = baseViewHolder.getView(R.id.goods_details_subscription_label_tv_content);
        goodsDetailsSubscriptionLabelIvIcon = baseViewHolder.getView(R.id.goods_details_subscription_label_iv_icon);
        if (describleEntity!=null) {
            goodsDetailsSubscriptionLabelLlMain.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = goodsDetailsSubscriptionLabelLlMain.getLayoutParams();
            // Integer division, e.g. screen width 1080px, 30dp at density 3 = 90px, 4 labels:
            // (1080 - 90) / 4 = 247px per cell.
            layoutParams.width = ((AppConfig.getScreenWidth() - DensityUtil.dpToPx(getContext(), 30.0F)) / labelSize);
            goodsDetailsSubscriptionLabelLlMain.setLayoutParams(layoutParams);
            String text = describleEntity.getText();
            // An empty or null text is replaced by "" so a recycled cell does not keep the
            // previous label's text.
            if (!TextUtils.isEmpty(text)){
                goodsDetailsSubscriptionLabelTvContent.setText(text);
            } else {
                goodsDetailsSubscriptionLabelTvContent.setText("");
            }
            ImagesEntity img = describleEntity.getImg();
            // A missing image clears the drawable so the icon from a recycled cell is not shown
            // again.
            if (img!=null) {
                GlideImageLoader2.getInstance().displayWithScaleType(goodsDetailsSubscriptionLabelIvIcon, img.getImg_url(), ImageView.ScaleType.CENTER_CROP);
            } else {
                goodsDetailsSubscriptionLabelIvIcon.setImageDrawable(null);
            }
            // The listener is replaced on every bind and captures the entity being bound now, so a
            // tap always refers to the label shown in that cell.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EntityAdvInfo target = describleEntity.getTarget();
                    if (target !=null) {
                        // A fresh EntityAdvInfo is built from the target's mode and param before
                        // navigation. A null target makes the tap do nothing.
                        new EntityAdvInfo(target.getMode(),target.getParam()).Go(getContext());
                    }
                }
            });
        }else{
            goodsDetailsSubscriptionLabelLlMain.setVisibility(View.GONE);
        }


    }
}
