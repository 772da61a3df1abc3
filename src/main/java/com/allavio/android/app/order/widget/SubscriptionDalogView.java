/*
 * Lays out two grids, one of subscribe-times entries and one of cycle entries, plus a tip text.
 * Each grid is drawn and selected by its own item binder. initViews sets both grids up once;
 * setInfo then picks which parts to show from the entity's item type and loads the data.
 */
package com.allavio.android.app.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.base.view.ZLGridRecyclerView;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.entity.OrederRegularPlanEntity;

public class SubscriptionDalogView extends BaseLinearLayout {

    private ZLGridRecyclerView icycleRecyclerView;
    private ZLGridRecyclerView intervalRecyclerView;
    private TextView intervalTip;

    public SubscriptionDalogView(Context context) {
        super(context);
        initViews(context);
    }

    public SubscriptionDalogView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    public SubscriptionDalogView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.order_edit_subscription_dalog_layout, this, true);
        icycleRecyclerView = findViewById(R.id.icycleRecyclerView);
        icycleRecyclerView.setSpace(10);
        // Each grid gets a binder that draws its entries and keeps a single checked entry on
        // click.
        icycleRecyclerView.addItemBinder(new SubscriptionIcycleItem(0, R.layout.subscription_dalog_icycle_item_layout));
        intervalRecyclerView = findViewById(R.id.intervalRecyclerView);
        // The cycle grid uses four columns.
        intervalRecyclerView.setSpanCount(4);
        intervalRecyclerView.setSpace(10);
        intervalRecyclerView.addItemBinder(new SubscriptionIntervalItem(0, R.layout.subscription_dalog_interval_item_layout));
        intervalTip = findViewById(R.id.intervalTip);
    }

    public void setInfo(OrederRegularPlanEntity orederRegularPlanEntity) {
        // Item type 807 shows only the cycle grid and the tip text, hiding the subscribe-times
        // grid and both titles; any other type hides the tip and fills the subscribe-times grid
        // instead.
        if (orederRegularPlanEntity.getItemType() == 807) {
            icycleRecyclerView.setVisibility(GONE);
            findViewById(R.id.icycleTitle).setVisibility(GONE);
            findViewById(R.id.intervalTitle).setVisibility(GONE);
            intervalTip.setText(orederRegularPlanEntity.getCycletip());
        } else {
            intervalTip.setVisibility(GONE);
            icycleRecyclerView.initDatas(orederRegularPlanEntity.getSubscribetimes());
        }
        // The cycle grid is loaded in both cases.
        intervalRecyclerView.initDatas(orederRegularPlanEntity.getCycleEntityList());
    }
}
