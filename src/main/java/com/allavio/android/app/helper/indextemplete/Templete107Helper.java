/*
 * Sets up a ViewPager once in the constructor so that neighboring pages show, then bindData
 * installs a looping adapter built from a copy of the list, or hides the pager when the list is
 * null or empty. Each page is an ImageView made by the adapter; it shows the item's image and, on
 * click, runs the image's target with the adapter's context before it reports the click to the
 * Sensors analytics helper.
 */
package com.allavio.android.app.helper.indextemplete;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.R;
import com.allavio.android.app.base.imageloader.EpetBitmap;
import com.allavio.android.app.entity.templeteindex.EntityTemplete107ItemGoods;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.widget.library.viewpager.util.LoopViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板107：焦点图翻页，每页一张图，点击按图片的target跳转；页面两侧露出相邻页
 */
public class Templete107Helper {
    private final ViewPager viewPager;
    private final Context context;

    public Templete107Helper(ViewPager viewPager, Context context) {
        this.viewPager = viewPager;
        this.context = context;
        // 宽度只有屏幕的一半左右，相邻页在两侧露出
        viewPager.setOffscreenPageLimit(3);
        // With clipping off on both the pager and its parent, pages outside the pager's bounds can
        // still draw.
        viewPager.setClipChildren(false);
        if (viewPager.getParent() instanceof ViewGroup) {
            ((ViewGroup) viewPager.getParent()).setClipChildren(false);
        }
        // Converts 10dp to pixels, for example 30px on a screen with density 3.0.
        viewPager.setPageMargin((int) (10 * context.getResources().getDisplayMetrics().density));
    }

    /**
     * Alias of bindData.
     */
    public void setData(List<EntityTemplete107ItemGoods> datas) {
        bindData(datas);
    }

    /**
     * 绑定焦点图，无数据时隐藏
     */
    public void bindData(List<EntityTemplete107ItemGoods> datas) {
        if (datas == null || datas.isEmpty()) {
            viewPager.setVisibility(View.GONE);
            return;
        }
        viewPager.setVisibility(View.VISIBLE);
        // Copying into a new ArrayList keeps later changes the caller makes to datas away from the
        // adapter.
        viewPager.setAdapter(new FocusAdapter(context, new ArrayList<>(datas)));
    }

    class FocusAdapter extends LoopViewPagerAdapter<EntityTemplete107ItemGoods> {
        FocusAdapter(Context context, ArrayList<EntityTemplete107ItemGoods> datas) {
            super(context, datas);
        }

        @Override
        protected View getItemView(final EntityTemplete107ItemGoods data, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The background shows as a placeholder while no image has loaded, and stays when
            // image_obj is null.
            imageView.setBackgroundResource(R.drawable.epet_photo_trans_bg);
            if (data.getImage_obj() != null) {
                EpetBitmap.getInstance().DisPlay(imageView, data.getImage_obj().getImage(), ImageView.ScaleType.CENTER_CROP);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getImage_obj() != null) {
                        // getContext() resolves to the adapter's inherited method, because the
                        // helper declares none.
                        data.getImage_obj().target.Go(getContext());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return imageView;
        }
    }
}
