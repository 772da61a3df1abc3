/*
 * Binds home-page template 214, a banner carousel of slip images with a row of dot indicators.
 * onBindViewHolder fills a BannerViewPager with ItemTemplate214PagerAdapter and sizes it from the
 * first slip image. When there are two or more images, it registers this adapter as the
 * page-change listener and builds one dot per image through createIndicator. The indicator row,
 * dot list, page count and last selected position are fields, so onPageSelected updates the dots
 * that the latest bind built. The CSS entity then applies the background and half of margin_bottom
 * as bottom padding.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.widget.badeview.DensityUtil;
import com.allavio.android.home.R;
import com.allavio.android.home.adapter.vlayout.SubAdapter;
import com.allavio.android.home.entity.basic.CssEntity;
import com.allavio.android.home.entity.template.TemplateEntity214;
import com.allavio.android.home.entity.template.TemplateItemSlipImageEntity214;
import com.allavio.android.home.utils.ViewUtils;
import com.youth.banner.view.BannerViewPager;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;
import app.util.RandomColor;

/**
 * 首页 备案首页展现 轮播
 */

public class TemplateAdapter214 extends SubAdapter implements ViewPager.OnPageChangeListener {

    /**
     * Set on each bind to the holder's indicator row; while it is null, createIndicator only
     * records count and lastPosition.
     */
    private LinearLayout indicator;
    //指示器间距
    private int mIndicatorMargin = 5;
    //指示器未选中效果
    private int unselectedResId = R.drawable.template214_unselected;
    //指示器选中效果
    private int selectedResId = R.drawable.template214_selected;

    /**
     * One ImageView per page, in page order; onPageSelected indexes into it with values modulo
     * count.
     */
    private List<ImageView> indicatorImages = new ArrayList<>();
    private int count = 1;
    /**
     * 1-based index of the selected page; 1 is the first dot, which createIndicator draws as
     * selected.
     */
    private int lastPosition = 1;
    private Context context;

    /**
     * Rebuilds the dot row for count pages and resets the selection to the first page. count and
     * lastPosition are stored before the null check, so they change even when no dots are made.
     */
    public  void createIndicator(int count) {
        this.count = count;
        this.lastPosition = 1;
        if (indicator == null)
            return;
        // Old dots are removed from both the list and the container, which keeps the two
        // index-aligned.
        indicatorImages.clear();
        indicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //创建LayoutParams,该对象的间距设置将作为指示器的间距

            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin of 5 is set directly in pixels on both sides, so adjacent dots sit 10 px
            // apart.
            params.leftMargin = params.rightMargin = mIndicatorMargin;
            if (i == 0)
                image.setImageResource(selectedResId);
            else
                image.setImageResource(unselectedResId);
            indicatorImages.add(image);
            indicator.addView(image, params);
        }

    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return 214;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    public TemplateAdapter214(Context mContext, LayoutHelper layoutHelper, int count) {
        super(mContext, layoutHelper, count);
        this.context = mContext;
    }

    public TemplateAdapter214(Context mContext, LayoutHelper layoutHelper, int count, BasicEntity templateEntity) {
        super(mContext, layoutHelper, count, templateEntity);
        this.context = mContext;
    }

    public TemplateAdapter214(Context mContext, LayoutHelper layoutHelper, int count, BasicEntity templateEntity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, count, templateEntity, layoutParams);
        this.context = mContext;
    }

    public TemplateAdapter214(Context mContext, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(mContext, layoutHelper, count, layoutParams);
        this.context = mContext;
    }


    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 214) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_214, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Converts the 0-based page to the 1-based form kept in lastPosition; the dot index is
        // then (position - 1 + count) % count. With count 3, page 2 gives position 3 and index 2.
        // The previous dot uses the same formula on lastPosition, so the first change after a
        // rebuild (lastPosition 1) deselects dot 0.
        position = position + 1;
        // When no dots have been built, the selection is ignored and lastPosition is left as it
        // was.
        if (indicatorImages.size() > 0) {
            //切换指示器状态
            //当前是第position个，position是从0开始
            //将之前的点设为未选中
            indicatorImages.get(((lastPosition - 1) + count) % count).setImageResource(unselectedResId);
            //将当前点设为选中
            indicatorImages.get(((position - 1) + count) % count).setImageResource(selectedResId);
            lastPosition = position;
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TemplateEntity214 entity = (TemplateEntity214) mTemplateEntity;
        if (entity == null) {
            return;
        }
        if (entity.getData() == null) {
            return;
        }
        final ArrayList<TemplateItemSlipImageEntity214> slipArrayList = entity.getData().getSlip_images();
        if (slipArrayList == null || slipArrayList.isEmpty()) {
            return;
        }
        BannerViewPager viewPager = holder.itemView.findViewById(R.id.bp_template214);
        //ViewPager的宽、高是根据获取的第1张图片的宽、高来度量的
        TemplateItemSlipImageEntity214 slipImageEntity = entity.getData().getSlip_images().get(0);

        viewPager.setAdapter(new ItemTemplate214PagerAdapter(context, LayoutInflater.from(context), slipArrayList));
        indicator = holder.itemView.findViewById(R.id.ll_template214_indicator);
        // A single image gets no dots and no page-change listener; two or more images get one dot
        // each.
        if (slipArrayList.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            viewPager.setOnPageChangeListener(this);
            createIndicator(slipArrayList.size());
        } else {
            indicator.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // The pager takes the full screen width, and its height scales the first image's sizes by
        // width / imgWidth. For example, a 1080 screen and an image width of 540 give a ratio of
        // 2. A top height of 200, a lower-left height of 100 and 10 dp converting to 30 px then
        // give (200 + 100 + 30) × 2 = 660 px.
        float width = AppConfig.getScreenWidth();
        // The first slip's top_image and left_down_image are both read without null checks, and
        // imgWidth must be non-zero for a finite ratio.
        float imgWidth = Float.valueOf(slipImageEntity.getTop_image().getImagePercentWidth() + "");
        float preRatio = width / imgWidth;

        int height = (int) ((slipImageEntity.getTop_image().getImagePercentHeight() + slipImageEntity.getLeft_down_image().getImagePercentHeight() + DensityUtil.dpToPx(context, 10.0F)) * preRatio);
        params.width = (int) width;
        params.height = height;
        viewPager.setLayoutParams(params);
        //每一个模块的css样式
        CssEntity cssEntity = entity.getCss();
        if (cssEntity == null) {
            return;
        } else {
            RelativeLayout rl_template214_main = (RelativeLayout) holder.itemView.findViewById(R.id.rl_template214_main);
            //设置模块的背景
            String background_color = cssEntity.getBackground_color();
            if (!TextUtils.isEmpty(background_color)) {
                rl_template214_main.setBackgroundColor(RandomColor.Companion.parseColor(background_color));
            }
            // Bottom padding is half the pixel value of margin_bottom; for example, 60 px becomes
            // 30 px.
            ViewUtils.setViewPaddingBottom(rl_template214_main, StringUtils.dpToPx(mContext, cssEntity.getMargin_bottom()) / 2);
        }
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    /**
     * Empty, so the pages, listener and dots stay on a recycled holder until it is bound again.
     */
    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }

}
