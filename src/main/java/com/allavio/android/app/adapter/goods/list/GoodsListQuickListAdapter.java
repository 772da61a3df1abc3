/*
 * ListView adapter for the quick filter options: each row shows the option name, and when the
 * option is checked it also shows an indicator icon and marks the text as selected. Row views are
 * recycled through a holder kept in the view's tag.
 */
package com.allavio.android.app.adapter.goods.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.goods.goods_list.EntityGoodsListSelectorRow;
import com.allavio.android.user.R;

import java.util.List;

/**
 * <h2>快捷过滤的适配器</h2>
 *
 */
public class GoodsListQuickListAdapter extends BasicAdapter {

    /**
     * 当前的选项列表
     */
    private List<EntityGoodsListSelectorRow> selectorRows;

    /**
     * 当前的视图
     */
    @LayoutRes
    private final int view = R.layout.item_goods_list_select_quick;

    /**
     * 当前的控件视图列表
     */
    private final int[] viewId = {R.id.avGoodsListScreenItemIco, R.id.tvQuickListItemContent};


    /**
     * The list is stored as given; a null list gives a count of zero.
     */
    public GoodsListQuickListAdapter(LayoutInflater inflater, List<EntityGoodsListSelectorRow> selectorRows) {
        super(inflater);
        this.selectorRows = selectorRows;
    }

    @Override
    public int getCount() {
        return selectorRows == null ? 0 : selectorRows.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions must be below getCount, since the list is indexed without a check.
        return selectorRows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the same as the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first bind inflates the layout and caches both child views in the holder; recycled
        // views take the holder from their tag.
        if (convertView == null) {
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.icoView = convertView.findViewById(viewId[0]);
            holder.content = convertView.findViewById(viewId[1]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.content.setText(selectorRows.get(position).getName());
        // Every bind resets both the icon and the selected state, so a recycled row never keeps
        // another option's check.
        if (selectorRows.get(position).isCheck()) {
            holder.icoView.setVisibility(View.VISIBLE);
            holder.content.setSelected(true);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the text stays in the same
            // place whether or not the option is checked.
            holder.icoView.setVisibility(View.INVISIBLE);
            holder.content.setSelected(false);
        }
        return convertView;
    }

    class ViewHolder {
        /**
         * <h2>当前选择状态的视图</h2>
         */
        public View icoView;

        /**
         * <h2>当前快捷过滤显示内容</h2>
         */
        public AppCompatTextView content;
    }

}
