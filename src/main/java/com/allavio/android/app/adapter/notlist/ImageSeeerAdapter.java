/*
 * The views are plain ImageViews created in code, so no layout is inflated, and the index in
 * selection decides on every bind which thumbnail is highlighted.
 */
package com.allavio.android.app.adapter.notlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 看图页底部的缩略图条：每张图一个方形缩略图，当前选中的一张不透明，其余半透明
 */
public class ImageSeeerAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> urls;
    private final FinalBitmap bitmap;
    /**
     * Starts at 0, so the first thumbnail is highlighted until setSelection is called.
     */
    private int selection = 0;

    public ImageSeeerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
        this.bitmap = FinalBitmap.create(context);
    }

    /**
     * Redraws nothing itself; the alpha changes only when the strip rebinds, for example after
     * notifyDataSetChanged.
     */
    public void setSelection(int selection) {
        this.selection = selection;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            // 60dp in pixels: at density 3 each thumbnail is 180 by 180.
            int size = (int) (60 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Alpha is set on every bind so that a reused view does not keep the previous position's
        // state.
        imageView.setAlpha(position == selection ? 1f : 0.5f);
        bitmap.display(imageView, urls.get(position));
        return imageView;
    }
}
