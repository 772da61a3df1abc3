/*
 * Binds video cards into a RecyclerView, one per TemplateItemVideoInfoEntity211, showing a cover
 * image, visit count, time and title. Each card gets a fixed 650 by 398 design size, and tapping
 * it opens the entry's target if one is set. The list is held by the caller's reference and read
 * by position both when binding and when handling a tap.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateItemVideoInfoEntity211;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

public class ItemTemplateAdapter211 extends RecyclerView.Adapter<ItemTemplateAdapter211.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller, so additions or removals there change getItemCount directly.
     */
    private List<TemplateItemVideoInfoEntity211> datas;

    public ItemTemplateAdapter211(Context context, List<TemplateItemVideoInfoEntity211> templateGoodsListEntity207List) {
        this.datas = templateGoodsListEntity207List;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single default view type is used for all rows.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Joining with an empty string turns the visit value into text, so setText always gets a
        // string.
        holder.visitTextView.setText(""+datas.get(position).getVisit());
        holder.timeTextView.setText(datas.get(position).getTime());
        holder.titleView.setText(datas.get(position).getTitle());
        // Width and height are both fixed from design units, so every card is the same size
        // whatever its cover's proportions.
        ViewUtils2.setWidthByDesign(holder.itemView,650);
        ViewUtils2.setHeightByDesign(holder.itemView,398);
        GlideImageLoader2.getInstance().displayWithScaleType(holder.image,
                datas.get(position).getCover().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                EntityAdvInfo target = datas.get(position).getTarget();
                // A missing target makes the tap a no-op except for click tracking, and navigation
                // uses the adapter's stored context.
                if (target != null) {
                    target.Go(context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_goods_211, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Fields are public and found once per holder, so binding only sets values on them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        public TextView visitTextView;
        public TextView timeTextView;
        public TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            visitTextView = itemView.findViewById(R.id.visitTextView);
            timeTextView = itemView.findViewById(R.id.timeTextView);
            titleView = itemView.findViewById(R.id.titleView);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The holder's own onClick only reports to the Sensors tracker; the card's navigation
            // listener is set in onBindViewHolder.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
