/*
 * Shows one row per SelectorInfo in infos, pairing each with the entry of selected at the same
 * index. The caller passes in the inflater, the layout and the id pair. Row views are found once
 * and reused through a ViewHolder tag.
 */
package com.allavio.android.app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.basic.api.adapter.BasicAdapter;
import com.allavio.android.app.entity.SelectorInfo;

import java.util.List;

/**
 * 筛选条件列表：每行左边是条件名称（viewId[0]，其 tag 为该行的 SelectorInfo），右边是已选的值（viewId[1]）。
 * 已选的值取自 selected 中同一位置保存的选择，没有时取该条件自带的当前值。
 */
public class SelectorListAdapter extends BasicAdapter {

    private final List<SelectorInfo> infos;
    private final List<SelectorInfo> selected;

    public SelectorListAdapter(LayoutInflater inflater, int view, int[] viewId, List<SelectorInfo> infos,
                               List<SelectorInfo> selected) {
        super(inflater, view, viewId);
        this.infos = infos;
        this.selected = selected;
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
            convertView = getInflater().inflate(getView(), null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(getViewId()[0]);
            holder.result = (TextView) convertView.findViewById(getViewId()[1]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SelectorInfo info = infos.get(position);
        holder.name.setText(info.getName());
        // The tag is set on every bind, so a reused row's name view always carries the info it now
        // shows, not the one it held before.
        holder.name.setTag(info);
        String result = info.getCurrentRowsName();
        // The override needs three checks: selected exists, it reaches this index, and its name
        // there is non-empty. Example: infos[2] names "All" and selected[2] names "Red", so row 2
        // shows "Red". If selected has only two entries, row 2 keeps "All".
        if (selected != null && position < selected.size()
                && !TextUtils.isEmpty(selected.get(position).getCurrentRowsName()))
            result = selected.get(position).getCurrentRowsName();
        // A null name becomes an empty string, so a reused row never keeps old text.
        holder.result.setText(result == null ? "" : result);
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView result;
    }
}
