/*
 * Shows the goods of a single bundle menu in an expandable list. The group count is capped at one,
 * so only the menu at index 0 is ever asked for. The group header is a blank placeholder view.
 * Child rows are inflated from a layout and reused through a holder stored as the view tag. The
 * menu list is shared with the caller by reference, and `onDestory` empties it and drops it.
 */
package com.allavio.android.app.goods.widget.collocation;

import com.allavio.android.app.entity.goods.detial.EntityDpMenuGoods;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.goods.R;
import com.widget.library.adapter.BaseExpandableAdapter;
import com.widget.library.widget.MyTextView;

import java.util.List;

public class AdapterGoodsDetialDpV2 extends BaseExpandableAdapter {
    private List<EntityDpMenu> dpMenus;
    private final int child_view = R.layout.item_goods_detial_dp_child_for_goods_2;


    private Context context;

    public AdapterGoodsDetialDpV2(LayoutInflater inflater, List<EntityDpMenu> list,
                                 Context context) {
        super(inflater);
        dpMenus = list;

        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are found through the menu's goods list, so both positions must be in range or
        // `get` throws.
        return dpMenus.get(groupPosition).getGoodslist().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain child positions. This matches `hasStableIds` returning true only while the
        // list does not change order.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        EntityDpMenuGoods menu = dpMenus.get(groupPosition).getGoodslist()
                .get(childPosition);
        ChildHolder cHolder;
        // Inflates a row and attaches an empty holder only when the list has no recycled view.
        // Otherwise it reuses the holder from the view's tag.
        if (convertView == null) {

            convertView = this.getInflater().inflate(child_view, null);
            cHolder = new ChildHolder();
            convertView.setTag(cHolder);
        } else {
            cHolder = (ChildHolder) convertView.getTag();
        }


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from the menu's `getSize`, not the goods list length. `getChild`
        // therefore relies on that list holding at least that many entries.
        return dpMenus.get(groupPosition).getSize();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dpMenus.get(groupPosition);
    }

    /**
     * Three menus yield 1, and a null or empty list yields 0. With 0 the list asks for no group or
     * child at all.
     */
    @Override
    public int getGroupCount() {
        // only a single group is shown
        return dpMenus == null || dpMenus.isEmpty() ? 0 : 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A bare `View` with no content stands in for the header, so nothing visible is drawn
            // above the children.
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

    @Override
    public void onDestory() {
        if (dpMenus != null) {
            // `clear()` empties the very list the constructor received, so the caller's copy is
            // emptied too. Nulling the field afterwards makes `getGroupCount` return 0.
            dpMenus.clear();
            dpMenus = null;
        }
    }

    class ChildHolder {// 子项的holder
        public TextView price_menu,subject,shenTextView;
        public TextView spriceTextView;
        public MyTextView price_old;
        public ImageView Photo;
        public CheckBox checked;
    }

}
