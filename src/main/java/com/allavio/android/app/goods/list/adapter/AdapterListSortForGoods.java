/*
 * List adapter for sort options. Each row shows the item's text and, when the item is checked, a
 * visible indicator and a selected state on the text. Rows are recycled through a ViewHolder
 * stored in the view tag. getCount treats a null list as empty, while getItem and getView index
 * the list directly, so positions must lie within getCount.
 */
package com.allavio.android.app.goods.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.entity_old.EntitySortRankItemInfoForGoods;

import java.util.List;

/**
 * 分类标签的ListAdapter
 */
public class AdapterListSortForGoods extends BasicAdapter {

    class ViewHolder {
        public View view;
        public AppCompatTextView content;
    }

    /**
     * Row layout inflated for every new (non-recycled) row.
     */
    private final int view = R.layout.item_goods_list_sort_layout_for_goods;
    /**
     * Index 0 is the indicator view and index 1 is the text view; getView reads them by these
     * positions.
     */
    private final int viewId[] = { R.id.avGoodsListSortItemIco,
            R.id.tvGoodsListSortItemTxt, };

    private List<EntitySortRankItemInfoForGoods> nums;

    public AdapterListSortForGoods(LayoutInflater mInflater,
                                   List<EntitySortRankItemInfoForGoods> nums) {
        super(mInflater);
        this.nums = nums;
    }

    @Override
    public int getCount() {
        return nums == null ? 0 : nums.size();
    }

    @Override
    public Object getItem(int position) {
        return nums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its holder cached in the tag; a recycled row reuses its
        // holder, skipping the findViewById lookups.
        if (convertView == null) {
            convertView = getInflater().inflate(this.view, null);
            holder = new ViewHolder();
            holder.view = convertView.findViewById(viewId[0]);
            holder.content = convertView
                    .findViewById(viewId[1]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.content.setText(nums.get(position).getItem());
        // Both branches set visibility and selection, so a recycled row never keeps the previous
        // item's checked look.
        if (nums.get(position).isCheck()) {
            holder.view.setVisibility(View.VISIBLE);
            holder.content.setSelected(true);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the text stays in the
            // same place whether or not the row is checked.
            holder.view.setVisibility(View.INVISIBLE);
            holder.content.setSelected(false);
        }
        return convertView;
    }

}
