/*
 * Adapts a list of cart order groups to an expandable list. Each EntityCartOrderInfo becomes a
 * group row drawn by a CartItemOrderView, and each entry of its getInfos() list becomes a child
 * row drawn by a CartItemView. Rows are inflated once and then reused through holder objects
 * stored as the view's tag. The one OnCartListener given to setOnCartListener is passed to every
 * row view at bind time, so rows bound before it is set carry a null listener until they are bound
 * again.
 */
package com.allavio.android.app.adapter.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BasicExpanAdapter;
import com.allavio.android.app.entity.cart.EntityCartGoodsInfo;
import com.allavio.android.app.entity.cart.EntityCartOrderInfo;
import com.allavio.android.app.manager.cart.OnCartListener;
import com.allavio.android.app.view.cart.CartItemOrderView;
import com.allavio.android.app.view.cart.CartItemView;

import java.util.List;

import app.util.LogUtils2;

public class AdapterCart extends BasicExpanAdapter {

    /**
     * Keeps the order view found in an inflated group row, so a reused row skips findViewById.
     */
    class GroupHolder {
        public CartItemOrderView orderView;
    }

    /**
     * Keeps the goods view found in an inflated child row, for the same reuse.
     */
    class ChildHolder {
        public CartItemView cartItemView;
    }

    /**
     * The caller's list is stored by reference. Only getGroupCount and getGroupView check it for
     * null; the other accessors index into it directly.
     */
    private List<EntityCartOrderInfo> infos;
    public int view = R.layout.item_cart;

    private OnCartListener cartListener;

    public final int g_view = R.layout.item_cart_group;

    // ------------------------------------------------------------------------------------------------------------------------------------------
    // 构造方法
    // ------------------------------------------------------------------------------------------------------------------------------------------
    public AdapterCart(LayoutInflater inflater,
                       List<EntityCartOrderInfo> infos) {
        super(inflater);
        this.infos = infos;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return infos.get(groupPosition).getInfos().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child position is used as the id, so with hasStableIds true an id is unique only
        // within its group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = getInflater().inflate(this.view, null);
            holder.cartItemView = (CartItemView) convertView.findViewById(R.id.item_cart_goods_view);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // When a position is out of range nothing is bound, and a reused row keeps showing
        // whatever it showed before.
        if (groupPosition < infos.size() && childPosition < infos.get(groupPosition).getInfos().size()) {
            holder.cartItemView.setCartGoodsInfo(infos.get(groupPosition).getInfos().get(childPosition), groupPosition, childPosition);
            holder.cartItemView.setOnCartListener(this.cartListener);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from getSize(), while getChildView reads getInfos(). If the two
        // disagree, the extra positions get rows that keep their earlier content.
        return infos.get(groupPosition).getSize();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return infos.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (infos == null) {
            return 0;
        }
        return infos.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(this.g_view, null);
            holder = new GroupHolder();
            holder.orderView = (CartItemOrderView) convertView.findViewById(R.id.item_cart_order_view);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        if (!(infos == null || infos.isEmpty())) {
            if (groupPosition < infos.size()) {
                holder.orderView.setCartOrderInfo(infos.get(groupPosition), groupPosition);
                holder.orderView.setOnCartListener(this.cartListener);
            }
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

    /**
     * Clears nothing of its own: infos is left untouched, and the log text says the cart data is
     * global and must not be cleared.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        LogUtils2.logInfo("购物车数据是全局的：不能清除");
    }

    public void setOnCartListener(OnCartListener cartListener) {
        this.cartListener = cartListener;
    }
}
