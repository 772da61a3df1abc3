/*
 * ListView adapter for clearance category names, where a selected category also shows its chosen
 * label. Each row's title and content views are cached in a ViewHolder on first inflation. On
 * every bind, a checked category disables its title and shows getCheckedLabel beneath it, while an
 * unchecked one hides and clears that label. onDestory empties and releases the list.
 */
package com.allavio.android.app.adapter.sales.clear;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.sales.clear.EntityClearType;

import java.util.List;

/**
 * 清仓活动分类名称展示
 * 
 */
public class AdapterClearType extends BasicAdapter {
	private int view = R.layout.layout_detail_xiangmu_item;
	private List<EntityClearType> infos;
	public int[] viewId = { R.id.item_title_id,// 标题
			R.id.item_content_id// 内容
	};

	public AdapterClearType(LayoutInflater inflater,
			List<EntityClearType> newGoodsInfos) {
		super(inflater);
		this.infos = newGoodsInfos;
	}

	@Override
	public int getCount() {
		if (null == infos)
			return 0;
		return infos.size();
	}

	@Override
	public Object getItem(int postion) {
		return infos.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final EntityClearType info = infos.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(viewId[0]);
			holder.content = (TextView) convertView.findViewById(viewId[1]);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title.setText(info.getCatename());

		// The title is enabled only while unchecked, so a selected category can be styled
		// differently through the view's enabled state.
		holder.title.setEnabled(!info.isCheck());
		if (info.isCheck()) {
			holder.content.setVisibility(View.VISIBLE);
			holder.content.setText(info.getCheckedLabel());
		} else {
			holder.content.setVisibility(View.GONE);
			// The text is cleared as well as hidden so that a recycled row carries no stale label
			// if it is shown again.
			holder.content.setText("");
		}

		
		return convertView;

	}

	@Override
	public void onDestory() {
		super.onDestory();
		// Clears the caller's own list object, and getCount then returns 0.
		if (null != infos) {
			infos.clear();
			infos = null;
		}
	}

	class ViewHolder {
		public TextView title, content;
	}
}
