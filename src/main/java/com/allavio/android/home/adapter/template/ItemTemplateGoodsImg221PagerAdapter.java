/*
 * Grid adapter for goods images. Each image is a square sized from the screen width, and every
 * image click goes to one shared target. The adapter is itself the click listener, so it does not
 * check which item was tapped. Clicks open the target when there is one and are always reported to
 * the Sensors Data auto-track helper.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.widget.badeview.DensityUtil;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateItemToolsGoodsEntity221;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import app.image.GlideImageLoader2;

import java.util.List;

public class ItemTemplateGoodsImg221PagerAdapter extends RecyclerView.Adapter<ItemTemplateGoodsImg221PagerAdapter.ViewHolder> implements View.OnClickListener{
    private List<TemplateItemToolsGoodsEntity221> datas;
    private Context context;
    /**
     * The single destination for every item. When it is null, a click is only tracked.
     */
    private EntityAdvInfo target;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivActivityCommonGoods;
        public ViewHolder(View itemView) {
            super(itemView);

            ivActivityCommonGoods = itemView.findViewById(R.id.item_iv_activity_common_goods);


        }
    }
    public ItemTemplateGoodsImg221PagerAdapter(Context context, List<TemplateItemToolsGoodsEntity221> datas, EntityAdvInfo target) {
        this.datas = datas;
        this.context = context;
        this.target = target;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so all items share one layout.
        return super.getItemViewType(position);
    }

    /**
     * The tapped view is used only for tracking. Navigation always goes to the shared target.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (target != null) {
            target.Go(context);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TemplateItemToolsGoodsEntity221 group = datas.get(position);
        if (group.getImg() != null) {
            ViewGroup.LayoutParams laParams = holder.ivActivityCommonGoods.getLayoutParams();
            // Half the screen width, minus 15dp and 20dp, divided by 2 with integer division. For
            // example, a 1080px screen at 3x density gives (540 - 45 - 60) / 2 = 217px.
            int width = (AppConfig.getScreenWidth() / 2 - DensityUtil.dpToPx(context,15.0F)- DensityUtil.dpToPx(context,20.0F))/2;
            // Height and width are set to the same value, so the image is square.
            laParams.height = laParams.width = width;
            holder.ivActivityCommonGoods.setLayoutParams(laParams);
            GlideImageLoader2.getInstance().displayWithScaleType(holder.ivActivityCommonGoods, group.getImg().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            // The click listener is attached only when the item has an image. Items without one
            // are neither sized nor clickable.
            holder.ivActivityCommonGoods.setOnClickListener(this);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_activity_common_goods_221, parent, false));
    }
}
