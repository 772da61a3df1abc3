/*
 * Drives the order-confirmation screen: it keeps the parsed order model and reacts to its clicks.
 * Server order data is parsed into the model before the view is given it. Clicks open the
 * real-name, address, invoice and payment screens, open a remark editor, a payment-way list or a
 * message dialog, or post the order. Text entered in a remark or e-money dialog returns through
 * dialogEditInputed, which tells the two apart by the task id set on the dialog. After a
 * successful post, the response's need_pay flag chooses between the payment flow and the result
 * page. hkKey is forwarded on every navigation, so it should be set first.
 */
package com.allavio.android.app.manager.presenter.cart;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.allavio.android.app.activity.buycar.ActivityCart;
import com.allavio.android.app.activity.myepet.ActivityNameAuthentication;
import com.allavio.android.app.api.basic.mvp.BasePresneter;
import app.config.AppConfig;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.entity.cart.order.fapiao.EntityInvoiceInfo;
import com.allavio.android.app.entity.model.cart.IOrderEditModel;
import com.allavio.android.app.entity.model.cart.OrderEditModelInfo;
import com.allavio.android.app.library.address.AddressUtil;
import com.allavio.android.app.library.pay.EpetPayutils;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.order.R;
import com.allavio.android.app.view.iview.cart.IOrderEditView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.EditDialog;
import com.widget.library.widget.MyTextView;

import java.util.List;

import org.json.JSONObject;

public class OrderEditPresenter extends BasePresneter<IOrderEditView> implements View.OnClickListener, EditDialog.OnEditInputListener {
    @NonNull
    private IOrderEditModel modelInfo;
    private String hkKey;
    /**
     * These ids are set with setType on each edit dialog and come back as taskId, which routes the
     * input.
     */
    private final int DIALOG_INPUT_REMARK = 4;
    private final int DIALOG_INPUT_EMONEY = 5;
    /**
     * Set when the invoice page is opened; this class never clears it.
     */
    public boolean isNeedRefreshInvince = false;

    public OrderEditPresenter(@NonNull Activity mContext, @NonNull IOrderEditView mIView) {
        super(mContext, mIView);
        this.modelInfo = new OrderEditModelInfo();
    }

    /**
     * 输入E宠币弹框
     */
    public void alertUseEmoneyPay(boolean isUse) {
        if (isUse) {
            // The edit dialog is pre-filled with the maximum e-money payable for this order.
            dialogEdittext = new EditDialog(this.mContext, "使用E宠币支付", model().orderPay().getEmoney().geteMoneyPayMax());
            dialogEdittext.setType(DIALOG_INPUT_EMONEY);
            dialogEdittext.setInputType(InputType.TYPE_CLASS_NUMBER);
            dialogEdittext.setListener(this);
            dialogEdittext.show();
        } else {
            // Turning e-money off is sent as an amount of "0" rather than a separate call.
            mIView.httpUseEmoneyPay("0");
        }
    }

    @Override
    public void dialogEditInputed(BaseDialog dialog, int taskId, String updateKey, String updateValue) {
        switch (taskId) {
            case DIALOG_INPUT_REMARK:
                mIView.setOrderRemark(updateValue);
                break;
            case DIALOG_INPUT_EMONEY:
                mIView.httpUseEmoneyPay(updateValue);
                break;
        }
    }

    /**
     * 订单详情加载完毕
     */
    public final void loadOrderDataSucceed(@NonNull JSONObject data) {
        // The model must be parsed before the view receives it, so the view reads current data.
        model().analysisData(data);
        this.mIView.loadOrderDataSucceed(model());
        model().isCanCheckOut();
    }

    @NonNull
    public IOrderEditModel model() {
        return this.modelInfo;
    }

    private EditDialog dialogEdittext;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cartOrderEditRealName://实名认证
                Intent intent = new Intent(mContext, ActivityNameAuthentication.class);
                intent.putExtra("adid", model().getAddress().getAdid());
                intent.putExtra(AppConfig.paramKey, hkKey);
                mContext.startActivity(intent);
                break;
            case R.id.cartOrderClickAddress://地址选择
                AddressUtil.goAddressesChoose(mContext,"1", model().getAddress().getAdid(),hkKey);
                break;
            case R.id.cartOrderEditRemark://订单备注
                // The remark view is expected to be a MyTextView; its current text becomes the
                // editor's starting value, capped at 50 characters.
                String remark = ((MyTextView) view).getText().toString();
                dialogEdittext = new EditDialog(this.mContext, "订单备注", remark);
                dialogEdittext.setType(DIALOG_INPUT_REMARK);
                dialogEdittext.setInputType(InputType.TYPE_CLASS_TEXT);
                dialogEdittext.setMaxLength(50);
                dialogEdittext.setListener(this);
                dialogEdittext.show();
                break;
            case R.id.cartOrderPayAction://提交订单
                // When checkout is not allowed, the model supplies the message shown in place of
                // posting.
                if (model().isCanCheckOut()) {
                    mIView.postOrderMessage(model().orderPay());
                } else {
                    new com.widget.library.dialog.AlertDialog(mContext, model().notCheckOutMsg()).show();
                }
                break;
            case R.id.cartOrderEditPayWay://选择支付方式
                final List<EntityLabelKeyInfo> payWays = model().getPayways();
                // With no pay ways, the click does nothing.
                if (!payWays.isEmpty()) {
                    this.alertList("选择支付方式", payWays, new DialogSingleList.OnItemClickListener() {

                        @Override
                        public void DialogListItemClick(BasicDialog dialog,
                                                        AdapterView<?> adapterView, View view, int position, long id) {
                            dialog.dismiss();
                            // The clicked position indexes the captured payWays list, and that
                            // entry's key is sent.
                            mIView.httpUpdatePayway(payWays.get(position).getKey());
                        }

                        @Override
                        public void DialogDismiss(BasicDialog dialog) {

                        }
                    });
                }
                break;
            case R.id.cartOrderEditPrint://发票
                EntityInvoiceInfo fapiao = model().getInvoiceInfo();
                if (fapiao.isCanPrint()) {
                    isNeedRefreshInvince = true;
                    GoActivity.GoDetialWeb(mContext, fapiao.getPrintUrl());
                } else {
                    new com.widget.library.dialog.AlertDialog(mContext, fapiao.getTip()).show();
                }
                break;
            default:
                break;
        }
        // Click tracking runs after every case, including unmatched ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 完成提交订单
     */
    public final void postOrderSucceed(@NonNull JSONObject data) {
        String orderIds = data.optString("oidIds");
        // Only need_pay equal to 1 goes to payment, after closing the cart screen; any other
        // value, including a missing field, goes to the success URL.
        if (data.optInt("need_pay") == 1) {
            MyActivityManager.getInstance().closeActivityByClass(ActivityCart.class);//关闭购物车结算页面
            EpetPayutils.getInstance().goEpetOrderPay(mContext, orderIds, "cat", false,hkKey);
        } else {
            String url = data.optString("successUrl");// 成功地址
            // 跳转到提交后的页面(传递的数据为orderid，payway，payresult)
            EpetPayutils.getInstance().goPayResultforOrder(mContext,url, orderIds, "0", "", hkKey);
        }
        // The view is notified in both branches, after navigation has started.
        this.mIView.postOrderSucceed();
    }
    public void setHkKey(String hkKey) {
        this.hkKey = hkKey;
    }
}
