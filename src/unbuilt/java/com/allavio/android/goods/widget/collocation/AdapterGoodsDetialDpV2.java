/*
 * Adapts a list of EntityDpMenu bundles for an expandable list in a reduced form. getGroupCount
 * reports one group whenever the list is set. Each group header is a plain empty View. Child rows
 * are inflated from their own layout, with a ChildHolder attached as the tag, but no fields are
 * looked up or filled. Children are read from the bundle's goods list while their count comes from
 * the bundle's getSize. After onDestory drops the list, the group count is zero.
 */
package com.allavio.android.goods.widget.collocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.goods.R;
import com.widget.library.adapter.BaseExpandableAdapter;
import com.widget.library.widget.MyTextView;

import java.util.List;

public class AdapterGoodsDetialDpV2 extends BaseExpandableAdapter {
    
    /**
     * Held by reference from the constructor; every lookup indexes it directly, so it must be
     * non-null for any call other than getGroupCount.
     */
    private List<EntityDpMenu> dpMenus;
    private Context context;


    /**
     * Item：child的布局文件
     */
    private final int child_view= R.layout.item_goods_detial_dp_child_for_goods_2;


    public AdapterGoodsDetialDpV2(LayoutInflater inflater, List<EntityDpMenu> dpMenus,Context context){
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
		// The count comes from getSize rather than the goods list length, so getSize must not
		// exceed that list's size or getChild and getChildView would index past its end.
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
		// A null convertView means no recycled row is available, so a new one is inflated and
		// tagged; otherwise the holder tagged on an earlier call is reused.
		if (convertView == null) {
			convertView = getInflater().inflate(child_view, null);
			holder = new ChildHolder();
			convertView.setTag(holder);
		} else {
			holder = (ChildHolder) convertView.getTag();
		}
		return convertView;
	}
	@Override
	public Object getGroup(int groupPosition) {
		return dpMenus.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return dpMenus == null ? 0 : 1;
	}

	@Override
	public long getChildId(int arg0, int arg1) {
		return arg1;
	}

	@Override
	public long getGroupId(int arg0) {
		return arg0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
        // Returns convertView as given, or an empty view on the first call for a group.
        if (convertView == null) {
            convertView = new View(parent.getContext());
        }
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
