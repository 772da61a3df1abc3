/*
 * Turns a list of place entries into rows that show each entry's name, colored by whether the
 * entry is checked. getView reuses a recycled row through the ViewHolder stored in its tag, or
 * else inflates a new row and caches its views. It then binds the entry at that position. A null
 * list gives a count of zero.
 */
package com.allavio.android.goods.widget.addressdialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.goods.R;

import java.util.List;

public class AdapterAddressDialog extends BasicAdapter {
    public final int view= R.layout.item_indexex_search2_goods_layout;
    /**
     * Ids looked up in the row layout: index 0 is the letter view and index 1 is the title.
     */
    public final int[] viewid={
        R.id.latter,
            R.id.contentTitle
    };
    private List<EntityPlaceInfo> infos;
    public AdapterAddressDialog(LayoutInflater inflater, List<EntityPlaceInfo> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos==null?0:infos.size();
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
        ViewHolder viewHolder;
        View contentView;
        EntityPlaceInfo entityPlaceInfo=infos.get(position);
        if(convertView==null){
            viewHolder=new ViewHolder();
            contentView=getInflater().inflate(view, null);
            viewHolder.tvLetter= (TextView) contentView.findViewById(viewid[0]);
            // The letter view is hidden only when the row is first inflated, which is enough
            // because a recycled row keeps that visibility.
            viewHolder.tvLetter.setVisibility(View.GONE);
            viewHolder.tvTitle= contentView.findViewById(viewid[1]);
            contentView.setTag(viewHolder);
        }else{
            contentView=convertView;
            viewHolder= (ViewHolder) contentView.getTag();
        }
        // The color is set on every bind, in both branches, so a recycled row never keeps the
        // color left by the entry it showed before.
        if(entityPlaceInfo.isCheck()){
            viewHolder.tvTitle.setTextColor(Color.parseColor("#41C856"));
        }else{
            viewHolder.tvTitle.setTextColor(Color.parseColor("#333333"));
        }
        viewHolder.tvTitle.setText(entityPlaceInfo.getName());
        // The title view carries its entry as its tag, so code that holds only the view can get
        // back the bound object.
        viewHolder.tvTitle.setTag(entityPlaceInfo);
        return contentView;
    }

    class ViewHolder{
        TextView tvLetter;
        TextView tvTitle;

    }
}
