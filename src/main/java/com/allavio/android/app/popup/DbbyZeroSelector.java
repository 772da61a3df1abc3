/*
 * Shows a drop-down popup with two fixed entries, 分类 and 排序, each paired with a key. A tap takes
 * the entry at the tapped position and passes its key and position to the SingleListCallback set
 * by the caller; with no callback set, the tap does nothing.
 */
package com.allavio.android.app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.allavio.android.app.base.basic.BasePopup;
import com.allavio.android.app.base.basic.adapter.AdapterSingleList;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 零元夺宝 筛选 popup under the head's right button: 0 分类 (category), 1 排序 (order). The chosen
 * entry goes to the list callback as (key, position).
 */
public class DbbyZeroSelector extends BasePopup implements AdapterView.OnItemClickListener {

	private final List<EntityLabelKeyInfo> items = new ArrayList<EntityLabelKeyInfo>();

	private SingleListCallback listCallback;

	public DbbyZeroSelector(Context context, int width, LayoutInflater inflater) {
		super(context);
		items.add(new EntityLabelKeyInfo("分类", "category"));
		items.add(new EntityLabelKeyInfo("排序", "order"));
		ListView listView = new ListView(context);
		listView.setAdapter(new AdapterSingleList(inflater, items));
		listView.setOnItemClickListener(this);
		CreatePopup(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
		// basePopupWindow exists only once CreatePopup has run, so this call must follow it.
		basePopupWindow.setOutsideTouchable(true);
	}

	public void setListCallback(SingleListCallback listCallback) {
		this.listCallback = listCallback;
	}

	public void show(View anchor) {
		basePopupWindow.showAsDropDown(anchor);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes items directly, which works because the adapter is built over this
		// same list.
		if (listCallback != null)
			listCallback.Checktype(items.get(position).getKey(), position);
	}
}
