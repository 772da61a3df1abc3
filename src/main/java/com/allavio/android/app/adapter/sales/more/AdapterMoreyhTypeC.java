/*
 * Shows the child categories of the current parent as text rows with the mark image hidden. It
 * starts with no list, so getCount is 0 until setInfos supplies one, and getItem returns the
 * entity type directly.
 */
package com.allavio.android.app.adapter.sales.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.sales.more.EntityMoreyhTypeC;

import java.util.List;

/**
 * 更多优惠分类: 当前父级分类下的子分类列表, 由 setInfos 换成另一父级的子分类
 */
public class AdapterMoreyhTypeC extends BasicAdapter {
    private List<EntityMoreyhTypeC> infos;

    public AdapterMoreyhTypeC(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Only replaces the reference; nothing here redraws the list.
     */
    public void setInfos(List<EntityMoreyhTypeC> infos) {
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public EntityMoreyhTypeC getItem(int position) {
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
            // INVISIBLE rather than GONE, so the image keeps its space and the text stays where it
            // would be with the mark shown.
            convertView.findViewById(R.id.item_imageview_id).setVisibility(View.INVISIBLE);
        }
        ((TextView) convertView.findViewById(R.id.item_textview_id)).setText(getItem(position).getName());
        return convertView;
    }
}
