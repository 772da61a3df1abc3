/*
 * Backs an alphabetical ListView of EntityValuelabel rows, showing a letter header and divider
 * only above the first row of each letter group. A row's section number is the char code of its
 * uppercased first-name initial. getView compares the row's position with the first position
 * holding that same section. The list must already be sorted so that equal letters are contiguous,
 * for example with PinyinComparator; otherwise a letter can show a header more than once.
 */
package com.allavio.android.app.view.orderlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.allavio.android.app.base.entity.EntityValuelabel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<EntityValuelabel> list = new ArrayList<>();
    private LayoutInflater inflater;
    private int layoutid;
    private int[] viewid;

    /**
     * viewid must hold at least four ids, in this order: letter header, title, divider line, check
     * area.
     */
    public SortAdapter(Context context, int layoutid, int[] viewid, List<EntityValuelabel> list) {
        this.list = list;
        this.layoutid = layoutid;
        this.viewid = viewid;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows, so the ListView asks for no row views.
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // ViewHolder静态类
    static final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        View check_linear;
        View line;
    }

    /**
     * Stores the given list reference rather than a copy, and then refreshes the attached
     * ListView.
     */
    public void updateListView(List<EntityValuelabel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final EntityValuelabel mContent = list.get(position);
        ViewHolder viewHolder = null;
        // A recycled row keeps its ViewHolder in its tag, so the four lookups run only when a row
        // is first inflated.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(layoutid, null);

            viewHolder.tvLetter = (TextView) view.findViewById(this.viewid[0]);
            viewHolder.tvTitle = (TextView) view.findViewById(this.viewid[1]);
            viewHolder.line = view.findViewById(this.viewid[2]);
            viewHolder.check_linear = view.findViewById(this.viewid[3]);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        int section = getSectionForPosition(position);
        // Example: with first names A, A, B, rows 0 and 2 are the first of their sections and show
        // the header, while row 1 hides it.
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getFirstName());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
            viewHolder.line.setVisibility(View.GONE);
        }

        viewHolder.tvTitle.setText(this.list.get(position).getLabel());
        // The row's entity is stored on the title view, so code holding that view can recover
        // which entry it shows.
        viewHolder.tvTitle.setTag(mContent);
        return view;

    }

    /**
     * 根据ListView的当前位置获取分类的首字母的char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns a char code, for example 66 for "B" or 35 for "#"; an empty first name throws
        // StringIndexOutOfBoundsException.
        return list.get(position).getFirstName().toUpperCase().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    @SuppressLint("DefaultLocale")
    public int getPositionForSection(int section) {
        // Scans from the top, so the earliest match wins, and each call can take a full pass over
        // the list. It returns -1 when no entry starts with that letter.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getFirstName();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
