/*
 * Base for ViewPager adapters that keeps a LayoutInflater for subclasses and sends item clicks to
 * an OnClickCallback through Click, which only logs when no listener has been set. setLayout sets
 * a view's width and height through its existing layout params, which must not be null. onDestroy
 * is an empty hook for subclasses.
 */
package com.allavio.android.app.base.basic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.web.OnClickCallback;

import app.util.LogUtils2;

public abstract class BasicPagerAdapter extends PagerAdapter {
    private LayoutInflater layoutInflater;
    private OnClickCallback onItemClickTypeListener;

    public BasicPagerAdapter(LayoutInflater layoutInflaterInsten) {
        layoutInflater = layoutInflaterInsten;
    }

    public LayoutInflater getInflater() {
        return layoutInflater;
    }

    public void Click(int type, int position, Object... objs) {
        if (onItemClickTypeListener != null) {
            onItemClickTypeListener.Click(type, position, objs);
        }else {
            LogUtils2.logInfo("Click：请先实现回调接口");
        }
    }

    public void setClickListener(OnClickCallback listener) {
        onItemClickTypeListener = listener;
    }

    //给布局设置长度宽度
    public void setLayout(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public void onDestroy(){}
}
