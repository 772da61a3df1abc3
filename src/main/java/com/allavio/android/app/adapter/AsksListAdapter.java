/*
 * Binds questions to rows showing the asker's photo, name, time, content and reply, plus a second
 * reply block shown only when that text is non-empty. The adapter is itself the click listener for
 * every photo: each photo view carries its AsksInfo as tag, and a click opens ZoomViewerActivity
 * with that item's photo address. Its own FinalBitmap is created from the context given to the
 * constructor.
 */
package com.allavio.android.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.ZoomViewerActivity;
import com.allavio.android.app.entity.AsksInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class AsksListAdapter extends BasicAdapter implements View.OnClickListener {

	private List<AsksInfo> infos = new ArrayList<AsksInfo>();
	private FinalBitmap bitmap;
	
	
	/**
	 * Kept to build the zoom Intent and start the activity from a photo click.
	 */
	private Context context = null;
	public AsksListAdapter(Context context,LayoutInflater inflater,
			int mView, int[] mViewId, List<AsksInfo> asksInfos,Resources r) {
		super(inflater, mView, mViewId,r);
		this.infos = asksInfos;
		
		this.context = context;
		
		bitmap = FinalBitmap.create(context);
		
	}

	@Override
	public int getCount() {
		return infos == null?0:infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;

		AsksInfo info = infos.get(position);
		
		if(row==null)
		{
			row =this.getInflater().inflate(this.getView(), null);
			// Six ids are read from the array, in the order photo, user name, time, content,
			// second reply, reply.
			int[] mViewId = this.getViewId();
			holder = new ViewHolder();
			holder.photo = (ImageView)row.findViewById(mViewId[0]);
			holder.username = (TextView)row.findViewById(mViewId[1]);
			holder.time = (TextView)row.findViewById(mViewId[2]);
			holder.content = (TextView)row.findViewById(mViewId[3]);
			holder.replayre = (TextView)row.findViewById(mViewId[4]);
			holder.replay = (TextView)row.findViewById(mViewId[5]);
			// This block is found by a fixed id rather than from the id array, so the row layout
			// must contain add_acswer_linear.
			holder.add_acswer_linear = row.findViewById(R.id.add_acswer_linear);
			row.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)row.getTag();
		}		
		
		bitmap.display(holder.photo, info.getPhoto()+"-90-90-c.png", this.getBitmap(R.drawable.epet_photo_small_bg), this.getBitmap(R.drawable.epet_photo_small_bg));
		holder.photo.setTag(info);
		// One listener serves all rows; the tag set just above tells onClick which item was
		// tapped.
		holder.photo.setOnClickListener(this);
		holder.username.setText(info.getUserName());
		holder.content.setText(info.getContent());
		holder.time.setText(info.getAskstime());
		holder.replay.setText(info.getReplay());
		// When the block is hidden its old text is left in place, which cannot be seen because the
		// whole block is gone.
		if(info.getReplayre() == null||"".equals(info.getReplayre()))
		{
			holder.add_acswer_linear.setVisibility(View.GONE);
		}
		else{
			holder.add_acswer_linear.setVisibility(View.VISIBLE);
			holder.replayre.setText(info.getReplayre());
		}
		
		
		return row;
	}
	
	class ViewHolder
	{
		public ImageView photo;
		public TextView username;
		public TextView time;
		public TextView content;
		public TextView replay;
		public TextView replayre;
		public View add_acswer_linear;
		
	}

	@Override
	public void onClick(View v) {
		AsksInfo info = (AsksInfo)v.getTag();
		Intent intent = new Intent(this.context, ZoomViewerActivity.class);
		// The plain photo address is passed, without the size suffix added for the thumbnail in
		// the list.
		intent.putExtra("imageurl", info.getPhoto());
		this.context.startActivity(intent);
	}

}
