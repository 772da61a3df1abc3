/*
 * Supplies the rows of a list dialog from KeyValueInfo entries. Each row shows the entry's value
 * rendered from HTML, shows its remark as a second HTML line unless the remark is empty, and shows
 * a check mark when the entry is checked. The adapter keeps its own list, refilled by setInfos,
 * and recycles row views through a ViewHolder kept in each view's tag.
 */
package com.widget.library.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.widget.library.R;
import com.widget.library.entity.KeyValueInfo;
import com.widget.library.widget.MyImageView;
import com.widget.library.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class ListDialogAdapter extends BaseAdapter {
	class ViewHolder {
		// 显示名称
		public MyTextView content;
		public MyTextView tip;
		public MyImageView check;
	}

	/**
	 * Owned by the adapter and never reassigned; setInfos copies entries in, so later changes to
	 * the caller's list are not seen here.
	 */
	private final List<KeyValueInfo> infos = new ArrayList<KeyValueInfo>();
	private LayoutInflater layoutInflater;
	private int view = R.layout.widget_dialog_list_item_layout;
	/**
	 * Order matters: getView binds index 0 to the content text, 1 to the tip and 2 to the check
	 * image.
	 */
	private int[] viewid = { R.id.widget_dialog_list_item_content,
			R.id.widget_dialog_list_item_tip, R.id.widget_dialog_list_item_check };

	public ListDialogAdapter(LayoutInflater layoutInflater,
			List<KeyValueInfo> infos) {
		super();
		this.layoutInflater = layoutInflater;
		setInfos(infos);
	}

	/**
	 * 设置数据
	 * 
	 * @param info
	 * @return void
	 */
	public void setInfos(List<KeyValueInfo> info) {
		// Replaces all entries without notifying observers, so a caller changing a list that is on
		// screen calls notifyDataSetChanged afterwards.
		this.infos.clear();
		this.infos.addAll(info);
	}

	@Override
	public int getCount() {
		return (infos == null) ? 0 : infos.size();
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
		ViewHolder holder = null;
		// Only a freshly inflated row looks up its child views; a recycled row takes the holder
		// from its tag.
		if (convertView == null) {
			convertView = layoutInflater.inflate(view, null);
			holder = new ViewHolder();
			holder.content = (MyTextView) convertView
					.findViewById(viewid[0]);
			holder.tip = (MyTextView) convertView
					.findViewById(viewid[1]);
			holder.check = (MyImageView) convertView
					.findViewById(viewid[2]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.content.setText(Html.fromHtml(infos.get(position).getValue()));
		// Both branches set visibility because a recycled row keeps the tip state of the entry it
		// showed before.
		if (infos.get(position).isEmptyRemark()) {
			holder.tip.setVisibility(View.GONE);

		} else {
			holder.tip.setVisibility(View.VISIBLE);
			holder.tip.setText(Html.fromHtml(infos.get(position).getRemark()));

		}
		holder.check.setVisibility(infos.get(position).isCheck() ? View.VISIBLE
				: View.GONE);
		return convertView;
	}

}
