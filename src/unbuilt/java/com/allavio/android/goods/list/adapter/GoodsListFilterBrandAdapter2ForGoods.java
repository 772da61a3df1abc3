/*
 * An alphabetical brand list that also implements SectionIndexer. A section is the uppercased
 * first character of an item's first name, and a row shows a letter header only when it is the
 * first row of its section. Items that share a letter therefore need to sit next to each other: if
 * they don't, only the first of them gets a header. Each row also shows the label, a check mark
 * and a selected state.
 */
package com.allavio.android.goods.list.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.EntityValuelabel;
import com.allavio.android.goods.R;

import java.util.List;

public class GoodsListFilterBrandAdapter2ForGoods extends BasicAdapter implements SectionIndexer {

	private final int view = R.layout.item_goods_list_filter_brand_order_layout_for_goods;
	/**
	 * In order: the letter header, the brand label, and the check mark.
	 */
	private final int[] viewid = new int[] { R.id.atvGoodsListFilterInitials, R.id.atvGoodsListFilterBrandName2, R.id.aivGoodsListFilterGou2 };
	private List<EntityValuelabel> infos;

	public GoodsListFilterBrandAdapter2ForGoods(LayoutInflater inflater,List<EntityValuelabel> infos) {
		super(inflater);
		this.infos = infos;
	}

	@Override
	public int getCount() {
		return infos == null ? 0 : infos.size();
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		 ViewHolder viewHolder;  
         // The item is read before the row is inflated, so an out-of-range position throws before
         // any view work.
         EntityValuelabel pz=infos.get(position);  
		View rowView = convertview;
		if (rowView == null)
		{
			viewHolder = new ViewHolder(); 
			rowView = getInflater().inflate(view, null);
			viewHolder.tvLetter = (AppCompatTextView)rowView.findViewById(viewid[0]);
			viewHolder.tvTitle = (AppCompatTextView)rowView.findViewById(viewid[1]);
			viewHolder.mStatusView = rowView.findViewById(viewid[2]);
			rowView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder)rowView.getTag();
		}
		// Example: first names "a", "A", "b" give sections 65, 65, 66. Since
		// getPositionForSection(65) is 0, row 0 shows header "a", row 1 hides it, and row 2 shows
		// "b". The header text is the raw first name, not uppercased.
		int section = getSectionForPosition(position);  
		// An item whose first name is "0" never shows a header, even when it starts its section.
		if(position==getPositionForSection(section)&&!"0".equals(pz.getFirstName())){  
			viewHolder.tvLetter.setVisibility(View.VISIBLE);  
			viewHolder.tvLetter.setText(pz.getFirstName());  
		}else{  
			viewHolder.tvLetter.setVisibility(View.GONE);  
		}
		if(infos.get(position).isCheck()){
			viewHolder.mStatusView.setVisibility(View.VISIBLE);
			viewHolder.tvTitle.setSelected(true);
		}else{
			viewHolder.mStatusView.setVisibility(View.GONE);
			viewHolder.tvTitle.setSelected(false);
		}
		// The label is set on every pass, so recycled rows are fully overwritten.
		viewHolder.tvTitle.setText(infos.get(position).getLabel());
		viewHolder.tvTitle.setTag(pz);
		return rowView;
	}

	   //提取首字母  
	@Override  
	@SuppressLint("DefaultLocale") 
	public int getSectionForPosition(int position) {  
	// The section is the uppercased first character as a code point, matching the comparison in
	// getPositionForSection. An empty first name throws.
	return infos.get(position).getFirstName().toUpperCase().charAt(0);  
	}  
	
	class ViewHolder
	{
		public AppCompatTextView tvLetter;
		public AppCompatTextView tvTitle;
		public View mStatusView;
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override  
	@SuppressLint("DefaultLocale") 
	public int getPositionForSection(int section) {  
	 // A linear scan from the top that returns the first index whose uppercased initial matches,
	 // or -1 when none does. Because getView calls it for every row, a full pass costs time
	 // quadratic in the list size.
	 for(int i=0;i<getCount();i++){  
                   String sortName=infos.get(i).getFirstName();  
	  // An empty first name makes charAt throw here, as it does in getSectionForPosition.
	  char firstChar=sortName.toUpperCase().charAt(0);  
	
	  if(firstChar==section){  
	   return i;  
	  }  
	  }  
	  return -1;  
	 }

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

}
