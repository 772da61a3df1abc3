/*
 * Opens a bottom sheet listing a subscription's goods when a view is clicked, with the item count
 * in its title. Tapping an item opens that goods page and dismisses the sheet. The "确定" action
 * also dismisses it. The created sheet is kept in a field so the item listener can close it.
 */
package com.allavio.android.user.listener;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.allavio.android.app.dialog.CUBottomSheet;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.user.adapter.subscribe.GoodsListAdapter;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailGoodsInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import com.allavio.android.app.base.widget.dialog.ButtomDialogListBuilder;
import app.router.RouteNavigator;
import app.router.UrlParams;

/**
 * 商品详情列表展开控制点击事件
 */
public class OnGoodsClickEvent implements View.OnClickListener {
    /**
     * This holds the sheet made by the latest showGoodsList call. It is cast to CUBottomSheet to
     * show it, and the item listener dismisses it through this field.
     */
    private DialogInterface dialogListBuilder;
    private List<SubscribeDetailGoodsInfo> goodsInfos;

    public OnGoodsClickEvent(List<SubscribeDetailGoodsInfo> goods) {
        goodsInfos = goods;
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // A null or empty list opens no sheet, but the click is still tracked.
        if (goodsInfos != null && !goodsInfos.isEmpty()) {
            showGoodsList(v.getContext(), goodsInfos);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 显示商品列表
     */
    public void showGoodsList(@NonNull final Context context, @NonNull final List<SubscribeDetailGoodsInfo> detailGoodsInfos) {
        int goodsSize = detailGoodsInfos.size();
        // The title fills in the list size, so three goods give "商品清单(3)". The dialog built by
        // onCreate is what gets stored.
        dialogListBuilder = new ButtomDialogListBuilder(context).setCancelable(true).setTitle(String.format("商品清单(%s)", String.valueOf(goodsSize))).addAction(new CUDialogAction(context, "确定", new CUDialogAction.ActionListener() {
            @Override
            public void onClick(Dialog dialog, int buttonPosition) {
                dialog.dismiss();
            }
        })).setBaseAdapter(new GoodsListAdapter(context, detailGoodsInfos)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list given to GoodsListAdapter, so it maps
                // straight to the tapped row.
                SubscribeDetailGoodsInfo target = detailGoodsInfos.get(position);
                //打开商品详情页面
                RouteNavigator.open(context, "goods", UrlParams.buildGoodsParams(String.valueOf(target.getGid()), 0, 0, ""));
                // The sheet is dismissed after navigation starts, so it is not left open behind
                // the goods page.
                if (dialogListBuilder != null) {
                    dialogListBuilder.dismiss();
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        }).onCreate();
        ((CUBottomSheet) dialogListBuilder).show();
    }

}
