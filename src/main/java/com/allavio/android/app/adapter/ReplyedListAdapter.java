/*
 * Binds a list of ReplayedInfo records to list rows, each showing a photo thumbnail, subject,
 * content, credits, publish time and an optional reply section. The row layout and seven view IDs
 * go in through the BasicAdapter constructor and are read back in getView through getView() and
 * getViewId(). Each inflated row keeps its looked-up views in a ViewHolder stored as the row's
 * tag, so findViewById runs only when a row is first created.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.myepet.ReplayedInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ReplyedListAdapter extends BasicAdapter
{

	private List<ReplayedInfo>infos=new ArrayList<ReplayedInfo>();
	private FinalBitmap bitmap;
	private LayoutInflater inflater;
	
	/**
	 * viewid must hold at least seven IDs in this order: photo, title, content, score, reply time,
	 * reply text, reply container, matching the indexes read in getView. The list is kept by
	 * reference.
	 */
	public ReplyedListAdapter(Context context,int layout,int [] viewid,List<ReplayedInfo>infos,Resources res) {
		super(null, layout, viewid, res);
		this.infos=infos;
		inflater=LayoutInflater.from(context);
		bitmap=FinalBitmap.create(context);
	}

	@Override
	public int getCount() {
		// A null list reports zero rows.
		return infos==null?0:infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return  position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReplayedInfo info=infos.get(position);
		ViewHolder holder;
		if(convertView==null)
		{
			// The no-argument getView() is the BasicAdapter accessor for the layout resource, not
			// a call back into this method.
			convertView=inflater.inflate(this.getView(), null);
			int view[]=this.getViewId();
			holder=new ViewHolder();
			holder.photo=(ImageView)convertView.findViewById(view[0]);
			holder.title=(TextView)convertView.findViewById(view[1]);
			holder.content=(TextView)convertView.findViewById(view[2]);
			holder.score=(TextView)convertView.findViewById(view[3]);
			holder.replytime=(TextView)convertView.findViewById(view[4]);
			holder.reply=(TextView)convertView.findViewById(view[5]);
			holder.reply_linear=(LinearLayout)convertView.findViewById(view[6]);
			convertView.setTag(holder);
		}
		else
			holder=(ViewHolder)convertView.getTag();
		
		// The size suffix asks for the 100x100 variant of the photo, and the same placeholder
		// drawable is given for both loading and failure.
		bitmap.display(holder.photo, info.getPhoto()+"-100-100-c.png",this.getBitmap(R.drawable.epet_photo_small_bg),this.getBitmap(R.drawable.epet_photo_small_bg));
		holder.title.setText(info.getSubject());
		// The title view carries the goods ID as its tag.
		holder.title.setTag(info.getGid());
		holder.content.setText(info.getContent());
		holder.score.setText(info.getCredits()+"");
		holder.replytime.setText(info.getPubtime());
		String reply=info.getReply();
		// An empty reply hides the reply section. Visibility is set in both branches because a
		// recycled row still has the previous row's state.
		if(reply.equals("")||reply.equals(null))
		{
			holder.reply_linear.setVisibility(View.GONE);
		}else
		{
			holder.reply_linear.setVisibility(View.VISIBLE);
			holder.reply.setText(reply);
		}
		return convertView;
	}
	class ViewHolder
	{
		public TextView content;
		public TextView reply;
		public LinearLayout reply_linear;
		public ImageView photo;
		public TextView title;
		public TextView score;
		public TextView replytime;
	}
}
