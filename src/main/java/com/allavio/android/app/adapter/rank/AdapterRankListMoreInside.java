/*
 * Binds ranked goods entries as grid cells, with type 1 as the only registered layout. Each cell
 * loads the entry's image with center crop when one exists, and shows the title and rank label
 * through showConcealableText. It also sets a click listener that opens the entry's target, if
 * present, and then records the click with the analytics helper.
 */
package com.allavio.android.app.adapter.rank;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.entity.rank.RankListEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.image.GlideImageLoader2;

public class AdapterRankListMoreInside extends BaseMultiItemQuickAdapter<RankListEntity, BaseViewHolder> {



    public AdapterRankListMoreInside(List<RankListEntity> data) {
        super(data);
        // Only type 1 is registered, so callers set every entry to type 1 first.
        addItemType(1, R.layout.rank_list_more_item);
    }

    /**
     * A null view is skipped. Text that is null or empty hides the view; otherwise the view is
     * made visible and filled.
     */
    private void showConcealableText(MyTextView textView,String txt){
        if(textView!=null){
            if(!TextUtils.isEmpty(txt)){
                textView.setVisibility(View.VISIBLE);
                textView.setText(txt);
            }else{
                // INVISIBLE keeps the view's space in the layout, unlike GONE, so a cell without a
                // title or label keeps its height.
                textView.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final RankListEntity item) {
        if (item.getItemType() == 1) {
            MyImageView imageView=helper.getView(R.id.rank_goods_image);
            // Without an image, no load is started for this cell.
            if(item.getImage()!=null){
                GlideImageLoader2.getInstance().displayWithScaleType(imageView,item.getImage().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            showConcealableText((MyTextView)helper.getView(R.id.rank_goods_title),item.getTitle());

            showConcealableText((MyTextView)helper.getView(R.id.rank_goods_label),item.getRank_label());
            final LinearLayout ll=helper.getView(R.id.rank_goods_item);
            // The listener goes on the whole cell and is replaced on each bind, capturing the
            // current item; the click is tracked even when there is no target.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if(item.getTarget()!=null){
                        item.getTarget().Go(ll.getContext());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

}
