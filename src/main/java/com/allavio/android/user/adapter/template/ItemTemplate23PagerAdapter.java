/*
 * Binds TemplateItemHeaderEntity23 entries into RecyclerView cells from
 * item_template_user_center_23. Each cell shows either a text or an image in its top slot, an
 * optional top notice, optional below text and subtitle, a badge and a click that sends the
 * entry's target to Go. Every visibility is set on each bind, so recycled holders show nothing
 * left over from earlier entries except text in hidden views.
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
import com.allavio.android.user.entity.template.TemplateItemHeaderEntity23;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.util.BadgeUpdater;
import app.util.ImageLoadUtils;

public class ItemTemplate23PagerAdapter extends RecyclerView.Adapter<ItemTemplate23PagerAdapter.ViewHolder> {

    private List<TemplateItemHeaderEntity23> datas;
    private Context context;

    public ItemTemplate23PagerAdapter(Context context, List<TemplateItemHeaderEntity23> datas) {
        // The list is stored by reference and must be non-null for getItemCount.
        this.datas = datas;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the default type, so all cells share one layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TemplateItemHeaderEntity23 template23Entity = datas.get(position);
        // The text is set before the check below, so an empty value also clears the old text.
        holder.tvAbove.setText(template23Entity.getAbove_text());

        // Text takes priority over the image: non-empty above text shows the text and hides the
        // image; otherwise the image slot is shown, loaded when an image entity exists and cleared
        // when it does not.
        if (!TextUtils.isEmpty(template23Entity.getAbove_text())) {
            holder.tvAbove.setVisibility(View.VISIBLE);
            holder.imageAbove.setVisibility(View.GONE);
        } else {
            if (null != template23Entity.getAbove_image()) {
                ImageLoadUtils.loadCroppedImageWithSize(holder.imageAbove, template23Entity.getAbove_image());
            } else {
                holder.imageAbove.setImageDrawable(null);
            }
            holder.imageAbove.setVisibility(View.VISIBLE);
            holder.tvAbove.setVisibility(View.GONE);
        }

        // The tip shows only for a non-empty top notice.
        if (!TextUtils.isEmpty(template23Entity.getTopNotice())) {
            holder.tvAboveTip.setVisibility(View.VISIBLE);
            holder.tvAboveTip.setText(template23Entity.getTopNotice());
        } else {
            holder.tvAboveTip.setVisibility(View.GONE);
        }

        // The line view is hidden on every bind, whatever the entry holds.
        holder.line.setVisibility(View.GONE);


        // Empty below text hides the view without clearing it, so a hidden view may still hold a
        // recycled entry's text.
        if (TextUtils.isEmpty(template23Entity.getBelow_text())) {
            holder.tvBelow.setVisibility(View.GONE);
        } else {
            holder.tvBelow.setVisibility(View.VISIBLE);
            holder.tvBelow.setText(template23Entity.getBelow_text());
        }

        // The subtitle follows the same rule: hidden when empty, set only when shown.
        if (TextUtils.isEmpty(template23Entity.getSub_title())) {
            holder.tvSubTitle.setVisibility(View.GONE);
        } else {
            holder.tvSubTitle.setVisibility(View.VISIBLE);
            holder.tvSubTitle.setText(template23Entity.getSub_title());
        }

        // A new BadgeUpdater is made on every bind and given this entry's superscript.
        BadgeUpdater badgeUpdater = new BadgeUpdater();
        badgeUpdater.updateBadge(holder.tvBadge, template23Entity.getSuperscript());

        // The click reads the target from the entity captured at bind time and skips Go when it is
        // absent.
        holder.framelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityAdvInfo advInfo = template23Entity.getTarget();
                if (null != advInfo) {
                    advInfo.Go(v.getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_user_center_23, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout framelayout;
        ImageView imageAbove;
        MyTextView tvAbove;
        MyTextView tvAboveTip;
        TextView tvBelow;
        TextView tvSubTitle;
        View line;
        BGABadgeTextView tvBadge;

        public ViewHolder(View itemView) {
            super(itemView);
            framelayout = (FrameLayout) itemView.findViewById(R.id.framelayout);
            imageAbove = (ImageView) itemView.findViewById(R.id.image_above);
            tvAbove = (MyTextView) itemView.findViewById(R.id.tv_above);
            tvAboveTip = (MyTextView) itemView.findViewById(R.id.tv_above_tip);
            tvBelow = (TextView) itemView.findViewById(R.id.tv_below);
            tvSubTitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
            tvBadge = (BGABadgeTextView) itemView.findViewById(R.id.tv_badge);
            line = itemView.findViewById(R.id.line);
        }

    }
}
