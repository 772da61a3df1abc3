/*
 * Lists pet variety search results, one row each, showing only the label of an EntityLabelKeyInfo
 * in the variety row layout with its image hidden.
 */
package com.allavio.android.app.adapter.myepet.pet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;

import java.util.List;

/**
 * 宠物品种搜索结果: 每行一个品种名称
 */
public class AdapterPetVarietySearch extends BasicAdapter {
    private final List<EntityLabelKeyInfo> infos;

    public AdapterPetVarietySearch(LayoutInflater inflater, List<EntityLabelKeyInfo> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // A null result list shows as no rows.
        return infos == null ? 0 : infos.size();
    }

    @Override
    public EntityLabelKeyInfo getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_epet_pet_variety, parent, false);
            // The image is hidden once, at inflation; recycled rows came from this same branch, so
            // they stay hidden without being reset on each bind.
            convertView.findViewById(R.id.image_variety).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.txt_variety)).setText(getItem(position).getLabel());
        return convertView;
    }
}
