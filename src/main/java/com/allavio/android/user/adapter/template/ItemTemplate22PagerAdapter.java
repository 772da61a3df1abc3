/*
 * Binds TemplateItemHeaderEntity22 entries into RecyclerView cells from
 * item_template_user_center_22, each with an image above, a text below, a badge and a click that
 * sends the entry's target to Go. The list passed in is kept by reference, so the caller's later
 * changes show only after a notify call. The isShowLine flag passed at construction decides
 * whether image_jian may appear at all.
 */
package com.allavio.android.user.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.template.TemplateItemHeaderEntity22;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.util.BadgeUpdater;
import app.util.ImageLoadUtils;

public class ItemTemplate22PagerAdapter extends RecyclerView.Adapter<ItemTemplate22PagerAdapter.ViewHolder> {

    private List<TemplateItemHeaderEntity22> datas;
    private Context context;
    private boolean isShowLine = false;//是否显示待收货

    public ItemTemplate22PagerAdapter(Context context, List<TemplateItemHeaderEntity22> datas, boolean isShowLine) {
        // The caller's list is stored, not copied, and must be non-null because getItemCount reads
        // its size.
        this.datas = datas;
        this.context = context;
        this.isShowLine = isShowLine;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the default type, so every cell uses the one layout from onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final TemplateItemHeaderEntity22 template22Entity = datas.get(position);
        // The image loads only when entity, image and URL all exist; otherwise the drawable is
        // cleared so a recycled holder does not keep the previous entry's picture.
        if (null != template22Entity && null != template22Entity.getAbove_image() && !TextUtils.isEmpty(template22Entity.getAbove_image().getImg_url())) {
            ImageLoadUtils.loadCroppedImageWithSize(holder.imageAbove, template22Entity.getAbove_image());

        } else {
            holder.imageAbove.setImageDrawable(null);
        }

        // image_jian shows only when the flag is on, the below text equals "待收货", and the target
        // is absent or its mode is not "login". Example: flag on, "待收货", mode "login" gives GONE;
        // the same with no target gives VISIBLE.
        if (isShowLine) {
            //待收货
            if ("待收货".equals(template22Entity.getBelow_text())) {
                if (null != template22Entity.getTarget() && "login".equals(template22Entity.getTarget().getMode())) {
                    holder.imageJian.setVisibility(View.GONE);
                } else {
                    holder.imageJian.setVisibility(View.VISIBLE);
                }
            } else {
                holder.imageJian.setVisibility(View.GONE);
            }
        } else {
            holder.imageJian.setVisibility(View.GONE);
        }

        holder.tvBelow.setText(template22Entity.getBelow_text());
        // A new BadgeUpdater is made on every bind and given this entry's superscript.
        BadgeUpdater badgeUpdater = new BadgeUpdater();
        badgeUpdater.updateBadge(holder.tvBadge, template22Entity.getSuperscript());

        // The listener is replaced on each bind, so it always holds the entity now at this
        // position.
        holder.framelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                EntityAdvInfo advInfo = template22Entity.getTarget();
                if (null != advInfo) {
                    advInfo.Go(v.getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_user_center_22, parent, false));
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout framelayout;
        ImageView imageAbove;
        TextView tvBelow;
        ImageView imageJian;
        BGABadgeTextView tvBadge;

        public ViewHolder(View itemView) {
            super(itemView);
            framelayout = (FrameLayout) itemView.findViewById(R.id.framelayout);
            imageAbove = (ImageView) itemView.findViewById(R.id.image_above);
            tvBelow = (TextView) itemView.findViewById(R.id.tv_below);
            tvBadge = (BGABadgeTextView) itemView.findViewById(R.id.tv_badge);
            imageJian = (ImageView) itemView.findViewById(R.id.image_jian);
        }

    }
}
