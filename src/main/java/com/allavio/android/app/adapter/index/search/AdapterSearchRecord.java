/*
 * Shows the user's past search keywords in a list and narrows them as the user types. The caller's
 * full list is held as allInfos, while infos holds the rows actually shown and starts empty, so
 * nothing appears until getFilter().filter(...) has run once. ArrayFilter does a case-insensitive
 * prefix match off the UI thread, and publishResults copies the result into infos and refreshes
 * the list. delete drops rows from infos only, and each row's delete button reports its position
 * and text through the base class's Click.
 */
package com.allavio.android.app.adapter.index.search;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.EntityKeyWordInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录
 */
public class AdapterSearchRecord extends BasicAdapter implements Filterable {
    private final int view = R.layout.item_search_record_layout;
    /**
     * getView reads index 0 as the keyword text, index 1 as the time and index 2 as the delete
     * button.
     */
    private final int viewid[] = {R.id.search_content, R.id.search_time, R.id.btnDelete};
    /**
     * Rows currently shown; publishResults replaces them in place and delete trims them.
     */
    private List<EntityKeyWordInfo> infos;
    /**
     * The caller's list itself, kept by reference; the filter reads from it and this class never
     * changes it.
     */
    private List<EntityKeyWordInfo> allInfos;
    /**
     * Scratch list for the filter; a new list is made on each non-empty query.
     */
    private List<EntityKeyWordInfo> temps;
    /**
     * Cap on matches per query; with 10 the loop stops as soon as the tenth match is added, and a
     * value of 0 or less turns the cap off.
     */
    private int maxMatch = 10;
    private ArrayFilter mFilter;

    public AdapterSearchRecord(LayoutInflater inflater, List<EntityKeyWordInfo> infos) {
        super(inflater);
        this.allInfos = infos;
        this.infos = new ArrayList<EntityKeyWordInfo>();
        this.temps = new ArrayList<EntityKeyWordInfo>();
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    //删除条目
    public void delete(String content) {
        if (!(infos == null) && !infos.isEmpty()) {
            for (int i = 0; i < infos.size(); i++) {
                // After a removal, i-- makes the loop look at the same index again, which now
                // holds the next row, so back-to-back duplicates such as rows 2 and 3 are both
                // removed. Only infos changes, so the entry comes back on the next filter run if
                // allInfos still has it.
                if (infos.get(i).getContent().equals(content))
                    infos.remove(i--);
            }
        }
        notifyDataSetChanged();
    }

    public int getAllSize() {
        return allInfos == null ? 0 : allInfos.size();
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    public EntityKeyWordInfo getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<EntityKeyWordInfo> getInfos() {
        return this.infos;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.content = (TextView) convertView.findViewById(viewid[0]);
            holder.time = (TextView) convertView.findViewById(viewid[1]);
            holder.button = (ImageButton) convertView.findViewById(viewid[2]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.content.setText(infos.get(position).getContent());
        holder.time.setText(infos.get(position).getTime());
        // The listener is set again on every bind because a recycled row may still carry the
        // listener of the row it last showed; position is captured as final for it.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Click(0, position, infos.get(position).getContent());
            }
        });
        return convertView;
    }

    @SuppressLint("DefaultLocale")
    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty or null query shows the whole list, with no cap applied.
            if (TextUtils.isEmpty(constraint)) {
                results.values = allInfos;
                results.count = getAllSize();
                return results;
            }
            temps = new ArrayList<EntityKeyWordInfo>();
            String temp = constraint.toString().toLowerCase();
            int total = getAllSize();
            for (int i = 0; i < total; i++) {
                // Both sides are lower-cased with the default locale, so "Do" matches "dog food"
                // but not "hot dog".
                if (allInfos.get(i).getContent().toLowerCase().startsWith(temp)) {
                    temps.add(allInfos.get(i));
                }
                if (maxMatch > 0) {
                    if (temps.size() > (maxMatch - 1)) {
                        break;
                    }
                }
            }

            results.values = temps;
            results.count = temps.size();
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            infos.clear();
            infos.addAll((List<EntityKeyWordInfo>) results.values);
            // With zero results the adapter is invalidated instead of just marked as changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }

    }

    class ViewHolder {
        public TextView content;
        public TextView time;
        private ImageButton button;// 删除按钮
    }
}
