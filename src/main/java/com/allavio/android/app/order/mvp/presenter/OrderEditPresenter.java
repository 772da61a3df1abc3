/*
 * Presenter for the order edit and checkout screen, with an OrderEditManager holding the order
 * state. The init, currency-update and receipt requests all use HTTP_INIT_CODE, so each of their
 * responses goes through loadOrderDataSucceed, which stores the response in the manager and
 * redraws the view. The extend data parsed from the launch parameter is attached to requests, and
 * so is the key set through setHkKey. For that reason analysisParam or analysisParam2, and
 * setHkKey, should run before httpInitData. The submit button runs local checks in a fixed order
 * before it posts the order. Coupon, inventory and pay-password responses have their own modes and
 * go straight to the view.
 */
package com.allavio.android.app.order.mvp.presenter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.mvp.model.OrderEditManager;
import com.allavio.android.app.order.mvp.model.api.OrderEditApi;
import com.allavio.android.app.order.mvp.view.IOrderEditView;
import com.allavio.android.app.order.recever.OnEditorderListener;
import com.allavio.android.app.order.widget.DetailDalogView;
import com.allavio.android.app.order.widget.OrderPayPlanView;
import com.allavio.android.mvp.presenter.BaseMvpPresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtils2;

public class OrderEditPresenter extends BaseMvpPresenter<IOrderEditView> implements OnPostResultListener, View.OnClickListener, OnEditorderListener, OrderPayPlanView.OnOrderPayPlanClickListener {

    /**
     * Mode codes distinguish responses in ResultSucceed. Modes 1, 4, 5 and 6 all take the same
     * order-reload path.
     */
    final private int HTTP_INIT_CODE = 1;
    final private int HTTP_POST_ORDER = 3;
    final private int DIALOG_INPUT_RED_PACKET = 4;
    final private int DIALOG_INPUT_E_MONEY = 5;
    final private int DIALOG_INPUT_BALANCE = 6;
    final private int HTTP_INIT_CODES = 7;
    final private int HTTP_INVENTORY = 8;
    final private int HTTP_CHECK_PASS = 9;

    private OrderEditManager mOrderEditManager = null;
    private OrderEditApi mApi = null;
    /**
     * These three are saved by httpInitCodeData so that the coupon response can hand them back to
     * the view's jumpCode along with the coupon JSON.
     */
    String itemType = "";
    String subscription = "";
    String subscriptiontimes = "";

    public String getFromWay() {
        return fromWay;
    }

    public void setFromWay(String fromWay) {
        this.fromWay = fromWay;
    }

    private String fromWay;

    public void setHkKey(String mHkKey) {
        this.mHkKey = mHkKey;
    }

    /**
     * Forwarded to the API on the init, coupon, order post, currency update, pass check and
     * receipt requests, and given to the view on order success. It is null until setHkKey is
     * called.
     */
    private String mHkKey;

    @Override
    public void setNeedRefresh(boolean isNeed) {
        // Any refresh request reloads the whole order, whatever the value of isNeed.
        httpInitData();
    }

    /**
     * A non-empty "type" updates the view title. The "extends_param" value becomes the extend
     * data, or an empty string if it is absent. Invalid JSON is logged and changes neither the
     * title nor the extend data.
     */
    public void analysisParam(String jsonObject) {

        try {
            JSONObject object = new JSONObject(jsonObject);
            if (!TextUtils.isEmpty(object.optString("type"))) {
                getMvpView().upDataTitle(object.optString("type"));
            }
            getOrderEditManager().setExtendData(object.optString("extends_param"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike analysisParam, this prefers "extends_param" and otherwise keeps the whole input as
     * the extend data. For example, {"extends_param":"x"} stores "x", while {"a":1} stores
     * {"a":1}. Empty input returns before the manager is touched.
     */
    public void analysisParam2(String jsonObject) {
        if (TextUtils.isEmpty(jsonObject)) {
            return;
        }
        JSONObject object = null;
        try {
            object = new JSONObject(jsonObject);
            String ep = object.optString("extends_param");
            if (!TextUtils.isEmpty(ep)) {
                getOrderEditManager().setExtendData(ep);
            } else {
                getOrderEditManager().setExtendData(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public OrderEditPresenter() {

        mApi = new OrderEditApi();
        mOrderEditManager = new OrderEditManager();
    }

    @Override
    public void resultFirst(int mode, Object... objects) {
    }

    @Override
    public void ResultFinal(int mode, Object... objects) {
        // Dismisses the loading indicator after every request. The null check covers a view that
        // has already detached.
        if (getMvpView() != null) {
            getMvpView().cancel();
        }
    }

    @Override
    @Deprecated
    public void ResultSucceed(JSONObject jsonObject, int mode, Object... objects) {
        // A response must be non-null and contain "msg"; any other response is dropped without
        // reaching the view.
        if (jsonObject != null) {
            if (jsonObject.has("msg")) {
                switch (mode) {
                    case HTTP_INIT_CODE://初始化订单
                    case DIALOG_INPUT_RED_PACKET: //输入红包密码
                    case DIALOG_INPUT_E_MONEY://输入电子币密码
                    case DIALOG_INPUT_BALANCE://输入余额密码
                        loadOrderDataSucceed(jsonObject);

                        break;
                    case HTTP_POST_ORDER: //请求下单
                        if (getMvpView() != null) {
                            getMvpView().postOrderSucceed(jsonObject, mHkKey);
                        }
                        break;
                    case HTTP_INIT_CODES:
                        if (getMvpView() != null) {
                            //处理优惠券
                            LogUtils2.logJsonResponse("优惠券", jsonObject.toString());
                            // Loading is cancelled here before jumping to the coupon screen.
                            getMvpView().cancel();
                            getMvpView().jumpCode(jsonObject.toString(), subscription, subscriptiontimes, itemType);

                        }
                        break;
                    case HTTP_INVENTORY:
                        if (getMvpView() != null) {
                            getMvpView().onGetInventorySucceed(jsonObject);
                        }
                        break;
                    // A passing pay-password check only opens the cost-payment dialog and does not
                    // reload the order.
                    case HTTP_CHECK_PASS:
                        if (getMvpView() != null) {
                            getMvpView().showCostPayDialog();
                        }
                }
            }
        }
    }

    @Override
    public void ResultFailed(int mode, String code, Object... objects) {

    }

    @Override
    public void resultOtherMode(JSONObject jsonObject, int mode, Object... objects) {

    }

    @Override
    public void onHttpLoading(int mode, long current, long count, boolean isUp, Object... objects) {

    }

    public OrderEditManager getOrderEditManager() {
        return mOrderEditManager;
    }

    /**
     * 初始化订单数据
     */
    public void httpInitData() {
        // Uses the manager's context. The response comes back under HTTP_INIT_CODE, so it refills
        // the manager through loadOrderDataSucceed.
        OrderEditApi.httpInitOrderData(HTTP_INIT_CODE,
                mOrderEditManager.getContext(), this, mOrderEditManager.getExtendData(), mHkKey);
    }

    public void loadOrderDataSucceed(@NonNull JSONObject response) {
        // The manager is updated first, so the view reads the new state when it is called.
        mOrderEditManager.setInfo(response);
        if (getMvpView() != null) {
            getMvpView().ResultSucceed(mOrderEditManager);
        }
    }

    @Override
    public void chooseCodePost(boolean isSelect, String amount, String postage_id) {
        // isSelect is not used. Only the amount and postage id are forwarded.
        getMvpView().chooseCodePost(amount, postage_id);
    }

    /**
     * 初始化优惠券
     */
    public void httpInitCodeData(String itemType, String subscription, String subscriptiontimes, JSONObject data) {
        // The coupon codes are taken from the manager for the given itemType. The three values
        // saved here are the ones ResultSucceed later passes to jumpCode under HTTP_INIT_CODES.
        this.itemType = itemType;
        this.subscription = subscription;
        this.subscriptiontimes = subscriptiontimes;
        getMvpView().loading("");
        OrderEditApi.httpCodedata(HTTP_INIT_CODES, this,
                getOrderEditManager().getCodes(itemType),
                getOrderEditManager().getAid(), subscription, subscriptiontimes, data, mOrderEditManager.getExtendData(), mHkKey);

    }

    private void postOrder() {
        // The password, left-pay flag and pass, red-packet flag and remark are read from the
        // manager at the moment of posting, so they reflect the latest edits. The response arrives
        // under HTTP_POST_ORDER.
        String password = mOrderEditManager.isSecret();
        boolean leftPayIsUse = mOrderEditManager.leftPayIsUse();
        String leftPayPass = mOrderEditManager.getLeftPayPass();
        boolean user_red_bag = mOrderEditManager.isUseRedpack();
        String remark = mOrderEditManager.getRemark();

        getMvpView().loading("");
        mApi.httpPostOrder(HTTP_POST_ORDER, this, password, leftPayIsUse, leftPayPass, remark, user_red_bag, mOrderEditManager.getExtendData(), mHkKey);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.postOrderButton) { //提交订单
            // The checks run in this order: checkout must be allowed; then the view scrolls to the
            // first local item still needing input; then an alert module type above 0 shows its
            // dialog; then a non-empty important tip asks for confirmation; otherwise the order
            // posts directly.
            if (mOrderEditManager.isCanCheckOut()) {
                //检查本地是否存在需要设置的数据
                if (mOrderEditManager.examinationLocalSubmitIndex() > -1) {
                    // The examination is called again to get the index it just reported as at
                    // least 0.
                    int index = mOrderEditManager.examinationLocalSubmitIndex();
                    getMvpView().smoothScrollByIndex(index);
                } else if (mOrderEditManager.getAlertModuleType() > 0) {//检查本地是否存在提示信息
                    getMvpView().showAlertModuleTypeDialog(mOrderEditManager.getAlertModuleType());
                } else if (!TextUtils.isEmpty(mOrderEditManager.getImportWidTip())){
                   CUDialog.CUMessageDialogBuilder.MessageItemData data1    = new CUDialog.CUMessageDialogBuilder.MessageItemData(mOrderEditManager.getImportWidTip());
                    data1.setGravity(Gravity.CENTER);
                    //确认后下单，取消则关闭提示框
                    new CUDialog.CUMessageDialogBuilder(view.getContext())
                            .addAction(R.string.sure, 0, (dialog, index) -> {
                                postOrder();
                            })
                            .addAction(R.string.cancel, 1, (dialog, index) -> {
                                dialog.dismiss();
                            }).addMessage(data1)
                            .setTitle("提示").onCreate().show();
                } else {
                    postOrder();
                }
            } else {
                getMvpView().showMessageDialog("", mOrderEditManager.getNotCheckOutMsg());
            }
        }
        // The click is tracked for every view passed in, not only the submit button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void httpGetInventory(String itemId, String circleInfo) {
        // The circle info is sent with the item id and extend data. The response is handled under
        // HTTP_INVENTORY.
        mApi.httpGetInventory(HTTP_INVENTORY, this, itemId, mOrderEditManager.getExtendData(),
                circleInfo);
    }

    public void httpGetSubscribeInventory() {
        // Shares HTTP_INVENTORY with httpGetInventory, so onGetInventorySucceed receives either
        // response.
        mApi.httpGetSubscribeInventory(HTTP_INVENTORY, mOrderEditManager.getExtendData(), this);
    }

    @Override
    public void onPaymentChange(JSONObject jsonObject) {
        // A payment change triggers a currency update with an empty password.
        httpCurrencyUpdateOrder(jsonObject, "");
    }

    @Override
    public void httpCurrencyUpdateOrder(JSONObject jsonObject, String pass) {
        getMvpView().loading("");
        // Uses HTTP_INIT_CODE, so the updated order returned by the server redraws the screen.
        OrderEditApi.httpUpdateOrderCurrency(HTTP_INIT_CODE, this, jsonObject, pass, mOrderEditManager.getExtendData(), mHkKey);
    }

    public void httpCheckPass() {
        // Asks the server for the "check_pay_pass" action, naming "pass" as the value key. The
        // stored pass is sent with it, and the answer arrives under HTTP_CHECK_PASS.
        JSONObject object = new JSONObject();
        try {
            object.put("action", "check_pay_pass");
            object.put("need_set_value_key", "pass");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getMvpView().loading("");
        OrderEditApi.httpUpdateOrderCurrency(HTTP_CHECK_PASS, this, object,
                getOrderEditManager().getPass(), mOrderEditManager.getExtendData(), mHkKey);


    }

    public void httpSetReceipt(String phone, String data_id, String remark, String invoice_id, String id) {
        getMvpView().loading("");
        // Uses HTTP_INIT_CODE, so the order is reloaded once the receipt is set.
        OrderEditApi.httpSetReceipt(HTTP_INIT_CODE, this, phone, data_id, remark, invoice_id, id, mOrderEditManager.getExtendData(), mHkKey);
    }

    @Override
    public void onPayPlan(List<DetailDalogView.SubscribeDetailDialogBean> list) {
        // Passes the pay-plan list from the widget to the view unchanged.
        getMvpView().onPayPlan(list);
    }
}
