/*
 * Looping pager adapter for rank lists. It reports one extra page before and one after the data
 * and maps every page position back to a data item, inflating a new rank view per page and
 * removing it on destroy.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.TemplateDataEntity227RankList;
import com.allavio.android.home.widget.IndexTemplate227RankView;

import java.util.List;

/**
 * 模板227-榜单轮播。AutoPlayViewPager循环播放，首尾各多一页：第0页是最后一项，最后一页是第一项
 */
public class ItemTemplateAdapter227ViewPager extends PagerAdapter {

    private Context context;
    private List<TemplateDataEntity227RankList> datas;

    public ItemTemplateAdapter227ViewPager(Context context, List<TemplateDataEntity227RankList> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // Null or empty data gives zero pages; otherwise n items give n + 2 pages, for example 3
        // items give 5.
        return datas == null || datas.isEmpty() ? 0 : datas.size() + 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int size = datas.size();
        // The layout's root must be an IndexTemplate227RankView, or this cast throws
        // ClassCastException.
        IndexTemplate227RankView view = (IndexTemplate227RankView) LayoutInflater.from(context)
                .inflate(R.layout.item_main_index_227, container, false);
        // Page p maps to item (p - 1 + size) % size. With 3 items: page 0 maps to 2, pages 1 to 3
        // map to 0 to 2, and page 4 gives 6 % 3 = 0.
        view.setDatas(datas.get((position - 1 + size) % size));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
