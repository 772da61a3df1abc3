/*
 * Adapts a list of EntityDpMenu bundles for an expandable list. Each group is one bundle, numbered
 * from 1 and showing the bundle's toString parsed as HTML. Each child is an EntityDpMenuGoods from
 * that bundle's goods list, showing photo, title, bundle price, sale price, check state and save
 * text. Widgets are looked up once per new row and cached in GroupHolder and ChildHolder tags, so
 * later calls only rebind data. Tapping a child's photo reports ClickChild with command 0 to the
 * listener set on the adapter.
 */
package com.allavio.android.goods.widget.collocation;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.goods.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.adapter.BaseExpandableAdapter;
import com.widget.library.widget.MyTextView;

import java.util.List;

public class AdapterGoodsDetialdp extends BaseExpandableAdapter {
    
    /**
     * The same list object passed to the constructor; onDestory clears it in place, so any other
     * code holding that list also sees it empty.
     */
    private List<EntityDpMenu> dpMenus;
    private Context context;


    /**
     * item：group的布局文件
     */
    private final int group_view= R.layout.item_goods_detial_dp_group_for_goods;
    /**
     * 对应group布局文件中组件的ID
     */
    private final int[]group_viewid = new int[]{
            R.id.txt_menu_position,
            R.id.txt_menu_title,
            R.id.img_ico_right
    };


    /**
     * Item：child的布局文件
     */
    private final int child_view= R.layout.item_goods_detial_dp_child_for_goods;
    /**
     * 对应child布局文件中组件的ID
     */
    private final int[]child_viewid = new int[]{
            R.id.item_imageview_id,
            R.id.item_textview_id,
            R.id.item_discount_id,
            R.id.item_price_id,
            R.id.check_ischeck
    };

    public AdapterGoodsDetialdp(LayoutInflater inflater, List<EntityDpMenu> dpMenus,Context context){
        super(inflater);
        this.dpMenus = dpMenus;
        this.context = context;
        
    }



    @Override
    public void onDestory() {
        if(dpMenus!=null){
            dpMenus.clear();
            dpMenus = null;
        }
    }

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return dpMenus.get(groupPosition).getGoodslist().get(childPosition);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The count comes from getSize while getChild and getChildView index the goods list, so
		// the two must agree.
		return dpMenus.get(groupPosition).getSize();
	}
    class ChildHolder {
		// 图片,标题,现价,原价,图标,描述
		public ImageView Photo;
		public TextView subject, price_menu,shenTextView,spriceTextView;
		public MyTextView price_old;
		public CheckBox checked;

	}
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		EntityDpMenuGoods itemBean = dpMenus.get(groupPosition).getGoodslist()
				.get(childPosition);
		ChildHolder holder = null;
		if (convertView == null) {
			convertView = getInflater().inflate(child_view, null);
			holder = new ChildHolder();
			holder.Photo = (ImageView) convertView.findViewById(child_viewid[0]);
			holder.subject = (TextView) convertView.findViewById(child_viewid[1]);
			holder.price_menu = (TextView) convertView.findViewById(child_viewid[2]);
			holder.price_old = (MyTextView) convertView.findViewById(child_viewid[3]);
			// Configured only when the row is inflated, so a recycled row keeps this setting
			// without repeating it.
			holder.price_old.setDelete(true);
			holder.checked = (CheckBox) convertView.findViewById(child_viewid[4]);
			holder.shenTextView = (TextView) convertView.findViewById(R.id.shenTextView);
			holder.spriceTextView = (TextView) convertView.findViewById(R.id.spriceTextView);
			convertView.setTag(holder);
		} else {
			holder = (ChildHolder) convertView.getTag();
		}
		// Every field is rebound on each call, including the check box from isCheck, so a recycled
		// row never shows the previous item's values.
		ImageLoader.getInstance().displayImage(context, holder.Photo, itemBean.getPhoto());
		holder.subject.setText(itemBean.getSubject());
		holder.price_menu.setText("套餐价：¥ " + itemBean.getZprice());
		holder.price_old.setText("E宠价：¥ " + itemBean.getSale_price());
		holder.checked.setChecked(itemBean.isCheck());
		// A new listener is made per bind so it captures this row's positions; command 0 is the
		// case the dialog's ClickChild switches on.
		holder.Photo.setOnClickListener(new View.OnClickListener() {

			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				ClickChild(0,
						groupPosition, childPosition);
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});
		// getSave_txt must return non-null here, as both its text and icon are read without a
		// check.
		holder.spriceTextView.setText(itemBean.getSave_txt().getText());
		holder.shenTextView.setText(itemBean.getSave_txt().getIcon_char());
		return convertView;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return dpMenus.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return dpMenus == null ? 0 : dpMenus.size();
	}

	@Override
	public long getChildId(int arg0, int arg1) {
		// IDs are the positions themselves while hasStableIds reports true, so the list must keep
		// its order for an ID to keep meaning the same item.
		return arg1;
	}

	@Override
	public long getGroupId(int arg0) {
		return arg0;
	}

    class GroupHolder {
        public TextView menu_posi, tip;
        public ImageView icon, ico;
    }
	@Override
	public View getGroupView(int groupPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {

		GroupHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(group_view,
					null);
			holder = new GroupHolder();
			holder.menu_posi = (TextView) convertView
					.findViewById(group_viewid[0]);
			holder.tip = (TextView) convertView
					.findViewById(group_viewid[1]);
			holder.ico = (ImageView) convertView
					.findViewById(group_viewid[2]);

			convertView.setTag(holder);
		} else {
			holder = (GroupHolder) convertView.getTag();
		}
		// The second flag is the group's expanded state as ExpandableListAdapter supplies it: down
		// arrow when expanded, right arrow when collapsed.
		if (isLastChild) {
			holder.ico.setImageResource(R.drawable.ico_down);
		} else {
			holder.ico.setImageResource(R.drawable.ico_right);
		}
		// Positions are zero-based, so group 0 shows 套餐：1.
		holder.menu_posi.setText("套餐："+(groupPosition+1));
		holder.tip.setText(Html.fromHtml(dpMenus.get(groupPosition).toString()));
		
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
}
