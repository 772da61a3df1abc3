/*
 * Binds a RankListEntity to a row with a sort image, a title and a featured image inflated from a
 * layout. Clicking the container calls Go on the entity's target with the container's context,
 * then reports the click to the Sensors analytics helper. setDatas only updates what the entity
 * supplies, so a missing image leaves that view's earlier content in place.
 */
package com.allavio.android.app.widget.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allavio.android.app.entity.rank.RankListEntity;
import com.allavio.android.home.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import app.image.GlideImageLoader2;

import app.util.TextViewUtils;
import app.util.ViewUtils2;

public class RankListHeateInsidePageItemView extends LinearLayout {
    private LayoutInflater inflater;
    private LinearLayout container;
    private MyImageView sortImage;
    private MyTextView titleText;
    private MyImageView featuredImage;

    public RankListHeateInsidePageItemView(Context context) {
        super(context);
        initView(context);
    }

    public RankListHeateInsidePageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RankListHeateInsidePageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Must run before setDatas, since the four child fields are only filled once the layout has
     * been inflated into this view.
     */
    public void initView(Context context) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_rank_item_heate, this, true);
        container = findViewById(R.id.rank_item_heate_container);
        sortImage = findViewById(R.id.rank_item_heate_sort_image_view);
        titleText = findViewById(R.id.rank_item_heate_title_text_view);
        featuredImage = findViewById(R.id.rank_item_heate_image_view);
    }

    /**
     * A null entity returns without touching any view.
     */
    public void setDatas(final RankListEntity entity) {
        if (entity != null) {
            if(entity.getTarget() != null){
                // The listener captures the final entity and calls getTarget() again at click
                // time. It navigates first and tracks the click afterwards.
                container.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        entity.getTarget().Go(container.getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                // Clearing the listener alone does not undo the clickable flag that an earlier
                // setOnClickListener turned on. Clickable is reset as well, so a view bound to an
                // entity without a target stops responding to taps.
                container.setOnClickListener(null);
                container.setClickable(false);
            }
            if (entity.getSort_img() != null) {
                // Each image view is sized from the image's img_size before its URL is loaded with
                // center-crop scaling. The title is set through TextViewUtils whether or not the
                // images are present.
                ViewUtils2.setSizeByRatio(sortImage, entity.getSort_img().getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScaleType(sortImage, entity.getSort_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
            TextViewUtils.setText(titleText,entity.getTitle());
            if(entity.getFeatured_image() != null){
                ViewUtils2.setSizeByRatio(featuredImage, entity.getFeatured_image().getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScaleType(featuredImage, entity.getFeatured_image().getImg_url(), ImageView.ScaleType.CENTER_CROP);
            }
        }

    }
}
