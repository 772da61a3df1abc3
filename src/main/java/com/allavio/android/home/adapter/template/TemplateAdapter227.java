/*
 * Binds the type-227 home-feed ranking card: a background image, a title decoration and a title
 * image, a vertical ranking list, and an optional heat-rank row made of a clickable layout, a left
 * image and a one-row grid of title labels. Each bind creates new layout managers and adapters for
 * the two nested RecyclerViews, so the previous ones are replaced. Styling from the entity's css
 * comes last: bottom margin, background color and bottom padding.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.template.TemplateDataEntity227;
import com.allavio.android.home.entity.template.TemplateEntity227;
import com.allavio.android.home.utils.ViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.recyclerview.MyRecyclerView;
import com.widget.library.widget.MyImageView;

import app.image.GlideImageLoader2;

import app.util.ImageLoadUtils;
import app.util.RandomColor;
import app.util.StringUtils;
import app.util.ViewUtils2;

public class TemplateAdapter227 extends SubAdapter {


    public TemplateAdapter227(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity baseEntity) {
        super(context, layoutHelper, viewType, baseEntity);

    }

    public TemplateAdapter227(Context context, LayoutHelper layoutHelper, int viewType) {
        super(context, layoutHelper, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (null == mTemplateEntity)
            return;
        // The cast requires the entity given to this adapter to be a TemplateEntity227.
        TemplateEntity227 templateEntity227 = (TemplateEntity227) mTemplateEntity;
        TemplateDataEntity227 templateDataEntity227 = templateEntity227.getData();
        if (null == templateDataEntity227)
            return;


        LinearLayout rank_body_layout = holder.itemView.findViewById(R.id.rank_body_layout);
        //背景图片
        MyImageView rank_bg_image = holder.itemView.findViewById(R.id.rank_bg_image);
        // The background loads only when a back image value is present; otherwise the view keeps
        // its previous content.
        if (null != templateDataEntity227.getBack_img())
            ImageLoadUtils.loadImageWithOptions(rank_bg_image.getContext(), rank_bg_image, templateDataEntity227.getBack_img(), StringUtils.dpToPx(rank_bg_image.getContext(), 10.0F), false, false);
        //标题装饰
        MyImageView rank_bg_title_haed_image = holder.itemView.findViewById(R.id.rank_bg_title_haed_image);
        if (null != templateDataEntity227.getDecorate_img()) {
            ImagesEntity decorate_img = templateDataEntity227.getDecorate_img();
            // The decoration and title images are each sized from their img_size ratio before
            // loading, so each view has its final shape before the image arrives.
            ViewUtils2.setSizeByRatio(rank_bg_title_haed_image, decorate_img.getImg_size(), true);
            GlideImageLoader2.getInstance().display(rank_bg_title_haed_image, decorate_img.getImg_url());
        }

        //标题
        MyImageView rank_bg_title_image = holder.itemView.findViewById(R.id.rank_bg_title_image);
        if (null != templateDataEntity227.getHeader_img()) {
            ImagesEntity imagesEntity = templateDataEntity227.getHeader_img();
            ViewUtils2.setSizeByRatio(rank_bg_title_image, imagesEntity.getImg_size(), true);
            GlideImageLoader2.getInstance().display(rank_bg_title_image, imagesEntity.getImg_url());
        }

        //排行列表
        MyRecyclerView rank_recyclerview = holder.itemView.findViewById(R.id.rank_recyclerview);
        // A fresh vertical LinearLayoutManager and adapter are set on every bind, replacing the
        // ones from the previous bind.
        rank_recyclerview.setLayoutManager(new LinearLayoutManager(rank_recyclerview.getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is given the rank list together with its current size.
        rank_recyclerview.setAdapter(new ItemTemplateAdapter227(templateDataEntity227.getRanklist(),templateDataEntity227.getRanklist().size()));


        RelativeLayout rank_third_row_layout = holder.itemView.findViewById(R.id.rank_third_row_layout);
        MyImageView rank_third_row_left_img = holder.itemView.findViewById(R.id.rank_third_row_left_img);

        // The heat-rank row is bound only when heatRank exists. Otherwise its click listener,
        // image and label grid stay as a recycled view left them.
        if (null != templateDataEntity227.getHeatRank()) {
            rank_third_row_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The click re-reads heatRank and its target at click time, and navigates with
                    // the row's own context.
                    if (null != templateDataEntity227.getHeatRank().getTarget())
                        templateDataEntity227.getHeatRank().getTarget().Go(rank_third_row_layout.getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            if (null != templateDataEntity227.getHeatRank().getLeft_img()) {
                ImagesEntity imagesEntity = templateDataEntity227.getHeatRank().getLeft_img();
                ViewUtils2.setSizeByRatio(rank_third_row_left_img, imagesEntity.getImg_size(), true);
                GlideImageLoader2.getInstance().displayWithScaleType(rank_third_row_left_img, imagesEntity.getImg_url(), ImageView.ScaleType.CENTER_CROP);

            }
            MyRecyclerView rank_third_row_recyclerview = holder.itemView.findViewById(R.id.rank_third_row_recyclerview);
            // The span count equals the number of titles, so every label gets an equal column in a
            // single row. For example, 4 titles give 4 columns.
            rank_third_row_recyclerview.setLayoutManager(new GridLayoutManager(rank_third_row_recyclerview.getContext(),templateDataEntity227.getHeatRank().getTitle_list().size()));
            rank_third_row_recyclerview.setAdapter(new ItemTemplateAdapter227RankLabel(templateDataEntity227.getHeatRank().getTitle_list()));
        }


        CssEntity css = templateEntity227.getCss();
        // With no css the margin, background and padding steps are all skipped.
        if (null == css) return;
        String bgColor = css.getBackground_color();

        FrameLayout ll_template227_main = holder.itemView.findViewById(R.id.ll_template227_main);

        // The margin is changed only when margin_bottom is nonzero. The cast requires the card's
        // layout params to be MarginLayoutParams, or it throws ClassCastException.
        if (css.getMargin_bottom() != 0) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) ll_template227_main.getLayoutParams();
            // Only the bottom margin is set, to half of margin_bottom in px, and the other three
            // sides are set to 0.
            marginParams.setMargins(0, 0, 0, StringUtils.dpToPx(mContext, css.getMargin_bottom()) / 2);
            ll_template227_main.setLayoutParams(marginParams);
        }


        if (!TextUtils.isEmpty(bgColor)) {
            ll_template227_main.setBackgroundColor(RandomColor.Companion.parseColor(bgColor));
        }
        // Padding is applied as well, so a nonzero margin_bottom yields half as outer margin and
        // half as inner padding. For example, 20 at density 2 gives 40 px, so 20 px of margin plus
        // 20 px of padding.
        ViewUtils.setViewPaddingBottom(ll_template227_main, StringUtils.dpToPx(mContext, css.getMargin_bottom()) / 2);

    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 227:
                return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_227, parent, false));
            default:
                return super.onCreateViewHolder(parent, viewType);

        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public TemplateAdapter227(Context context, LayoutHelper helper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, helper, viewType, layoutParams);
    }

    public TemplateAdapter227(Context context, LayoutHelper helper, int viewType, BasicEntity baseEntity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, helper, viewType, baseEntity, layoutParams);
    }

    /**
     * Every position reports 227, the type onCreateViewHolder inflates itself.
     */
    @Override
    public int getItemViewType(int position) {
        return 227;
    }

}
