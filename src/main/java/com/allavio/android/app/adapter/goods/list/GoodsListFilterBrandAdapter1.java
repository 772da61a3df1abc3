/*
 * ListView adapter that shows brand rows from a list of EntityGoodsListSelectorRow, each with its
 * name and a check mark that appears only when the entry is checked. Row views are recycled
 * through a holder stored in the view's tag.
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
 * <h2>热门品牌的适配器</h2>
 *
 */
public class GoodsListFilterBrandAdapter1 extends BasicAdapter {

    /**
     * 当前的视图
     */
    @LayoutRes
    private int view = R.layout.item_goods_list_select_brand;

    /**
     * 当前的控件列表
     */
    private int[] viewid = {R.id.atvGoodsListFilterBrandName, R.id.aivGoodsListFilterGou};

    /**
     * 当前的信息列表
     */
    private List<EntityGoodsListSelectorRow> infos;

    /**
     * The list is kept as given; a null list produces zero rows.
     */
    public GoodsListFilterBrandAdapter1(LayoutInflater inflater, List<EntityGoodsListSelectorRow> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        // The position must be below getCount, because the list is indexed directly.
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The row id is just its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // On first inflation the two child views are found once and cached in a holder set as the
        // tag; recycled views reuse that holder instead of searching again.
        if (convertView == null) {
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.mBrandName = convertView.findViewById(viewid[0]);
            holder.mCheckView = convertView.findViewById(viewid[1]);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mBrandName.setText(infos.get(position).getName());
        // Both branches set the selected state and the visibility, because a recycled view still
        // carries the previous row's state.
        if(infos.get(position).isCheck()){
            holder.mBrandName.setSelected(true);
            holder.mCheckView.setVisibility(View.VISIBLE);
        }else{
            holder.mBrandName.setSelected(false);
            holder.mCheckView.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        /**
         * 品牌显示名称控件
         */
        public AppCompatTextView mBrandName;

        /**
         * 已被选择图标信息
         */
        public View mCheckView;
    }
}
