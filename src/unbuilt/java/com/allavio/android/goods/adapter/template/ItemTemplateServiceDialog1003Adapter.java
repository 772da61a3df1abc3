/*
 * ListView adapter showing one service entry per row: an icon sized from the entry's img_size and
 * loaded through ImageLoader, plus a title and subtitle. Rows are reused through convertView, and
 * each call rebinds every view, so a reused row never shows old content.
 */
package com.allavio.android.goods.adapter.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.utils.ImageSizeUtils;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.target.ShowServiceInfoItemEntity;

import java.util.List;

/**
 * 服务弹框 - 套餐服务 商详Adapter
 */
public class ItemTemplateServiceDialog1003Adapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ShowServiceInfoItemEntity> listInfos;

	/**
	 * Leaves the list and inflater null, so getCount returns 0 and no row is ever requested.
	 */
	public ItemTemplateServiceDialog1003Adapter() {
		super();
	}

	public ItemTemplateServiceDialog1003Adapter(
			List<ShowServiceInfoItemEntity> listInfos, Context mContext) {
		super();
		this.listInfos = listInfos;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return listInfos == null ? 0 : listInfos.size();
	}

	@Override
	public ShowServiceInfoItemEntity getItem(int position) {
		// Unlike getCount, this does not guard against a null list.
		return listInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with a null root means the layout_* attributes on the layout's root
			// element are not applied.
			convertView = inflater.inflate(R.layout.item_service_dialog_1003_layout,
					null);
		}

		// Views are looked up again on every call because no holder is cached on the row.
		ImageView imageIcon = (ImageView) convertView.findViewById(R.id.image_icon);
		TextView txtTitle = (TextView) convertView.findViewById(R.id.txt_title);
		TextView txtSubTitle = (TextView) convertView.findViewById(R.id.txt_sub_title);

		// 设置大小
		ImageSizeUtils.setImageSize(imageIcon, listInfos.get(position).getIcon().getImg_size(), true);
		ImageLoader.getInstance().displayImage(imageIcon, listInfos.get(position).getIcon().getImg_url(), ImageView.ScaleType.CENTER_CROP);
		txtTitle.setText(listInfos.get(position).getTitle());
		txtSubTitle.setText(listInfos.get(position).getSub_title());

		return convertView;
	}
}
