/*
 * Binds template section 208, which shows a left image and an optional right image. Each image is
 * loaded by URL, sized from its img_size and opens its own target when tapped; the section also
 * takes an optional background colour and bottom padding. For view type 208 it inflates
 * template_main_index_208. On bind it looks up both ImageViews, then reads the left and right
 * ImagesEntity from the stored TemplateEntity208. The right image is shown only when its URL is
 * non-empty and is set GONE otherwise. Binding ends early when the entity, its data or its css is
 * null.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.LayoutHelper;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.template.TemplateDataEntity208;
import com.allavio.android.home.entity.template.TemplateEntity208;
import com.allavio.android.home.utils.ViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;

import app.util.StringUtils;
import app.util.RandomColor;
import app.util.ViewUtils2;

public class TemplateAdapter208 extends SubAdapter {

    /**
     * Context captured at construction; the click listeners use it to navigate to each image's
     * target.
     */
    private Context context;

    public TemplateAdapter208(Context context, LayoutHelper layoutHelper, int itemCount, BasicEntity entity) {
        super(context, layoutHelper, itemCount, entity);
        this.context = context;
    }

    public TemplateAdapter208(Context context, LayoutHelper layoutHelper, int itemCount) {
        super(context, layoutHelper, itemCount);
        this.context = context;
    }

    public TemplateAdapter208(Context context, LayoutHelper layoutHelper, int itemCount, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, itemCount, layoutParams);
        this.context = context;
    }

    public TemplateAdapter208(Context context, LayoutHelper layoutHelper, int itemCount, BasicEntity entity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, itemCount, entity, layoutParams);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
    /**
     * Every position reports the fixed type 208, which onCreateViewHolder matches before inflating
     * this section's layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 208;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast requires the stored template entity to be a TemplateEntity208; any other
        // subtype throws ClassCastException.
        TemplateEntity208 entity = (TemplateEntity208) this.mTemplateEntity;
        ImageView leftImageView = (ImageView) holder.itemView.findViewById(R.id.iv_template208_left_image);
        ImageView rightImageView = (ImageView) holder.itemView.findViewById(R.id.iv_template208_right_image);
        if (entity == null)
            return;
        TemplateDataEntity208 dataEntity = entity.getData();
        if (dataEntity == null)
            return;
        ImagesEntity left = dataEntity.getLeft();
        // The left image is sized from img_size and then loaded; unlike the right image, it is
        // bound without a URL check.
        ViewUtils2.setSizeByRatio(leftImageView, left.getImg_size(), true);
        GlideImageLoader2.getInstance().display(leftImageView, left.getImg_url());
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A tap builds an EntityAdvInfo from the left image's target and navigates with
                // it, then reports the click to Sensors Data auto-tracking.
                new EntityAdvInfo(left.getTarget()).Go(context);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ImagesEntity right = dataEntity.getRight();
        // The right slot is optional. A non-empty URL makes it visible and sizes, loads and wires
        // it. A null or empty URL sets it GONE, so a recycled view does not keep an earlier right
        // image on screen.
        if (!TextUtils.isEmpty(right.getImg_url())) {
            rightImageView.setVisibility(View.VISIBLE);
            ViewUtils2.setSizeByRatio(rightImageView, right.getImg_size(), true);
            GlideImageLoader2.getInstance().display(rightImageView, right.getImg_url());
            rightImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Uses the same navigation and tracking as the left image, but with the right
                    // image's target.
                    new EntityAdvInfo(right.getTarget()).Go(context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            rightImageView.setVisibility(View.GONE);
        }
        CssEntity cssEntity = entity.getCss();
        if (cssEntity == null)
            return;
        String background_color = cssEntity.getBackground_color();
        // Although the variable is called linearLayout, it holds the RelativeLayout root of the
        // section, which receives the background colour and padding.
        RelativeLayout linearLayout = (RelativeLayout) holder.itemView.findViewById(R.id.rl_template208_main);
        if (!TextUtils.isEmpty(background_color)) {
            linearLayout.setBackgroundColor(RandomColor.Companion.parseColor(background_color));
        }
        // Bottom padding is half of the dpToPx-converted margin_bottom; for example, a converted
        // 30 becomes 15.
        ViewUtils.setViewPaddingBottom(linearLayout, StringUtils.dpToPx(mContext, cssEntity.getMargin_bottom()) / 2);
    }
    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 208) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_208, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
