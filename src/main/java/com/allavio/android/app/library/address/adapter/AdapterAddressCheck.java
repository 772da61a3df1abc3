/*
 * Binds a list of EntityPlaceInfo into item_indexes_search rows that show each place's name and
 * show the check marker only when the place reports it is checked. getView keeps the looked-up
 * child views in a ViewHolder stored as the row's tag, so a recycled row skips the lookups.
 * getCount treats a null list as empty, while getItem and getView index the list directly.
 */
package com.allavio.android.app.library.address.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.user.R;

import java.util.List;

public class AdapterAddressCheck extends BasicAdapter {
    private List<EntityPlaceInfo> infos;
    public  final int    view   =R.layout.item_indexes_search;
    /**
     * getView reads these ids by index, so their order (letter, title, check container, check
     * marker) must stay in step with it.
     */
    public  final int viewid[]={
            R.id.latter,
            R.id.contentTitle,
            R.id.linearLayoutCheck,
            R.id.contentCheck,
    };
    public AdapterAddressCheck(LayoutInflater inflater, List<EntityPlaceInfo> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
    	return infos==null? 0: infos.size();
    }

    @Override
    public Object getItem(int position) {
    	return this.infos.get(position);
    }

    @Override
    public long getItemId(int position) {
    	return position;

    }
    class ViewHolder{
        TextView tvLetter;
        TextView tvTitle;
        View     check_linear;
        View     check;
    }
    @Override
    public View getView(int position, View converView, ViewGroup parent) {
    	ViewHolder holder;

    	 EntityPlaceInfo info=this.infos.get(position);
    	if(converView==null){
            holder=new ViewHolder();
            converView=super.getInflater().inflate(view, null);
            holder.tvLetter=(TextView)converView.findViewById(viewid[0]);
            // The letter header is hidden only when the row is first inflated; recycled rows keep
            // it hidden because nothing later shows it.
            holder.tvLetter.setVisibility(View.GONE);

            holder.tvTitle=(TextView)converView.findViewById(viewid[1]);
            holder.check_linear=converView.findViewById(viewid[2]);
            holder.check=converView.findViewById(viewid[3]);
            converView.setTag(holder);


    	}else{
    		 holder=(ViewHolder)converView.getTag();
    	}

        // Both branches set visibility because a recycled row still carries the previous place's
        // marker state.
        if(info.isCheck()) {
            holder.check.setVisibility(View.VISIBLE);
        }else{
            holder.check.setVisibility(View.GONE);
        }

        holder.tvTitle.setText(info.getName());
        // The tag is replaced on every bind, so a recycled row's title always points at the place
        // now shown.
        holder.tvTitle.setTag(info);
        return converView;
    }

}
