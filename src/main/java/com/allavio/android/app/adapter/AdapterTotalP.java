/*
 * Lists the redemption options of one EntityTotalPInfo, marking the row equal to
 * info.getSelection() with a visible check image and a colored background. Each option's name is
 * shown as HTML with its price text highlighted in color. The adapter reads the selection on every
 * bind, so changing the selection only shows after the rows are bound again.
 */
package com.allavio.android.app.adapter;

import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.EntityTotalPInfo;

import java.util.regex.Pattern;

public class AdapterTotalP extends BasicAdapter {

	private EntityTotalPInfo info;
	
	public AdapterTotalP(LayoutInflater inflater, int mView, int[] mViewId,EntityTotalPInfo info,Resources resources) {
		super(inflater, mView, mViewId,resources);
		this.info = info;
	}

	@Override
	public int getCount() {
		// info itself must be non-null; only a null redems list gives zero rows.
		return info.getRedems() == null?0:info.getRedems().size();
	}

	@Override
	public Object getItem(int position) {
		return info.getRedems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;
		EntityTotalPInfo.redem redem = info.getRedems().get(position);
		if(row == null)
		{
			row = this.getInflater().inflate(this.getView(), null);
			
			int mViewId[] = this.getViewId();
			
			holder = new ViewHolder();
			
			holder.context = (TextView)row.findViewById(mViewId[0]);
			holder.right = (ImageView)row.findViewById(mViewId[1]);
			holder.back =  row.findViewById(mViewId[2]);
			
			row.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)row.getTag();
		}
		
		// Both branches set visibility and background, so a recycled row loses the mark when it no
		// longer matches the selection.
		if(info.getSelection()==position)
		{
			holder.right.setVisibility(View.VISIBLE);
			holder.back.setBackgroundColor(this.getResources().getColor(R.color.write));
		}
		else
		{
			holder.right.setVisibility(View.GONE);
			holder.back.setBackgroundColor(this.getResources().getColor(R.color.transparent));
		}
		
		ChangeColorByHtml(holder.context,redem.getName(),redem.getPrice());
		holder.context.setTag(redem);	
		
		return row;
	}
	
	
	
	class ViewHolder
	{
		public TextView context;
		
		private ImageView right;
		
		private View back;
	}
	
	/**
	 * Each occurrence of the price in the name is wrapped in a font tag; for name "Gift 9.90" and
	 * price "9.90" the text becomes "Gift <font color='#FF9000'>9.90</font>" before Html.fromHtml
	 * renders it.
	 */
	private void ChangeColorByHtml(TextView tv,String context,String Sprice)
	{
		// The price is matched literally, so "." in "9.90" matches only a decimal point.
		Pattern p = Pattern.compile("("+Pattern.quote(Sprice)+")");

		String tempValue = p.matcher(context).replaceAll("<font color='#FF9000'>$1</font>");

		tv.setText(Html.fromHtml(tempValue));
	}

}
