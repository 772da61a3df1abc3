/*
 * Binds heat-rank title entries to label rows, each showing a circular image and a text. When an
 * entry has a target, tapping the row opens it through target.Go and reports the click to the
 * Sensors Data auto-track helper. Rows without a target get their click listener cleared. The
 * adapter reads the list passed to the constructor directly, so its size and contents decide what
 * is shown.
 */
package com.allavio.android.home.adapter.template;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateDataEntity227HeatRankTitle;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.image.circular.CirCularImage;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.image.GlideImageLoader2;

import app.util.TextViewUtils;

public class ItemTemplateAdapter227RankLabel extends RecyclerView.Adapter<ItemTemplateAdapter227RankLabel.ViewHolder> {
    private List<TemplateDataEntity227HeatRankTitle> datas;

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView txt;
        CirCularImage image;
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.rank_third_row_label_image);
            txt = itemView.findViewById(R.id.rank_third_row_label_txt);
            layout = itemView.findViewById(R.id.rank_third_row_label_layout);
        }
    }

    public ItemTemplateAdapter227RankLabel(List<TemplateDataEntity227HeatRankTitle> datas) {
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so every label row uses the single layout inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_rank_third_row_label_227, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TemplateDataEntity227HeatRankTitle group = datas.get(position);
        // The listener is set or cleared on every bind because holders are reused. Without the
        // else branch, a row without a target would still open the previous entry's target.
        if (group.getTarget() != null) {
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The context comes from the tapped layout at click time.
                    group.getTarget().Go(holder.layout.getContext());
                    // The click is reported after navigation is started.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            holder.layout.setOnClickListener(null);
        }
        // The image is loaded only when the entry has one.
        if (group.getImage() != null) {
            GlideImageLoader2.getInstance().displayWithScaleType(holder.image, group.getImage().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        // The text is set on every bind, even when the image is skipped.
        TextViewUtils.setText(holder.txt, group.getContent());

    }
}
