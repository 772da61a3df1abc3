/*
 * Binds one template-104 video cover cell per position. onBindViewHolder casts mTempleteEntity to
 * EntityTemplete104105 and uses the position to pick an EntityWetGrade from getValue(). It fills
 * in the time, the HTML-formatted title, the visit count, the cover image and the visit icon, then
 * sizes the cover by its img_size ratio. A tap anywhere on the cell wraps the entry's target in an
 * EntityAdvInfo and calls Go, then reports the click to Sensors Data.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete104105;
import com.allavio.android.app.entity.templeteindex.EntityWetGrade;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.ViewUtils2;

public class Templete104VideoCoverAdapter extends SubAdapter {
    public Templete104VideoCoverAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete entityBasicTemplete) {
        super(context, layoutHelper, count, entityBasicTemplete);
    }

    public Templete104VideoCoverAdapter(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    public Templete104VideoCoverAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }

    public Templete104VideoCoverAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete entityBasicTemplete, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, entityBasicTemplete, layoutParams);
    }

    /**
     * Fixed view type that onCreateViewHolder checks to inflate the video layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 104;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 104) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.cell_main_index_templete_104_video, parent, false);
            return new MainViewHolder(v);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        EntityTemplete104105 info = (EntityTemplete104105) mTempleteEntity;
        // With a null or empty value list, the bind stops here. The cell then gets no new text,
        // images or click listener beyond what SubAdapter set.
        if (info.getValue() == null || info.getValue().isEmpty()) {
            return;
        }
        // The position indexes getValue() directly, so it must be below the list's size, or get
        // throws IndexOutOfBoundsException.
        final EntityWetGrade entityWetGrade = info.getValue().get(position);
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.video_thum);
        ImageView visit_img = (ImageView) holder.itemView.findViewById(R.id.visit_img);
        TextView time = (TextView) holder.itemView.findViewById(R.id.time);
        TextView title = (TextView) holder.itemView.findViewById(R.id.title);
        TextView subject = (TextView) holder.itemView.findViewById(R.id.browse_text);
        time.setText(StringUtils.nullToEmpty(entityWetGrade.getTime()));
        // Html.fromHtml renders any markup in the title as styled text.
        title.setText(Html.fromHtml(StringUtils.nullToEmpty(entityWetGrade.getTitle())));
        // Concatenating with "" turns the visit value into text before it reaches setText.
        subject.setText(StringUtils.nullToEmpty(entityWetGrade.getVisit() + ""));
        EntityImage entityImage = entityWetGrade.getCover();
        // An empty cover URL clears the drawable instead, so a recycled view does not keep the
        // previous entry's cover.
        if (!TextUtils.isEmpty(entityImage.getImage())) {
            GlideImageLoader2.getInstance().display(image, entityImage.getImage());
        } else {
            image.setImageDrawable(null);
        }
        GlideImageLoader2.getInstance().display(visit_img, entityWetGrade.getVisit_img().getImage());
        // Sizing runs even when no cover was loaded, so the empty slot still keeps the img_size
        // ratio.
        ViewUtils2.setSizeByRatio(image, entityImage.getImg_size(), true);
        // The whole cell is clickable, and the listener captures this bind's entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                new EntityAdvInfo(entityWetGrade.getTarget()).Go(mContext);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onViewRecycled(MainViewHolder holder) {

    }
}
