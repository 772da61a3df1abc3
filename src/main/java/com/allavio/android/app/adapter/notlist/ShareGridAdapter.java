/*
 * Binds share options to grid cells whose layout and view ids come from the caller through the
 * BasicAdapter constructor, with the icon and the name given as resource ids in each ShareInfo.
 * Cells are recycled through a static ViewHolder kept in the view tag.
 */
package com.allavio.android.app.adapter.notlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.activity.ShareDialogActivity;
import com.allavio.android.app.basic.api.adapter.BasicAdapter;

import java.util.List;

/**
 * 分享方式的宫格：每格一张图标（viewId[0]）和一个名称（viewId[1]），都取自资源 id
 */
public class ShareGridAdapter extends BasicAdapter {

    private final List<ShareDialogActivity.ShareInfo> infos;

    public ShareGridAdapter(LayoutInflater inflater, int view, int[] viewId, List<ShareDialogActivity.ShareInfo> infos) {
        super(inflater, view, viewId);
        this.infos = infos;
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
            // The no-argument getView() is the base class's layout resource, not this method, and
            // it is inflated with a null root.
            convertView = getInflater().inflate(getView(), null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(getViewId()[0]);
            holder.name = (TextView) convertView.findViewById(getViewId()[1]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShareDialogActivity.ShareInfo info = infos.get(position);
        holder.image.setImageResource(info.getImageidl());
        // setText with an int looks up a string resource, so getTextid must return a resource id,
        // not a number to display.
        holder.name.setText(info.getTextid());
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView name;
    }
}
