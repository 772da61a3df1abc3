/*
 * ViewPager adapter where each page shows one group of goods. instantiateItem inflates a fresh
 * layout for every page, passes that page's list to BigGoodsGroupView, adds the view to the
 * container and returns the view itself as the page key. isViewFromObject compares by identity and
 * destroyItem removes that same view, so no page view is reused.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateDataEntity220;
import com.allavio.android.home.widget.BigGoodsGroupView;

import java.util.ArrayList;

/**
 * 模板220-大图商品翻页，每页一组(最多4个)商品
 */
public class ItemTemplateAdapter220 extends PagerAdapter {

    private Context context;
    private ArrayList<ArrayList<TemplateDataEntity220>> pages;

    public ItemTemplateAdapter220(Context context, ArrayList<ArrayList<TemplateDataEntity220>> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // Each outer list entry is one page; a null list gives zero pages.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_index_220, container, false);
        BigGoodsGroupView groupView = view.findViewById(R.id.bg_view_item);
        // The inner list for this position goes to the view as it is; nothing here checks or trims
        // its size.
        groupView.setGoodsInfo(pages.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
