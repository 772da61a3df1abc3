/*
 * Binds the type-226 home-feed card: an optional header image above an auto-playing pager of goods
 * pages, with a "current / total" page counter. onBindViewHolder rebuilds the pager's page list on
 * every bind. It inflates one page per data item and adds a copy of the last item at the front and
 * a copy of the first at the end. It then gives the list to a new ItemTemplateAdapter226, starts
 * on index 1 and starts auto-play. Background and bottom padding from the entity's css are applied
 * last.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.template.TemplateDataEntity226;
import com.allavio.android.home.entity.template.TemplateEntity226;
import com.allavio.android.home.entity.template.TemplateItemEntity226;
import com.allavio.android.home.utils.ViewUtils;
import com.allavio.android.home.widget.AutoPlayViewPager;
import com.allavio.android.home.widget.IndexGoodQualityGrain;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.allavio.android.app.dialog.helper.CUDisplayHelper;

import app.image.GlideImageLoader2;

import app.util.ColorHelper;
import app.util.StringUtils;
import app.util.ViewUtils2;

public class TemplateAdapter226 extends SubAdapter {
    /**
     * Holds the pager from the most recent bind; it is reassigned each time onBindViewHolder runs.
     */
    private AutoPlayViewPager template226GoodsQualityGrain;
    /**
     * Shared page list, reused across binds and cleared before each rebuild so pages from an
     * earlier bind do not pile up.
     */
    private ArrayList<View> goodsGroupViewList = new ArrayList<>();


    public TemplateAdapter226(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity baseEntity) {
        super(context, layoutHelper, viewType, baseEntity);

    }

    public TemplateAdapter226(Context context, LayoutHelper layoutHelper, int viewType) {
        super(context, layoutHelper, viewType);
    }


    @Override
    public int getItemViewType(int position) {
        return 226;
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (null == mTemplateEntity)
            return;
        TemplateEntity226 templateEntity226 = (TemplateEntity226) mTemplateEntity;

        // These guards return before any view is touched when there is no data or the list is null
        // or empty, so the pager is never built with zero items.
        TemplateItemEntity226 data = templateEntity226.getData();
        if (null == data)
            return;

        List<TemplateDataEntity226> list = data.getList();
        if (list == null || list.isEmpty())
            return;

        FrameLayout index_fl_template226_main = holder.itemView.findViewById(R.id.index_fl_template226_main);
        template226GoodsQualityGrain = holder.itemView.findViewById(R.id.template_226_goods_quality_grain);
        //判断轮播
        LinearLayout indexTemplate226LlPageNumberMain = holder.itemView.findViewById(R.id.index_template_226_ll_page_number_main);
        TextView indexPageNumberTvCurrentItem = holder.itemView.findViewById(R.id.index_page_number_tv_current_item);
        TextView indexPageNumberTvTotalItem = holder.itemView.findViewById(R.id.index_page_number_tv_total_item);


        ImageView qualityGrainHeadIv = holder.itemView.findViewById(R.id.template_226_goods_quality_grain_head);

        ImagesEntity imagesEntityHead = data.getHeader();
        if (null != imagesEntityHead) {
            int screenWidth = CUDisplayHelper.getScreenWidth(mContext);
            // The header spans the screen width minus 20 dp. Its height keeps the image's
            // percent-height to percent-width ratio.
            int imageWidth = screenWidth - CUDisplayHelper.dp2px(mContext, 20);
            // The multiply comes before the integer divide to keep precision. For example, width
            // 1020 with percents 40 and 100 gives height 408.
            int imageHeight = imageWidth * imagesEntityHead.getImagePercentHeight() / imagesEntityHead.getImagePercentWidth();
            ViewUtils2.setSize(qualityGrainHeadIv, imageWidth, imageHeight);
            GlideImageLoader2.getInstance().displayWithScale(qualityGrainHeadIv, imagesEntityHead.getImg_url(), ImageView.ScaleType.CENTER_CROP);
            qualityGrainHeadIv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The header click reads the target of the header entity captured at bind time
                    // and only tracks the click when it is null.
                    EntityAdvInfo target = imagesEntityHead.getTarget();
                    if (target != null) {
                        target.Go(mContext);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        int size = list.size();
        // The page counter shows only for more than one item, and its total is the real item
        // count, not the padded page count.
        if (size > 1) {
            indexPageNumberTvTotalItem.setText(String.valueOf(size));
            indexTemplate226LlPageNumberMain.setVisibility(View.VISIBLE);
        } else {
            indexTemplate226LlPageNumberMain.setVisibility(View.GONE);
        }

        goodsGroupViewList.clear();
        for (int i = 0; i < list.size(); i++) {
            // Each page is inflated without a parent; the pager attaches it when it is displayed.
            View item_main_index_226 = LayoutInflater.from(mContext).inflate(R.layout.item_main_index_226, null);

            IndexGoodQualityGrain index_widget_goods_quality_grain = item_main_index_226.findViewById(R.id.index_widget_goods_quality_grain);
            TemplateDataEntity226 templateDataEntity226 = list.get(i);
            // Each page gets its one-based position, i + 1, alongside its item.
            index_widget_goods_quality_grain.setInfo(templateDataEntity226, i + 1);
            goodsGroupViewList.add(item_main_index_226);
        }

        //首尾各补一页：开头放最后一项，末尾放第一项

        View iv9 = LayoutInflater.from(mContext).inflate(R.layout.item_main_index_226, null);
        IndexGoodQualityGrain iv9Ig = iv9.findViewById(R.id.index_widget_goods_quality_grain);
        // This extra page shows the first item with position 1 and goes at the end.
        iv9Ig.setInfo(list.get(0), 1);

        View iv1 = LayoutInflater.from(mContext).inflate(R.layout.item_main_index_226, null);
        IndexGoodQualityGrain iv1Ig = iv1.findViewById(R.id.index_widget_goods_quality_grain);
        // This extra page shows the last item with its one-based position (the list size) and goes
        // at the front.
        iv1Ig.setInfo(list.get(list.size() - 1), list.size());

        // After these two inserts the list holds size + 2 pages. For example, items A, B, C give
        // pages C, A, B, C, A.
        goodsGroupViewList.add(0, iv1);
        goodsGroupViewList.add(goodsGroupViewList.size(), iv9);

        // Auto-play is given the real item count rather than the padded page count.
        template226GoodsQualityGrain.setAutoPlay(true, size);
        template226GoodsQualityGrain.setAutoPlayViewPagerListener(new AutoPlayViewPager.AutoPlayViewPagerListener() {
            @Override
            public void obtainCurrentPosition(int currentPosition) {
                // The counter's current label shows whatever position the pager's listener
                // reports.
                indexPageNumberTvCurrentItem.setText(String.valueOf(currentPosition));
            }
        });
        template226GoodsQualityGrain.setAdapter(new ItemTemplateAdapter226(mContext, goodsGroupViewList));
        // Index 1 is the first real item, since index 0 holds the copy of the last item.
        template226GoodsQualityGrain.setCurrentItem(1);
        template226GoodsQualityGrain.startAutoPlay();

        CssEntity css = templateEntity226.getCss();
        // A missing css only skips the background and padding; the pager is already set up and
        // playing.
        if (null == css) return;
        String bgColor = css.getBackground_color();
        if (!TextUtils.isEmpty(bgColor)) {
            index_fl_template226_main.setBackgroundColor(ColorHelper.Companion.parseColor(bgColor));
        }
        // The bottom padding is half of margin_bottom converted to px, as in the other templates.
        ViewUtils.setViewPaddingBottom(index_fl_template226_main, StringUtils.dpToPx(mContext, css.getMargin_bottom()) / 2);


    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 226:
                return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_226, parent, false));
            default:
                return super.onCreateViewHolder(parent, viewType);

        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public TemplateAdapter226(Context context, LayoutHelper helper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, helper, viewType, layoutParams);
    }

    public TemplateAdapter226(Context context, LayoutHelper helper, int viewType, BasicEntity baseEntity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, helper, viewType, baseEntity, layoutParams);
    }


}
