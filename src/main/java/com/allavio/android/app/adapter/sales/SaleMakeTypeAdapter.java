/*
 * Lists self-made package types as single text rows, reusing each row's TextView through a
 * ViewHolder stored in the row's tag. Only the label is bound; the adapter sets no listeners, so
 * choosing a type is left to the list's item click.
 */
package com.allavio.android.app.adapter.sales;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.sales.make.EntityMakePack1;

import java.util.List;

/**
 * Rows of the self-made package activity list (ActivitySaleMake1): the label of each type.
 */
public class SaleMakeTypeAdapter extends BasicAdapter {

	private List<EntityMakePack1> infos;

	public SaleMakeTypeAdapter(LayoutInflater inflater, List<EntityMakePack1> infos) {
		// The one id in the array is the row's text view, read back as index 0 in getView.
		super(inflater, R.layout.item_alltype_layout, new int[] { R.id.content_text });
		this.infos = infos;
	}

	@Override
	public int getCount() {
		// A null list shows as empty rather than failing.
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
			// Inflated with a null parent, so the row root's XML layout params are not applied.
			convertView = getInflater().inflate(getView(), null);
			holder = new ViewHolder();
			holder.content = (TextView) convertView.findViewById(getViewId()[0]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Set on every bind, so a recycled row always shows its current item's label.
		holder.content.setText(infos.get(position).getLabel());
		return convertView;
	}

	class ViewHolder {
		public TextView content;
	}
}
