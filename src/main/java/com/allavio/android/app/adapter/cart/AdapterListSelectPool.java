/*
 * Backs a list of selectable entries, where each row shows a marker view and a text label taken
 * from the entry's tip. Entries flagged as checked show the marker and put the label in the
 * selected state. While binding a checked row, getView also records its position for
 * getCheckPosition.
 */
package com.allavio.android.app.adapter.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.goods.list.EntitySelectItemInfo;
import com.pay.library.R;

import java.util.List;

public class AdapterListSelectPool extends BasicAdapter {

    private List<EntitySelectItemInfo> nums;
    private final int view = R.layout.adapter_listselect_item;
    /**
     * Starts at 0 and is written only inside getView when a checked row is bound, so it holds the
     * most recently drawn checked row rather than the result of scanning the whole list.
     */
    private int checkPosition;

    class ViewHolder {
        public View view;
        public TextView content;
    }

    private final int[] viewId = {
            R.id.item_imageview_id, R.id.item_textview_id,
    };

    public AdapterListSelectPool(LayoutInflater inflater, List<EntitySelectItemInfo> nums) {
        super(inflater);
        this.nums = nums;
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows instead of failing.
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
        View view = null;
        // A new row is inflated only when the list has no recycled view to offer; the holder
        // stored as the tag saves repeated findViewById calls when rows are reused.
        if (convertView == null) {
            view = getInflater().inflate(this.view, null);
            holder = new ViewHolder();
            holder.view = view.findViewById(viewId[0]);
            holder.content = (TextView) view.findViewById(viewId[1]);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        if (nums.get(position).isCheck()) {
            holder.view.setVisibility(View.VISIBLE);
            holder.content.setSelected(true);
            checkPosition = position;
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so labels stay aligned whether
            // or not a row is checked.
            holder.view.setVisibility(View.INVISIBLE);
            holder.content.setSelected(false);
        }

        holder.content.setText(nums.get(position).getTip());

        return view;
    }

}
