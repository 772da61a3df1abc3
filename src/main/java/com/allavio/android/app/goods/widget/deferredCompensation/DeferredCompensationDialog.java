/*
 * Shows a full-screen dialog, centered vertically and sliding in from the bottom, with a list of
 * text rows, a title, a subtitle and an HTML footer taken from a DetailEntity, and one button that
 * closes it. The constructor stores the entity and then calls initViews, which inflates the
 * layout, looks up every view, wires the button and only then fills the content through
 * dealDeferredCompensationEvent. Each part of the content is filled on its own, so a missing item
 * list or title leaves just that part empty.
 */
package com.allavio.android.app.goods.widget.deferredCompensation;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.template.template1001.DetailEntity;
import com.allavio.android.app.goods.entity.template.template1001.StockPreSaleItemEntity;
import com.allavio.android.app.goods.entity.template.template1001.StockPreSaleTitleEntity;
import com.allavio.android.app.goods.utils.DeferredCompensationDividerItemDecoration;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.util.TextViewUtils;

public class DeferredCompensationDialog extends BasicDialog {
    private RecyclerView rvGdDeliveryStatementTimer;
    private TextView tvGdDeferredCompensationContentTitle;
    private TextView tvGdDeferredCompensationContentLabel;
    private TextView tvGdDeferredCompensationFooter;
    private Button btnGdDeferredCompensation;
    /**
     * May be null; the dialog still builds its views but fills no content.
     */
    private DetailEntity detailEntity;
    private DeferredCompensationItemAdapter deferredCompensationItemAdapter;

    public DeferredCompensationDialog(Context context, DetailEntity detailEntity) {
        super(context, com.widget.library.R.style.dialog_trans_style);
        this.detailEntity = detailEntity;
        initViews();
    }

    /**
     * The list is set up only for a non-empty item list, and the title and subtitle only for a
     * non-null title entity.
     */
    private void dealDeferredCompensationEvent(DetailEntity mDetailEntity) {
        List<StockPreSaleItemEntity> itemEntityList = mDetailEntity.getItem();
        if (itemEntityList != null && !itemEntityList.isEmpty()) {
            // The divider decoration is given the same list that the adapter shows.
            DeferredCompensationDividerItemDecoration deferredCompensationDividerItemDecoration = new DeferredCompensationDividerItemDecoration(context, itemEntityList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rvGdDeliveryStatementTimer.setLayoutManager(linearLayoutManager);
            // Tells RecyclerView that changes to the adapter's content do not change its own size,
            // so it can skip a full layout pass.
            rvGdDeliveryStatementTimer.setHasFixedSize(true);
            rvGdDeliveryStatementTimer.addItemDecoration(deferredCompensationDividerItemDecoration);
            DeferredCompensationItemAdapter deferredCompensationItemAdapter = new DeferredCompensationItemAdapter(itemEntityList);
            rvGdDeliveryStatementTimer.setAdapter(deferredCompensationItemAdapter);
        }
        StockPreSaleTitleEntity titleEntity=mDetailEntity.getTitle();
        if (titleEntity!=null){
            TextViewUtils.setText(tvGdDeferredCompensationContentTitle,titleEntity.getTitle());
            TextViewUtils.setText(tvGdDeferredCompensationContentLabel,titleEntity.getSub_title());
        }
        // This sits outside the title check, so the footer is filled from getDesc as HTML even
        // when the title entity is null.
        TextViewUtils.setHtmlText(tvGdDeferredCompensationFooter,mDetailEntity.getDesc());
    }

    public void initViews() {
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.goods_details_deferred_compensation_dialog);
        setFull();
        setWindowAnimations(R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.CENTER_VERTICAL);
        rvGdDeliveryStatementTimer = findViewById(R.id.rv_gd_deferred_compensation_timer);
        tvGdDeferredCompensationContentTitle = findViewById(R.id.tv_gd_deferred_compensation_content_title);
        tvGdDeferredCompensationContentLabel = findViewById(R.id.tv_gd_deferred_compensation_content_label);
        tvGdDeferredCompensationFooter = findViewById(R.id.tv_gd_deferred_compensation_footer);
        btnGdDeferredCompensation = findViewById(R.id.btn_gd_deferred_compensation);
        btnGdDeferredCompensation.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closes the dialog first, then records the click for Sensors analytics.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Content is filled last because dealDeferredCompensationEvent writes into the views found
        // above.
        if (detailEntity != null) {
            dealDeferredCompensationEvent(detailEntity);
        }
    }

}
