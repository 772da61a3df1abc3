/*
 * Shows a screen listing delivery plans parsed from the JSON string in the "content" intent extra,
 * under a title taken from the same JSON. The purchase id comes from the "id" extra. The screen
 * listens on the shared event bus from onCreate until onDestroy. It accepts only
 * SubscribeDetailEvent posts stamped with its own mCurrentActivityId, the value it also hands to
 * the plan adapter. Accepted events either refresh the adapter, go to the presenter for a send,
 * close-tip or pay check, or open a chat. The presenter calls back through showConfirmDialog and
 * goPay.
 */
package com.allavio.android.user.independent.subscribe;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.basic.BaseMvpHeadActivitiy;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.android.user.R;
import com.allavio.android.user.adapter.subscribe.detail.SubscribeDetailTemplate2PlanAdapter;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailGoodsInfo;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailPlan;
import com.allavio.android.user.mvp.model.subscribe.SubscribeDetailTemplate2;
import com.allavio.android.user.mvp.model.subscribe.address.SubscribeSenderCycle;
import com.allavio.android.user.mvp.model.subscribe.detail.SubscribeBottomBean;
import com.allavio.android.user.mvp.presenter.SubscribeDetailPresenter;
import com.allavio.android.user.mvp.view.ISubscribeDetailView;
import com.allavio.android.user.otto.SubscribeDetailEvent;
import com.allavio.android.user.utils.MLog;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ChatRouter;

import app.router.RouteNavigator;
import app.router.UrlParams;

/**
 * <p>Title:SubscribePlanActivity</p>
 * <p>Description:[配送计划详情]</p>
 **/
@Presenter(value = SubscribeDetailPresenter.class)
public class SubscribePlanActivity extends BaseMvpHeadActivitiy<ISubscribeDetailView, SubscribeDetailPresenter> implements ISubscribeDetailView {


    /**
     * 保存上一次点击支付时的参数信息
     */
    private String mPayParam;
    /**
     * 当前界面的标识，用于过滤不属于本界面的事件
     */
    private long mCurrentActivityId = System.currentTimeMillis();

    /**
     * Activity弹出界面
     */
    @Override
    public void showConfirmDialog(String content, int callback, boolean isNeedConfirm) {
        // With confirmation required, the callback code reaches the presenter only when the user
        // taps the confirm action. Cancel just dismisses the dialog. Without confirmation it is
        // forwarded at once, unchanged.
        if (isNeedConfirm) {
            CUDialog.CUMessageDialogBuilder builer = new CUDialog.CUMessageDialogBuilder(this);
            builer.setTitle("提示");
            CUDialog.CUMessageDialogBuilder.MessageItemData data = new CUDialog.CUMessageDialogBuilder.MessageItemData(content);
            data.setGravity(Gravity.LEFT);
            builer.addMessage(data);
            // The cancel action is registered at position 1 and the confirm action at position 0.
            builer.addAction("取消", 1, new CUDialogAction.ActionListener() {
                @Override
                public void onClick(Dialog dialog, int buttonPosition) {
                    dialog.dismiss();
                }
            });
            builer.addAction("确认", 0, new CUDialogAction.ActionListener() {
                @Override
                public void onClick(Dialog dialog, int buttonPosition) {
                    dialog.dismiss();
                    // The application context is passed, not the activity, so the presenter's work
                    // is not tied to this dialog's window.
                    getMvpPresenter().showConfirmDialogCallBack(getApplicationContext(), callback);
                }
            });
            builer.onCreate().show();
        } else {
            getMvpPresenter().showConfirmDialogCallBack(getApplicationContext(), callback);
        }
    }


    /**
     * 通知支付
     */
    @Override
    public void goPay(String payParams) {
        // An empty payParams falls back to mPayParam, which the type 17 event stored before asking
        // the presenter to check payment.
        RouteNavigator.open(this, "order_paylogs", UrlParams.buildOrderListParams("", "", false, false, TextUtils.isEmpty(payParams) ? mPayParam : payParams, ""));
    }

    @Override
    public void showCycleListDialog(@Nullable List<SubscribeSenderCycle> data) {

    }

    @Override
    public void clickBottomButton(@Nullable EntityAdvInfo target) {

    }

    @Override
    public void clickDetailView() {

    }

    /**
     * 配送计划列表
     */
    private SubscribeDetailTemplate2PlanAdapter planListAdapter;

    /**
     * 刷新界面
     */
    @Override
    public void notifyDataSetChanged() {
        // The adapter stays null when onCreate left early because the plan list was empty, so
        // refresh events do nothing then.
        if (planListAdapter != null) {
            planListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyBottomByData(@NonNull SubscribeBottomBean bean) {

    }

    /**
     * 配送商品详情页面
     */
    @Override
    public void showGoodsList(@Nullable List<SubscribeDetailGoodsInfo> goodsInfo) {

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The JSON string is the only data source for this screen; nothing is fetched to build the
        // list.
        String data = getIntent().getStringExtra("content");
        // Registration comes before the empty-data check, so the early finish below still relies
        // on onDestroy to unregister.
        BusProvider.getInstance().register(this);
        if (TextUtils.isEmpty(data)) {
            finish();
            return;
        }
        // The id is stamped again here, before the adapter is built below, so the adapter's click
        // handlers and the refreshData filter share the same value.
        mCurrentActivityId = System.currentTimeMillis();
        // A missing "id" extra gives purchase id 0.
        int purchaseId = getIntent().getIntExtra("id", 0);
        getMvpPresenter().setPurchaseId(purchaseId);
        setContentViews(R.layout.activity_subscribe_plan_layout);
        setTitle("配送计划");
        setAcTitle("配送计划");
        TextView mTitleView = findViewById(R.id.user_subscribe_plan_title);
        RecyclerView mPlanListView = findViewById(R.id.user_subscribe_plan_view);
        mPlanListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        try {
            JSONObject jsonObject = new JSONObject(data);
            SubscribeDetailTemplate2 planItem = new SubscribeDetailTemplate2(true).parser(jsonObject);
            planItem.setPurchaseId(purchaseId);
            // The title is set before the list check, so an empty plan list still shows its label.
            mTitleView.setText(planItem.getLeft_label());
            List<SubscribeDetailPlan> planList = planItem.getDelivery_list();
            // A null or empty delivery list leaves the RecyclerView without an adapter.
            if (planList == null || planList.isEmpty()) {
                return;
            }
            planListAdapter = new SubscribeDetailTemplate2PlanAdapter(mCurrentActivityId, planList);
            mPlanListView.setAdapter(planListAdapter);
        } catch (JSONException exception) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the register call in onCreate; without it the bus would keep delivering
        // events to a finished activity.
        BusProvider.getInstance().unregister(this);
    }


    @Override
    public void httpRefreshData() {

    }

    /**
     * 事件监听
     */
    @Subscribe
    public void refreshData(SubscribeDetailEvent event) {
        if (event == null) {
            return;
        }
        // Several plan screens can be open at once, each stamped with a different millisecond
        // time. An event posted by a handler built for another screen carries that screen's id, so
        // it is logged and ignored here.
        if (mCurrentActivityId != event.getActivityId()) {
            MLog.log("但ActivityId不是当前的ID" + event.getActivityId());
            return;
        }
        // Type 5 and type 17 are posted by OnSubscribePlanEvent, for the "delivery" and "pay"
        // target modes. Type 7 is posted by OnSubscribeCloseEvent for its close button.
        switch (event.getType()) {
            case 1:
                httpRefreshData();
                break;
            case 2:
                //刷新数据
                notifyDataSetChanged();
                break;
            case 5:
                //立即配送请求
                if (getMvpPresenter() != null) {
                    getMvpPresenter().httpLijiSendTip(getApplicationContext());
                }
                break;
            case 7:
                // 关闭提示框按钮
                if (getMvpPresenter() != null) {
                    getMvpPresenter().httpCloseTip(getApplicationContext());
                }
                break;
            case 17:
                //去支付
                mPayParam = event.getPayParams();
                if (getMvpPresenter() != null) {
                    getMvpPresenter().httpCheckPay(getApplicationContext(), event.getPayParams());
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


}
