/*
 * Fills a list of package types: one row per EntityPackTypeInfo, inflated from the layout passed
 * in, with the first id of the id array as its label text view. Each row's views are found once
 * and cached in a ViewHolder on the row's tag. The entity is set on the label's tag, separate from
 * the row's tag.
 */
package com.allavio.android.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.EntityPackTypeInfo;

import java.util.List;

/**
 * Rows of the package-type list (FragmentMakepackegtypelist): the type's label; the text view
 * carries the entity as its tag, which the fragment reads on click.
 */
public class AdapterMakePackage extends BasicAdapter {

	/**
	 * May be null; getCount then returns 0, so getItem and getView are not asked for any row.
	 */
	private List<EntityPackTypeInfo> infos;

	public AdapterMakePackage(LayoutInflater inflater, int view, int[] viewId,
			List<EntityPackTypeInfo> infos) {
		super(inflater, view, viewId);
		this.infos = infos;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the row's root layout params from the XML are not
			// applied.
			convertView = getInflater().inflate(getView(), null);
			holder = new ViewHolder();
			holder.content = (TextView) convertView.findViewById(getViewId()[0]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EntityPackTypeInfo info = infos.get(position);
		holder.content.setText(info.getLabel());
		// Put on the text view, not the row, because the row's own tag already holds the
		// ViewHolder.
		holder.content.setTag(info);
		return convertView;
	}

	class ViewHolder {
		public TextView content;
	}
}
