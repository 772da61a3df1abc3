/*
 * Binds a list of CommentInfo records to rows inflated from a layout, caching each row's six child
 * views in a ViewHolder so a recycled row skips findViewById. Each row loads the poster's photo
 * through FinalBitmap, fills in name, content, time, rating and reply, and tags the photo view
 * with its CommentInfo. Tapping the photo reads that tag back in onClick and opens
 * ZoomViewerActivity with the photo URL, so getView must set the tag before the listener can fire.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.ZoomViewerActivity;
import com.allavio.android.app.entity.CommentInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

//评论的adapter
public class CommentsListAdapter extends BasicAdapter implements
		View.OnClickListener {

	/**
	 * Holds the row's child views; getView reads viewId in the order photo, username, content,
	 * time, rating bar, reply.
	 */
	class ViewHolder {
		public TextView username, content, time, replay;
		public RatingBar ratingBar;
		public ImageView photo;
	}

	private List<CommentInfo> infos = new ArrayList<CommentInfo>();
	private FinalBitmap bitmap;
	private Context context;

	public CommentsListAdapter(Context context, LayoutInflater inflater,
			int view, int[] viewId, List<CommentInfo> infos, Resources r) {
		super(inflater, view, viewId, r);
		this.infos = infos;
		this.context = context;
		bitmap = FinalBitmap.create(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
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
	public View getView(int position, View contentView, ViewGroup parent) {
		CommentInfo commentInfo = infos.get(position);
		ViewHolder myholder;
		if (contentView == null) {
			int[] viewIds = getViewId();
			contentView = getInflater().inflate(getView(), null);

			myholder = new ViewHolder();
			myholder.photo = (ImageView) contentView.findViewById(viewIds[0]);
			myholder.username = (TextView) contentView.findViewById(viewIds[1]);
			myholder.content = (TextView) contentView.findViewById(viewIds[2]);
			myholder.time = (TextView) contentView.findViewById(viewIds[3]);
			myholder.ratingBar = (RatingBar) contentView
					.findViewById(viewIds[4]);
			myholder.replay = (TextView) contentView.findViewById(viewIds[5]);
			contentView.setTag(myholder);
		} else {
			myholder = (ViewHolder) contentView.getTag();
		}
		// The same placeholder bitmap is used while loading and on load failure; the fixed suffix
		// is appended to the stored photo URL.
		bitmap.display(myholder.photo, commentInfo.getPhoto() + "-90-90-c.png"
				, getBitmap(R.drawable.epet_photo_small_bg)
				, getBitmap(R.drawable.epet_photo_small_bg));
		// onClick gets the comment back from this tag, and it is set again on every bind so a
		// recycled row points at its current item.
		myholder.photo.setTag(commentInfo);
		myholder.username.setText(commentInfo.getUserName());
		myholder.content.setText(commentInfo.getContent());
		myholder.time.setText(commentInfo.getCommentime());
		// point must be an integer string, since anything else makes parseInt throw
		// NumberFormatException while the row binds.
		myholder.ratingBar.setRating(Integer.parseInt(commentInfo.getPoint()));
		myholder.replay.setText(commentInfo.getReply());
		myholder.photo.setOnClickListener(this);

		return contentView;
	}

	@Override
	public void onClick(View v) {
		CommentInfo commentInfo = (CommentInfo) v.getTag();
		Intent intent = new Intent(context, ZoomViewerActivity.class);
		// Passes the bare photo URL, without the thumbnail suffix that getView appends.
		intent.putExtra("imageurl", commentInfo.getPhoto());
		context.startActivity(intent);
	}

}
