/*
 * Binds a list of EntityPlaceInfo entries to list rows for picking a place, showing each entry's
 * name and colouring it by its checked flag. Rows are inflated once and reused through a
 * ViewHolder kept in the row's tag.
 */
package com.allavio.android.app.goods.widget.addressdialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.goods.R;

import java.util.List;

public class AdapterAddressDialog extends BasicAdapter{
    /**
     * The row layout and the two ids looked up in it: viewid[0] is the letter view, which is
     * hidden, and viewid[1] is the title.
     */
    public final int view = R.layout.item_indexex_search2_goods_layout;
    public final int[] viewid = {R.id.latter, R.id.contentTitle};
    private List<EntityPlaceInfo> infos;


    public AdapterAddressDialog(LayoutInflater inflater, List<EntityPlaceInfo> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return null == infos ? 0 : infos.size();
    }

    @Override
    public Object getItem(int i) {
        return infos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        EntityPlaceInfo info = infos.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getInflater().inflate(view, null);
            holder.tvLetter = (TextView) convertView.findViewById(viewid[0]);
            // This runs only when a row is first inflated, and nothing here shows the view again,
            // so reused rows stay hidden too.
            holder.tvLetter.setVisibility(View.GONE);
            holder.tvTitle = (TextView) convertView.findViewById(viewid[1]);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        // Both branches set the colour, so a recycled row never keeps the previous entry's checked
        // colour.
        if(info.isCheck()){
            holder.tvTitle.setTextColor(Color.parseColor("#74be5f"));
        }else{
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
        }

        holder.tvTitle.setText(info.getName());
        // The entry is stored as the title view's tag, so code holding the view can read it back.
        holder.tvTitle.setTag(info);
        return convertView;
    }

    class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }
}
