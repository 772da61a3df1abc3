/*
 * Drives a ViewPager in which each page shows three clickable images from one
 * TemplateItemSlipImageEntity214: one on top and two below. The constructor copies the entities
 * into the adapter's own list, so the page count stays fixed even if the caller's list changes.
 * Each page is inflated, filled through dealImageEvent and attached in instantiateItem. The view
 * itself serves as the page key, which isViewFromObject compares by identity and destroyItem
 * removes from the container.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.allavio.android.home.entity.template.TemplateItemSlipImageEntity214;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;

import app.util.ViewUtils2;

public class ItemTemplate214PagerAdapter extends PagerAdapter {


    private LayoutInflater inflater;
    private Context context;

    /**
     * Starts empty and is filled only by the constructor's addAll, so the caller's list is copied
     * here and not shared.
     */
    private List<TemplateItemSlipImageEntity214> slipImageEntityArrays = new ArrayList<>();

    public ItemTemplate214PagerAdapter(Context context, LayoutInflater inflater, List<TemplateItemSlipImageEntity214> slipImageEntityArrays) {

        this.slipImageEntityArrays.addAll(slipImageEntityArrays);
        this.inflater = inflater;
        this.context = context;
    }

    /**
     * 根据配置处理图片的事件
     *
     * @param imageView
     * @param imagesEntity
     */
    private void dealImageEvent(final ImageView imageView, final ImagesEntity imagesEntity) {
        // A missing ImageView in the layout skips that slot. The ImagesEntity, however, is used
        // without a null check.
        if (imageView == null) {
            return;
        }
        //设置宽高
        ViewUtils2.setSizeByRatio(imageView, imagesEntity.getImg_size(), true);
        //设置加载图片
        GlideImageLoader2.getInstance().displayWithTransform(imageView, imagesEntity.getImg_url(), ImageView.ScaleType.CENTER_CROP, ViewUtils2.dp2px(context, 8.0f));
        //设置点击事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //点击事件
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(imagesEntity.getTarget());
                // Navigation uses the clicked view's context, not the adapter's stored one.
                entityAdvInfo.Go(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 移除页面
     * @param container
     * @param position
     * @param object
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //释放内存
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return slipImageEntityArrays == null ? 0 : slipImageEntityArrays.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //处理数据
        View view = inflater.inflate(R.layout.item_template_214_image, container, false);
        ImageView mTopImageView = view.findViewById(R.id.iv_template214_top);
        ImageView mBottomLeftImageView = view.findViewById(R.id.iv_template214_bottom_left);
        ImageView mBottomRightImageView = view.findViewById(R.id.iv_template214_bottom_right);
        TemplateItemSlipImageEntity214 entity214 = slipImageEntityArrays.get(position);
        ImagesEntity top_image = entity214.getTop_image();
        ImagesEntity left_down_image = entity214.getLeft_down_image();
        ImagesEntity right_down_image = entity214.getRight_down_image();
        //top_image数据
        dealImageEvent(mTopImageView, top_image);
        //bottom_left数据
        dealImageEvent(mBottomLeftImageView, left_down_image);
        //bottom_right数据
        dealImageEvent(mBottomRightImageView, right_down_image);
        // The view must be in the container before it is returned, because destroyItem later
        // removes this same object from it.
        container.addView(view);
        return view;
    }

    //判断页面视图是否与key对应
    @Override
    public boolean isViewFromObject(View view, Object key) {
        // Works only because instantiateItem returns the page view itself as the key.
        return view == key;
    }
}
