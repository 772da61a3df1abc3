/*
 * Binds a list of activity labels into RecyclerView rows of text, each of which opens its own
 * target when tapped. The adapter keeps the caller's list reference, so its size and items are
 * read live at bind and click time. On a tap, the label's target object is serialized to a JSON
 * string with fastjson and handed to EntityAdvInfo, which performs the navigation.
 */
package com.allavio.android.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateActivityLabelEntity218;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class FlowLabelAdapter extends RecyclerView.Adapter<FlowLabelAdapter.ViewHolder> {

    private Context context;
    private List<TemplateActivityLabelEntity218> templateGoodsListEntity218List;

    public FlowLabelAdapter(Context context, List<TemplateActivityLabelEntity218> templateGoodsListEntity218List) {
        this.context = context;
        this.templateGoodsListEntity218List = templateGoodsListEntity218List;
    }

    @Override
    public int getItemCount() {
        // The item count comes straight from the list held by reference, so changes the caller
        // makes to it show up on the next layout.
        return templateGoodsListEntity218List.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null list or a null entry at this position leaves the row exactly as it was last
        // bound.
        if (templateGoodsListEntity218List == null || templateGoodsListEntity218List.get(position) == null) {
            return;
        }
        if (!TextUtils.isEmpty(templateGoodsListEntity218List.get(position).getText())){
            holder.tvLabel.setText(templateGoodsListEntity218List.get(position).getText());
        } else {
            // The text is cleared explicitly so a recycled row does not keep the previous label's
            // text.
            holder.tvLabel.setText("");
        }
        holder.tvLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                // A label without a target does nothing on tap beyond the click tracking.
                if (templateGoodsListEntity218List.get(position).getTarget() != null) {
                    new EntityAdvInfo(JSON.toJSONString(templateGoodsListEntity218List.get(position).getTarget())).Go(context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_label_layout, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * The holder's own onClick only forwards the view to the Sensors click tracker; navigation is
     * handled by the listener set in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView tvLabel;

        public ViewHolder(View itemView) {
            super(itemView);

            tvLabel = itemView.findViewById(R.id.tv_label_description);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
