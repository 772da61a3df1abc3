/*
 * Shows each EntityHotKeyInfo as a single keyword label, reusing the search-history row layout
 * with that layout's left view and delete button hidden. There is no ViewHolder, so the keyword
 * TextView is looked up again on every bind.
 */
package com.allavio.android.app.adapter.index.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.EntityHotKeyInfo;
import com.allavio.android.user.R;

import java.util.List;

/**
 * 搜索页的热门词/历史词标签: 每个标签显示一个词
 */
public class AdapterSearch extends BasicAdapter {
    private final List<EntityHotKeyInfo> infos;

    public AdapterSearch(LayoutInflater inflater, List<EntityHotKeyInfo> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public EntityHotKeyInfo getItem(int position) {
        // Returns the typed entry so getView can call getWords without a cast; with a null list
        // getCount is 0, so the list never asks for an item.
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with false lets the row take layout params from the list without
            // being attached here; the list attaches it itself.
            convertView = getInflater().inflate(R.layout.item_search_history_record, parent, false);
            // Hidden only at inflation; rows recycled by this list were inflated here, so both
            // views are already gone.
            convertView.findViewById(R.id.left).setVisibility(View.GONE);
            convertView.findViewById(R.id.item_delete_button_id).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.keyword)).setText(getItem(position).getWords());
        return convertView;
    }
}
