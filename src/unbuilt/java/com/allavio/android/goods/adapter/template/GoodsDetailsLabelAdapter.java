/*
 * Lays out subscription labels as equal-width cells, each showing text and an optional icon, and
 * opens the entity's target when a cell is tapped. Cell width comes from the screen width and the
 * label count captured when the adapter is built. Later changes to the list therefore do not
 * change the width. A null entity hides its cell.
 */
package com.allavio.android.goods.adapter.template;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.app.base.config.AppConstants;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.widget.badeview.CornerRadiusUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.template.template1011.DescribleEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GoodsDetailsLabelAdapter extends BaseMultiItemQuickAdapter<DescribleEntity> {

    /**
     * These view fields point at the views of the most recently bound row. Each convert call
     * overwrites them, so they only hold the right views during that call.
     */
    private LinearLayout goodsDetailsSubscriptionLabelLlMain;
    private TextView goodsDetailsSubscriptionLabelTvContent;
    private ImageView goodsDetailsSubscriptionLabelIvIcon;
    /**
     * Divisor for the cell width. It stays 4 when the constructor gets a null or empty list;
     * otherwise it becomes the list size.
     */
    private int labelSize=4;

    public GoodsDetailsLabelAdapter(List<DescribleEntity> data) {
        super(data);
        addItemType(0, R.layout.item_goods_details_subscription_label);
        if(data != null && !data.isEmpty()) {
            labelSize=data.size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DescribleEntity basicEntity) {

        goodsDetailsSubscriptionLabelLlMain = helper.getView(R.id.goods_details_subscription_label_ll_main);
        goodsDetailsSubscriptionLabelTvContent = helper.getView(R.id.goods_details_subscription_label_tv_content);
        goodsDetailsSubscriptionLabelIvIcon = helper.getView(R.id.goods_details_subscription_label_iv_icon);

        if (basicEntity != null){
            goodsDetailsSubscriptionLabelLlMain.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = goodsDetailsSubscriptionLabelLlMain.getLayoutParams();
            // The screen width minus 30dp of margin is shared equally among the labels. For
            // example, a 1080px screen at density 3 loses 90px, leaving 990px, so three labels get
            // 330px each. Integer division drops any remainder.
            int labelViewWidth = (AppConstants.getScreenWidth() - CornerRadiusUtils.dp2px(mContext,30.0f))/labelSize;
            layoutParams.width = labelViewWidth;
            goodsDetailsSubscriptionLabelLlMain.setLayoutParams(layoutParams);
            String text = basicEntity.getText();
            // Empty text clears whatever text the recycled view already held.
            if (!TextUtils.isEmpty(text)){

                goodsDetailsSubscriptionLabelTvContent.setText(text);
            } else {
                goodsDetailsSubscriptionLabelTvContent.setText("");
            }
            ImagesEntity img = basicEntity.getImg();
            if (img != null){

                // A null image likewise clears the previous icon on a recycled view.
                ImageLoader.getInstance().display(goodsDetailsSubscriptionLabelIvIcon,img.getImg_url(), ImageView.ScaleType.CENTER_CROP);
            } else {
                goodsDetailsSubscriptionLabelIvIcon.setImageDrawable(null);
            }
            // The listener is set on every bind, so a recycled row opens the target of the entity
            // now bound to it, not an earlier one.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    EntityAdvInfo target = basicEntity.getTarget();
                    if (target != null) {
                        // A fresh EntityAdvInfo is built from only the target's mode and param
                        // before navigating. A null target skips navigation but the click is still
                        // tracked.
                        EntityAdvInfo mEntityAdvInfo = new EntityAdvInfo(target.getMode(),target.getParam());
                        mEntityAdvInfo.Go(mContext);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }else {
            goodsDetailsSubscriptionLabelLlMain.setVisibility(View.GONE);
        }
    }
}
