/*
 * Renders a sorted pet-type list in which a letter header appears only on the first row of each
 * section and the type title on every row. Data handling and the section lookups come from
 * BaseSortAdapter, and rows are recycled through a ViewHolder kept in the tag.
 */
package com.allavio.android.app.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.base.R;
import com.allavio.android.app.base.entity.pet.PetTypeBean;
import com.widget.library.sort.BaseSortAdapter;

import java.util.List;

public class PetTypeAdapter extends BaseSortAdapter<PetTypeBean> {

    private int layoutRes = R.layout.base_activity_pet_type_item_layout;
    /**
     * Index 0 is the letter header view and index 1 the title view.
     */
    private int[] viewIds = new int[]{R.id.pet_type_item_letter_view, R.id.pet_type_item_value_view};


    public PetTypeAdapter(Context context, List<PetTypeBean> datas) {
        super(context, datas);
    }

    /**
     * Only delegates, returning whatever the base class returns.
     */
    @Override
    public BaseSortAdapter setDatas(List<PetTypeBean> datas) {
        return super.setDatas(datas);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == view) {
            viewHolder = new ViewHolder();
            view = getLayoutInflater().inflate(layoutRes, null);
            viewHolder.tvLetter = view.findViewById(viewIds[0]);
            viewHolder.tvTitle = view.findViewById(viewIds[1]);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The bean comes from the base class's current data list, so the list set through setDatas
        // decides what is shown.
        PetTypeBean bean = getDatas().get(position);
        // A row is a section head when it is the first position of its own section; if positions 0
        // to 2 map to sections starting at 0, 0 and 2, rows 0 and 2 show the letter and row 1
        // hides it.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            // 如果是第一个，则显示,取消隐藏
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(bean.getLetter());
        } else {
            // 其他内容进行隐藏
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        // The title is set on every row, header or not.
        viewHolder.tvTitle.setText(bean.getTitle());
        return view;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }
}
