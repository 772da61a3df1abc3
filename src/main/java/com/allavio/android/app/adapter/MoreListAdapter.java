/*
 * Binds EntityCommentInfo items to rows that show only their text, giving the first row a rounded
 * top background and the last row a rounded bottom background. The ViewHolder keeps the background
 * the inflated layout started with. A recycled row is reset to that background before the position
 * rules apply.
 */
package com.allavio.android.app.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.EntityCommentInfo;

import java.util.ArrayList;
import java.util.List;

public class MoreListAdapter extends BasicAdapter {

	class ViewHolder {
		public ImageView image_back;
		public TextView content;
		public Drawable defaultBackground;
	}

	/**
	 * Package-visible and replaced by the constructor's list; a null list yields zero rows.
	 */
	List<EntityCommentInfo> List = new ArrayList<EntityCommentInfo>();

	public MoreListAdapter(LayoutInflater inflater, int view, int[] viewId,
			List<EntityCommentInfo> entityList) {
		super(inflater, view, viewId, null);
		List = entityList;
	}

	@Override
	public int getCount() {
		return List == null ? 0 : List.size();
	}

	@Override
	public Object getItem(int position) {
		return List.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		EntityCommentInfo entityInfo = List.get(position);
		ViewHolder myholder;
		if (contentView == null) {
			contentView = getInflater().inflate(getView(), null);

			int[] viewIds = getViewId();

			myholder = new ViewHolder();
			myholder.defaultBackground = contentView.getBackground();

			myholder.image_back = (ImageView) contentView.findViewById(viewIds[0]);
			myholder.content = (TextView) contentView.findViewById(viewIds[1]);

			contentView.setTag(myholder);

		} else {
			myholder = (ViewHolder) contentView.getTag();
		}

		// Backgrounds are set on every call, so a recycled view gets the background of its
		// current position.
		contentView.setBackgroundDrawable(myholder.defaultBackground);
		if ( position == 0){
			contentView.setBackgroundResource(R.drawable.list_round_selecter_topbg);
		}

		// This check runs after the top case, so in a one-item list (count 1, position 0) the row
		// ends up with only the bottom background.
		if ( position == getCount()-1){
			contentView.setBackgroundResource(R.drawable.list_round_selecter_btombg);
		}

		
		myholder.content.setText(entityInfo.getText());

		return contentView;
	}

}
