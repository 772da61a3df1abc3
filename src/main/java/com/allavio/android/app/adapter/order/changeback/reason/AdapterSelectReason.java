/*
 * Binds return or exchange reasons to single-choice rows, recycled through a ViewHolder in the
 * view tag. The tick is read from each entity's isCheck, and the adapter never changes those flags
 * itself.
 */
package com.allavio.android.app.adapter.order.changeback.reason;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.order.cborder.EntityCBResonInfo;

import java.util.List;

/**
 * 退换货原因选择列表：原因名称；必须上传照片的原因显示提示；当前选中的原因显示勾选（同 AdapterSingleList 的条目）
 */
public class AdapterSelectReason extends BasicAdapter {

	private final int view = R.layout.item_dialog_single_list;
	/**
	 * Indexes 0 to 2 are the label, the tip and the check image.
	 */
	private final int[] viewId = { R.id.txt_single_content, R.id.txt_single_tip, R.id.check_single_list };

	private List<EntityCBResonInfo> infos;

	public AdapterSelectReason(LayoutInflater inflater, List<EntityCBResonInfo> infos) {
		super(inflater);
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
			// Inflating with a null root leaves the list unable to apply layout params from the
			// row's root.
			convertView = mInflater.inflate(view, null);
			holder = new ViewHolder();
			holder.content = (TextView) convertView.findViewById(viewId[0]);
			holder.tip = (TextView) convertView.findViewById(viewId[1]);
			holder.check = (ImageView) convertView.findViewById(viewId[2]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EntityCBResonInfo info = infos.get(position);
		// Labels are rendered from HTML, so any tags in them format the text instead of showing.
		holder.content.setText(Html.fromHtml(info.getLabel()));
		// Both branches set the tip's visibility, so a recycled row never keeps another reason's
		// tip.
		if (info.isMustImg()) {
			holder.tip.setVisibility(View.VISIBLE);
			holder.tip.setText("需上传照片");
		} else {
			holder.tip.setVisibility(View.GONE);
		}
		holder.check.setVisibility(info.isCheck() ? View.VISIBLE : View.GONE);
		return convertView;
	}

	private class ViewHolder {
		TextView content, tip;
		ImageView check;
	}
}
