/*
 * Pages a ViewPager through views that are already built and held in a list. The list is not
 * inflated here. Each page's key object is its own view, which is why isViewFromObject compares by
 * identity.
 */
package com.allavio.android.goods.widget.addressdialog;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AdapterViewPager extends PagerAdapter {
    private List<View> imageInfos;

    public AdapterViewPager(List<View> imageInfos) {
        this.imageInfos=imageInfos;
    }

    @Override
    public int getCount() {
        return imageInfos==null?0:imageInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view removed is found by position in the list, not from the object passed in. The
        // list must therefore still hold the same view at that index.
        container.removeView(imageInfos.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(imageInfos.get(position));
        return imageInfos.get(position);

    }

    public List<View> getImageInfos() {
        return imageInfos;
    }
}
