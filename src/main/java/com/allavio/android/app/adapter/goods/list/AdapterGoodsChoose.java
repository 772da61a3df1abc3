/*
 * Fills selector rows with a condition name and its displayed result, and colours each row's
 * background from the entry's check flag. A row's two text views are found once, kept in a
 * ViewHolder stored as the row's tag, and reused when the list recycles the row.
 */
package com.allavio.android.app.adapter.goods.list;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.goods.EntityGoodsSelector;

import java.util.List;

/*
 * 商品选择项目的适配器
 */
public class AdapterGoodsChoose extends BasicAdapter {
	class ViewHolder {
		public TextView name, result;
	}

	private int view = R.layout.item_selector_layout;
	private int[] viewid = { R.id.condition_name, R.id.condition_result };

	private List<EntityGoodsSelector> infos;

	public AdapterGoodsChoose(LayoutInflater inflater, List<EntityGoodsSelector> infos) {
		super(inflater);
		this.infos = infos;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows instead of failing.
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
		EntityGoodsSelector entity = infos.get(position);
		ViewHolder holder;
		// Only a new row is inflated and searched; a recycled row brings its holder back through
		// getTag.
		if (null == convertView) {
			convertView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(viewid[0]);
			holder.result = (TextView) convertView.findViewById(viewid[1]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Checked entries get R.color.write and unchecked ones R.color.focus, using the context
		// inherited from BasicAdapter. The colour is set on every bind, so a recycled row cannot
		// keep the colour of the entry it showed before.
		convertView.setBackgroundColor(ContextCompat.getColor(context, entity.isCheck() ? R.color.write : R.color.focus));
		holder.name.setText(entity.getName());
		holder.result.setText(entity.getDisname());
		return convertView;
	}

}
