/*
 * Brand filter list grouped under letter headers, acting as a SectionIndexer. A section is the
 * character code of the upper-cased first character of an item's first name. getView shows the
 * letter header only on the first row of each section, unless the first name is "0". Every first
 * name must be non-null and non-empty, since charAt(0) is read on it. getSections returns null, so
 * no section labels are supplied.
 */
package com.allavio.android.app.goods.list.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.app.goods.R;

import java.util.List;

/**
 * 品牌筛选的ListAdapter
 */
public class GoodsListFilterBrandAdapter2ForGoods extends BasicAdapter implements SectionIndexer {

    class ViewHolder {
        public AppCompatTextView tvLetter;
        public AppCompatTextView tvTitle;
        public View mStatusView;
    }

    /**
     * viewid order: the header letter at 0, the brand title at 1, the check mark at 2.
     */
    private final int view = R.layout.item_goods_list_filter_brand_order_layout_for_goods;
    private final int viewid[] = {
            R.id.atvGoodsListFilterInitials,
            R.id.atvGoodsListFilterBrandName2,
            R.id.aivGoodsListFilterGou2,};

    private List<EntityValuelabel> infos;

    public GoodsListFilterBrandAdapter2ForGoods(LayoutInflater mInflater,
                                                List<EntityValuelabel> infos) {
        super(mInflater);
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

    @SuppressLint("DefaultLocale")
    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first index whose upper-cased first character equals
        // section, or -1 if none does. For first names "b","B","C", section 66 ('B') gives 0.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = infos.get(i).getFirstName().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char as an int: "apple" becomes 'A', which is 65.
        return infos.get(position).getFirstName().toUpperCase().charAt(0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final EntityValuelabel info = infos.get(position);
        View result = convertView;
        if (convertView == null) {
            holder = new ViewHolder();
            result = getInflater().inflate(view, null);
            holder.tvLetter = result
                    .findViewById(viewid[0]);
            holder.tvTitle = result
                    .findViewById(viewid[1]);
            holder.mStatusView = result.findViewById(viewid[2]);
            result.setTag(holder);
        } else {
            holder = (ViewHolder) result.getTag();
        }

        int section = getSectionForPosition(position);

        // A header shows only where this row is the first of its section. For "a","A","B", row 1
        // has section 65 but the first match is 0, so it shows no letter. Headers group correctly
        // only if infos is ordered by first letter. Each row scans the list, so a bind costs time
        // in proportion to the list size.
        if (position == getPositionForSection(section)
                && !"0".equals(info.getFirstName())) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(info.getFirstName());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        // Check mark and selection are reset on both branches so recycled rows stay correct.
        if (infos.get(position).isCheck()) {
            holder.mStatusView.setVisibility(View.VISIBLE);
            holder.tvTitle.setSelected(true);
        } else {
            holder.mStatusView.setVisibility(View.GONE);
            holder.tvTitle.setSelected(false);
        }
        holder.tvTitle.setText(infos.get(position).getLabel());
        // The tag on the title holds the bound entity, so code with only the title view can look
        // the item up.
        holder.tvTitle.setTag(info);
        return result;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

}
