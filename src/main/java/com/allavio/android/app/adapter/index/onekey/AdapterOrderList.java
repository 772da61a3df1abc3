/*
 * Shows a list of label entries grouped by the uppercased first character of each entry's first
 * name, with a letter header above the first entry of each group and a check mark on entries
 * marked as checked. Section numbers are character codes, so getView finds an entry's section and
 * then looks up the first position with that section to decide where headers go.
 */
package com.allavio.android.app.adapter.index.onekey;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.pay.library.R;

import java.util.List;

@SuppressLint("DefaultLocale")
public class AdapterOrderList extends BitmapAdapter implements SectionIndexer {
    private final int view = R.layout.single_list_item;
    public final int viewid[] = new int[]{R.id.category_title, R.id.label, R.id.line,
            R.id.check_linear};
    private List<EntityValuelabel> list;

    public AdapterOrderList(LayoutInflater layoutInflater, List<EntityValuelabel> street) {
        super(layoutInflater);
        this.list = street;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getFirstName().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return list.get(position).getFirstName().toUpperCase().charAt(0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    class ViewHolder {
        public TextView tvLetter;
        public TextView tvTitle;
        public View line;
        public View check_linear, check;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        EntityValuelabel entity = list.get(position);
        // 引用convertView，重用已有的View，减少资源的浪费
        if (view == null) {
            viewHolder = new ViewHolder();
            view = getInflater().inflate(R.layout.single_list_item, null);
            viewHolder.tvLetter = (TextView) view.findViewById(viewid[0]);
            viewHolder.tvTitle = (TextView) view.findViewById(viewid[1]);
            viewHolder.line = view.findViewById(viewid[2]);
            viewHolder.check_linear = view.findViewById(viewid[3]);
            viewHolder.check = view.findViewById(R.id.check_single_list);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        int section = getSectionForPosition(position);
        int positionTag = getPositionForSection(section);

        // The header shows only at the first position of its group: for "a", "A", "b" it appears
        // at positions 0 and 2. An entry whose first name is exactly "0" never gets a header.
        if (position == positionTag && !"0".equals(entity.getFirstName())) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(entity.getFirstName());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        viewHolder.check.setVisibility(list.get(position).isCheck() == true ? View.VISIBLE : View.GONE);
        viewHolder.tvTitle.setText(list.get(position).getLabel());
        viewHolder.tvTitle.setTag(entity);

        return view;
    }


}
