/*
 * Builds all page views up front for a pager that can loop: with more than one item, the data list
 * is padded with a copy of the last item in front and of the first item at the end. The container
 * then only adds and removes these prebuilt views by position.
 */
package com.widget.library.viewpager.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class LoopViewPagerAdapter<T> extends PagerAdapter {
    protected ArrayList<View> views;
    protected Context mContext;
    protected int currentRealSize = 0;
    public ArrayList<T> mDatas = new ArrayList<T>();
    public LoopViewPagerAdapter(Context context, ArrayList<T> datas) {
        this.mContext = context;
        this.views = new ArrayList<View>();
        if(datas!=null&&!datas.isEmpty()) {
            currentRealSize = datas.size();
            this.mDatas.clear();
            this.mDatas.addAll(datas);
            // 首尾各补一页，用于循环滚动
            if (this.mDatas.size() > 1) {
                // With [A, B, C] this gives [C, A, B, C]; the next line then reads index 1 (A) and
                // appends it, giving [C, A, B, C, A]: count 5, real size 3.
                this.mDatas.add(0, this.mDatas.get(this.mDatas.size() - 1));
                this.mDatas.add(this.mDatas.get(1));
            }
            for (int i = 0; i < this.mDatas.size(); i++) {
                T data = this.mDatas.get(i);
                View v = this.getItemView(data,i);
                views.add(v);
            }
        }
    }

    protected abstract View getItemView(T data,int position);

    public Context getContext(){
        return mContext;
    }

    public int getRealSize(){
        return currentRealSize;
    }


    @Override
    public int getCount() {
        // Counts padded pages: null or empty data gives 0, and a single item gives 1.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
