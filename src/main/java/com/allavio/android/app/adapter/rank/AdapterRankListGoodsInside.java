/*
 * Binds ranked goods entries inside one rank block; the parent marks the first entry type 1 and
 * the rest type 2. A type 1 row also draws the block header: a background image sized from
 * img_size and loaded with center crop, plus a title and subtitle. Both types fill a
 * RankListInsidePageItemView with the entry and the header's left and right background colors.
 * Both also set a click listener that opens the entry's target, if present, and then records the
 * click with the analytics helper.
 */
package com.allavio.android.app.adapter.rank;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.entity.rank.HeadRankEntity;
import com.allavio.android.app.entity.rank.RankListEntity;
import com.allavio.android.app.widget.rank.RankListInsidePageItemView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.image.GlideImageLoader2;
import app.util.TextViewUtils;
import app.util.ViewUtils2;

public class AdapterRankListGoodsInside extends BaseMultiItemQuickAdapter<RankListEntity, BaseViewHolder> {


    /**
     * Header data shared by all rows. Both branches read colors from it, so it must be non-null.
     */
    private  HeadRankEntity headRankEntity;

    public AdapterRankListGoodsInside(List<RankListEntity> data,HeadRankEntity headRankEntity) {
        super(data);
        this.headRankEntity = headRankEntity;
        addItemType(1, R.layout.rank_list_goods_item);
        // The keys must match the values getItemType returns; AdapterRankListInside assigns only 1
        // and 2.
        addItemType(2, R.layout.rank_list_goods_item_more);
    }


    @Override
    protected void convert(BaseViewHolder helper, RankListEntity item) {
        if(item.getItemType()==1){
            MyImageView imgHead=helper.getView(R.id.rank_head_image);
            // The background is optional; the view is sized from img_size before the load so the
            // image keeps its proportions.
            if(headRankEntity.getHead_background()!=null){
                ViewUtils2.setSizeByRatio(imgHead,headRankEntity.getHead_background().getImg_size(),true);
                GlideImageLoader2.getInstance().displayWithScaleType(imgHead,headRankEntity.getHead_background().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            TextViewUtils.setText((MyTextView) helper.getView(R.id.rank_head_title),headRankEntity.getHead_title());
            TextViewUtils.setText((MyTextView) helper.getView(R.id.rank_head_subtitle),headRankEntity.getHead_subtitle());
            final RankListInsidePageItemView rankView=helper.getView(R.id.rank_list_item_view);
            // The two header colors pass with every entry, so each row shows the block's color
            // pair.
            rankView.setDatas(item,headRankEntity.getBackground_left_color(),headRankEntity.getBackground_right_color());
            // A new listener is set on each bind and captures the current item, so a recycled view
            // never opens a former entry's target.
            rankView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if(item.getTarget()!=null){
                        item.getTarget().Go(rankView.getContext());
                    }
                    // The click is tracked after navigation, and also when the target is null.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }
        // Type 2 rows are the entries after the first; they bind the item view and colors but no
        // header.
        if(item.getItemType()==2){
            final RankListInsidePageItemView rankView=helper.getView(R.id.rank_list_item_view);
            rankView.setDatas(item,headRankEntity.getBackground_left_color(),headRankEntity.getBackground_right_color());
            rankView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if(item.getTarget()!=null){
                        item.getTarget().Go(rankView.getContext());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }
    }
}
