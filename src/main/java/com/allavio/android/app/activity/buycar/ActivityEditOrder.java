/*
 * Runs the order checkout screen. Clicks go to OrderEditPresenter, and each server call goes out
 * through CartOrderHttpConfig with hkKey attached. Every call except the final submit uses
 * HTTP_INIT_CODE, so its JSON goes to the presenter's loadOrderDataSucceed, while
 * loadOrderDataSucceed(IOrderEditModel) repaints every section from the parsed model. Only
 * httpPostOrder uses HTTP_POST_ORDER; its success goes to the presenter's postOrderSucceed, and
 * postOrderSucceed() here closes the screen. A broadcast receiver and an event-bus subscription
 * are registered in initViews and released in onDestroy. onStart uses flags set by those events or
 * by the presenter to choose between an invoice refresh, a full reload and closing an order that
 * has become empty.
 */
package com.allavio.android.app.activity.buycar;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.activity.buycar.edit.ActivityCartOrderCode;
import com.allavio.android.app.config.cart.CartOrderHttpConfig;
import app.config.AppConfig;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.allavio.android.app.entity.cart.order.payways.EntityCartOrderpayway;
import com.allavio.android.app.entity.model.cart.IOrderEditModel;
import com.allavio.android.app.library.address.AddressUtil;
import com.allavio.android.app.manager.cart.order.OnEditorderListener;
import com.allavio.android.app.manager.cart.order.ReceverEditOrder;
import com.allavio.android.app.manager.presenter.cart.OrderEditPresenter;
import com.allavio.android.app.order.R;
import com.allavio.android.app.view.cart.order.CartOrderEpayways;
import com.allavio.android.app.view.cart.order.CartOrdersView;
import com.allavio.android.app.view.cart.order.ItemAddressView;
import com.allavio.android.app.view.cart.order.LinearAmountView;
import com.allavio.android.app.view.iview.cart.IOrderEditView;
import com.squareup.otto.Subscribe;
import com.widget.library.widget.MyTextView;

import org.json.JSONObject;

/**
 * Serves as the view for the presenter (IOrderEditView) and as the listener for the receiver and
 * the pay-ways view (OnEditorderListener), so calls into this class come from both sides.
 */
public class ActivityEditOrder extends BaseHeadActivity implements IOrderEditView, OnEditorderListener {


    /**
     * 初始化订单信息
     */
    private final int HTTP_INIT_CODE = 1;
    /**
     * 提交信息
     */
    private final int HTTP_POST_ORDER = 3;
    /**
     * 当前支付方式
     */
    private MyTextView txtCurrentPayway;
    /**
     * 是否有发票信息
     */
    private MyTextView txtInvoiceValue;
    /**
     * 配送信息/备注
     */
    @NonNull
    private MyTextView txtRemark;

    /**
     * 商品订单列表
     */
    private CartOrdersView ordersView;
    /**
     * 支付金额
     */
    private CartOrderEpayways orderEpayways;

    /**
     * 总计
     */
    private LinearAmountView linearZonghe;
    /**
     * 支付金额：标题
     */
    private TextView txtTotalPayTitle;
    /**
     * 支付金额：内容
     */
    private TextView txtTotalPay;
    /**
     * 收货地址
     */
    private ItemAddressView addressView;

    /**
     * Set in initPresenter. initViews hands it to several views as their click listener, so it
     * must exist before initViews runs.
     */
    @NonNull
    private OrderEditPresenter mPresenter;

    /**
     * 提交订单的回调：
     */
    @NonNull
    private ReceverEditOrder receverEditOrder;

    /**
     * 添加订单实名认证功能块
     */
    private View cartOrderEditRealName;
    /**
     * Shows the real-name tip text, only while the real-name block is visible.
     */
    private MyTextView cartOrderEditRealTitle;

    /**
     * Otto delivers this only between the register call in initViews and the unregister call in
     * onDestroy. Types 1, 2 and 4 only mark a reload, which happens on the next onStart. Type 3
     * posts the chosen address at once.
     */
    @Subscribe
    public void AddressUpdate(OnAddressEvent event) {
        switch (event.type) {
            case 1:
            case 2:
                isNeedRefresh = true;
                break;
            case 3:
                // A type 3 event without addressInfo is dropped with no request and no reload
                // flag.
                if (
                        event.addressInfo != null
                )
                    this.httpUpdateAddress(event.addressInfo.getAdid());
                break;
            case 4:
                isNeedRefresh = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void ChoosedBalancepay(String newPaypwd) {
        // Stores the balance password in the model's pay info and recomputes the remaining amount
        // locally. No request is sent.
        mPresenter.model().orderPay().setUseBalance(newPaypwd);
        //刷新剩余支付金额
        orderEpayways.setLeftPay(mPresenter.model().orderPay().getLeftPay());
    }

    /**
     * 取消当前剩余均通告的支付
     *
     * @param info
     *         取消剩余时候的提示
     * @param isUseBalancePay
     *         是否有余额支付
     */
    @Override
    public void ChoosedCancelLeftPay(String info, boolean isUseBalancePay) {
        setLoading("请稍后 ....");
        // The refreshed order comes back under HTTP_INIT_CODE and repaints the whole screen like
        // any other reload.
        CartOrderHttpConfig.httpRefreshCancelLeftPay(HTTP_INIT_CODE, this, this, hkKey);
    }

    @Override
    public void ChoosedCode(boolean isNormal, boolean isUse) {
        Intent intent = new Intent(this, ActivityCartOrderCode.class);
        // Passes the current address id and the codes already chosen so the code screen can start
        // from them. For example, isNormal=true sends isbrand=1.
        intent.putExtra("adid", mPresenter.model().getAddress().getAdid());
        intent.putExtra("codes", mPresenter.model().orderPay().getNormalCode().getCodes());
        intent.putExtra(AppConfig.paramKey, hkKey);
        //1:使用普通优惠券 0:其他
        intent.putExtra("isbrand", isNormal ? 1 : 0);
        this.startActivity(intent);
    }

    @Override
    public void ChoosedCodePost(boolean isNormal, String codes) {
        setLoading("请稍后 ....");
        CartOrderHttpConfig.httpChoosedCodePost(HTTP_INIT_CODE, this, this, isNormal, codes, hkKey);
    }

    /**
     * E币支付选择
     *
     * @param isUse
     *         是否使用E币支付
     */
    @Override
    public void ChoosedEmoney(boolean isUse) {
        // The presenter makes the decision here; the request itself is made by httpUseEmoneyPay.
        mPresenter.alertUseEmoneyPay(isUse);
    }

    @Override
    public void ChoosedSendWay(String way, String time, String date) {
        setLoading("请稍后 ....");
        CartOrderHttpConfig.httpChoosedSendWay(HTTP_INIT_CODE, this, this, way, time, date, hkKey);
    }

    @Override
    public void LoginSucceed(String account, String token) {
        super.LoginSucceed(account, token);
        // After a login, reloads the order with the loading indicator shown, because earlier
        // results may belong to the logged-out state.
        setRefresh(true);
    }

    @Override
    public void ResultFailed(int iRequestCode, String sErrorCode, Object... params) {
        super.ResultFailed(iRequestCode, sErrorCode, params);
    }


    /**
     * 请求成功
     *
     * @param jsResult
     *         请求的结果
     * @param iRequestCode
     *         请求码
     * @param params
     *         其他参数
     */

    @Override
    public void ResultSucceed(JSONObject jsResult, int iRequestCode, Object... params) {
        super.ResultSucceed(jsResult, iRequestCode, params);
        // Set on any success, whatever the request code. onStart relies on it to tell an order
        // that loaded empty from one that has not loaded yet.
        isLoaded=true;
        // The top bar is touched only when the response carries "msg". Other responses leave the
        // title as it was.
        if (jsResult != null && jsResult.has("msg")) {
            try {
                if (onTopBarListener != null) {
                    String page_title = jsResult.has("page_title") ? jsResult.optString("page_title") : "";

                    String page_title_photo = jsResult.has("page_title_photo") ? jsResult.optString("page_title_photo") : "";
                    EntityImage image = null;
                    // Parses the photo only when the string is non-empty and is not "{}" or "[]".
                    // For example, "[]" leaves image null, so the title is set with no picture.
                    if (jsResult.has("page_title_photo") && !TextUtils.isEmpty(page_title_photo) && !"{}".equals(page_title_photo) && !"[]".equals(page_title_photo)) {
                        image = JSON.parseObject(page_title_photo, EntityImage.class);
                    }

                    String right_icon = jsResult.has("right_icon") ? jsResult.optString("right_icon") : "";
                    onTopBarListener.setBarTitle(page_title, image);
                    // The right button is replaced only when right_icon is non-empty, so an empty
                    // value keeps the current button.
                    if (!TextUtils.isEmpty(right_icon)) {
                        onTopBarListener.setRightBtn(right_icon);
                    }
                }
            } catch (Exception e) {
                // A malformed photo JSON is only printed here, so the request dispatch below still
                // runs.
                e.printStackTrace();
            }
        }

        // Request codes other than these two are ignored.
        switch (iRequestCode) {
            case HTTP_INIT_CODE:
                mPresenter.loadOrderDataSucceed(jsResult);
                break;
            case HTTP_POST_ORDER:
                mPresenter.postOrderSucceed(jsResult);
        }
    }

    @Override
    public void createOreder(String orderMsg) {
        setLoading("请稍后 ....");
        // Sends orderMsg under the reload code, so the response repaints the screen instead of
        // finishing it.
        CartOrderHttpConfig.httpRefreshRedRainPay(HTTP_INIT_CODE, this, orderMsg, this, hkKey);
    }

    @Override
    public void createSecret(String secretTip) {
        // Unlike the other reload requests, this one does not show a loading indicator first.
        CartOrderHttpConfig.httpRefreshSecret(HTTP_INIT_CODE, this, secretTip, this, hkKey);
    }

    @Override
    public void httpInitData() {
        // Called on every setRefresh, including the first one from onCreate.
        CartOrderHttpConfig.httpInitOrderData(HTTP_INIT_CODE, this, this, hkKey);
    }

    /**
     * 刷新当前信息
     */
    public void httpRefresh() {
        // Used only from onStart when the presenter has flagged that the invoice changed.
        CartOrderHttpConfig.httpRefreshInvince(HTTP_INIT_CODE, this, this, hkKey);
    }

    /**
     * 更新收货地址
     *
     * @param adid
     *         地址ID
     */
    public void httpUpdateAddress(String adid) {
        setLoading("请稍后 ....");
        CartOrderHttpConfig.httpUpdateAddress(HTTP_INIT_CODE, this, this, adid, hkKey);
    }

    @Override
    public void httpUpdatePayway(String payway) {
        setLoading("请稍后 ....");
        CartOrderHttpConfig.httpUpdatePayway(HTTP_INIT_CODE, this, this, payway, hkKey);
    }

    @Override
    public void httpUseEmoneyPay(String isUse) {
        setLoading("请稍后 ....");
        CartOrderHttpConfig.httpChoosedEmoney(HTTP_INIT_CODE, this, this, isUse, hkKey);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new OrderEditPresenter(this, this);
        // hkKey may still be the inherited value at this point. initViews reads it again from the
        // intent and passes it to the presenter a second time.
        mPresenter.setHkKey(hkKey);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        super.initViews();
        //创建广播接受者
        receverEditOrder = new ReceverEditOrder();
        // Receives "ACTION_RECEVER_EDIT_ORDER" broadcasts; it is registered here, once, and
        // unregistered in onDestroy.
        receverEditOrder.setOnEditorderListener(this);
        // The listener is attached before registering, so the first broadcast that arrives already
        // has a target.
        this.registerReceiver(receverEditOrder, new IntentFilter("ACTION_RECEVER_EDIT_ORDER"));

        // Must be registered for AddressUpdate to receive events. It is paired with the unregister
        // call in onDestroy.
        BusProvider.getInstance().register(this);
        //收货地址
        addressView = (ItemAddressView) findViewById(R.id.order_edit_choose_adress);
        addressView.setOnClickListener(mPresenter);
        //添加订单实名认证功能块
        cartOrderEditRealName = findViewById(R.id.cartOrderEditRealName);
        cartOrderEditRealName.setOnClickListener(mPresenter);
        cartOrderEditRealTitle = (MyTextView) findViewById(R.id.cartOrderEditRealTitle);
        //支付方式
        txtCurrentPayway = (MyTextView) findViewById(R.id.order_edit_payway);
        txtCurrentPayway.setOnClickListener(mPresenter);
        //商品列表页面
        ordersView = (CartOrdersView) findViewById(R.id.orders_linear_content);


        orderEpayways = (CartOrderEpayways) findViewById(R.id.txtPayway);
        // Choices made in the pay-ways view come back to this activity through
        // OnEditorderListener.
        orderEpayways.setOnEditorderListener(this);


        //发票信息
        findViewById(R.id.order_edit_invioce_btn).setOnClickListener(mPresenter);
        txtInvoiceValue = (MyTextView) findViewById(R.id.order_edit_invioce_value);
        //备注信息
        txtRemark = (MyTextView) findViewById(R.id.tv_ordercreate_remark);
        txtRemark.setOnClickListener(mPresenter);
        //线性总计布局
        linearZonghe = (LinearAmountView) findViewById(R.id.order_penz_yisgj);
        //支付金额
        txtTotalPayTitle = (TextView) findViewById(R.id.txtTotalPayTitle);
        txtTotalPay = (TextView) findViewById(R.id.txtTotalPay);
        //立即支付按钮
        findViewById(R.id.cart_payitem_btn_ok).setOnClickListener(mPresenter);
        //获取最新的hkey
        hkKey = getIntent().getStringExtra(AppConfig.paramKey);
        // From here on, every request and the presenter use the key carried by the launching
        // intent.
        mPresenter.setHkKey(hkKey);
    }

    @Override
    public void loadOrderDataSucceed(IOrderEditModel model) {
        // Hides the no-content placeholder that setNocontent set up in onCreate.
        getHeadView().setVisiNocontent(false);
        //显示数据，隐藏loading
        this.findViewById(R.id.csv_content).setVisibility(View.VISIBLE);
        //订单备注
        txtRemark.setHint(model.getOrderRemark());
        //地址信息
        addressView.setInfo(model.getAddress());
        txtCurrentPayway.setText(model.getCurrentPay());
        //订单信息
        ordersView.setInfos(model.getOrders());
        //设置银两、E币、余额信息
        orderEpayways.setInfo(model.orderPay(), hkKey);
        //全部  节省  了多少 以及  总共  赚了   多少积分
        linearZonghe.setInfos(model.getMsgList());
        //设置支付金额的标题
        txtTotalPayTitle.setText(model.getOrderSum().getName());
        //设置支付金额
        txtTotalPay.setText(model.getOrderSum().getFinalToal());
        //订单实名认证
        if (model.getCartOrderAuth().display) {
            // The block is shown, with its tip, only when the model's auth flag says display.
            cartOrderEditRealName.setVisibility(View.VISIBLE);
            cartOrderEditRealTitle.setText(model.getCartOrderAuth().tip);
        } else {
            // GONE also removes the space the block would take up.
            cartOrderEditRealName.setVisibility(View.GONE);
        }

        //发票信息
        if (model.getInvoiceInfo().isShow()) {
            //显示发票提示信息
            findViewById(R.id.order_edit_invioce_btn).setVisibility(View.VISIBLE);
            //显示HTML发票数据
            txtInvoiceValue.setTextHtml(model.getInvoiceInfo().getInvoiceInfo());
        } else {
            //隐藏整个发票信息
            findViewById(R.id.order_edit_invioce_btn).setVisibility(View.GONE);
        }
        //是否需要设置地址
        if (model.isNeedsetaddress()) {
            //设置地址的跳转、等待地址设置成功后回到订单确认制动刷新
            AddressUtil.goAddressAdd(this, "1", hkKey);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置当前要显示的是内容
        setContentViews(R.layout.activity_order_edit);
        // setContentViews must come before initViews, because initViews finds its views in this
        // layout.
        setTitle("订单结算");
        //初始化控件
        initViews();
        //设置无内容的提示信息
        setNocontent("订单结算");
        //设置需要显示loading提示，以免在加载过程中出现白屏现象
        setRefresh(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bus is unregistered before the receiver. Both must be released here, or a destroyed
        // activity would keep getting callbacks.
        BusProvider.getInstance().unregister(this);
        //取消广播注册接受者
        this.unregisterReceiver(receverEditOrder);
    }


    @Override
    protected void onStart() {
        // Checked in priority order: first a pending invoice refresh, then a pending full reload,
        // then an empty order. Returning from the address screen after a type 1 event therefore
        // takes the reload branch.
        super.onStart();
        //判断是否需要刷新
        if (mPresenter.isNeedRefreshInvince) {
            // Each flag is cleared before its request is sent, so one change triggers one request.
            mPresenter.isNeedRefreshInvince = false;
            httpRefresh();
        } else if (isNeedRefresh) {
            isNeedRefresh = false;
            setRefresh(true);
        } else {
            // isLoaded stops the screen from closing before the first response arrives, while the
            // model is still empty.
            if (mPresenter.model().isEmpty()&&isLoaded) {
                finish();
            }
        }
    }

    @Override
    public void code616(String cartLink) {

    }

    @Override
    public void postOrderMessage(EntityCartOrderpayway orderpayway) {
        String remark = txtRemark.getText().toString();
        // Whether a red pack is used and the remark are both read from the screen at the moment of
        // submit.
        boolean hasRedpack = orderEpayways.isUseRedpack();
        // When remaining-balance payment is checked, its password goes with the order. Otherwise
        // an empty password is sent and the secret flag is false.
        if (orderpayway.getLeftPay().isCheck()) {
            httpPostOrder(true, orderpayway.getLeftPay().getPwd(), remark, hasRedpack);
        } else {
            httpPostOrder(false, "", remark, hasRedpack);
        }
    }

    @Override
    public void postOrderSucceed() {
        // Reached after the HTTP_POST_ORDER response has been handled, so the checkout screen
        // closes once the order exists.
        finish();
    }

    @Override
    public void setNeedRefresh(boolean needRefresh) {
        // Only raises the flag; the reload itself happens in onStart.
        isNeedRefresh = true;
    }

    /**
     * 设置订单备注
     *
     * @param remark
     *         备注内容
     */
    @Override
    public void setOrderRemark(String remark) {
        txtRemark.setText(remark);
    }

    @Override
    public void setRefresh(boolean refresh) {
        // The refresh argument only controls the loading text. httpInitData runs either way, so
        // setRefresh(false) reloads without a visible indicator.
        super.setRefresh(refresh);
        if (refresh) {
            this.setLoading("正在加载  ....");
        }
        httpInitData();
    }

    @NonNull
    @Override
    public String getPageName() {
        // Uses the same text as the title and the no-content hint.
        return "订单结算";
    }

    /**
     * 创建订单
     *
     * @param isHasSecret
     *         是否需要输入支付密码
     * @param secret
     *         支付密码
     * @param remark
     *         备注信息
     * @param hasRedPack
     *         是否使用了红包功能
     */
    public void httpPostOrder(boolean isHasSecret, String secret, String remark, boolean hasRedPack) {
        this.setLoading("请稍后 ....");
        // Uses an instance call instead of the static helpers used elsewhere. The secrecy flag
        // comes from the pay-ways view, and the result routes to the presenter's postOrderSucceed.
        new CartOrderHttpConfig().httpPostOrder(HTTP_POST_ORDER, ActivityEditOrder.this, this, orderEpayways.isBaomi(), isHasSecret, secret, remark, hasRedPack, hkKey);

    }
}
