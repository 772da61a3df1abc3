/*
 * Shows a DetailEntity's pre-sale extension details in a dialog that slides up from the bottom: a
 * list of item rows, a title with a subtitle, and a footer description. The constructor stores the
 * entity first, then calls initViews. initViews inflates the layout, binds the views and makes the
 * button close the dialog. It hands the entity to dealDeferredCompensationEvent only when the
 * entity is non-null. Each part of the content is filled independently, so a missing item list or
 * title leaves the others unaffected.
 */
package com.allavio.android.goods.widget.deferredCompensation;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.utils.TextViewUtils;
import com.allavio.android.goods.entity.template.template1001.DetailEntity;
import com.allavio.android.goods.entity.template.template1001.StockPreSaleItemEntity;
import com.allavio.android.goods.entity.template.template1001.StockPreSaleTitleEntity;
import com.allavio.android.goods.utils.DeferredCompensationDividerItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.R;

import java.util.List;

public class DeferredCompensationDialog extends BasicDialog {

    // 预售期延长的弹出框
    private Button btnGdDeferredCompensation;
    private RecyclerView rvGdDeliveryStatementTimer;
    private TextView tvGdDeferredCompensationContentTitle,
            tvGdDeferredCompensationContentLabel, tvGdDeferredCompensationFooter;
    private DeferredCompensationItemAdapter deferredCompensationItemAdapter;
    private DetailEntity detailEntity;

    public DeferredCompensationDialog(Context context, DetailEntity detailEntity) {
        super(context, R.style.dialog_trans_style);
        // Must be assigned before initViews runs, because initViews reads it to decide whether to
        // fill the content.
        this.detailEntity = detailEntity;

        initViews();
    }


    /**
     * Each call re-runs setContentView and re-binds every view field, so the fields always point
     * at the views of the current content layout.
     */
    public void initViews() {
        setContentView(com.allavio.android.goods.R.layout.goods_details_deferred_compensation_dialog);

        setFull();
        setWindowAnimations(com.allavio.android.goods.R.style.slide_bottom_to_up_animation);
        setGravity(Gravity.CENTER_VERTICAL);

        rvGdDeliveryStatementTimer = (RecyclerView) findViewById(com.allavio.android.goods.R.id.rv_gd_deferred_compensation_timer);
        tvGdDeferredCompensationContentTitle = (TextView) findViewById(com.allavio.android.goods.R.id.tv_gd_deferred_compensation_content_title);
        tvGdDeferredCompensationContentLabel = (TextView) findViewById(com.allavio.android.goods.R.id.tv_gd_deferred_compensation_content_label);
        tvGdDeferredCompensationFooter = (TextView) findViewById(com.allavio.android.goods.R.id.tv_gd_deferred_compensation_footer);
        btnGdDeferredCompensation = (Button) findViewById(com.allavio.android.goods.R.id.btn_gd_deferred_compensation);
        btnGdDeferredCompensation.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closes the dialog first, then reports the click to the Sensors analytics helper.
                DeferredCompensationDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // With a null entity the dialog keeps whatever the layout itself shows.
        if (null != detailEntity) {
            dealDeferredCompensationEvent(detailEntity);
        }
    }

    /**
     * Fills the three content areas from the entity. The list is set up only for a non-null,
     * non-empty item list. The title and subtitle are set only when a title entity exists. The
     * footer is always passed on.
     */
    private void dealDeferredCompensationEvent(DetailEntity detailEntity) {
        List<StockPreSaleItemEntity> preSaleItemEntityList = detailEntity.getItem();
        if (null != preSaleItemEntityList && !preSaleItemEntityList.isEmpty()) {
            // The divider decoration gets the same list object that the adapter later receives.
            DeferredCompensationDividerItemDecoration deferredCompensationDividerItemDecoration = new DeferredCompensationDividerItemDecoration(context, preSaleItemEntityList);
            // 创建一个LinearLayoutManager
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // 设置RecyclerView 布局
            rvGdDeliveryStatementTimer.setLayoutManager(layoutManager);
            // Declares that item changes won't resize the RecyclerView itself, so it can skip some
            // layout passes.
            rvGdDeliveryStatementTimer.setHasFixedSize(true);
            // Decorations accumulate, so each run of this method adds one more divider decoration
            // to the same RecyclerView.
            rvGdDeliveryStatementTimer.addItemDecoration(deferredCompensationDividerItemDecoration);
            // 设置适配器
            DeferredCompensationItemAdapter deferredCompensationItemAdapter = new DeferredCompensationItemAdapter(preSaleItemEntityList);
            rvGdDeliveryStatementTimer.setAdapter(deferredCompensationItemAdapter);
        }

        StockPreSaleTitleEntity stockPreSaleTitleEntity = detailEntity.getTitle();
        // When the title entity is null, both header TextViews keep their layout text.
        if (null != stockPreSaleTitleEntity) {
            TextViewUtils.setText(tvGdDeferredCompensationContentTitle, stockPreSaleTitleEntity.getTitle());
            TextViewUtils.setText(tvGdDeferredCompensationContentLabel, stockPreSaleTitleEntity.getSub_title());
        }

        // Runs whether or not items or a title exist. It uses the hide-capable setter instead of
        // setText, unlike the two header fields.
        TextViewUtils.setTextOrHide(tvGdDeferredCompensationFooter, detailEntity.getDesc());
    }
}
