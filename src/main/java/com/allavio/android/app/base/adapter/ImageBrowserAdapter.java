/*
 * Pager adapter that shows a fixed list of ready-made views, one per page: instantiateItem
 * attaches the view at a position and returns it as the page key, and destroyItem detaches that
 * same view by index.
 */
package com.allavio.android.app.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.base.basic.adapter.BasicPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览器视图的适配器
 */
public class ImageBrowserAdapter extends BasicPagerAdapter {
    /**
     * 数据容器
     */
    private List<View> views = new ArrayList<>();

    /**
     * The caller's list is copied into views, so later changes to data do not change the pages;
     * data must not be null.
     */
    public ImageBrowserAdapter(LayoutInflater inflater, List<View> data) {
        super(inflater);
        views.addAll(data);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, because instantiateItem returns the view as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View each = views.get(position);
        container.addView(each);
        return each;
    }
}
