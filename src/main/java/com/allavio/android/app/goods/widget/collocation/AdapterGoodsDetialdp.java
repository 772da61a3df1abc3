/*
 * Binds bundle menus as expandable groups and each menu's goods as child rows. A group row shows
 * its 1-based number, its text rendered as HTML, and an arrow that follows the expanded state. A
 * child row shows the photo, subject, bundle price, usual price, a checkbox and a saving label.
 * Views are inflated once and their lookups cached in holders kept as view tags, so later calls
 * only rebind data. A photo tap calls `ClickChild(0, group, child)`; the dialog registers itself
 * through `setOnClickListListener` to receive it.
 */
package com.allavio.android.app.goods.widget.collocation;

import com.allavio.android.app.entity.goods.detial.EntityDpMenuGoods;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.adapter.BaseExpandableAdapter;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.image.GlideImageLoader2;

public class AdapterGoodsDetialdp extends BaseExpandableAdapter {
	private List<EntityDpMenu> dpMenus;
	private final int group_view = R.layout.item_goods_detial_dp_group_for_goods;
	/**
	 * The order of these ids matters: `getGroupView` reads index 0 as the number text, 1 as the
	 * title and 2 as the arrow icon.
	 */
	private final int[] group_viewid = { R.id.txt_menu_position,
			R.id.txt_menu_title, R.id.img_ico_right };

	private final int child_view = R.layout.item_goods_detial_dp_child_for_goods;
	/**
	 * `getChildView` reads these by index: 0 photo, 1 subject, 2 bundle price, 3 usual price, 4
	 * checkbox.
	 */
	private final int[] child_viewid = { R.id.item_imageview_id,
			R.id.item_textview_id, R.id.item_discount_id,
			R.id.item_price_id,R.id.check_ischeck };

	private Context context;

	public AdapterGoodsDetialdp(LayoutInflater inflater, List<EntityDpMenu> list,
			Context context) {
		super(inflater);
		dpMenus = list;
		
		this.context = context;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return dpMenus.get(groupPosition).getGoodslist().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final EntityDpMenuGoods menu = 
				dpMenus.get(groupPosition).getGoodslist().get(childPosition);
		ChildHolder cHolder;
		if (convertView == null) {
			
			// The `findViewById` calls run only for a freshly inflated row. Reused rows skip the
			// lookups and take the cached holder from the tag.
			convertView = this.getInflater().inflate(child_view, null);
			cHolder = new ChildHolder();
			// 初始化子类
			cHolder.Photo = (ImageView) convertView
					.findViewById(child_viewid[0]);
			cHolder.subject = (TextView) convertView
					.findViewById(child_viewid[1]);
			cHolder.price_menu = (TextView) convertView
					.findViewById(child_viewid[2]);
			cHolder.price_old = (MyTextView) convertView
					.findViewById(child_viewid[3]);
			cHolder.checked = (CheckBox) convertView
					.findViewById(child_viewid[4]);
			cHolder.price_old.setDelete(true);
			
			cHolder.shenTextView=(TextView)convertView.findViewById(R.id.shenTextView);
			
			cHolder.spriceTextView=(TextView)convertView.findViewById(R.id.spriceTextView);
			
			
			convertView.setTag(cHolder);
		} else {
			cHolder = (ChildHolder) convertView.getTag();
		}

        // Binding runs on every call, whether the view is new or recycled, so values left from a
        // row's previous item are always overwritten.
        GlideImageLoader2.getInstance().displayGoods(context, cHolder.Photo, menu.getPhoto());
		cHolder.subject.setText(menu.getSubject());
		cHolder.price_menu.setText("套餐价：¥ " + menu.getZprice());
		cHolder.price_old.setText("E宠价：¥ " + menu.getSale_price());
		// The checkbox only mirrors the entity's `isCheck`. The adapter never writes the state
		// back, so a change must be made on the entity and then followed by
		// `notifyDataSetChanged`.
		cHolder.checked.setChecked(menu.isCheck());
		// A new listener is set on each bind and replaces the one from the row's previous use. The
		// positions it captures therefore always belong to the current row.
		cHolder.Photo.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				ClickChild(0, groupPosition, childPosition);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		
		
		//标记
		cHolder.spriceTextView.setText(menu.getSave_txt().getText());
		cHolder.shenTextView.setText(menu.getSave_txt().getIcon_char());


		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The child count is taken from the menu's `getSize` rather than the goods list length.
		return dpMenus.get(groupPosition).getSize();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return dpMenus.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// There is one group per menu; a null list gives 0 groups.
		return dpMenus == null ? 0 : dpMenus.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHolder gHolder;
		if (convertView == null) {
			convertView = this.getInflater().inflate(group_view, null);
			gHolder = new GroupHolder();
			// 初始化父类
			gHolder.menu_posi = (TextView) convertView
					.findViewById(group_viewid[0]);
			gHolder.tip = (TextView) convertView.findViewById(group_viewid[1]);
			gHolder.ico = (ImageView) convertView.findViewById(group_viewid[2]);
			convertView.setTag(gHolder);
		} else {
			gHolder = (GroupHolder) convertView.getTag();
		}
		// The arrow is set on every bind because a recycled header may come from a group in the
		// opposite state.
		if (isExpanded) {
			gHolder.ico.setImageResource(R.drawable.ico_down);
		} else {
			gHolder.ico.setImageResource(R.drawable.ico_right);
		}
		// Numbering is 1-based, so group 0 shows "套餐：1".
		gHolder.menu_posi.setText("套餐："+(groupPosition+1));
		// The group title is the menu's `toString()` parsed as HTML, so any markup in it is
		// rendered.
		gHolder.tip.setText(Html.fromHtml(dpMenus.get(groupPosition).toString()));
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void onDestory() {
		if (dpMenus != null) {
			// This empties the caller's list as well, since the field holds the same object the
			// constructor was given.
			dpMenus.clear();
			dpMenus = null;
		}
	}


	class GroupHolder {// 父条目的holder
		public TextView menu_posi,tip;
		public ImageView icon,ico;

	}

	class ChildHolder {// 子项的holder
		public TextView price_menu,subject,shenTextView;
		public TextView spriceTextView;
		public MyTextView price_old;
		public ImageView Photo;
		public CheckBox checked;

	}

}
