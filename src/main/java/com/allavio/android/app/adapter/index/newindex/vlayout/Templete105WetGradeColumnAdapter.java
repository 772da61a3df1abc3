/*
 * Binds one template-105 cell per position, holding a cover, a visit count with its icon, a time
 * and a title. onBindViewHolder casts mTempleteEntity to EntityTemplete104105, the same entity
 * class the video adapter uses, and picks the EntityWetGrade at the position. The cover is loaded
 * with rounded corners and centre-crop. Its size is computed by hand: the width is a fixed share
 * of the screen, and the height follows the cover's percent width and height. Taps on the inner
 * layout route the entry's target through EntityRouter and report to Sensors Data.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete104105;
import com.allavio.android.app.entity.templeteindex.EntityWetGrade;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.AppConfig;

import app.image.GlideImageLoader2;

import app.analytics.EntityRouter;

import app.util.StringUtils;
import app.util.ViewUtils2;

public class Templete105WetGradeColumnAdapter extends SubAdapter {
    public Templete105WetGradeColumnAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete entityBasicTemplete) {
        super(context, layoutHelper, count, entityBasicTemplete);
    }

    public Templete105WetGradeColumnAdapter(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    public Templete105WetGradeColumnAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }

    public Templete105WetGradeColumnAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete entityBasicTemplete, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, entityBasicTemplete, layoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type that onCreateViewHolder checks to inflate the column layout.
        return 105;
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
        if (viewType == 105) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.cell_main_index_templete_105_wetgrade, parent, false);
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
        final EntityTemplete104105 info = (EntityTemplete104105) mTempleteEntity;
        // The position indexes getValue() directly, so the list must be non-null and longer than
        // the position.
        final EntityWetGrade entityWetGrade = info.getValue().get(position);
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.video_thum);
        // 10dp corner radius, passed to the transform load together with CENTER_CROP.
        int r_l = ViewUtils2.dp2px(mContext, 10);
        EntityImage entityImage = entityWetGrade.getCover();
        GlideImageLoader2.getInstance().displayWithTransform(image, StringUtils.nullToEmpty(entityImage.getImage()), ImageView.ScaleType.CENTER_CROP, r_l);
        // two columns across the screen width
        int witdth = (AppConfig.getScreenWidth() - ViewUtils2.dp2px(mContext, 20)) / 2;
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.width = witdth;
        // The height keeps the cover's proportions: width × percent height ÷ percent width. For
        // example, 510 × 4 / 3 = 680. Multiplying first limits integer rounding loss. A percent
        // width of 0 throws ArithmeticException.
        layoutParams.height = witdth * entityImage.getImagePercentHeight() / entityImage.getImagePercentWidth();
        // The params are set again so the view is laid out at the new size.
        image.setLayoutParams(layoutParams);
        TextView subject = (TextView) holder.itemView.findViewById(R.id.browse_text);
        subject.setText(StringUtils.nullToEmpty(entityWetGrade.getVisit() + ""));
        ImageView visit_img = (ImageView) holder.itemView.findViewById(R.id.visit_img);
        EntityImage visit_entityImage = entityWetGrade.getVisit_img();
        GlideImageLoader2.getInstance().display(visit_img, StringUtils.nullToEmpty(visit_entityImage.getImage()));
        // The visit icon is sized by its own img_size ratio, separately from the cover.
        ViewUtils2.setSizeByRatio(visit_img, visit_entityImage.getImg_size(), true);
        TextView time = (TextView) holder.itemView.findViewById(R.id.time);
        time.setText(StringUtils.nullToEmpty(entityWetGrade.getTime()));
        TextView title = (TextView) holder.itemView.findViewById(R.id.title);
        title.setText(Html.fromHtml(StringUtils.nullToEmpty(entityWetGrade.getTitle())));
        LinearLayout layout = (LinearLayout) holder.itemView.findViewById(R.id.layout);
        // Only the inner layout gets the click listener, which captures this bind's entry.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityRouter.go(mContext, entityWetGrade.getTarget());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onViewRecycled(MainViewHolder holder) {

    }
}
