/*
 * Turns a list of user addresses into rows that show the address text, a check icon and a default
 * marker. getView reuses a recycled row through the ViewHolder in its tag, or else inflates a new
 * row and caches its three views. Every bind then sets all three views from the entry's default
 * flag. A null list gives a count of zero.
 */
package com.allavio.android.goods.widget.addressdialog;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.goods.R;

import java.util.List;

public class AdapterAddressUserDialog extends BasicAdapter {
    public final int view= R.layout.item_address_user_layout;
    /**
     * Index 0 is the title view and index 1 is the check image. The default marker is looked up by
     * its own fixed id instead.
     */
    public final int[] viewid={
        R.id.contentTitle,
        R.id.contentCheck
    };
    private List<EntityAddressInfo> infos;
    public AdapterAddressUserDialog(LayoutInflater inflater, List<EntityAddressInfo> infos) {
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
        EntityAddressInfo entityAddressInfo=infos.get(position);
        if(convertView==null){
            viewHolder=new ViewHolder();
            contentView=getInflater().inflate(view, null);
            viewHolder.tvTitle= contentView.findViewById(viewid[0]);
            viewHolder.check= (ImageView) contentView.findViewById(viewid[1]);
            viewHolder.defaultTextView= contentView.findViewById(R.id.defaultTextView);
            contentView.setTag(viewHolder);
        }else{
            contentView=convertView;
            viewHolder= (ViewHolder) contentView.getTag();
        }
        // Each branch sets the icon, the text color and the marker visibility together. A recycled
        // row that showed a default address is therefore fully reset when it shows a non-default
        // one, and the reverse.
        if(entityAddressInfo.isDefault()){
            viewHolder.check.setImageResource(R.drawable.address_icon_2_n_for_goods);
            viewHolder.tvTitle.setTextColor(ContextCompat.getColor(context,R.color.color_subject_text));
            viewHolder.defaultTextView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.check.setImageResource(R.drawable.address_icon_2_h_for_goods);
            viewHolder.tvTitle.setTextColor(ContextCompat.getColor(context,R.color.black));
            viewHolder.defaultTextView.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(entityAddressInfo.getAddress());
        // The title view keeps the bound address as its tag, so a handler that gets only the view
        // can recover the entry.
        viewHolder.tvTitle.setTag(entityAddressInfo);
        return contentView;
    }

    class ViewHolder{
        TextView tvTitle;
        ImageView check;
        View defaultTextView;
    }
}
