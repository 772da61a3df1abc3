/*
 * Binds a list of EntityCommentInfo entries to settings-style rows and reuses inflated rows
 * through a ViewHolder stored in each view's tag. Each row shows content and remark text. Three
 * flags on the entry decide whether the right-hand arrow, the inline line and the divider appear.
 */
package com.allavio.android.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.EntityCommentInfo;

import java.util.List;

public class AdapterSettingCommen extends BasicAdapter{
	
	private List<EntityCommentInfo> infos;
	
	private int view=R.layout.item_common_setting;
	
	/**
	 * getView reads these ids by position: content, remark, arrow, line, divider. Reordering the
	 * array would attach the holder fields to the wrong views.
	 */
	private int[] viewid=new int[]{R.id.setting_item_content,R.id.setting_item_remark,R.id.img_right,R.id.line,R.id.divider};
	class ViewHolder{
		public TextView content;
		public TextView tip;
		public View img_right;
		public View line;
		public View divider;
	}

	public AdapterSettingCommen(LayoutInflater inflater,
			List<EntityCommentInfo> infos) {
		super(inflater);
		this.infos=infos;
		
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list shows nothing. getItem and getView still need
		// a non-null list.
		return this.infos==null?0:this.infos.size();
	}

	@Override
	public Object getItem(int position) {
		return this.infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			convertView=this.getInflater().inflate(this.view, null);
			holder=new ViewHolder();
			holder.content=(TextView) convertView.findViewById(this.viewid[0]);
			holder.tip=(TextView) convertView.findViewById(this.viewid[1]);
			holder.img_right=convertView.findViewById(this.viewid[2]);
			holder.line=convertView.findViewById(this.viewid[3]);
			holder.divider=convertView.findViewById(this.viewid[4]);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		EntityCommentInfo info=this.infos.get(position);
		holder.content.setText(info.getContent());
		holder.tip.setText(info.getRemark());
		if(info.isClickEnable()){
			holder.img_right.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE keeps the arrow's space, so text stays aligned on non-clickable rows,
			// while line and divider use GONE and collapse. Each flag sets visibility in both
			// directions because a recycled row keeps its earlier state.
			holder.img_right.setVisibility(View.INVISIBLE);
		}
		if(info.isHasline()){
			holder.line.setVisibility(View.VISIBLE);
		}else{
			holder.line.setVisibility(View.GONE);
		}
		if(info.isHasDivider()){
			holder.divider.setVisibility(View.VISIBLE);
		}else{
			holder.divider.setVisibility(View.GONE);
		}
		return convertView;
	}

}
