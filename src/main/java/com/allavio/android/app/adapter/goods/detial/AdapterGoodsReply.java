/*
 * Binds EntityGoodsReply comments to a fixed five-id layout and appends a horizontal strip of
 * photos to each inflated row. Images load through a FinalBitmap from setBitmap, and clicks go to
 * the listener from setClickListener. Without these, avatars are cleared, photos are left unloaded
 * and clicks are dropped. Rows are reused through a ViewHolder, so each bind resets the reply line
 * and rebuilds the photo strip. onDestory only drops references, so getCount then returns 0.
 */
package com.allavio.android.app.adapter.goods.detial;

import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.listener.OnItemClickTypeListener;
import com.allavio.android.app.entity.goods.detial.reply.EntityGoodsReply;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 商品详情_评论列表：评论人头像、名称、时间、评论内容（链接标色）、晒图和客服回复（没有回复时隐藏）。
 * 点击头像回调 Click(0, 位置, 头像地址)，点击晒图回调 Click(1, 图片序号, 全部晒图)
 */
public class AdapterGoodsReply extends BasicAdapter {

	private final int view = R.layout.item_comments_layout;
	private final int[] viewId = { R.id.comment_photo, R.id.comment_user_name, R.id.comment_content,
			R.id.comment_time, R.id.re_replay_content };

	private List<EntityGoodsReply> infos;
	private FinalBitmap bitmap;
	private OnItemClickTypeListener clickListener;

	public AdapterGoodsReply(LayoutInflater inflater, List<EntityGoodsReply> infos) {
		super(inflater);
		this.infos = infos;
	}

	public void setBitmap(FinalBitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setClickListener(OnItemClickTypeListener listener) {
		this.clickListener = listener;
	}

	/**
	 * All clicks take this path, and it ignores them while no listener is set.
	 */
	private void onClickType(int type, int position, Object value) {
		if (clickListener != null) {
			clickListener.Click(type, position, value);
		}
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.photo = (ImageView) convertView.findViewById(viewId[0]);
			holder.name = (TextView) convertView.findViewById(viewId[1]);
			holder.content = (TextView) convertView.findViewById(viewId[2]);
			holder.time = (TextView) convertView.findViewById(viewId[3]);
			holder.reply = (TextView) convertView.findViewById(viewId[4]);
			// 晒图的张数不定，逐张加在这一行里
			holder.images = new LinearLayout(context);
			// The strip exists only on inflated rows and is placed at the end of the root, which
			// must be a ViewGroup for the cast below. Reused rows reach it through the holder.
			holder.images.setOrientation(LinearLayout.HORIZONTAL);
			((ViewGroup) convertView).addView(holder.images, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final EntityGoodsReply info = infos.get(position);
		// Clearing the image when there is no avatar or no loader keeps a reused row from showing
		// another commenter's picture.
		if (bitmap != null && !TextUtils.isEmpty(info.getAvatar())) {
			bitmap.display(holder.photo, info.getAvatar());
		} else {
			holder.photo.setImageDrawable(null);
		}
		holder.photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickType(0, position, info.getAvatar() == null ? "" : info.getAvatar());
			}
		});
		holder.name.setText(info.getDisname());
		holder.time.setText(info.getPubtime());
		holder.content.setText(Html.fromHtml(String.valueOf(info.getDisContent())));
		// Visibility is decided by getReply, but the text shown comes from getDisReply, after an
		// orange customer-service prefix.
		if (TextUtils.isEmpty(info.getReply())) {
			holder.reply.setVisibility(View.GONE);
		} else {
			holder.reply.setVisibility(View.VISIBLE);
			holder.reply.setText(Html.fromHtml("<font color='#FC6E51'>客服回复：</font>" + info.getDisReply()));
		}

		// The strip survives recycling, so it is emptied before this comment's photos are added.
		holder.images.removeAllViews();
		if (info.isHasImage()) {
			holder.images.setVisibility(View.VISIBLE);
			// This is a copy of the photo list, shared by every image listener in this row.
			final ArrayList<String> photos = new ArrayList<String>(info.getPhotos());
			// Each thumbnail is 60dp square in pixels, with a right gap of a tenth of that. At
			// density 3.0 this gives 180px with an 18px gap, and integer division drops any
			// fraction.
			int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
					context.getResources().getDisplayMetrics());
			for (int i = 0; i < photos.size(); i++) {
				final int index = i;
				ImageView image = new ImageView(context);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
				params.rightMargin = size / 10;
				holder.images.addView(image, params);
				if (bitmap != null) {
					bitmap.display(image, photos.get(i));
				}
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Type 1 passes the tapped image's index in place of a row position, plus
						// the whole photo list.
						onClickType(1, index, photos);
					}
				});
			}
		} else {
			holder.images.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public void onDestory() {
		super.onDestory();
		// 列表属于数据管理类，这里只放开引用
		infos = null;
		bitmap = null;
		clickListener = null;
	}

	class ViewHolder {
		public ImageView photo;
		public TextView name;
		public TextView content;
		public TextView time;
		public TextView reply;
		public LinearLayout images;
	}
}
