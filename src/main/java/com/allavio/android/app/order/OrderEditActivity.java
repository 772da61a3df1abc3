/*
 * Runs the order checkout page: it builds the row list and the bottom bar, sends each user choice
 * to the presenter, and redraws the page from the presenter's OrderEditManager. onCreate wires the
 * views, a non-exported broadcast receiver and the event bus, then starts the first load. Each row
 * tap is dispatched by item type in onItemAction to a sheet, a dialog, a route or an update
 * request, and most paths end in httpCurrencyUpdateOrder with the row's params and a value. The
 * presenter answers through IOrderEditView callbacks such as ResultSucceed. Results from other
 * screens (address, codes) are replayed 100 ms later through one shared OrderRunAble, and a
 * successful post hands off to payment and finishes the activity.
 */
package com.allavio.android.app.order;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.seldato.skin.manager.util.ListUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allavio.android.app.base.basic.BaseMvpHeadActivitiy;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.dialog.BottomCustomViewBuilder;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.allavio.android.app.dialog.CUBottomSheet;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.order.adapter.OrderEditAdapter;
import com.allavio.android.app.order.entity.OrderCycledeHeaderEntity;
import com.allavio.android.app.order.entity.OrderGiftEntity;
import com.allavio.android.app.order.entity.OrderGoodsItemsEntity;
import com.allavio.android.app.order.entity.OrderIllustrationEntity;
import com.allavio.android.app.order.entity.OrderShopCostPayBean;
import com.allavio.android.app.order.entity.OrederAddressEntity;
import com.allavio.android.app.order.entity.OrederCostWayModuleEntity;
import com.allavio.android.app.order.entity.OrederCycledePayWayEntity;
import com.allavio.android.app.order.entity.OrederGoodsHeaderEntity;
import com.allavio.android.app.order.entity.OrederMessgeEntity;
import com.allavio.android.app.order.entity.OrederPayWayEntity;
import com.allavio.android.app.order.entity.OrederReceiptEntity;
import com.allavio.android.app.order.entity.OrederRegularPlanEntity;
import com.allavio.android.app.order.entity.OrederRemarksEntity;
import com.allavio.android.app.order.entity.OrederSendEntity;
import com.allavio.android.app.order.entity.OrederVerifyNameEntity;
import com.allavio.android.app.order.mvp.model.OrderEditManager;
import com.allavio.android.app.order.mvp.presenter.OrderEditPresenter;
import com.allavio.android.app.order.mvp.view.IOrderEditView;
import com.allavio.android.app.order.play.EpetPayutils;
import com.allavio.android.app.order.recever.ReceverEditOrder;
import com.allavio.android.app.order.widget.CostPayDialog;
import com.allavio.android.app.order.widget.DetailDalogView;
import com.allavio.android.app.order.widget.DetailPlanView;
import com.allavio.android.app.order.widget.DetailTicketView;
import com.allavio.android.app.order.widget.OrderEMoneyView;
import com.allavio.android.app.order.widget.OrderPayPlanView;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.app.popwindow.CommonPopWindow;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.otto.Subscribe;
import com.widget.library.button.MyCheckImage;
import com.widget.library.recyclerview.MyRecyclerView;

import app.config.AppConfig;
import app.router.RouteNavigator;
import app.router.UrlParams;

import app.util.AesUtil;
import app.util.LogUtils2;
import app.util.ViewUtils2;

import java.util.List;

import org.json.JSONObject;

import listener.ItemChildClickCallback;
import listener.ItemClickCallback;

/**
 * 订单编辑
 */

@Route(path = "edit_order",interceptors = {"CartOrderInterceptor"})
@Presenter(OrderEditPresenter.class)
public class OrderEditActivity extends BaseMvpHeadActivitiy<IOrderEditView, OrderEditPresenter>
        implements IOrderEditView, ItemClickCallback, ItemChildClickCallback {

    // Set by address events of type 1, 2 or 4 while another page is open; onRestart reads it,
    // clears it and reloads the order once.
    protected boolean isNeedRefresh = false;

    //订单列表
    private MyRecyclerView mRecyclerView = null;
    //付款计划布局
    private OrderPayPlanView mOrderPlaPlanView = null;
    //数据适配器
    private OrderEditAdapter mOrderEditAdapter = null;
    //合计价格
    private TextView txtTotalPaySum = null;
    //合计提示
    private TextView txtTotalPayTip = null;
    //底部布局
    private TextView postOrderButton = null;
    // Shown only when the manager has rows, and used as the anchor both detail popups are shown
    // above.
    private View bottomLayout = null;
    //明细view
    private TextView detailText = null;


    //编辑订单广播接收
    private ReceverEditOrder receverEditOrder;

    //订单备注弹出框
    private CUBottomSheet.BottomEditBuilder remarksDialog;
    //发票弹出框
    private BottomCustomViewBuilder receiptBuilder;
    // Kept after an invoice row tap so that ResultSucceed can close the sheet once a refresh
    // arrives.
    private CUBottomSheet receiptDialog;


    //查看库存时使用的标题
    private String mInventoryTitle;
    //订阅明细
    private DetailDalogView dialogView, payPlanDialogView;
    // Each popup is built the first time it is needed and then reused; tapping its trigger while
    // it is showing dismisses it instead of showing it again.
    private CommonPopWindow popupWindow, payPlanPopupWindow;
    //支付方式框
    private CostPayDialog costPayDialog;
    // Shared by the balance row (405) and the shop pay row (407); the confirm lambdas read the
    // password text through this field, so it must point at the sheet currently shown.
    private CUBottomSheet.BottomEditBuilder balanceDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews runs, because initViews looks up the list,
        // bottom bar and total views by id.
        setContentViews(R.layout.activity_order_edit_layout);
        BusProvider.getInstance().register(this);
        setTitle("订单结算页");
        setAcTitle("订单结算页");
        // initViews runs before hkKey is read, so analysisParam2 inside it is called before the
        // presenter receives the key.
        initViews();
        this.hkKey = getIntent().getStringExtra(AppConfig.paramKey);
        // A missing extra becomes an empty string, so the presenter and the route param builders
        // below get "" rather than null.
        if (this.hkKey == null)
            this.hkKey = "";
        getMvpPresenter().setHkKey(hkKey);
        getMvpPresenter().setFromWay(getIntent().getStringExtra("fromway"));
        // Starts the first load: shows loading and calls httpInitData.
        setRefresh(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed address or code update so it cannot run against a destroyed
        // page.
        if (null != orderRunAble) {
            handler.removeCallbacks(orderRunAble);
        }
        BusProvider.getInstance().unregister(this);
        // Pairs with the registration in initViews.
        unregisterReceiver(receverEditOrder);
    }

    // Hands a raw param string to the presenter's parser.
    private void analysisParam(String param) {
        getMvpPresenter().analysisParam(param);
    }

    /**
     * 订阅明细弹框设置关闭监听
     */
    private void initSubscribeDetailDialog(CommonPopWindow popupWindow, DetailDalogView detailDalogView) {
        // The close button only dismisses a popup that is currently showing, so tapping it twice
        // does nothing more.
        detailDalogView.setOnClickCloseListener(v -> {
            if (popupWindow != null && popupWindow.isShowing())
                popupWindow.dismiss();
        });
    }

    @Override
    public void loading(String message) {
        // Shows the base activity's generic loading state.
        setLoading();
    }

    @Override
    public void upDataTitle(String title) {
        setTitle(title);
    }


    // Lets the page view be reported at most once per activity instance.
    private boolean isFirst = true;

    @Override
    public void sharedAppViewScreen() {
        // The report happens only after the manager has rows, so an empty first response does not
        // use up the single report.
        if (getMvpPresenter().getOrderEditManager().isHasInfos() && isFirst) {
            super.sharedAppViewScreen();
            isFirst = false;
        }
    }


    @Override
    public void ResultSucceed(OrderEditManager orderEditManager) {
        // The adapter was built over the manager's getInfos() list in initViews, so a full notify
        // is how new rows reach the screen.
        mOrderEditAdapter.notifyDataSetChanged();
        txtTotalPaySum.setText(orderEditManager.getTotalPrice());
        txtTotalPayTip.setText(Html.fromHtml(orderEditManager.getTotalTip()));
        // Visibility follows the plain tip text, while the view shows the HTML tip; an empty plain
        // tip hides the line whatever the HTML holds.
        txtTotalPayTip.setVisibility(TextUtils.isEmpty(orderEditManager.getTotalTipOnly()) ?
                View.GONE : View.VISIBLE);
        mOrderPlaPlanView.setInfo(orderEditManager.getTotalPayment(), orderEditManager.getDownPayment());
        postOrderButton.setVisibility(View.VISIBLE);
        postOrderButton.setText(orderEditManager.getButtonName());
        setTitle(orderEditManager.getTitle());
        //显示订阅明细按钮
        detailText.setVisibility(orderEditManager.hasSubscribeDetail() ? View.VISIBLE : View.GONE);
        // With no rows the bottom bar stays hidden and the default page type 2 is shown instead.
        if (getMvpPresenter().getOrderEditManager().isHasInfos())
            bottomLayout.setVisibility(View.VISIBLE);
        else {
            showDefaultPage(2, null);
        }
        // Any refresh that arrives while the invoice sheet is open closes it.
        if (null != receiptDialog && receiptDialog.isShowing())
            receiptDialog.dismiss();
        // The page tag is set before the view-screen report below so the report can carry it.
        setEpetPageTag(orderEditManager.getEpetPageTag());
        sharedAppViewScreen();
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // The base class handles the click first; only the detail text has its own handling here,
        // and the tracking call runs for every view.
        super.onClick(view);
        if (view.getId() == R.id.detailText) { //明细
            clickDetailView();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes the manager's list directly, which holds because that list
        // is the adapter's data.
        BasicEntity mBasicEntity = (BasicEntity) getMvpPresenter().getOrderEditManager().getInfos().get(position);
        LogUtils2.logInfo("你点击了 子 " + mBasicEntity.getItemType());

        // Both detail icons do the same thing: open the row's target when it has one.
        if (view.getId() == R.id.regularDetailsIcon || view.getId() == R.id.regularDetailsIcon11) {
            OrederMessgeEntity orderEditBean = (OrederMessgeEntity) mBasicEntity;
            if (null != orderEditBean.getTarget())
                orderEditBean.getTarget().Go(OrderEditActivity.this);
        } else if (view.getId() == R.id.checkIcon) {
            // The check icon flips its own state, copies it to the row and to the manager's
            // order-tips flag; no request is sent.
            MyCheckImage myCheckImage = (MyCheckImage) view;
            myCheckImage.setAutoCheck();
            mBasicEntity.setCheck(myCheckImage.isChecked());
            getMvpPresenter().getOrderEditManager().setOrderTipsCheck(mBasicEntity.isCheck());
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Row taps go through the same dispatch that showAlertModuleTypeDialog uses.
        BasicEntity mBasicEntity = (BasicEntity) getMvpPresenter().getOrderEditManager().getInfos().get(position);
        LogUtils2.logInfo("你点击了 " + mBasicEntity.getItemType());
        onItemAction(mBasicEntity);
    }


    // Chooses the action by the row's item type; a null row is ignored and an unknown type falls
    // to default and does nothing. Each case casts the row to the entity class that type is built
    // with.
    private void onItemAction(BasicEntity mBasicEntity) {
        if (null == mBasicEntity)
            return;
        switch (mBasicEntity.getItemType()) {
            case 501: //订单备注
                OrederRemarksEntity orderEditRemarksBean = (OrederRemarksEntity) mBasicEntity;
                // The sheet is stored in a field because its confirm lambda reads the typed text
                // back through remarksDialog.
                remarksDialog = new CUBottomSheet.BottomEditBuilder(OrderEditActivity.this)
                        .setTitle(R.string.order_notes)
                        .setHint(getResources().getString(R.string.please_input_the_order_information_you_want_to_remark))
                        .setMinLines(3)
                        .addAction(R.string.sure, (dialog, i) -> {
                            dialog.dismiss();
                            inputRemarks(remarksDialog.getEditText().getText().toString());
                        });
                // Prefills the sheet with the remark already on the row, so reopening keeps the
                // earlier text.
                remarksDialog.setDefaultText(orderEditRemarksBean.getContent());
                remarksDialog.onCreate().show();
                break;

            // On confirm exactly the cycle at the view's current index ends up checked, e.g. with
            // three cycles and index 1 the flags become false, true, false; an index out of range
            // leaves none checked. The manager then builds params for this item type.
            case 803:
            case 807: //定期计划
                OrederRegularPlanEntity regularPlanBeen = (OrederRegularPlanEntity) mBasicEntity;
                DetailPlanView detailPlanView = new DetailPlanView(this);
                BottomCustomViewBuilder builder = new BottomCustomViewBuilder(this);
                builder.setCustomView(detailPlanView);
                builder.addAction("确定", (dialog, i) -> {
                    for (int ite = 0; ite < regularPlanBeen.getCycleEntityList().size(); ite++) {
                        regularPlanBeen.getCycleEntityList().get(ite).setCheck(detailPlanView.getCurIndex() == ite);
                    }
                    dialog.dismiss();
                    getMvpPresenter().httpCurrencyUpdateOrder(getMvpPresenter().getOrderEditManager().getRegularPlan(mBasicEntity.getItemType()), "");
                });
                builder.onCreate().show();
                detailPlanView.setData(regularPlanBeen);
                break;

            case 301:
                // Only remembers the header title; no request is made here, and
                // onGetInventorySucceed later uses it as the inventory page title.
                this.mInventoryTitle = ((OrederGoodsHeaderEntity) mBasicEntity).getTitle();
                break;

            case 101: //地址
                OrederAddressEntity addressBean = (OrederAddressEntity) mBasicEntity;
                // Opens the address list with the current address id; the chosen address comes
                // back through an OnAddressEvent.
                RouteNavigator.open(mContext, "my_address", UrlParams.buildFromCartParams("1", addressBean.getAdid(),hkKey));
                break;

            case 102: //新增地址
                RouteNavigator.open(mContext, "edit_address", UrlParams.buildFirstAddressParams("1", false,hkKey));
                break;

            case 303:
            case 1104: //配送方式
                // Nothing opens when the row has no options; the checked index shown and the index
                // read on confirm are both positions in dialogData, and that same position is used
                // in getSendWaysList.
                OrederSendEntity mOrederSendEntity = (OrederSendEntity) mBasicEntity;
                if (!ListUtils.isEmpty(mOrederSendEntity.dialogData())) {
                    int currentSendWays = mOrederSendEntity.getIsCheckedPosiSend();
                    CUBottomSheet.BottomListSheetBuilder sendBuilder = new CUBottomSheet.BottomListSheetBuilder(OrderEditActivity.this)
                            .setTitle(mOrederSendEntity.getAlertTitle())
                            .addItems(mOrederSendEntity.dialogData())
                            .setCheckedIndex(currentSendWays);
                    sendBuilder.addAction(R.string.sure, (dialog, i) -> {
                        int checkItem = sendBuilder.getCheckedIndex();
                        //获取选择的信息获取参数，去刷新
                        setLoading();
                        // Loading is shown before the request so the sheet's result is not tapped
                        // twice.
                        getMvpPresenter().httpCurrencyUpdateOrder(mOrederSendEntity.getSendWaysList().get(checkItem).getParamsObject(), "");
                        dialog.dismiss();
                    });
                    sendBuilder.onCreate().show();
                }
                break;

            case 201: //支付方式
                OrederPayWayEntity mOrederPayWayEntity = (OrederPayWayEntity) mBasicEntity;
                int currentPay = mOrederPayWayEntity.getIsCheckedPosiPay();
                CUBottomSheet.BottomListSheetBuilder aPay = new CUBottomSheet.BottomListSheetBuilder(OrderEditActivity.this)
                        .setTitle(getString(R.string.str_pay_way))
                        .addItems(mOrederPayWayEntity.dialogData())
                        .setCheckedIndex(currentPay);
                aPay.addAction(R.string.sure, (dialog, i) -> {
                    dialog.dismiss();
                    int checkItem = aPay.getCheckedIndex();
                    setLoading();
                    try {
                        // Each pay way carries its request params as a JSON string; a parse
                        // failure is logged and Cancel clears the loading state set just above.
                        JSONObject jsonParam = new JSONObject(mOrederPayWayEntity.getPayWayList().get(checkItem).getReamrk());
                        getMvpPresenter().httpCurrencyUpdateOrder(jsonParam, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Cancel();
                    }

                });
                aPay.onCreate().show();
                break;

            case 401:
                // Opens the code picker with empty params; a choice coming back through
                // chooseCodePost with an itemType other than "1" or "1203" is applied to the 401
                // row.
                getMvpPresenter().httpInitCodeData("", "", "", null);
                break;

            case 402:
                OrederCostWayModuleEntity orederCostWayModuleEntity1 = (OrederCostWayModuleEntity) mBasicEntity;
                // Sends the opposite of the current state: "0" when the option is checked, "1"
                // when it is not.
                getMvpPresenter().httpCurrencyUpdateOrder(orederCostWayModuleEntity1.getParamsObject(), orederCostWayModuleEntity1.getOperateEntity().isCheck() ? "0" : "1");
                break;

            case 310:
                OrederMessgeEntity mOrederMessgeEntity1 = (OrederCostWayModuleEntity) mBasicEntity;
                Log.e("hzw", "" + !mOrederMessgeEntity1.getOperateEntity().isCheck());
                // This row always sends "1", whatever its current check state.
                getMvpPresenter().httpCurrencyUpdateOrder(mOrederMessgeEntity1.getParamsObject(), "1");
                break;

            case 403:
                OrederCostWayModuleEntity orederCostWayModuleEntity10 = (OrederCostWayModuleEntity) mBasicEntity;
                // A row with neither an arrow nor a switch ignores taps.
                if (!orederCostWayModuleEntity10.getOperateEntity().isShowRightArrow() && !orederCostWayModuleEntity10.getOperateEntity().isShowSwitch())
                    break;
                // When the credit is not in use, a dialog asks for an amount and sends it; when it
                // is in use, the tap sends "0" to turn it off.
                if (!orederCostWayModuleEntity10.isUse()) {
                    OrderEMoneyView orderEMoneyView = new OrderEMoneyView(this);
                    orderEMoneyView.setData(orederCostWayModuleEntity10);
                    CUDialog.CustomDialogBuilder customDialogBuilder = new CUDialog.CustomDialogBuilder(this);
                    customDialogBuilder.setTitle(R.string.use_e_pet_payment);
                    customDialogBuilder.setCustomView(orderEMoneyView);
                    customDialogBuilder.addAction("确定", 0, (dialog, i) -> {
                        dialog.dismiss();
                        setLoading();
                        getMvpPresenter().httpCurrencyUpdateOrder(orederCostWayModuleEntity10.getParamsObject(), String.valueOf(orderEMoneyView.getNumber()));
                    });
                    customDialogBuilder.onCreate().show();
                } else {
                    getMvpPresenter().httpCurrencyUpdateOrder(orederCostWayModuleEntity10.getParamsObject(), "0");
                }
                break;

            case 405: //余额支付
                OrederCostWayModuleEntity orederCostWayModuleEntity = (OrederCostWayModuleEntity) mBasicEntity;
                // Same on/off pattern as row 403, but turning the balance on asks for the payment
                // password instead of an amount.
                if (!orederCostWayModuleEntity.isUse()) {
                    balanceDialog = new CUBottomSheet.BottomEditBuilder(OrderEditActivity.this)
                            .setTitle(R.string.use_balance_payment)
                            .setEditInputType(129)
                            .setHint(getResources().getString(R.string.rlease_input_your_payment_password))
                            .setMinLines(1)
                            .addAction(R.string.sure, (dialog, i) -> {
                                dialog.dismiss();
                                setLoading();
                                // The typed password is AES-encrypted and stored on the manager,
                                // and the stored value is what is sent; it stays on the manager
                                // after the request.
                                getMvpPresenter().getOrderEditManager().setPass(AesUtil.encrypt(balanceDialog.getEditText().getText().toString()));
                                getMvpPresenter().httpCurrencyUpdateOrder(orederCostWayModuleEntity.getParamsObject(), getMvpPresenter().getOrderEditManager().getPass());
                            });
                    balanceDialog.onCreate().show();
                } else {
                    getMvpPresenter().httpCurrencyUpdateOrder(orederCostWayModuleEntity.getParamsObject(), "0");
                }
                break;

            case 404:
                // Like 305, 701 and the detail icons, this row only opens its target when one is
                // set.
                OrederMessgeEntity targetEntity = (OrederCostWayModuleEntity) mBasicEntity;
                if (null != targetEntity.getTarget())
                    targetEntity.getTarget().Go(OrderEditActivity.this);
                break;

            case 701:
                OrederMessgeEntity mOrederMessgeEntity = (OrderIllustrationEntity) mBasicEntity;
                if (null != mOrederMessgeEntity.getTarget())
                    mOrederMessgeEntity.getTarget().Go(mContext);
                break;

            case 601: //提示说明
                OrederMessgeEntity orederMessgeEntity31 = (OrederMessgeEntity) mBasicEntity;
                // The message dialog opens only when the row has arrow tip text, aligned left;
                // empty text makes the tap do nothing.
                String strCttt = orederMessgeEntity31.getOperateEntity().getArrowTip();
                if (!TextUtils.isEmpty(strCttt)) {
                    CUDialog.CUMessageDialogBuilder.MessageItemData MessageItemData = new CUDialog.CUMessageDialogBuilder.MessageItemData(strCttt);
                    MessageItemData.setGravity(Gravity.LEFT);
                    new CUDialog.CUMessageDialogBuilder(mContext)
                            .addAction(R.string.oh_i_see, (dialog, i) -> {
                                dialog.dismiss();
                            })
                            .addMessage(MessageItemData)
                            .setTitle(orederMessgeEntity31.getAlertTitle())
                            .onCreate()
                            .show();
                }
                break;

            case 406: //switch
                OrederCostWayModuleEntity orederCostWayModuleEntity2 = (OrederCostWayModuleEntity) mBasicEntity;
                // The switch state flips first; the use flag follows it only when the row can be
                // used. The request sends the use flag, so for a row that cannot be used, with use
                // false, the switch turns on yet "0" is sent.
                orederCostWayModuleEntity2.getOperateEntity().setCheck(!orederCostWayModuleEntity2.getOperateEntity().isCheck());
                if (orederCostWayModuleEntity2.isCanUse())
                    orederCostWayModuleEntity2.setUse(orederCostWayModuleEntity2.getOperateEntity().isCheck());
                // The row is redrawn before the request so the switch moves at once.
                mOrderEditAdapter.notifyDataSetChanged();
                getMvpPresenter().httpCurrencyUpdateOrder(orederCostWayModuleEntity2.getParamsObject(), orederCostWayModuleEntity2.isUse() ? "1" : "0");
                break;

            case 305: //赠品
                OrederMessgeEntity mOrederMessgeEntity2 = (OrderGiftEntity) mBasicEntity;
                if (null != mOrederMessgeEntity2.getTarget())
                    mOrederMessgeEntity2.getTarget().Go(OrderEditActivity.this);
                break;

            case 805: //说明详情
                OrederMessgeEntity detailsEntity = (OrederCostWayModuleEntity) mBasicEntity;
                // Same pattern as 601, but with the row's details and title, aligned to the start
                // edge.
                String details = detailsEntity.getDetails();
                if (!TextUtils.isEmpty(details)) {
                    CUDialog.CUMessageDialogBuilder.MessageItemData detailsItemData = new CUDialog.CUMessageDialogBuilder.MessageItemData(details);
                    detailsItemData.setGravity(Gravity.START);
                    new CUDialog.CUMessageDialogBuilder(mContext)
                            .addAction(R.string.oh_i_see, (dialog, i) -> {
                                dialog.dismiss();
                            })
                            .addMessage(detailsItemData)
                            .setTitle(detailsEntity.getTitle())
                            .onCreate()
                            .show();
                }
                break;

            case 804: //查看计划单

                OrederCostWayModuleEntity orederCostWayModuleEntity4 = (OrederCostWayModuleEntity) mBasicEntity;

                // Asks for code data with "1" as the code type; the result comes back through
                // chooseCodePost with itemType "1", which OrderRunAble maps to the 804 row.
                getMvpPresenter().httpInitCodeData("1", "1", orederCostWayModuleEntity4.getSubscriptiontimes(), orederCostWayModuleEntity4.getParamsObject());

                break;

            case 1103:
                OrederCostWayModuleEntity subscribeCodeEntity = (OrederCostWayModuleEntity) mBasicEntity;
                // Same as 804 but with "1203", which OrderRunAble maps back to the 1103 row.
                getMvpPresenter().httpInitCodeData("1203", "1203", subscribeCodeEntity.getSubscriptiontimes(), subscribeCodeEntity.getParamsObject());
                break;

            //发票
            case 1001:
                // The builder is kept and reused across taps, but each tap gets a fresh ticket
                // view filled from the row.
                OrederReceiptEntity orederReceiptEntity = (OrederReceiptEntity) mBasicEntity;
                if (null == receiptBuilder)
                    receiptBuilder = new BottomCustomViewBuilder(OrderEditActivity.this);
                DetailTicketView detailTicketView = new DetailTicketView(OrderEditActivity.this);
                receiptBuilder.setCustomView(detailTicketView);
                receiptBuilder.setTitle(orederReceiptEntity.getAlertTitle());
                // The ticket callback gives (type, title, number, body name, content), while
                // httpSetReceipt takes them as type, content, body name, number, title.
                detailTicketView.setOnTicketListener((type, titte, numer, body_name, content) ->
                        getMvpPresenter().httpSetReceipt(type, content, body_name, numer, titte));
                detailTicketView.setData(orederReceiptEntity);
                // Stored so ResultSucceed can dismiss it; it is shown only when the builder
                // returned a sheet.
                this.receiptDialog = receiptBuilder.onCreate();
                if (null != receiptDialog)
                    receiptDialog.show();
                break;

            case 407:
                OrderShopCostPayBean mData = (OrderShopCostPayBean) mBasicEntity;
                //添加支付回调
                costPayDialog = new CostPayDialog(mContext);
                costPayDialog.setData(mData.getDefault(), mData.getLeftPayWays());
                costPayDialog.setOnClickCostPatListener(jsonObj -> getMvpPresenter().httpCurrencyUpdateOrder(jsonObj, ""));
                // When isVerify() is 0 the password is asked first and checked with httpCheckPass;
                // otherwise the pay dialog opens straight away. showCostPayDialog shows whichever
                // dialog the latest tap built.
                if (mData.isVerify() == 0) {
                    balanceDialog = new CUBottomSheet.BottomEditBuilder(OrderEditActivity.this)
                            .setTitle(R.string.use_balance_payment)
                            .setEditInputType(129)
                            .setHint(getResources().getString(R.string.rlease_input_your_payment_password))
                            .setMinLines(1)
                            .addAction(R.string.sure, (dialog, i) -> {
                                dialog.dismiss();
                                getMvpPresenter().getOrderEditManager().setPass(AesUtil.encrypt(balanceDialog.getEditText().getText().toString()));
                                getMvpPresenter().httpCheckPass();
                            });
                    balanceDialog.onCreate().show();
                } else {
                    showCostPayDialog();
                }
                break;
            case 1101:
                // 查看周期投喂商品明细
                OrderCycledeHeaderEntity headerEntity = (OrderCycledeHeaderEntity) mBasicEntity;
                // Loads the subscription inventory; the fixed title is stored for
                // onGetInventorySucceed, which reads mInventoryTitle when the result arrives.
                setLoading("正在加载...");
                getMvpPresenter().httpGetSubscribeInventory();
                this.mInventoryTitle = "商品";
                break;
            case 304:
                // 查看商品清单
                OrderGoodsItemsEntity orederGoodsItemsEntity = (OrderGoodsItemsEntity) mBasicEntity;
                setLoading("正在加载...");
                // The goods list is requested by the row's wid together with hkKey, and the row's
                // order title becomes the inventory page title.
                getMvpPresenter().httpGetInventory(orederGoodsItemsEntity.getWid(), hkKey);
                this.mInventoryTitle = orederGoodsItemsEntity.getOrderTitle();
                break;

            case 1105:
                // 选择支付方式
                OrederCycledePayWayEntity orederCycledePayWayEntity = (OrederCycledePayWayEntity) mBasicEntity;
                // Nothing opens when there are no pay ways; otherwise it works like row 201 but
                // takes params straight from the chosen pay way.
                if (ListUtils.isEmpty(orederCycledePayWayEntity.dialogData())) break;
                int checkItem = orederCycledePayWayEntity.getIsCheckedPosiPay();
                CUBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new CUBottomSheet.BottomListSheetBuilder(this)
                        .setTitle(getString(R.string.str_pay_way))
                        .addItems(orederCycledePayWayEntity.dialogData())
                        .setCheckedIndex(checkItem);

                bottomListSheetBuilder.addAction(R.string.sure, (dialog, i) -> {
                    int index = bottomListSheetBuilder.getCheckedIndex();
                    setLoading();
                    getMvpPresenter().httpCurrencyUpdateOrder(orederCycledePayWayEntity.getPayWayList().get(index).getParamsObject(), "");
                    dialog.dismiss();
                });
                bottomListSheetBuilder.onCreate().show();
                break;

            case 902:
                OrederMessgeEntity updateEntity = (OrederMessgeEntity) mBasicEntity;
                // Sends the row's params with an empty value, with no dialog.
                getMvpPresenter().httpCurrencyUpdateOrder(updateEntity.getParamsObject(), "");
                break;

            //认证
            case 103:
                OrederVerifyNameEntity orederVerifyNameEntity1 = (OrederVerifyNameEntity) mBasicEntity;
                // Opens identity verification for the row's adid.
                RouteNavigator.open(mContext, "auth_idcard", UrlParams.buildOptionalParams( orederVerifyNameEntity1.getAdid(),hkKey));
                break;

            default:
                break;
        }
    }

    /**
     * 地址修改通知
     */
    @Subscribe
    public void AddressUpdate(OnAddressEvent addressEvent) {
        // Types 1, 2 and 4 only mark the page for a reload on return; type 3 with an address
        // schedules that address to be applied to the order 100 ms later.
        switch (addressEvent.type) {
            case 1:
            case 2:
                isNeedRefresh = true;
                break;
            case 3:
                if (addressEvent.addressInfo != null) {
                    // The runnable is shared with chooseCodePost, so whichever path set it last
                    // decides what any pending post does.
                    orderRunAble.setType(1);
                    orderRunAble.setAdid(addressEvent.getAddressInfo().getAdid());
                    handler.postDelayed(orderRunAble, 100);
                }
                break;

            case 4:
                isNeedRefresh = true;
                break;
        }
    }

    /**
     * 分期付款计划回调
     */
    @Override
    public void onPayPlan(List<DetailDalogView.SubscribeDetailDialogBean> shopData) {
        // Works like clickDetailView with a fixed title, but does not close the other detail popup
        // first; an empty plan list does nothing.
        if (null == shopData || shopData.isEmpty())
            return;
        if (null != payPlanPopupWindow && payPlanPopupWindow.isShowing()) {
            payPlanPopupWindow.dismiss();
        } else {
            if (null == payPlanPopupWindow) {
                payPlanDialogView = new DetailDalogView(this);
                payPlanPopupWindow = new CommonPopWindow.Builder(this)
                        .setView(payPlanDialogView)
                        .setOutsideToucheable(true)
                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .create();
                initSubscribeDetailDialog(payPlanPopupWindow, payPlanDialogView);
            }
            payPlanDialogView.setData("分期付款计划", shopData);
            payPlanPopupWindow.showWidgetUpCenter(bottomLayout);
        }
    }

    @Override
    public void cancel() {
        // Lets the presenter clear the loading state through the view interface.
        Cancel();
    }

    // One reusable runnable for delayed order updates; its fields are overwritten on every
    // schedule.
    OrderRunAble orderRunAble = new OrderRunAble();

    @Override
    public void chooseCodePost(String codes, String fullParam) {
        // The itemType field receives fullParam, which run() compares with "1203" and "1" to pick
        // the row.
        orderRunAble.setType(2);
        orderRunAble.setCodes(codes);
        orderRunAble.setItemType(fullParam);
        handler.postDelayed(orderRunAble, 100);
    }

    @Override
    public void smoothScrollByIndex(int position) {
        // Scrolls to the row and redraws only that row.
        mRecyclerView.smoothScrollToPosition(position);
        mOrderEditAdapter.notifyItemChanged(position);
    }

    /**
     * 编辑明细按钮
     */
    public void clickDetailView() {
        // Toggles the subscription detail popup; with no detail items nothing happens, and a
        // showing popup is closed instead.
        List<DetailDalogView.SubscribeDetailDialogBean> subscribeDetailDialogBeans = getMvpPresenter().getOrderEditManager().getDetailDialogBeans();
        if (null == subscribeDetailDialogBeans || subscribeDetailDialogBeans.isEmpty())
            return;
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            if (null == popupWindow) {
                dialogView = new DetailDalogView(this);
                popupWindow = new CommonPopWindow.Builder(this)
                        .setView(dialogView)
                        .setOutsideToucheable(true)
                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .create();
                initSubscribeDetailDialog(popupWindow, dialogView);
            }
            dialogView.setData(subscribeDetailDialogBeans);
            // Set on each show so the arrow returns to the up icon however the popup closes: tap
            // outside, close button or the toggle.
            popupWindow.setOnDismissListener(() -> ViewUtils2.setRightIcon(detailText, R.drawable.common_ico_up_red));
            // Only one detail popup is visible at a time: the pay plan popup is closed before this
            // one opens.
            if (null != payPlanPopupWindow && payPlanPopupWindow.isShowing())
                payPlanPopupWindow.dismiss();
            popupWindow.showWidgetUpCenter(bottomLayout);
            // The down arrow marks the open state until the dismiss listener resets it.
            ViewUtils2.setRightIcon(detailText, R.drawable.common_ico_down_red);

        }
    }

    /**
     * 地址修改
     */
    public void httpUpdateAddress(String adid) {
        // The address row may be either type 101 or 102; the chosen id is sent as the value, and
        // with neither row present nothing is sent.
        OrederAddressEntity orederAddressEntity = (OrederAddressEntity) getMvpPresenter().getOrderEditManager().
                getItemEntity(OrederAddressEntity.class, 101, 102);
        if (null != orederAddressEntity)
            getMvpPresenter().httpCurrencyUpdateOrder(orederAddressEntity.getParamsObject(), adid);
    }

    // Runs a delayed order update: type 1 applies adid, type 2 applies codes to the row chosen by
    // itemType, and the initial -1 does nothing.
    class OrderRunAble implements Runnable {

        int type = -1;
        String adid = "";
        String codes = "";
        String itemType = "";

        @Override
        public void run() {
            switch (type) {
                case 1:
                    httpUpdateAddress(adid);
                    break;

                case 2:
                    OrederMessgeEntity orederMessgeEntity;
                    // "1203" maps to row 1103, "1" to row 804 and any other value to row 401; when
                    // the row is missing no request is sent.
                    if ("1203".equals(itemType)) {
                        orederMessgeEntity = (OrederCostWayModuleEntity) getMvpPresenter().getOrderEditManager().
                                getItemEntity(OrederCostWayModuleEntity.class, 1103);

                    } else if ("1".equals(itemType)) {
                        orederMessgeEntity = (OrederCostWayModuleEntity) getMvpPresenter().getOrderEditManager().
                                getItemEntity(OrederCostWayModuleEntity.class, 804);
                    } else {
                        orederMessgeEntity = (OrederCostWayModuleEntity) getMvpPresenter().getOrderEditManager().
                                getItemEntity(OrederCostWayModuleEntity.class, 401);
                    }

                    if (null != orederMessgeEntity) {
                        getMvpPresenter().httpCurrencyUpdateOrder(orederMessgeEntity.getParamsObject(), codes);
                    }
                    break;

                default:
                    break;
            }

        }

        public void setType(int type) {
            this.type = type;
        }

        public void setAdid(String adid) {
            this.adid = adid;
        }

        public void setCodes(String codes) {
            this.codes = codes;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }
    }

    @Override
    public void postOrderSucceed(JSONObject orderInfoJsonObject, String orderId) {
        // optString gives "" for a missing key, so an absent id or amount is passed on as an empty
        // string.
        String oid = orderInfoJsonObject.optString("oidIds");
        String mount = orderInfoJsonObject.optString("required_for_payment");
        JSONObject offline_pay = orderInfoJsonObject.optJSONObject("offline_pay_info");

        // Without offline info, or with is_offline "0", the normal payment flow opens; any other
        // value opens the returned url as a result page.
        if (offline_pay != null) {//有离线支付信息
            if ("0".equals(offline_pay.optString("is_offline"))) {
                // 0代表非离线订单

                EpetPayutils.getInstance().goEpetOrderPay(mContext, oid, getMvpPresenter().getFromWay(), false, mount, orderId);

            } else {
                // 离线订单，打开返回的地址
                EpetPayutils.getInstance().goPayResultforOrder(mContext, offline_pay.optString("url"), getMvpPresenter().getOrderEditManager().getExtendData(),hkKey);
            }
        } else {

            EpetPayutils.getInstance().goEpetOrderPay(mContext, oid, getMvpPresenter().getFromWay(), false, mount, orderId);
        }
        // The page closes on every path, so going back skips the settled order.
        finish();

    }

    @Override
    public void setRefresh(boolean refresh) {
        // Whatever the flag, this shows loading and reloads the whole order from the presenter.
        super.setRefresh(refresh);
        setLoading();
        getMvpPresenter().httpInitData();
    }

    @Override
    public void onGetInventorySucceed(JSONObject datasObject) {
        // The inventory JSON is Base64-encoded with the URL-safe alphabet so it can travel as a
        // route parameter, with the title stored by the last inventory tap.
        RouteNavigator.openWithAnim(mContext,"cart_order_goods_inventory",
                UrlParams.buildTitledJsonParams(Base64.encodeToString(datasObject.toString().getBytes(), Base64.URL_SAFE),
                        this.mInventoryTitle, "orderEdit"),
                R.anim.slide_in_from_bottom,R.anim.slide_out_to_bottom);
    }

    private void inputRemarks(String remakrs) {
        // Updates the local row first so the list shows the new remark at once, then sends it;
        // with no 501 row, both steps are skipped.
        OrederRemarksEntity orderEditRemarksBean = (OrederRemarksEntity) getMvpPresenter().getOrderEditManager().getItemEntity(OrederRemarksEntity.class, 501);
        if (null != orderEditRemarksBean) {
            orderEditRemarksBean.setContent(remakrs);
            mOrderEditAdapter.notifyDataSetChanged();
            getMvpPresenter().httpCurrencyUpdateOrder(orderEditRemarksBean.getParamsObject(), remakrs);
        }
    }




    @Override
    public void initViews() {
        // The receiver is registered as not exported and reports to the presenter; onDestroy
        // unregisters it.
        receverEditOrder = new ReceverEditOrder();
        receverEditOrder.setOnEditorderListener(getMvpPresenter());
        ContextCompat.registerReceiver(this, receverEditOrder, new IntentFilter("ACTION_RECEVER_EDIT_ORDER"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        mRecyclerView = findViewById(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter holds the manager's list, which is why the click handlers index getInfos()
        // with adapter positions.
        mOrderEditAdapter = new OrderEditAdapter(getMvpPresenter().getOrderEditManager().getInfos());
        mOrderEditAdapter.setOnItemClickListener(this);
        mOrderEditAdapter.setOnItemChildClickListener(this);
        mOrderEditAdapter.setOnEditOrderListener(getMvpPresenter());
        mRecyclerView.setAdapter(mOrderEditAdapter);
        bottomLayout = findViewById(R.id.buttomLayout);
        txtTotalPaySum = findViewById(R.id.txtTotalPaySum);
        postOrderButton = (TextView) findViewById(R.id.postOrderButton);
        // The submit button's clicks go straight to the presenter rather than to this activity.
        postOrderButton.setOnClickListener(getMvpPresenter());
        txtTotalPayTip = findViewById(R.id.txtTotalPayTip);

        detailText = findViewById(R.id.detailText);
        detailText.setOnClickListener(this);
        //分期付款
        mOrderPlaPlanView = findViewById(R.id.orderPlaPlanView);
        mOrderPlaPlanView.setOnOrderPayPlanClickListener(getMvpPresenter());

        // Parses the intent's params last, after every view and listener exists.
        getMvpPresenter().analysisParam2(getIntent().getStringExtra("params"));
    }

    @Override
    public void showMessageDialog(String code, String message) {
        // The button label defaults to "确定" and is replaced by button_name when the not-checkout
        // target gives a non-empty one; the button opens that target's "target" object.
        JSONObject jsonObject = getMvpPresenter().getOrderEditManager().getNotCheckOutTarget();
        String cancle = "确定";
        if (jsonObject != null && !TextUtils.isEmpty(jsonObject.optString("button_name")))
            cancle = jsonObject.optString("button_name");
        JSONObject object = (jsonObject != null) ? jsonObject.optJSONObject("target") : null;
        CUDialog.CUMessageDialogBuilder cuMessageDialogBuilder = new CUDialog.CUMessageDialogBuilder(this).addAction(cancle, (dialog, index) -> {
            dialog.dismiss();
            (new EntityAdvInfo(object)).Go(dialog.getContext());
        });
        // The code, when present, is used as the dialog title.
        if (!TextUtils.isEmpty(code))
            cuMessageDialogBuilder.setTitle(code);
        cuMessageDialogBuilder.addMessage(message);
        cuMessageDialogBuilder.onCreate().show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared before reloading, so several address events while away cause one
        // reload.
        if (isNeedRefresh) {
            isNeedRefresh = false;
            setRefresh(true);
        }
    }

    @Override
    public void jumpCode(String params, String paramsKey, String parms, String brandID) {
        // Opens the code page with the brand id, the manager's aid, codes for this key and renew
        // flag, plus the caller's params and hkKey.
        RouteNavigator.openWithAnim(mContext,"cart_order_code",
                UrlParams.buildBrandItemParams(brandID,
                getMvpPresenter().getOrderEditManager().getAid(),
                getMvpPresenter().getOrderEditManager().getCodes(paramsKey),
                params, paramsKey, parms,
                getMvpPresenter().getOrderEditManager().getRenewsubscription(),
                        false,hkKey),
                R.anim.slide_in_from_bottom,R.anim.slide_out_to_bottom);
    }

    @Override
    public void showCostPayDialog() {
        // Shows only a dialog that a 407 row tap has already built; before that, the call does
        // nothing.
        if (null != costPayDialog)
            costPayDialog.show();
    }

    @Override
    public void showAlertModuleTypeDialog(int moduleType) {
        // Lets the presenter open a row's action by module type, as if the user had tapped it; a
        // missing row is ignored by onItemAction.
        BasicEntity entity = getMvpPresenter().getOrderEditManager().getItemEntity(moduleType);
        onItemAction(entity);
    }
}
