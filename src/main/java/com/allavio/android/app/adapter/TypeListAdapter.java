package com.allavio.android.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.entity.OneTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the category list: the row shows the category name, keeps the category itself as
 * the tag of the content text (read back by the item click) and its id in the owner id text.
 */
public class TypeListAdapter extends BasicAdapter {

	class ViewHolder {
		public TextView content;
		public TextView owner_id;
	}

	List<OneTypeInfo> List = new ArrayList<OneTypeInfo>();

	public TypeListAdapter(LayoutInflater inflater, int view, int[] viewId,
			List<OneTypeInfo> typeInfos) {
		super(inflater, view, viewId, null);
		List = typeInfos;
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
		OneTypeInfo typeInfo = List.get(position);
		ViewHolder myholder;
		if (contentView == null) {
			contentView = getInflater().inflate(getView(), null);
			int[] viewIds = getViewId();

			myholder = new ViewHolder();
			myholder.content = (TextView) contentView.findViewById(viewIds[1]);
			myholder.owner_id = (TextView) contentView.findViewById(viewIds[2]);

			contentView.setTag(myholder);
		} else {
			myholder = (ViewHolder) contentView.getTag();
		}

		myholder.content.setText(typeInfo.getName());
		myholder.content.setTag(typeInfo);
		myholder.owner_id.setText(typeInfo.getCateid());

		return contentView;
	}

}
