/*
 * Binds a list of orders into rows of the order-list layout, caching each row's child views in a
 * ViewHolder kept in the row's tag so recycled rows skip the lookups. Each row shows the order id,
 * the amount and state as HTML, a warehouse icon and a horizontal goods strip, plus up to three
 * action buttons taken from the order's button list. Every click is reported through
 * BasicAdapter.OnAdapterClick, which carries a code, the row position and, for buttons, the button
 * entity. onDestory empties and drops the list, after which getCount reports zero.
 */
package com.allavio.android.app.adapter.myepet.order;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderButtom;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderInfo;
import com.allavio.android.app.view.cart.OrderWareIco;
import com.allavio.android.app.view.goods.GoodsGroup.GoodsScrollView;

import java.util.List;

public class AdapterOrderList extends BitmapAdapter {
    /**
     * 信息数据
     */
    private List<EntityMyOrderInfo> infos;
    /**
     * 每条item的视图
     */
    private int view = R.layout.item_myorder_layout;
    /**
     * 视图中的IDS
     */
    private int[] viewid = {R.id.txtOrderListOid, R.id.txtOrderListMoney,
            R.id.icoOrderListWare, R.id.txtOrderListstate,
            R.id.order_list_goods_view, R.id.btnOrderlist1, R.id.btnOrderlist2,
            R.id.btnOrderlist3};

    public AdapterOrderList(LayoutInflater inflater,
                            List<EntityMyOrderInfo> infos) {
        super(inflater);
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws no rows instead of failing.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row inflates and looks up its children; a recycled row reuses the holder
        // stored by setTag below.
        if (convertView == null) {
            convertView = getInflater().inflate(view, null);
            holder = new ViewHolder();
            holder.txtOid = (TextView) convertView.findViewById(viewid[0]);
            holder.txtMoney = (TextView) convertView.findViewById(viewid[1]);
            holder.wareIco = (OrderWareIco) convertView
                    .findViewById(viewid[2]);
            holder.state = (TextView) convertView.findViewById(viewid[3]);
            holder.goodsView = (GoodsScrollView) convertView
                    .findViewById(viewid[4]);
            holder.btn1 = (TextView) convertView.findViewById(viewid[5]);
            holder.btn2 = (TextView) convertView.findViewById(viewid[6]);
            holder.btn3 = (TextView) convertView.findViewById(viewid[7]);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EntityMyOrderInfo info = infos.get(position);
        holder.txtOid.setText(info.getOidStr());
        // The amount and the state go through Html.fromHtml, so markup in these strings shows as
        // styled text rather than raw tags.
        holder.txtMoney.setText(Html.fromHtml(info.getSunmonyStr()));
        holder.wareIco.setWareName(info.getDisplay_name());
        holder.wareIco.setInfo(info.getIcoInfo());
        holder.state.setText(Html.fromHtml(info.getStats()));
        holder.goodsView.setGoodsInfos(info.getGoodsInfos());
        // The goods strip gets code 3 both as a plain click listener and as its own adapter click,
        // so taps on the strip and on goods inside it reach the same handler with this row's
        // position.
        holder.goodsView.setOnClickListener(new BasicAdapter.OnAdapterClick(3, position));
        holder.goodsView.setOnAdapterClick(new BasicAdapter.OnAdapterClick(3, position));
        // All three buttons are hidden first because a recycled row still shows the previous
        // order's buttons; the loop then reveals only those this order has.
        holder.btn1.setVisibility(View.GONE);
        holder.btn2.setVisibility(View.GONE);
        holder.btn3.setVisibility(View.GONE);
        // Button index 0 maps to btn1, 1 to btn2 and 2 to btn3, and any index above 2 matches no
        // branch and is not shown. With two buttons, i runs 1 then 0, so btn2 and btn1 appear and
        // btn3 stays gone.
        for (int i = info.getButton().size() - 1; i > -1; i--) {
            EntityMyOrderButtom button = info.getButton().get(i);
            if (i == 2) {
                holder.btn3.setVisibility(View.VISIBLE);
                holder.btn3.setText(button.getContent());
                // The click code is the status of the button's pop entity, so the handler can tell
                // which action to run, with the button passed along.
                holder.btn3.setOnClickListener(new BasicAdapter.OnAdapterClick(button
                        .getPop().getStatus(), position, button));
            }
            if (i == 1) {
                holder.btn2.setVisibility(View.VISIBLE);
                holder.btn2.setText(button.getContent());
                holder.btn2.setOnClickListener(new BasicAdapter.OnAdapterClick(button
                        .getPop().getStatus(), position, button));
            }
            if (i == 0) {
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn1.setText(button.getContent());
                holder.btn1.setOnClickListener(new BasicAdapter.OnAdapterClick(button
                        .getPop().getStatus(), position, button));
            }

        }
        return convertView;
    }


    @Override
    public void onDestory() {
        super.onDestory();
        if (infos != null) {
            infos.clear();
            infos = null;
        }
    }

    /**
     * 通用的视图
     *
     */
    class ViewHolder {
        public OrderWareIco wareIco;
        public TextView txtOid;
        public TextView txtMoney;
        public TextView state;

        public GoodsScrollView goodsView;
        public TextView btn1;
        public TextView btn2;
        public TextView btn3;
    }

}
