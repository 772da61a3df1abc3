/*
 * Shows a ranking card: title, subtitle, a bottom banner image and up to three goods, each with a
 * product photo and a top badge. Every constructor inflates the layout and caches its views
 * through initView. setDatas binds a TemplateDataEntity227RankList and makes the inner frame open
 * the list's target when tapped.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateDataEntity227RankList;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import app.image.GlideImageLoader2;

import app.util.ImageLoadUtils;
import app.util.StringUtils;
import app.util.TextViewUtils;
import app.util.ViewUtils2;

public class IndexTemplate227RankView extends FrameLayout {

    private MyTextView title;
    private MyTextView subTitle;
    private MyImageView subImage;

    private FrameLayout layout_2;

    /**
     * Slots numbered 1 to 3 receive goods list entries 0 to 2 in that order.
     */
    private MyImageView goodImage3;
    private MyImageView topImage3;
    private MyImageView goodImage2;
    private MyImageView topImage2;
    private MyImageView goodImage1;
    private MyImageView topImage1;

    /**
     * Inflates the layout into this frame and caches its children for setDatas.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_index_template227_rank_view, this, true);
        title = findViewById(R.id.index_template227_rank_view_title);
        subTitle = findViewById(R.id.index_template227_rank_view_subtitle);
        subImage = findViewById(R.id.index_template227_rank_view_subimage);
        goodImage3 = findViewById(R.id.index_template227_rank_view_good_image3);
        topImage3 = findViewById(R.id.index_template227_rank_view_top_image3);
        goodImage2 = findViewById(R.id.index_template227_rank_view_good_image2);
        topImage2 = findViewById(R.id.index_template227_rank_view_top_image2);
        goodImage1 = findViewById(R.id.index_template227_rank_view_good_image1);
        topImage1 = findViewById(R.id.index_template227_rank_view_top_image1);
        layout_2 = findViewById(R.id.index_template227_rank_view_layout);
    }

    public IndexTemplate227RankView(Context context) {
        super(context);
        initView(context);
    }

    public IndexTemplate227RankView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IndexTemplate227RankView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A null image leaves the view untouched. With isShowLogo true, the whole ImagesEntity goes to
     * ImageLoadUtils with a 3dp value; otherwise only the URL is loaded by Glide with center crop.
     * Product photos take the first path and top badges the second.
     */
    private void setImage(ImagesEntity images, MyImageView myImageView, boolean isShowLogo) {
        if (null == images)
            return;
        if (isShowLogo) {
            ImageLoadUtils.loadImageWithOptions(myImageView.getContext(),
                    myImageView, images, StringUtils.dpToPx(myImageView.getContext(), 3), false, false);
        } else {
            GlideImageLoader2.getInstance().displayWithScaleType(myImageView, images.getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }

    }

    /**
     * The argument is dereferenced right away, so it must not be null; title and subtitle are set
     * through TextViewUtils.
     */
    public void setDatas(final TemplateDataEntity227RankList entity227RankList) {
        TextViewUtils.setText(title, entity227RankList.getTitle());
        TextViewUtils.setText(subTitle, entity227RankList.getSubtitle());
        // A new listener is created on each call and captures this entity; the target is checked
        // only when the tap happens.
        layout_2.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (entity227RankList.getTarget() != null)
                    entity227RankList.getTarget().Go(layout_2.getContext());
                // Reports the tap to Sensors analytics whether or not a target existed.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (null != entity227RankList.getButtom_img()) {
            // Sizes the banner from its img_size ratio before loading it; nothing happens when
            // there is no bottom image.
            ViewUtils2.setSizeByRatio(subImage, entity227RankList.getButtom_img().getImg_size(), true);
            GlideImageLoader2.getInstance().displayWithScaleType(subImage, entity227RankList.getButtom_img().getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }
        // A null or empty list leaves all goods slots untouched. With 2 entries, slots 1 and 2 are
        // filled and slot 3 is left as is. With 5 entries, only the first three are shown.
        if (null != entity227RankList.getGoodlist()) {
            int size = entity227RankList.getGoodlist().size();
            if (size > 0) {
                if (size == 1) {
                    setImage(entity227RankList.getGoodlist().get(0).getPhoto(), goodImage1, true);
                    setImage(entity227RankList.getGoodlist().get(0).getTop_img(), topImage1, false);
                } else if (size == 2) {
                    setImage(entity227RankList.getGoodlist().get(0).getPhoto(), goodImage1, true);
                    setImage(entity227RankList.getGoodlist().get(0).getTop_img(), topImage1, false);

                    setImage(entity227RankList.getGoodlist().get(1).getPhoto(), goodImage2, true);
                    setImage(entity227RankList.getGoodlist().get(1).getTop_img(), topImage2, false);
                } else if (size >= 3) {
                    setImage(entity227RankList.getGoodlist().get(0).getPhoto(), goodImage1, true);
                    setImage(entity227RankList.getGoodlist().get(0).getTop_img(), topImage1, false);

                    setImage(entity227RankList.getGoodlist().get(1).getPhoto(), goodImage2, true);
                    setImage(entity227RankList.getGoodlist().get(1).getTop_img(), topImage2, false);

                    setImage(entity227RankList.getGoodlist().get(2).getPhoto(), goodImage3, true);
                    setImage(entity227RankList.getGoodlist().get(2).getTop_img(), topImage3, false);
                }
            }
        }
    }
}
