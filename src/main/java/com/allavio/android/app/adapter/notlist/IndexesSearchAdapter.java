/*
 * Shows a list of labelled entries in an Android list, grouped by the uppercased first character
 * of each entry's first name, with a letter header above only the first entry of each group.
 * getSectionForPosition turns a row's first character into an int, and getPositionForSection scans
 * from the top for the earliest row with that character. getView compares the two to decide
 * whether a row starts a group. getSections returns null, so no section labels are supplied. Row
 * views are inflated from the view layout and cached in a ViewHolder kept as the row's tag.
 */
package com.allavio.android.app.adapter.notlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.user.R;

import java.util.ArrayList;

/**
 * 带索引的搜索列表
 */

public class IndexesSearchAdapter extends BitmapAdapter implements SectionIndexer {

    /**
     * Backing data. When null, getCount reports zero, but getItem, getView and both section
     * methods index it directly.
     */
    private ArrayList<? extends EntityValuelabel> list;

    public IndexesSearchAdapter(LayoutInflater mInflater, ArrayList<? extends EntityValuelabel> list) {
        super(mInflater);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan from the top, so the first match wins and each call costs O(n), once per
        // bound row. For first names "A", "A", "B" and section 'B' (66), the result is 2. It
        // returns -1 when no row matches. Every first name must be non-empty or charAt(0) throws.
        for (int i = 0; i < getCount(); i++) {
            // 通过每一项中英文判断首字母
            String sortStr = list.get(i).getFirstName().toUpperCase();
            if (sortStr.charAt(0) == sectionIndex) {
                // 符合条件就将位置返回
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section number is the char code of the uppercased first character, so "bob" gives
        // 'B' = 66. This is the same key that getPositionForSection matches against.
        return list.get(position).getFirstName().toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EntityValuelabel item = list.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getInflater().inflate(view, null);
            holder.tvLetter = (TextView) convertView.findViewById(viewid[0]);
            holder.tvTitle = (TextView) convertView.findViewById(viewid[1]);
            holder.check_linear = convertView.findViewById(viewid[2]);
            holder.check = convertView.findViewById(viewid[3]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 当前位置是该分组的第一项时显示首字母
        if (position == getPositionForSection(getSectionForPosition(position)) && !"0".equals(item.getFirstName())) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(item.getFirstName());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        // Visibility is set on every bind because a recycled row still carries the previous item's
        // check state.
        holder.check.setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);
        holder.tvTitle.setText(item.getName());
        // The bound entity rides on the title view's tag, so code holding that view can reach the
        // item.
        holder.tvTitle.setTag(item);

        return convertView;
    }

    class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        View check_linear;
        View check;
    }

    //分类的布局
    public final int view = R.layout.item_indexes_search;
    /**
     * Order matters: getView reads index 0 as the letter, 1 as the title, 2 as the check container
     * and 3 as the check mark.
     */
    public final int[] viewid = new int[]{R.id.latter, R.id.contentTitle, R.id.contentView, R.id.contentCheck};
}
