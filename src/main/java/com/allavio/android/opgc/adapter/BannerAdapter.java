/*
 * ViewPager adapter whose pages are ready-made BannerTypeView instances from a list; each page
 * view serves as its own key object.
 */
package com.allavio.android.opgc.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class BannerAdapter extends PagerAdapter {
    private ArrayList<BannerTypeView> liveList;
    public BannerAdapter(ArrayList<BannerTypeView> list) {
        liveList = list;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return liveList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Adds the existing list view itself, so it must have no other parent; destroyItem removes
        // it again.
        container.addView(liveList.get(position));
        return liveList.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the page view as its key.
        return view == object;
    }

}
