/*
 * Lists local image folders as rows with an icon and an HTML title. The layout and the two ids go
 * to the base constructor and are read back when a row is inflated; views are then cached in a
 * ViewHolder tag. Icons are loaded through the BitmapUtils set with setBitmapUtils, and are
 * skipped until it is set.
 */
package com.allavio.android.app.adapter.localimg;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.adapter.BasicAdapter;
import com.allavio.android.app.entity.localimg.EntityLocalDirectory;
import com.allavio.android.app.imageloader.xutils.BitmapUtils;

import java.util.List;

/**
 * 本地图片文件夹列表：文件夹图标与名称（含图片数）
 */
public class LocalDirectoryAdapter extends BasicAdapter {
    private final List<EntityLocalDirectory> infos;
    private BitmapUtils bitmapUtils;

    public LocalDirectoryAdapter(LayoutInflater inflater, List<EntityLocalDirectory> infos) {
        // Index 0 is read as the icon and index 1 as the title, so the order must match those
        // reads in getView.
        super(inflater, R.layout.item_local_directory, new int[]{R.id.item_imageview_id, R.id.item_textview_id});
        this.infos = infos;
    }

    public void setBitmapUtils(BitmapUtils bitmapUtils) {
        this.bitmapUtils = bitmapUtils;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // getView() here is the base class getter for the layout passed to super.
            convertView = getInflater().inflate(getView(), null);
            holder = new ViewHolder();
            holder.photo = (ImageView) convertView.findViewById(getViewId()[0]);
            holder.title = (TextView) convertView.findViewById(getViewId()[1]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EntityLocalDirectory info = infos.get(position);
        // Without a loader the icon view is left as it was, so a recycled row may keep an earlier
        // folder's icon.
        if (bitmapUtils != null) {
            bitmapUtils.display(holder.photo, info.getIco());
        }
        // The title is parsed as HTML, so markup in it is rendered and characters such as < or &
        // are interpreted.
        holder.title.setText(Html.fromHtml(info.getTitle()));
        return convertView;
    }

    class ViewHolder {
        ImageView photo;
        TextView title;
    }
}
