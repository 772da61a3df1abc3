/*
 * Shows one recurring-delivery order in detail: a list of entries, a tip banner and a bottom bar
 * whose content the presenter supplies. The activity is the view half of an MVP pair. onCreate
 * passes the numeric "params" extra to the presenter, onResume asks it to load the details, and
 * the presenter calls back into notifyDataSetChanged, notifyBottomByData, showConfirmDialog,
 * showCycleListDialog, showGoodsList and goPay. Otto bus events reach refreshData only while the
 * activity is registered, from onCreate until onDestroy. Events are acted on only when their
 * activity id equals mCurrentActivityId.
 */
package com.allavio.android.user.independent.subscribe;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.basic.BaseMvpHeadActivitiy;
import com.allavio.android.app.base.basic.adapter.TextAdapter;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.dialog.CUBottomSheet;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.android.user.R;
import com.allavio.android.user.adapter.subscribe.GoodsListAdapter;
import com.allavio.android.user.adapter.subscribe.SubscribeDetailAdapter;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailBottomView;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailGoodsInfo;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailInfo;
import com.allavio.android.user.mvp.model.subscribe.address.SubscribeSenderCycle;
import com.allavio.android.user.mvp.model.subscribe.detail.SubscribeBottomBean;
import com.allavio.android.app.order.widget.DetailDalogView.SubscribeDetailDialogBean;
import com.allavio.android.user.mvp.presenter.SubscribeDetailPresenter;
import com.allavio.android.user.mvp.view.ISubscribeDetailView;
import com.allavio.android.user.otto.SubscribeDetailEvent;
import com.allavio.android.user.utils.MLog;
import com.allavio.android.user.widget.subscribe.SubscribeDetailDialogView;
import com.allavio.app.popwindow.CommonPopWindow;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.otto.Subscribe;

import java.util.List;

import app.util.ChatRouter;
import app.router.RouteNavigator;
import app.router.UrlParams;
import com.allavio.android.app.base.widget.dialog.ButtomDialogListBuilder;

/**
 * @Purpose: 周期配送详情
 */
@Route(path = "subscriptionOrderDetail")
@Presenter(SubscribeDetailPresenter.class)
public class SubscribeDetailActivity extends BaseMvpHeadActivitiy<ISubscribeDetailView, SubscribeDetailPresenter> implements ISubscribeDetailView {
    private RecyclerView recyclerView;
    private SubscribeDetailAdapter subscribeDetailAdapter ;
    private SubscribeDetailBottomView mBottomView ;
    private CommonPopWindow popupWindow;
    private SubscribeDetailDialogView dialogView;
    private TextView mTipView;
    private View mTipGroupView;
    /**
     * Creation timestamp used as this instance's id; it is reset in onCreate and handed to the
     * list adapter, and refreshData ignores any bus event carrying a different id, so another open
     * detail page's events are not handled here.
     */
    private long mCurrentActivityId = System.currentTimeMillis();
    /**
     * Kept as a field so the goods list's item click listener, created before the dialog exists,
     * can dismiss it after navigating.
     */
    private DialogInterface goodsListDialog ;
    /**
     * Last pay parameter sent to httpCheckPay; goPay falls back to it when the presenter supplies
     * an empty url.
     */
    private String mPayParam ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentActivityId = System.currentTimeMillis();
        //获取页面参数
        Intent intent = getIntent();
        // Must run before onResume triggers the first load; a missing or non-numeric "params"
        // extra makes parseInt throw NumberFormatException and the activity fails to start.
        getMvpPresenter().setPurchaseId(Integer.parseInt(intent.getStringExtra("params")));

        //注册接受消息
        BusProvider.getInstance().register(this);
        setContentViews(R.layout.activity_subscribe_detail_layout);
        setTitle("周期配送详情");
        setAcTitle("周期配送详情");
        mTipGroupView = findViewById(R.id.user_subscribe_detail_top_tip_group);
        mTipView = findViewById(R.id.user_subscribe_detail_top_tip);
        recyclerView = findViewById(R.id.user_subscribe_detail_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        mBottomView = findViewById(R.id.user_subscribe_detail_bottom_view);
        mBottomView.setSubscribeDetailView(this);
        // Hidden until notifyBottomByData receives a bean whose isShow() is true.
        mBottomView.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销消息接受
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新数据
        getMvpPresenter().httpGetDetailData(getApplicationContext());
    }

    /**
     * 点击了底部按钮
     */
    @Override
    public void clickBottomButton(@Nullable EntityAdvInfo advInfo){
        // Only the "pay" mode is handled; a null advInfo or any other mode does nothing. The param
        // is saved before the check so goPay can reuse it.
        if (null != advInfo && "pay".equals(advInfo.getMode())) {
            mPayParam = advInfo.getParam() ;
            //支付
            if(null != getMvpPresenter()) {
                getMvpPresenter().httpCheckPay(getApplicationContext(), advInfo.getParam());
            }

        }
    }

    /**
     * 跳转去付款
     */
    @Override
    public void goPay(String url){
        // When url is null or empty the saved mPayParam is sent instead, so a check that returns
        // no url still opens payment with the parameter the user clicked.
        RouteNavigator.open(this, "order_paylogs",
                         UrlParams.buildOrderListParams("","",false,false, TextUtils.isEmpty(url)?mPayParam:url,""));
    }

    /**
     * 刷新数据
     */
    @Override
    public void httpRefreshData() {
        getMvpPresenter().httpGetDetailData(getApplicationContext());
    }

    /**
     * 点击了底部视图
     */
    @Override
    public void clickDetailView() {
        //显示明细弹窗
        List<SubscribeDetailDialogBean> list = getMvpPresenter().getDetailModel().getDetailDialogBeans();
        // With no breakdown rows the popup is never opened and the bottom bar's open state is left
        // unchanged.
        if(list.isEmpty()){
            return;
        }
        // Toggle: a second click while the popup is showing closes it instead of opening it again.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The view and popup are built only on the first open, and setData is called only
            // here; later opens show the same view object again.
            if (null == popupWindow || null == dialogView) {
                dialogView = new SubscribeDetailDialogView(this);
                dialogView.setData(list);
                dialogView.setOnClickCloseListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (null != popupWindow && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                popupWindow = new CommonPopWindow.Builder(this)
                        .setView(dialogView)
                        .setOutsideToucheable(true)
                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .create();
            }
            // Set before every show so the bottom bar switches back to closed however the popup
            // goes away: outside touch, the close button or the toggle above.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mBottomView.setStatusOpen(false);
                }
            });
            popupWindow.showWidgetUpCenter(mBottomView);
            mBottomView.setStatusOpen(true);
        }
    }


    /**
     * 通知刷新底部数据
     */
    @Override
    public void notifyBottomByData(@NonNull SubscribeBottomBean subscribeBottomBean){
        // The bean decides visibility; when it is hidden handleViewByBean is not called, so the
        // bar keeps its previous content until it is shown again.
        if(subscribeBottomBean.isShow()) {
            mBottomView.setVisibility(View.VISIBLE);
            mBottomView.handleViewByBean(subscribeBottomBean);
        }else{
            mBottomView.setVisibility(View.GONE);
        }
    }

    /**
     * 通知刷新视图数据
     */
    @Override
    public void notifyDataSetChanged(){
        SubscribeDetailInfo subscribeDetailInfo = getMvpPresenter().getDetailModel().getSubscribeDetailInfo();
        // The banner appears only when detail info exists and its tip is non-empty; otherwise both
        // the group and the text are hidden.
        if(null!=subscribeDetailInfo && !TextUtils.isEmpty(subscribeDetailInfo.getTip())){
            mTipGroupView.setVisibility(View.VISIBLE);
            mTipView.setVisibility(View.VISIBLE);
            mTipView.setText(subscribeDetailInfo.getTip());
        }else{
            mTipGroupView.setVisibility(View.GONE);
            mTipView.setVisibility(View.GONE);
        }
        if(null != getMvpPresenter()){
            // The adapter is created once around the presenter's entity list and reused afterward,
            // with only a change notification. The countdown listener is attached again on every
            // refresh.
            if(null == subscribeDetailAdapter){
                subscribeDetailAdapter = new SubscribeDetailAdapter(getMvpPresenter().getBaseEntitys(), mCurrentActivityId);
                //订单详情的头部，需要倒计时的显示
                subscribeDetailAdapter.setHeaderCountDownListener(getMvpPresenter());
                recyclerView.setAdapter(subscribeDetailAdapter);
            }else{
                subscribeDetailAdapter.setHeaderCountDownListener(getMvpPresenter());
                subscribeDetailAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 刷新数据
     */
    @Subscribe
    public void refreshData(SubscribeDetailEvent detailEvent){
        if(null == detailEvent){
            return;
        }
        MLog.log("收到了一个OTTO，type="+detailEvent.getType());
        // The id check comes after the null check and before the switch, so no type is acted on
        // for another instance's events.
        if(mCurrentActivityId != detailEvent.getActivityId()){
            MLog.log("但ActivityId不是当前的ID"+detailEvent.getActivityId());
            return ;
        }

        // Type codes: 1 reloads from the server, 2 redraws from cached data, 7 closes the tip, 17
        // starts a payment check, 5 requests the ship-now prompt, 3 changes the delivery cycle and
        // 8 opens a chat; any other code is ignored.
        switch (detailEvent.getType()){
            case 1:
                //刷新数据
                httpRefreshData();
                break;
            case 2:
                //通知刷新数据
                notifyDataSetChanged();
                break;
            case 7:
                //关闭提示，通知服务器
                if(null != getMvpPresenter()) {
                    getMvpPresenter().httpCloseTip(getApplicationContext());
                }
                break;
            case 17:
                //请求支付
                mPayParam = detailEvent.getPayParams() ;
                if(null != getMvpPresenter()){
                    getMvpPresenter().httpCheckPay(getApplicationContext(), detailEvent.getPayParams());
                }
                break;
            case 5:
                //请求立即发货提示
                if(null != getMvpPresenter()){
                    getMvpPresenter().httpLijiSendTip(getApplicationContext());
                }
                break;
            case 3:
                //重新选择配送周期
                if(null != getMvpPresenter()){
                    // Cycles are fetched only when the model has none cached; once cached, the
                    // picker opens at once without a request.
                    if(getMvpPresenter().getDetailModel().isEmptyCycles()){
                        //如果为空，必须去请求
                        getMvpPresenter().httpGetCycleList(getApplicationContext());
                    }else{
                        showCycleListDialog(getMvpPresenter().getDetailModel().getSenderCycles());
                    }
                }
                break;
            case 8:
                //发起咨询
                ChatRouter.openChat(this, "", "从叮购详情发起咨询", "");

                break;
            default:
                break;
        }
    }

    /**
     * 显示确认弹窗
     */
    @Override
    public void showConfirmDialog(String message, final int type, boolean showDialog) {
        MLog.log("收到一个弹窗操作：type="+type+",是否显示弹窗："+showDialog);
        // When showDialog is false the presenter callback runs at once with the same type, exactly
        // as if the user had pressed confirm; cancel only closes the dialog.
        if (showDialog) {
            CUDialog.CUMessageDialogBuilder builder = new CUDialog.CUMessageDialogBuilder(this);
            builder.setTitle("提示");
            CUDialog.CUMessageDialogBuilder.MessageItemData messageItemData = new CUDialog.CUMessageDialogBuilder.MessageItemData(
                    message);
            messageItemData.setGravity(Gravity.LEFT);
            builder.addMessage(messageItemData);
            builder.addAction("取消", 1, new CUDialogAction.ActionListener() {
                @Override
                public void onClick(Dialog dialog, int position) {
                    dialog.dismiss();
                }
            });
            builder.addAction("确认", 0, new CUDialogAction.ActionListener() {
                @Override
                public void onClick(Dialog dialog, int position) {
                    dialog.dismiss();
                    getMvpPresenter().showConfirmDialogCallBack(getApplicationContext(), type);
                }
            });
            builder.onCreate().show();
        } else {
            getMvpPresenter().showConfirmDialogCallBack(getApplicationContext(), type);
        }
    }


    @Override
    public void showCycleListDialog(@Nullable List<SubscribeSenderCycle> cycles){
        // A null list shows nothing. A tapped row's position goes straight to the presenter, so
        // row order must match the order of the model's cycle list.
        if(null!= cycles){
            ButtomDialogListBuilder dialogBuilder = new ButtomDialogListBuilder(this);
            dialogBuilder.setTitle("修改发货间隔")
                    .setCanceledOnTouchOutSide(true)
                    .setBaseAdapter(new TextAdapter<>(this, cycles))
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            getMvpPresenter().setSelectCycle(getApplicationContext(), position);
                            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        }
                    }).onCreate().show();

        }
    }

    /**
     *  显示商品列表
     */
    @Override
    public void showGoodsList(@Nullable  List<SubscribeDetailGoodsInfo> goodList){
        // A null list opens no dialog; an empty list still opens one titled with a count of 0.
        if(null == goodList){
            return ;
        }
        final List<SubscribeDetailGoodsInfo> list = goodList;
        int count = list.size();
        // The title carries the item count: three goods give "商品清单(3)". onCreate returns the
        // sheet, which is kept as a DialogInterface and then cast to CUBottomSheet to show it.
        goodsListDialog = new ButtomDialogListBuilder(this).setCancelable(true).setTitle(String.format("商品清单(%s)",String.valueOf(count)))
                .addAction(new CUDialogAction(this, "确定", new CUDialogAction.ActionListener() {
                    @Override
                    public void onClick(Dialog dialog, int position) {
                        dialog.dismiss();
                    }
                }))
                .setBaseAdapter(new GoodsListAdapter(this, list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The adapter was built from this same list, so a row position indexes it
                        // directly to find the good whose gid opens the goods page.
                        SubscribeDetailGoodsInfo goodInfo = list.get(position);
                        RouteNavigator.open(mContext, "goods",
                                UrlParams.buildGoodsParams(String.valueOf(goodInfo.getGid()),0,0,""));
                        if(null != goodsListDialog){
                            goodsListDialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    }
                }).onCreate();
        ((CUBottomSheet)goodsListDialog).show();
    }
}
