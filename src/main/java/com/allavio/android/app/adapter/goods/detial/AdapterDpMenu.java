/*
 * Feeds an expandable list from EntityDpMenu groups, each holding a goods list as its children.
 * The base class receives a group layout with three ids and a child layout with five. Views are
 * looked up on every bind, not cached. Photo taps go out through ClickChild with type 0 and are
 * then passed to the analytics click tracker. onDestory drops the group list, leaving zero groups.
 */
package com.allavio.android.app.adapter.goods.detial;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.adapter.BasicExpanAdapter;
import com.allavio.android.app.entity.goods.detial.EntityDpMenu;
import com.allavio.android.app.entity.goods.detial.EntityDpMenuGoods;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyTextView;

import java.util.List;

/**
 * 搭配购套餐列表：组为“套餐N + 标题”，子项为套餐内的商品（图片、名称、套餐价、原价、选中状态）。
 * 点击商品图片回调 ClickChild(0, 组, 子项)，由界面打开商品详情。
 */
public class AdapterDpMenu extends BasicExpanAdapter {

    private List<EntityDpMenu> dpmenus;

    public AdapterDpMenu(LayoutInflater inflater, List<EntityDpMenu> dpmenus) {
        super(inflater, R.layout.item_goods_detial_dp_group_for_goods,
                new int[]{R.id.txt_menu_position, R.id.txt_menu_title, R.id.img_ico_right},
                R.layout.item_goods_detial_dp_child_for_goods,
                new int[]{R.id.item_imageview_id, R.id.item_textview_id, R.id.item_discount_id,
                        R.id.item_price_id, R.id.check_ischeck});
        this.dpmenus = dpmenus;
    }

    @Override
    public int getGroupCount() {
        return dpmenus == null ? 0 : dpmenus.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from getSize, while getChild and getChildView index getGoodslist, so
        // getSize must not exceed that list's size.
        return dpmenus.get(groupPosition).getSize();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dpmenus.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dpmenus.get(groupPosition).getGoodslist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Group ids and child ids are the raw positions, so child ids repeat in every group.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A view is inflated only when none is offered for reuse. The lookups below run on
            // every bind, so a reused view shows the group now asked for.
            convertView = getInflater().inflate(getGview(), null);
        }
        // Titles count from one: group position 0 shows 套餐1. The title text is menu.toString()
        // parsed as HTML, and the arrow icon follows isExpanded.
        EntityDpMenu menu = dpmenus.get(groupPosition);
        ((TextView) convertView.findViewById(getGviewid()[0])).setText("套餐" + (groupPosition + 1));
        ((TextView) convertView.findViewById(getGviewid()[1])).setText(Html.fromHtml(menu.toString()));
        ((ImageView) convertView.findViewById(getGviewid()[2]))
                .setImageResource(isExpanded ? R.drawable.ico_down : R.drawable.ico_right);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(getCview(), null);
        }
        // Every field is reset on each bind, including the check box set from goods.isCheck, so a
        // reused child view keeps no state from another goods.
        EntityDpMenuGoods goods = dpmenus.get(groupPosition).getGoodslist().get(childPosition);
        ImageView photo = (ImageView) convertView.findViewById(getCviewid()[0]);
        DisPlayImgGoods(photo, goods.getPhoto());
        ((TextView) convertView.findViewById(getCviewid()[1])).setText(goods.getSubject());
        ((TextView) convertView.findViewById(getCviewid()[2])).setText("¥ " + goods.getZprice());
        MyTextView oldPrice = (MyTextView) convertView.findViewById(getCviewid()[3]);
        // The original price view gets setDelete(true) on each bind and shows "¥ " plus the sale
        // price, e.g. "¥ 59". The combo price above is built the same way from getZprice.
        oldPrice.setDelete(true);
        oldPrice.setText("¥ " + goods.getSale_price());
        ((CheckBox) convertView.findViewById(getCviewid()[4])).setChecked(goods.isCheck());
        // The listener is replaced on each bind, so it carries the group and child positions of
        // the goods now shown.
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ClickChild(0, groupPosition, childPosition);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    @Override
    public void onDestory() {
        super.onDestory();
        dpmenus = null;
    }
}
