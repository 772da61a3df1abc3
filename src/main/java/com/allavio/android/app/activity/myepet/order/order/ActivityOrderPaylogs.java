/*
 * Shows an order's payment method and its payment records, taken from the "payway" and "paylogs"
 * intent extras without any network request. onCreate attaches an adapter over payLogs, then
 * FormatToPaylogs refills that same list from the JSON. notifyDataSetChanged then refreshes the
 * adapter and switches between the list and a no-records message.
 */
package com.allavio.android.app.activity.myepet.order.order;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.order.orderdetial.AdapterOrderPayLog;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDPaylog;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单支付记录
 */

public class ActivityOrderPaylogs extends BaseHeadActivity {
    private TextView textView;
    private ListView listView;
    private AdapterOrderPayLog orderPayLog;
    /**
     * The adapter shares this list, so it is changed in place with clear and addAll, never
     * replaced.
     */
    private final List<EntityOrderDPaylog> payLogs = new ArrayList<>();

    protected void FormatToPaylogs(String type, String paylogs) {
        textView.setText(Html.fromHtml(type));
        payLogs.clear();
        // When paylogs is null or empty the list stays empty and "暂无支付记录" is shown.
        if (!TextUtils.isEmpty(paylogs)) {
            payLogs.addAll(JSON.parseArray(paylogs, EntityOrderDPaylog.class));
        }
        notifyDataSetChanged();
    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int linkid, Object... obj) {
        super.ResultSucceed(jsonObject, linkid, obj);
    }

    protected void notifyDataSetChanged() {
        BaseAdapter adapter = this.orderPayLog;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (payLogs.isEmpty()) {
            setNocontent("暂无支付记录");
        } else {
            getHeadView().setVisiNocontent(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_order_paylog_list);
        setTitle("支付记录");
        textView = findViewById(R.id.textViewPayfor);
        listView = findViewById(R.id.android_list);
        listView.setOnItemClickListener(this);
        orderPayLog = new AdapterOrderPayLog(getLayoutInflater(), payLogs);
        listView.setAdapter(orderPayLog);
        notifyDataSetChanged();
        // The payway text is wrapped in #FC6E51 colour HTML after the label.
        FormatToPaylogs("支付方式　" + StringUtils.colorHtml(getIntent().getStringExtra("payway"), "#FC6E51"), getIntent().getStringExtra("paylogs"));

    }
}
