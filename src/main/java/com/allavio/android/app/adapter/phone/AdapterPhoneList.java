/*
 * Binds a list of phone contacts to rows that show a name, a phone number and a checked or
 * unchecked image. Rows are grouped by the uppercased first character of each contact's first
 * name, and a catalog letter with a divider line appears only above each group's first row.
 * getView asks getSectionForPosition for a row's character code, then asks getPositionForSection
 * for the earliest row with that code; the row starts a group only when both agree. Views are
 * cached in a ViewHolder stored as the row tag.
 */
package com.allavio.android.app.adapter.phone;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.entity.EntityOSPhone;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.pay.library.R;

import java.util.List;

/**
 * Silences the lint warning about toUpperCase using the default locale, which both section methods
 * rely on.
 */
@SuppressLint("DefaultLocale")
public class AdapterPhoneList extends BitmapAdapter implements SectionIndexer {

    /**
     * Contacts in display order. A null list makes getCount return zero; the other methods index
     * it without a check.
     */
    private List<EntityOSPhone> list;

    public AdapterPhoneList(LayoutInflater mInflater, List<EntityOSPhone> list) {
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

    @SuppressLint("DefaultLocale")
    @Override
    public int getPositionForSection(int sectionIndex) {
        // The first row whose uppercased first name starts with this char code is returned; for
        // "Amy", "Ann", "Ben" and section 'B' (66), the result is 2. Otherwise it returns -1. The
        // scan is O(n) and runs for every bound row.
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
        // The char code of the uppercased first character, for example "ann" gives 'A' = 65. It
        // throws on an empty first name.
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
            // The row is inflated without a parent, so it is not attached here.
            convertView = getInflater().inflate(view, null);
            holder.tvLetter = (TextView) convertView.findViewById(viewid[0]);
            holder.tvTitle = (TextView) convertView.findViewById(viewid[1]);
            holder.line = convertView.findViewById(viewid[2]);
            holder.check_linear = convertView.findViewById(viewid[3]);
            // The check image and phone text are looked up by resource id directly rather than
            // through viewid.
            holder.check=(ImageView)convertView.findViewById(R.id.check_single_list);
            holder.txt_phone=(TextView)convertView.findViewById(R.id.txt_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 当前位置是该分组的第一项时显示首字母和分隔线
        if (position == getPositionForSection(getSectionForPosition(position)) && !"0".equals(item.getFirstName())) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(item.getFirstName());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }
        // The image is swapped on every bind so recycled rows do not keep another contact's check
        // state.
        holder.check.setImageResource(list.get(position).isCheck()? R.drawable.common_check_normal_checked : R.drawable.common_check_normal_uncheck);
        holder.txt_phone.setText(list.get(position).getPhoneNum());
        holder.tvTitle.setText(list.get(position).getName());
        // The bound entity rides on the title view's tag for code that holds that view.
        holder.tvTitle.setTag(item);

        return convertView;
    }

    class ViewHolder {
        public TextView tvLetter;
        public TextView tvTitle;
        public View line;
        public View check_linear;
        public ImageView check;
        public TextView txt_phone;
    }

    //分类的布局
    private int view = R.layout.item_search_phone;

    /**
     * getView uses index 0 as the letter, 1 as the name, 2 as the divider and 3 as the check
     * container.
     */
    public final int[] viewid = new int[]{R.id.catalog, R.id.phone_name, R.id.line, R.id.check_linear};
}
