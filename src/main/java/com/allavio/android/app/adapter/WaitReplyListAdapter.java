/*
 * Lists WaitCommentInfo entries that still await a comment. Each row shows a photo, subject and
 * buy time, plus a button that passes the row's goods ID to the onReplys callback set by the
 * caller. The layout and view IDs go through BasicAdapter, and views are cached per row in a
 * ViewHolder tag.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.myepet.WaitCommentInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class WaitReplyListAdapter extends BasicAdapter{

	private List<WaitCommentInfo>infos=new ArrayList<WaitCommentInfo>();
	private FinalBitmap bitmap;
	private LayoutInflater inflater;
	private onReplys replys;
	/**
	 * viewid needs four IDs in this order: photo, title, time, comment button. The list is kept by
	 * reference.
	 */
	public WaitReplyListAdapter(Context context,int layout,int [] viewid,List<WaitCommentInfo>infos,Resources res)
	{
		super(null, layout, viewid, res);
		this.infos=infos;
		inflater=LayoutInflater.from(context);
		bitmap=FinalBitmap.create(context);
		
	}
	/**
	 * Receives the goods ID of the row whose comment button was tapped.
	 */
	public interface onReplys
	{
		public void Reply(String gid);
	}
	/**
	 * Must be set before any comment button is tapped, since onClick calls replys directly.
	 */
	public void setReplys(onReplys replys)
	{
		this.replys=replys;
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
		final WaitCommentInfo  info=infos.get(position);
		ViewHolder holder;
		if(convertView==null)
		{
			convertView=inflater.inflate(this.getView(), null);
			int temp[]=this.getViewId();
			holder=new ViewHolder();
			holder.photo=(ImageView)convertView.findViewById(temp[0]);
			holder.title=(TextView)convertView.findViewById(temp[1]);
			holder.time=(TextView)convertView.findViewById(temp[2]);
			holder.comment=(Button)convertView.findViewById(temp[3]);
			convertView.setTag(holder);
		}else
		{
			holder=(ViewHolder)convertView.getTag();
		}
		bitmap.display(holder.photo,info.getPhoto()+"-100-100-c.png",this.getBitmap(R.drawable.epet_photo_small_bg),this.getBitmap(R.drawable.epet_photo_small_bg));
		holder.title.setText(info.getSubject());
		holder.title.setTag(info.getGid());
		holder.time.setText(info.getBuytime());
		// A fresh listener is attached on each bind, so a recycled button acts on the current
		// row's info, not the row it was first built for.
		holder.comment.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Appending "" turns the gid into a String whatever type getGid returns.
				replys.Reply(info.getGid()+"");				
			}
		});
		return convertView;
	}

	class ViewHolder
	{
		public ImageView photo;
		public TextView title;
		public TextView time;
		public Button comment;
	}
}
