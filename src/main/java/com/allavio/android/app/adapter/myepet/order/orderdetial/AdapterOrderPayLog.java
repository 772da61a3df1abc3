/*
 * Shows the payment records of an order detail, one row per record, with the pay id rendered from
 * HTML and the message as plain text. Rows are reused when the list passes one back, but the two
 * text views are looked up again on each bind.
 */
package com.allavio.android.app.adapter.myepet.order.orderdetial;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDPaylog;

import java.util.List;

/**
 * 订单支付记录: 每行支付单号(服务端给的 HTML)和说明, 同 PayLogView 的行
 */
public class AdapterOrderPayLog extends BasicAdapter {
    private final List<EntityOrderDPaylog> payLogs;

    public AdapterOrderPayLog(LayoutInflater inflater, List<EntityOrderDPaylog> payLogs) {
        super(inflater);
        this.payLogs = payLogs;
    }

    @Override
    public int getCount() {
        // A null list shows as no rows.
        return payLogs == null ? 0 : payLogs.size();
    }

    @Override
    public EntityOrderDPaylog getItem(int position) {
        return payLogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against the parent without attaching it keeps the layout params that the
            // list gives the row.
            convertView = getInflater().inflate(R.layout.item_orderdetial_paylogs_layout, parent, false);
        }
        EntityOrderDPaylog log = getItem(position);
        ((TextView) convertView.findViewById(R.id.pay_id_text)).setText(Html.fromHtml(log.getPayid()));
        ((TextView) convertView.findViewById(R.id.pay_msg_text)).setText(log.getMsg());
        return convertView;
    }
}
