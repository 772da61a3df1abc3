/*
 * Backs a dialog list whose rows show an HTML-rendered label, an optional remark and a check mark,
 * taken from EntityLabelKeyInfo items. Both constructors copy the items in through setInfos.
 * getView inflates a row once, caches its three child views in a ViewHolder tag and rebinds them
 * each time the row is reused.
 */
package com.allavio.android.app.base.basic.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.R;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;

import java.util.ArrayList;
import java.util.List;

public class AdapterSingleList extends BasicAdapter {
    /**
     * Filled by copying, so later changes to the caller's list show only after setInfos runs
     * again.
     */
    private final List<EntityLabelKeyInfo> infos = new ArrayList<>();

    public AdapterSingleList(LayoutInflater mInflater,List<EntityLabelKeyInfo> infos) {
        super(mInflater);
        setInfos(infos);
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

    class ViewHolder{
        public TextView content;
        public TextView tip;
        public ImageView check;
    }

    private int view = R.layout.item_dialog_single_list;
    /**
     * These ids are used with either layout, so a layout passed to the second constructor must
     * contain all three ids or binding throws.
     */
    private int viewid[] = new int[]{
        R.id.txt_single_content,
        R.id.txt_single_tip,
        R.id.check_single_list
    };

    public AdapterSingleList(LayoutInflater mInflater, List<EntityLabelKeyInfo> labelKeyInfoList, int view) {
        super(mInflater);
        this.view = view;
        setInfos(labelKeyInfoList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null) {
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.content = convertView.findViewById(viewid[0]);
            holder.tip = convertView.findViewById(viewid[1]);
            holder.check = convertView.findViewById(viewid[2]);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.content.setText(Html.fromHtml(infos.get(position).getLabel()));
        // The else branch must set VISIBLE again because a recycled row may have had its tip
        // hidden with GONE.
        if(infos.get(position).isEmptyRemark()){
            holder.tip.setVisibility(View.GONE);
        }else{
            holder.tip.setVisibility(View.VISIBLE);
            holder.tip.setText(Html.fromHtml(infos.get(position).getReamrk()));
        }

        holder.check.setVisibility(infos.get(position).isCheck()?View.VISIBLE:View.GONE);

        return convertView;
    }

    /**
     * Clears before copying, so each call replaces rather than appends. A null list makes addAll
     * throw, and no refresh is triggered here.
     */
    public void setInfos(List<EntityLabelKeyInfo> infos) {
        this.infos.clear();
        this.infos.addAll(infos);
    }
}
