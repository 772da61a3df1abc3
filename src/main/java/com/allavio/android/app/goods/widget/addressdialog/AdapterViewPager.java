/*
 * Pages through a fixed list of prebuilt Views in a ViewPager. A page's view is added to the
 * container when the page is created and removed when it is destroyed. Each view serves as its own
 * page key.
 */
package com.allavio.android.app.goods.widget.addressdialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class AdapterViewPager extends PagerAdapter {
    private List<View> imageInfos;

    public AdapterViewPager(List<View> infos) {
        this.imageInfos = infos;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(imageInfos.get(position));
    }

    @Override
    public int getCount() {
        return null == imageInfos ? 0 : imageInfos.size();
    }

    public List<View> getImageInfos() {
        return imageInfos;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(imageInfos.get(position));
        // The returned view is compared by identity in isViewFromObject.
        return imageInfos.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
