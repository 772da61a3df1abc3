/*
 * Grid adapter for brand filter options. Each cell shows the brand name and, when the option is
 * checked, a check mark plus a selected state on the name. Cells are recycled through a ViewHolder
 * kept in the view tag. A null list counts as zero cells, and getItem and getView need positions
 * within getCount.
 */
package com.allavio.android.app.goods.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.list.entity_old.EntityGoodsListSelectorRowForGoods;

import java.util.List;

/**
 * 品牌的GridAdapter
 */
public class GoodsListFilterBrandAdapter1ForGoods extends BasicAdapter {

    class ViewHolder {
        public AppCompatTextView mBrandName;
        public View mCheckView;
    }

    /**
     * Cell layout; viewid holds the name view at index 0 and the check mark at index 1, in the
     * order getView reads them.
     */
    private int view = R.layout.item_goods_list_filter_brand_layout_for_goods;
    private int viewid[] = { R.id.atvGoodsListFilterBrandName,
            R.id.aivGoodsListFilterGou, };

    private List<EntityGoodsListSelectorRowForGoods> infos;

    public GoodsListFilterBrandAdapter1ForGoods(LayoutInflater mInflater,
                                                List<EntityGoodsListSelectorRowForGoods> infos) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflate and cache views only for a new cell; a recycled cell takes its holder from the
        // tag.
        if (convertView == null) {
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.mBrandName = convertView
                    .findViewById(viewid[0]);
            holder.mCheckView = convertView.findViewById(viewid[1]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mBrandName.setText(infos.get(position).getName());

        // Both states are written on every bind, because a recycled cell would otherwise keep the
        // previous brand's check.
        if (infos.get(position).isCheck()) {
            holder.mBrandName.setSelected(true);
            holder.mCheckView.setVisibility(View.VISIBLE);
        } else {
            holder.mBrandName.setSelected(false);
            // GONE removes the check mark's space, unlike the INVISIBLE used for the sort list's
            // indicator.
            holder.mCheckView.setVisibility(View.GONE);
        }
        return convertView;
    }

}
