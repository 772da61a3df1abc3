/*
 * Binds a list of local folders to list rows, each showing a cover image and an HTML-formatted
 * title. Rows are recycled through a ViewHolder kept in the view's tag. The adapter keeps the list
 * it was given rather than a copy of its items, so items changed in that list show after
 * notifyDataSetChanged.
 */
package com.allavio.android.app.library.pic_library.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.library.pic_library.entity.EntityLocalDirectory;
import com.pay.library.R;

import java.util.List;

import app.image.GlideImageLoader2;

/**
 * 本地相册位图显示列表
 */
public class AdapterLocaldirectory extends BitmapAdapter {

    /**
     * 包含有文件夹数据封装对象
     */
    private List<EntityLocalDirectory> infos;

    /**
     * 显示文件夹数据封装对象显示布局文件
     */
    private final int view = R.layout.item_local_directory;

    class ViewHolder {
        public ImageView photo;
        public TextView title;
    }

    public AdapterLocaldirectory(LayoutInflater inflater, List<EntityLocalDirectory> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows; getItem and getView do not check for null.
        return null == infos ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The order of these IDs matches the holder fields: index 0 is the image and index 1 is the
     * title.
     */
    private final int viewid[] = {R.id.item_imageview_id, R.id.item_textview_id};

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A row is inflated only when there is no recycled view. The holder goes into the tag so
        // later binds skip findViewById.
        if (null == convertView) {
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.photo = (ImageView) convertView.findViewById(viewid[0]);
            holder.title = (TextView) convertView.findViewById(viewid[1]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideImageLoader2.getInstance().display(holder.photo, infos.get(position).getIco());
        // The title is parsed as HTML, so any markup in it is rendered rather than shown as text.
        holder.title.setText(Html.fromHtml(infos.get(position).getTitle()));
        return convertView;
    }

}
