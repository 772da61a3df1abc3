/*
 * A vertical list view of discount entries, placed as the custom body of the fee-detail dialog
 * built by OrderDetialMoneyView. init inflates the popup layout and fixes a linear layout manager,
 * and setData attaches an adapter over the given entries.
 */
package com.allavio.android.app.view.myepet.order.detial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.adapter.myepet.order.orderdetial.AdapterOrderDetailMoney;
import com.allavio.android.app.entity.myepet.order.detail.EntityDiscountArr;
import com.pay.library.R;

import java.util.ArrayList;

public class OrderDetailMoneyDialogView extends LinearLayout {
    private RecyclerView list;
    private AdapterOrderDetailMoney adapter;

    public OrderDetailMoneyDialogView(Context context) {
        super(context);
        init(context);
    }

    public OrderDetailMoneyDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderDetailMoneyDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout, so list can be found inside it
        // right after.
        LayoutInflater.from(context).inflate(R.layout.view_popup_order_money, this);
        list = findViewById(R.id.list);
        // The layout manager is set once here, and setData only swaps adapters.
        list.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setData(ArrayList<EntityDiscountArr> data) {
        // Each call builds a new adapter, so the previous entries are replaced completely rather
        // than appended to.
        adapter = new AdapterOrderDetailMoney(data);
        list.setAdapter(adapter);
    }
}
