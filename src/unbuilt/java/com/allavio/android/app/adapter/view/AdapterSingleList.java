/*
 * Feeds a single-choice list of EntityLabelKeyInfo rows to a list view. setInfos copies the given
 * rows into a list this adapter owns. getView inflates the row layout, either the default or the
 * one passed in, finds its three child views through the ids in viewid and caches them in a
 * ViewHolder tag. It then fills in the label, the optional remark and the check mark.
 */
package com.allavio.android.app.adapter.view;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表适配器
 */
public class AdapterSingleList extends BasicAdapter {
	/**
	 * Cached on each row view so that recycled rows skip their findViewById lookups.
	 */
	class ViewHolder {
		/** 展示内容 */
		public TextView content;
		/** 展示提示信息 */
		public TextView tip;
		
		public ImageView check;
	}
	/** 内容展示数据 */
	private final List<EntityLabelKeyInfo> infos=new ArrayList<EntityLabelKeyInfo>();
    /** item的布局id */
	private int view=R.layout.item_dialog_single_list;
	/** item的子控件id */
	private int[] viewid={R.id.txt_single_content,R.id.txt_single_tip,R.id.check_single_list};
	
	/**
	 * infos must not be null, because setInfos passes it to addAll.
	 */
	public AdapterSingleList(LayoutInflater inflater,List<EntityLabelKeyInfo> infos) {
		super(inflater);
		setInfos(infos);
	}
	
	/**
	 * A custom layout must contain all three ids listed in viewid.
	 */
	public AdapterSingleList(LayoutInflater inflater,List<EntityLabelKeyInfo> infos,int layoutid) {
		super(inflater);
		this.view=layoutid;
		setInfos(infos);
	}

	/**
	 * 设置数据
	 * @param infos
	 */
	public void setInfos(final List<EntityLabelKeyInfo> infos){
		// The rows are copied, so later changes to the caller's list do not appear until setInfos
		// is called again. This method does not refresh the view.
		this.infos.clear();
		this.infos.addAll(infos);
	}

	

	@Override
	public int getCount() {
		return infos == null ? 0 : infos.size();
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
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflated without a parent, so the row is not attached here.
			convertView =getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.content=(TextView) convertView.findViewById(viewid[0]);
			holder.tip=(TextView) convertView.findViewById(viewid[1]);
			holder.check=(ImageView) convertView.findViewById(viewid[2]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		//内容
		holder.content.setText(Html.fromHtml(infos.get(position).getLabel()));
		//发现有提示信息则直接显示，否则不显示
		if(infos.get(position).isEmptyRemark()){
			holder.tip.setVisibility(View.GONE);
		}else{
			holder.tip.setVisibility(View.VISIBLE);
			holder.tip.setText(Html.fromHtml(infos.get(position).getReamrk()));
		}
		// The check icon shows only for entries marked checked.
		holder.check.setVisibility(infos.get(position).isCheck()?View.VISIBLE:View.GONE);
		return convertView;
	}
}
