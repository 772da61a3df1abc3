/*
 * Expandable list adapter where each group is an EntityDpMenu package and its children are the
 * EntityDpMenuGoods in that package's goods list. Group rows show "套餐" with a one-based index, a
 * remote icon, an arrow that follows the expanded state, and the menu's toString rendered as HTML.
 * Child rows show photo, title, price, a struck-through sale price, a checkbox mirroring isCheck,
 * and a save label whose background takes the colour from the item's save text. A photo click is
 * passed to ClickChild with code 0 and the group and child positions. onDestory clears and drops
 * dpmenus, after which getGroupCount reports zero.
 */
package com.allavio.android.app.adapter.goods.detial;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BasicExpanAdapter;
import com.allavio.android.app.entity.goods.detial.EntityDpMenu;
import com.allavio.android.app.entity.goods.detial.EntityDpMenuGoods;
import com.allavio.android.user.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyTextView;

import java.util.List;

import app.image.GlideImageLoader2;

public class AdapterGoodsDetialdp extends BasicExpanAdapter {

    private final int group_view = R.layout.item_goods_detial_dp_group_for_goods;

    private final int[] group_viewid = new int[]{R.id.txt_menu_position,
            R.id.txt_menu_title, R.id.img_ico_right
    };

    private final int child_view = R.layout.item_goods_detial_dp_child_for_goods;

    /**
     * Index order matters in getChildView: 0 photo, 1 title, 2 package price, 3 old price, 4
     * checkbox; the ids come from two different R classes.
     */
    private final int[] child_viewid = new int[]{com.pay.library.R.id.item_imageview_id,
            com.pay.library.R.id.item_textview_id, com.pay.library.R.id.item_discount_id,
            com.pay.library.R.id.item_price_id,
            R.id.check_ischeck
    };

    private Context context;

    private List<EntityDpMenu> dpmenus;

    public AdapterGoodsDetialdp(LayoutInflater infalter,
                                List<EntityDpMenu> dpmenus, Context context) {
        super(infalter);
        this.dpmenus = dpmenus;
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // getChildView reads getGoodslist() at indexes up to getChildrenCount()-1, which comes
        // from getSize(), so getSize() must not exceed the goods list length.
        return dpmenus.get(groupPosition).getGoodslist().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        EntityDpMenuGoods goods = dpmenus.get(groupPosition).getGoodslist()
                .get(childPosition);

        if (null == convertView) {
            convertView = getInflater().inflate(child_view, null);
            holder = new ChildHolder();
            holder.Photo = (ImageView) convertView
                    .findViewById(child_viewid[0]);
            holder.subject = (TextView) convertView
                    .findViewById(child_viewid[1]);
            holder.price_menu = (TextView) convertView
                    .findViewById(child_viewid[2]);

            holder.price_old = (MyTextView) convertView
                    .findViewById(child_viewid[3]);
            // The strike-through style is set once at inflate time because it is the same for
            // every child row.
            holder.price_old.setDelete(true);
            holder.checked = (CheckBox) convertView
                    .findViewById(child_viewid[4]);
            holder.shenTextView = convertView.findViewById(R.id.shenTextView);
            holder.spriceTextView = convertView.findViewById(R.id.spriceTextView);

            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }


        GlideImageLoader2.getInstance().displayGoods(context,holder.Photo,goods.getPhoto());

        holder.subject.setText(goods.getSubject());
        holder.price_menu.setText("¥ " + goods.getZprice());
        // The old price label is the sprice string resource followed by "¥ " and the sale price.
        holder.price_old.setText(convertView.getContext().getResources().getString(R.string.sprice) + "¥ " + goods.getSale_price());
        // The checkbox is reset from the model on each bind so recycled rows never show another
        // item's check state.
        holder.checked.setChecked(goods.isCheck());
        // The listener is rebuilt on each bind so it reports the positions of the row now shown.
        holder.Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ClickChild(0, groupPosition, childPosition);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 【省】
        holder.spriceTextView.setText(goods.getSave_txt().getText());
        holder.shenTextView.setText(goods.getSave_txt().getIcon_char());
        ((GradientDrawable) holder.shenTextView.getBackground().mutate()).setColor(Color.parseColor(goods.getSave_txt().getIcon_color()));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return dpmenus.get(groupPosition).getSize();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dpmenus.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null package list shows no groups.
        return null == dpmenus ? 0 : dpmenus.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupHolder group = null;
        if (null == convertView) {
            convertView = getInflater().inflate(group_view, null);
            group = new GroupHolder();
            group.menu_posi = (TextView) convertView
                    .findViewById(group_viewid[0]);
            group.tip = (TextView) convertView.findViewById(group_viewid[1]);
            // 展开收缩图标
            group.ico = (ImageView) convertView.findViewById(group_viewid[2]);
            // 前面图标
            group.icon = (ImageView) convertView.findViewById(androidx.media.R.id.icon);
            convertView.setTag(group);
        } else {
            group = (GroupHolder) convertView.getTag();
        }
        // The leading icon is reloaded on every bind because group rows are recycled across
        // packages.
        GlideImageLoader2.getInstance().display(group.icon, dpmenus.get(groupPosition).getIcon());
        // Down arrow when expanded, right arrow when collapsed, set on each bind to match the
        // current state.
        if (isExpanded) {
            group.ico.setImageResource(com.pay.library.R.drawable.ico_down);
        } else {
            group.ico.setImageResource(com.pay.library.R.drawable.ico_right);
        }

        // Positions are zero-based, so group 0 reads "套餐1".
        group.menu_posi.setText("套餐" + (groupPosition + 1));
        // Any HTML markup returned by the menu's toString is rendered rather than shown as text.
        group.tip.setText(Html.fromHtml(dpmenus.get(groupPosition).toString()));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Reports stable ids, with group ids equal to group position and child ids equal to child
        // position.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child clicks reach the list's own click handling as well
        // as the photo listener.
        return true;
    }

    @Override
    public void onDestory() {
        if (null != dpmenus) {
            dpmenus.clear();
            dpmenus = null;
        }
    }

    class GroupHolder {
        public TextView menu_posi;

        public TextView tip;

        public ImageView ico, icon;
    }

    class ChildHolder {

        public ImageView Photo;

        public TextView subject;

        public TextView price_menu;

        public MyTextView price_old;

        public CheckBox checked;

        public TextView shenTextView;

        public TextView spriceTextView;

    }

}
