/*
 * ViewPager adapter over page views built by the caller; it only attaches and detaches them. The
 * same View objects come back each time a page is instantiated, so instantiateItem may receive a
 * view that is still attached, and it detaches it first.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 模板226-好物种草轮播，页面由调用方建好(首尾已各补一页)
 */
public class ItemTemplateAdapter226 extends PagerAdapter {

    private Context context;
    private List<View> views;

    public ItemTemplateAdapter226(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A View can have only one parent, so without this addView would throw
        // IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
