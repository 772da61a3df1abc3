/*
 * Shows one order's details, fetched by the "oid" intent extra, and runs its actions: pay, confirm
 * receipt, cancel or delete, rebuy, the stock popup and after-sales. Each request carries its own
 * link id, and ResultSucceed branches on that id. A details response fills ManagerOrderDetail,
 * then notifyDataChanged pushes it into the views; cancel and confirm responses reload the order.
 * Clicks come in three ways: view clicks, the bottom bar's Click callback and
 * OnOrderDetialClickEvent on the Otto bus. The page reloads on every onStart, and on onResume only
 * when isNeedRefresh was set before leaving for payment or after-sales.
 */
package com.allavio.android.app.activity.myepet.order.order;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.R;
import com.allavio.android.app.activity.AlertActivityWebViewActivity;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.dialog.OpenNoticeDialog;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDetial;
import com.allavio.android.app.entity.myepet.order.detail.EntityOrderDetialRepeal;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderButtom;
import com.allavio.android.app.library.DialogRadioBottom;
import com.allavio.android.app.library.pay.EpetPayutils;
import com.allavio.android.app.library.pay.utils.PayResultListener;
import com.allavio.android.app.library.pay.utils.PayforRecever;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.myepet.order.ManagerOrderDetail;
import com.allavio.android.app.share.ShareToUtils;
import com.allavio.android.app.view.cart.order.DelayOrderView;
import com.allavio.android.app.view.cart.order.ItemAddressView;
import com.allavio.android.app.view.myepet.order.OrderDetialGoodsView;
import com.allavio.android.app.view.myepet.order.detial.OrderDetailsDrugView;
import com.allavio.android.app.view.myepet.order.detial.OrderDetialBottom;
import com.allavio.android.app.view.myepet.order.detial.OrderDetialInvoiceView;
import com.allavio.android.app.view.myepet.order.detial.OrderDetialMoneyView;
import com.allavio.devin.router.annotation.Route;
import com.squareup.otto.Subscribe;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.OnDialogButtonListener;

import app.api.HttpRequests;
import com.allavio.android.app.ottoevent.epet.OnOrderDetialClickEvent;
import app.router.RouteNavigator;
import app.router.UrlParams;
import app.util.ChatRouter;
import app.web.OnClickCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单详细
 */
@Route(path = "order")
public class ActivityOrderDetial extends BaseHeadActivity implements PayResultListener, OnClickCallback {
    /**
     * Link ids that ResultSucceed and ResultFailed use to tell the four requests apart, so the
     * values must stay distinct.
     */
    private final int ORDER_DETIAL_CODE = 1;//订单详细
    private final int CANCEL_ORDER_CODE = 2;//取消订单
    private final int SURE_ORDER_CODE = 3;//确定收货
    private final int POPUP_ORDER_INVENTORY = 4;//确定订单库存弹窗
    /**
     * Replaced through setInfo on each details response; handlers that read getInfo() expect a
     * response to be stored, which is why the bus handler and RightListener check isEmpty() first.
     */
    private final ManagerOrderDetail orderDetail = new ManagerOrderDetail();
    private ConstraintLayout deliveryView;
    /**
     * Created in initViews and registered in onCreate for "action_payfor_result", so initViews
     * must run before registration; unregistered in onDestroy.
     */
    private PayforRecever payforRecever;

    private ItemAddressView addressView;
    private DelayOrderView delayView;
    private TextView txtState;
    private TextView txtTotal;
    private TextView txtPayway;
    private OrderDetialGoodsView detialGoodsView;

    private TextView txtSendWay;
    private TextView txtSendTip;
    private TextView txtSendtime;

    private OrderDetialMoneyView moneyDetial;

    private TextView txtOid;
    private TextView txtTime;
    private TextView txtEmoney;
    private TextView txtRemark;
    private TextView approvalTime;

    private OrderDetialBottom detialBottom;

    /**
     * 取消订单提示语
     */
    private String repealPrompt;
    /**
     * Cancel reasons from the last details response; if a response has no "repeal_reasons" key,
     * the earlier list is kept. RightListener feeds it to the cancel dialog.
     */
    List<EntityOrderDetialRepeal> repeals = new ArrayList<>();
    private OrderDetialInvoiceView orderDetialInvoiceView;//发票信息布局
    private OrderDetailsDrugView orderDetailsDrugView;

    /**
     * Maps stats_id to a status icon; any value not listed here, such as 3, leaves the image as it
     * was before.
     */
    private void notifyOrderStateIcon() {
        ImageView imageView = findViewById(R.id.imageId);
        switch (orderDetail.getInfo().getStats_id()) {
            case -1://全部
                imageView.setImageResource(R.drawable.icon_epet_myorder_all);
                break;
            case 0://待付款
                imageView.setImageResource(R.drawable.icon_epet_myorder_waitpayfor);
                break;
            case 1://待发货
                imageView.setImageResource(R.drawable.icon_epet_myorder_waitsendout);
                break;
            case 2://已发货
                imageView.setImageResource(R.drawable.icon_epet_myorder_alreadysendout);
                break;
            case 10://交易物流
                imageView.setImageResource(R.drawable.icon_epet_myorder_trade);
                break;
            case 4://交易成功
                imageView.setImageResource(R.drawable.icon_epet_myorder_succeed);
                break;
        }
    }

    @Override
    public void Click(int flag, int which, Object... obj) {
        // flag 0 is a bottom-bar button with its EntityMyOrderButtom in obj[0], flag 1 is rebuy
        // and flag 2 asks to confirm receipt; other flags do nothing.
        switch (flag){
            /**点击了底部按钮*/
            case 0:
                EntityMyOrderButtom buttom = (EntityMyOrderButtom) obj[0];
                //点击立即支付
                if ("payment".equals(buttom.getTarget().getMode())) {
                    // Payment goes through the bus handler as event type 2, so isNeedRefresh is
                    // set and the order reloads when the page comes back.
                    OnOrderDetialClick(new OnOrderDetialClickEvent(2));
                } else if ("evaluation".equals(buttom.getTarget().getMode())) {//点击评价
                    // Evaluation routes with the loaded order's id and the button's site instead
                    // of the button's own target.
                    ManagerRoute.jump(mContext, buttom.getTarget().getMode(),orderDetail.getInfo().getOid(),  buttom.getTarget().getEpet_site());
                } else {//其他情况，跳出
                    buttom.getTarget().Go(mContext);
                }
                break;
            /**点击再次购买*/
            case 1:
                httpOnceBuy();
                break;
            case 2:
                AlertSelect("确认收货?", new OnDialogButtonListener() {
                    @Override
                    public void clickDialogButton(BaseDialog dialog, View view) {
                        httpSureOrder();
                    }
                }, null);
                break;
        }
    }

    @Override
    public void LoginSucceed(String sequence, String message) {
        super.LoginSucceed(sequence, message);
        httpInitData();
    }

    @Subscribe
    public void OnOrderDetialClick(OnOrderDetialClickEvent event) {
        // Until a details response is stored, every event only starts a reload, and the requested
        // action is dropped, so the user has to trigger it again.
        if (orderDetail.isEmpty()) {
            httpInitData();
        } else {
            switch (event.type) {
                case 0://弹出订单商品库存信息
                    httpPopUpOrderInventory();
                    break;
                case 4://申请售后
                    goOrderReply(orderDetail.getInfo().getOid());
                    break;
                case 2://马上付款
                    // Set before leaving for payment so that onResume reloads the order on return.
                    isNeedRefresh = true;
                    EpetPayutils.getInstance().goEpetOrderPay(this, orderDetail.getInfo().getOid(), "order_pay", true, true, "");
                    break;
                case 3://确认收货
                    AlertSelect("确认收货?", new OnDialogButtonListener() {
                        @Override
                        public void clickDialogButton(BaseDialog dialog, View view) {
                            httpSureOrder();
                        }
                    }, null);
                    break;
                case 5://马上购买

                    httpOnceBuy();
                    break;
            }
        }
    }

    @Override
    public void PayforResult(boolean isSucceed, String message, String sequence) {
        // A failed payment result does nothing here; the isNeedRefresh flag set before paying
        // still reloads the order on resume.
        if (isSucceed) {
            httpInitData();
        }
    }

    @Override
    public void ResultFailed(int linkid, String errorMsg, Object... obj) {
        super.ResultFailed(linkid, errorMsg, obj);
        Cancel();
    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int linkid, Object... obj) {
        super.ResultSucceed(jsonObject, linkid, obj);
        switch (linkid) {
            case ORDER_DETIAL_CODE://初始化数据
                // The info is stored first; the reasons and the prompt are overwritten only when
                // their keys are present, so otherwise they keep the values from the earlier load.
                orderDetail.setInfo(jsonObject);
                if (jsonObject.has("repeal_reasons")) {
                    repeals = JSON.parseArray(jsonObject.optString("repeal_reasons"), EntityOrderDetialRepeal.class);
                }
                if (jsonObject.has("repeal_prompt")) {
                    this.repealPrompt = jsonObject.optString("repeal_prompt");
                }
                // The info layout is shown and the no-content state cleared only after a
                // successful details load.
                findViewById(R.id.infoLayout).setVisibility(View.VISIBLE);
                getHeadView().setVisiNocontent(false);
                notifyDataChanged();
                break;
            case CANCEL_ORDER_CODE://取消订单
                //如果订单可以取消，则刷新，否则直接finish
                if (orderDetail.getInfo().isCancelEnableOrder()) {
                    httpInitData();
                } else {
                    finish();
                }
                break;
            case SURE_ORDER_CODE://确定收货

                httpInitData();
                // optString returns "" for a missing key, so the alert page opens only when the
                // response carries a non-empty activity_alert.
                String activity_alert = jsonObject.optString("activity_alert");
                if(!TextUtils.isEmpty(activity_alert)){
                    AlertActivityWebViewActivity.star(this, activity_alert);
                }

                break;
            case POPUP_ORDER_INVENTORY://订单库存弹窗
                // The whole response is Base64-encoded with the URL-safe alphabet and passed to
                // the inventory route, together with the title "商品" and the source "orderDetial".
                RouteNavigator.open(mContext, "cart_order_goods_inventory", UrlParams.buildTitledJsonParams(Base64.encodeToString(jsonObject.toString().getBytes(), Base64.URL_SAFE), "商品", "orderDetial"));
                break;
        }
    }


    @Override
    public void RightListener(View view) {
        super.RightListener(view);
        // With nothing loaded the header button only reloads. Otherwise it acts only when
        // isRightDisplay holds: a cancellable order opens the reason dialog, and any other order
        // asks to confirm deletion.
        if (orderDetail.isEmpty()) {
            httpInitData();
        } else {
            if (orderDetail.isRightDisplay()) {
                if(orderDetail.getInfo().isCancelEnableOrder()) {
                    DialogRadioBottom dialog = new DialogRadioBottom(this, "取消订单", repealPrompt);
                    dialog.setData(repeals);
                    dialog.setOnDialogRadioListener(new DialogRadioBottom.OnDialogRadioListener() {
                        @Override
                        public void onReturnRadio(EntityOrderDetialRepeal obj) {
                            //当选中了取消原因的时候，则进行交易取消
                            if (obj != null) {
                                // The chosen reason's key is sent as repeal_reason_id; a null
                                // selection sends nothing.
                                httpCancelOrderByOrderid(obj.getKey());
                            }

                        }
                    });
                    dialog.show();
                }else{
                    AlertSelect("确定删除订单?", new OnDialogButtonListener() {
                        @Override
                        public void clickDialogButton(BaseDialog dialog, View view) {
                            // Deletion sends an empty reason id, since no reason is asked for.
                            httpCancelOrderByOrderid("");
                        }
                    }, null);
                }
            }
        }

    }

    protected String getGoodsIds() {
        return getIntent().getStringExtra("goods_ids");
    }

    /**
     * The order id from the intent, used by most requests here; the stock popup, evaluation and
     * chat use the loaded order's oid instead.
     */
    protected String getOid() {
        return getIntent().getStringExtra("oid");
    }

    /***
     * 开始申请退货等退货操作
     */
    protected final void goOrderReply(String oid) {
        // Makes onResume reload the order when the after-sales screen returns.
        isNeedRefresh = true;
        GoActivity.GoEpetOrderReply(this, oid);
    }

    /**
     * 根据订单的状态，决定进行取消还是删除
     */
    protected void httpCancelOrderByOrderid(String cause) {
        setLoading();
        XHttpUtils utils = new XHttpUtils(CANCEL_ORDER_CODE, this, HttpRequest.HttpMethod.POST, this);
        utils.addPara("oid", getOid());
        utils.addPara("repeal_reason_id", cause);
        // The same isCancelEnableOrder check that chose the header label and dialog picks the
        // endpoint, so label, dialog and request agree.
        if(orderDetail.getInfo().isCancelEnableOrder()) {
            //如果是可以进行取消的
            utils.send("/user/orders.html?do=delOrder");
        }else{
            //如果必须进行删除
            utils.send("/user/orders.html?do=deleteOrder");
        }
    }

    /***
     * 根据交易id，初始化订单信息
     */
    @Override
    public void httpInitData() {
        setLoading("正在加载 ....");
        // The response arrives in ResultSucceed under ORDER_DETIAL_CODE, where it replaces the
        // stored details and refreshes the views.
        XHttpUtils utils = new XHttpUtils(ORDER_DETIAL_CODE, this, this);
        utils.addPara("oid", getOid());
        utils.send("/user/orders.html?do=viewV3");
    }

    /**
     * 再次购买，将商品，加入到购物车
     */
    protected void httpOnceBuy() {
        setLoading();
        GoHttpAddCart("0", "rebuy", getOid(), "");
    }

    /**
     * 弹出订单确定信息  如果弹出则是库存不足的情况，如果没有弹出则允许跳转至再次购买界面
     */
    protected void httpPopUpOrderInventory() {
        setLoading("正在加载...");
        XHttpUtils utils = new XHttpUtils(POPUP_ORDER_INVENTORY, this, this);
        // Uses the loaded order's oid, so details must already be loaded; OnOrderDetialClick
        // ensures this by checking isEmpty first.
        utils.addPara("oid", orderDetail.getInfo().getOid());
        utils.send("/user/orders.html?do=getgoodslist");
    }

    /***
     * 根据交易id，确认收货
     */
    protected void httpSureOrder() {
        setLoading();
        HttpRequests.confirmOrder(SURE_ORDER_CODE, this, this, getOid());
    }

    @Override
    public void initViews() {
        super.initViews();
        setPagePam(getOid());
        // Registers for OnOrderDetialClickEvent; onDestroy undoes this.
        BusProvider.getInstance().register(this);
        payforRecever = new PayforRecever(this);

        //region 收货地址信息
        addressView = findViewById(R.id.action_item_28);
        addressView.setDisClickEnable(false);
        // Clicks on the address row reach onClick, which navigates only when the address may be
        // edited.
        addressView.setOnClickListener(this);
        //endregion

        delayView = findViewById(R.id.order_delay_view);
        //region 订单状态
        txtState = findViewById(R.id.txtState);
        txtTotal = findViewById(R.id.txtTotal);
        txtPayway = findViewById(R.id.txtPayway);

        detialGoodsView = findViewById(R.id.goodsList);
        //endregion

        //region 收货信息
        findViewById(R.id.action_item_29).setOnClickListener(this);
        findViewById(R.id.action_item_contactUs).setOnClickListener(this);
        findViewById(R.id.action_item_se).setOnClickListener(this);

        txtSendWay = findViewById(R.id.RootMemo2Theme2Mailway);
        txtSendTip = findViewById(R.id.RootMemo2Theme2MailwayInfo);
        txtSendtime = findViewById(R.id.RootMemo2Theme2Mailtime);
        //endregion

        //region 消费记录
        moneyDetial = findViewById(R.id.EpetReplayOrderDetialForVipLinearLayout);

        //endregion

        //region 订单信息和快速购买
        txtOid = findViewById(R.id.itemTextId);
        findViewById(R.id.action_item_copy).setOnClickListener(this);

        txtTime = findViewById(R.id.itemTextTime);
        txtEmoney = findViewById(R.id.txtEmoney);
        txtRemark = findViewById(R.id.txtRemark);
        approvalTime = findViewById(R.id.approvalTime);
        //endregion

        detialBottom = findViewById(R.id.order_detail_bottom);
        // The bottom bar's buttons report back through Click(flag, which, obj).
        detialBottom.setClickListener(this);

        //发票信息
        orderDetialInvoiceView = findViewById(R.id.order_invoice_view);

        //用药视图
        orderDetailsDrugView = findViewById(R.id.order_drug_view);

    }

    /***
     * 开始同步数据
     */
    protected void notifyDataChanged() {
        // Called only after ResultSucceed has stored a details response, since every getter below
        // reads that data.
        notifyOrderStateIcon();
        //地址信息
        addressView.setInfo(orderDetail.getAddressInfo());
        //订单延迟信息
        delayView.setData(orderDetail.getDelayItems());
        EntityOrderDetial info = orderDetail.getInfo();

        //region 订单编号和状态
        txtState.setText(Html.fromHtml(info.getStats_name()));
        // The label HTML is followed by "¥" and the amount; for example, a label "合计：" and an
        // amount of 99 render "合计：¥99".
        txtTotal.setText(Html.fromHtml(info.getSummoney_text() + "¥" + info.getSummoney()));
        //如果可以取消，则请赋予已经取消的hint
        if (orderDetail.isRightDisplay()) {
            if(orderDetail.getInfo().isCancelEnableOrder()) {
                //具备取消的条件
                setRight("取消订单");
            }else{
                //进行删除的条件
                setRight("删除订单");
            }
        }
        //endregion

        //商品信息
        detialGoodsView.setOrderWare(orderDetail.getWareIcoInfo());
        detialGoodsView.setGoodsInfos(orderDetail.getInfos());
        detialGoodsView.setOrderHeader(orderDetail.getOrderHeaderItem());

        //region 发货时间和地点
        txtPayway.setText(Html.fromHtml(info.getPaytypeHtml()));

        // A full-width space follows the delivery name to separate it from the tip text.
        txtSendWay.setText(orderDetail.getSendTime().getName() + "　");
        String infoText = orderDetail.getSendTime().getInfo();
        if (TextUtils.isEmpty(infoText)) {
            // INVISIBLE rather than GONE keeps the row's layout space when there is no tip or
            // time.
            txtSendTip.setVisibility(View.INVISIBLE);
        } else {
            txtSendTip.setVisibility(View.VISIBLE);
            txtSendTip.setText(Html.fromHtml(infoText));
        }

        String time = orderDetail.getSendTime().getTime();
        if (TextUtils.isEmpty(time)) {
            txtSendtime.setVisibility(View.INVISIBLE);
        } else {
            txtSendtime.setVisibility(View.VISIBLE);
            txtSendtime.setText(time);
        }
        //endregion


        //消费记录
        moneyDetial.setInfos(orderDetail.getMoneyItems());

        //region 订单信息
        txtOid.setText(Html.fromHtml(info.getDisOid()));
        txtTime.setText(Html.fromHtml(info.getGettime()));
        approvalTime.setText(Html.fromHtml(info.getApprovalTime()));
        txtEmoney.setText(Html.fromHtml(info.getDisEmoney()));
        txtRemark.setText(Html.fromHtml(info.getMarkstr()));
        //endregion

        //订单底部操作按钮
        detialBottom.setState(info);

        //团购发货时间
        if (TextUtils.isEmpty(info.getApproval_time())) {
            approvalTime.setVisibility(View.GONE);
        } else {
            approvalTime.setVisibility(View.VISIBLE);
        }

        //显示发票信息
        orderDetialInvoiceView.setData(orderDetail.getInvoiceInfo());

        //用药指导信息
        if (orderDetail.getDrugBean() != null) {
            orderDetailsDrugView.setVisibility(View.VISIBLE);
            orderDetailsDrugView.setData(orderDetail.getDrugBean());
        } else {
            orderDetailsDrugView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //点击收货地址栏目，前往修改收货地址页面
            case R.id.action_item_28:
                // When the address can't be edited, the click is ignored.
                if (orderDetail.isCanEditAddress()) {
                    RouteNavigator.open(this, "subscribe_address", UrlParams.buildSubscribeParams(String.valueOf(getOid()), "1"));
                }
                break;
            //点击发起聊天按钮
            case R.id.action_item_contactUs:
                // The chat opens prefilled with the loaded order number and a tag marking that it
                // started from the order page.
                ChatRouter.openChat(this, "订单号:" + orderDetail.getInfo().getOid(), "[订单页发起]", "");
                break;
            //点击了查看支付记录
            case R.id.action_item_29:
                // Passes the pay type and the raw paylog JSON string kept on the manager to the
                // payment-log screen.
                GoActivity.GoEpetOrderPaylog(this, orderDetail.getInfo().getPaytype(), orderDetail.json_paylogs);
                break;
            //点击跳转至配送方式
            case R.id.action_item_se:
                if (orderDetail.getSendTime().getTarget() != null) {
                    orderDetail.getSendTime().getTarget().Go(this);
                }
                break;
            case R.id.action_item_copy://复制订单号
                EntityOrderDetial orderDetial = orderDetail.getInfo();
                // Copying is skipped when no order info is available.
                if(null!=orderDetial){
                    ShareToUtils.copyTextToSystem(this, orderDetial.getOid(), "复制成功");
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_sub_order_detial);
        setTitle("订单详情");
        setAcTitle("订单详情页");
        initViews();
        // Registered after initViews has created the receiver; PayforResult then reloads the order
        // after a successful payment.
        registerReceiver(payforRecever, new IntentFilter("action_payfor_result"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payforRecever != null) {
            unregisterReceiver(payforRecever);
        }

        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bottom buttons are hidden on every resume; notifyDataChanged calls setState on them
        // after the next details load.
        detialBottom.setButtonGone();
        if (isNeedRefresh) {
            isNeedRefresh = false;
            httpInitData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before the reload so that the onResume following onStart does not
        // send a second request.
        isNeedRefresh = false;
        httpInitData();
        // A notice dialog keyed to this class is shown on every start.
        new OpenNoticeDialog(this, this.getClass()).show();
    }

    @NonNull
    @Override
    public String getPageName() {
        return "订单详情";
    }

}
