/*
 * Shows a list of text options, one row per string, in a list view. Each row comes from the
 * bottom-sheet list item layout, with its title set to that string.
 */
package com.allavio.android.app.adapter.webview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allavio.android.app.R;

import java.util.List;

/**
 * 网页长按图片弹出的选项列表(如"保存图片到本地"), 每行一项文字
 */
public class SaveImageItemAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> items;

    public SaveImageItemAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows. getItem still indexes the list
        // directly.
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is no recycled view to reuse. A recycled row only
            // has its title text replaced.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_bottom_sheet_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.bottom_dialog_list_item_title)).setText(getItem(position));
        return convertView;
    }
}
