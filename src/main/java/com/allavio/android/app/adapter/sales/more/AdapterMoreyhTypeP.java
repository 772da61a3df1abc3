/*
 * Shows parent categories as text rows on the same layout as the child list, marking the chosen
 * one. Both the name's selected state and the mark's visibility come from isCheck on every bind,
 * so recycled rows never keep an old mark. The list is final and fixed at construction.
 */
package com.allavio.android.app.adapter.sales.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.sales.more.EntityMoreyhTypeP;

import java.util.List;

/**
 * 更多优惠分类: 父级分类列表, 选中的一项带标记
 */
public class AdapterMoreyhTypeP extends BasicAdapter {
    private final List<EntityMoreyhTypeP> infos;

    public AdapterMoreyhTypeP(LayoutInflater inflater, List<EntityMoreyhTypeP> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public EntityMoreyhTypeP getItem(int position) {
        // The covariant return type lets getView use the entity without a cast.
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row root's XML layout params
            // apply.
            convertView = getInflater().inflate(R.layout.item_gou_textview_layout, parent, false);
        }
        EntityMoreyhTypeP info = getItem(position);
        TextView name = convertView.findViewById(R.id.item_textview_id);
        name.setText(info.getName());
        // Selected state lets any selected-state colour or drawable in the layout style the chosen
        // name.
        name.setSelected(info.isCheck());
        // INVISIBLE keeps the mark's space on unchosen rows, so names line up whether marked or
        // not.
        convertView.findViewById(R.id.item_imageview_id).setVisibility(info.isCheck() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
