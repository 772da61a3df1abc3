/*
 * Base for screens that take payments: subclasses call pay, payCharge or payOrder, which pass the
 * order id, amounts and mode to PaymentRequests with this activity as callback. The server
 * response arrives in ResultSucceed, where hKey selects which payment helper is started with the
 * signed data from the JSON. Results come back through onActivityResult, which forwards them to
 * the lazily created JDPay or UnionPay helpers, or through the WeChat pay receiver registered in
 * onCreate and removed in onDestroy. The listener method onlinePayResult broadcasts the outcome.
 */
package com.allavio.android.app.library.pay;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.library.pay.entity.EntityAlipayInfo;
import com.allavio.android.app.library.pay.entity.EntityAlipayTradeInfo;
import com.allavio.android.app.manager.broadcast.ManagerBroadcast;
import com.allavio.android.app.share.entity.EntityWxInfo;
import com.allavio.android.app.share.utils.tencent.EpetWxAPI;
import com.allavio.android.app.wxapi.WXPayAuthReceiver;
import com.pay.library.AlipayUtils;
import com.pay.library.JDPay;
import com.pay.library.UnionPay;
import com.pay.library.utils.OnlinePayListener;
import com.pay.library.utils.OnlinePayMode;

import org.json.JSONObject;

import app.pay.PaymentRequests;

import umspay.ChinaUmsPayBus;
import umspay.ChinaUmsPayInfo;

import app.util.ToastUtils;

/**
 * 支付选择Activity
 */
public abstract class BasePayActivity extends BaseHeadActivity implements OnlinePayListener {
    protected String appPlay = "";
    private WXPayAuthReceiver wxPayAuthReceiver;

    /**
     * Read only by the hKey 6 branch, which passes it unchanged to UnionPay.sePay.
     */
    protected String seType = ""; //银联支付方式
  /*
    * 银联支付
    */

    private UnionPay unionPay;
    private JDPay jdPay;

    /**
     * Created on first use and then reused, so the JDPay instance that started a payment is the
     * same one that receives onActivityResult.
     */
    public JDPay getJdPay() {
        if (jdPay == null) {
            jdPay = new JDPay(this);
        }
        return jdPay;
    }

    public UnionPay getUnionPay() {
        if (unionPay == null) {
            unionPay = new UnionPay(this);
        }
        return unionPay;
    }

    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1024 with data goes to JDPay; any other result carrying data goes to
        // UnionPay, and results without data are ignored.
        if (data != null && getJdPay() != null && 1024 == resultCode) {
            getJdPay().onActivityResult(requestCode, resultCode, data);
        } else if (data != null && getUnionPay() != null) {
            getUnionPay().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void ResultSucceed(JSONObject json, int hKey, Object... params) {
        super.ResultSucceed(json, hKey, params);
        // params[0] is read only for key 2, so callers using that key must supply it; keys not
        // listed here do nothing beyond the superclass call.
        switch (hKey) {
            case 2:
                // For key 2 the "signed" field goes to ChinaUmsPayBus when params[0] is
                // "chinaums"; any other value parses the response as EntityAlipayInfo and pays
                // through AlipayUtils.
                if (params[0].toString().equals("chinaums")) {
                    ChinaUmsPayInfo chinaUmsPayInfo = new ChinaUmsPayInfo();
                    chinaUmsPayInfo.payChannel = "02";
                    chinaUmsPayInfo.payData = json.optString("signed");
                    ChinaUmsPayBus.getInstance(this).sendPayRequest(chinaUmsPayInfo);

                } else {
                    //付款  发起支付宝支付.
                    EntityAlipayInfo entityAlipayInfo = new EntityAlipayInfo(json);
                    AlipayUtils alipayUtils = new AlipayUtils(this);
                    alipayUtils.pay(this, entityAlipayInfo.getSigned());

                }

                break;
            case 3:
                //付款  发起支付宝支付.
                EntityAlipayTradeInfo entityAlipayInfo = new EntityAlipayTradeInfo(json);
                AlipayUtils alipayUtils = new AlipayUtils(this);
                alipayUtils.pay(this, entityAlipayInfo.getSigned());
                break;
            case 4:
                //微信支付
                EntityWxInfo entityWxInfo = new EntityWxInfo(json);
                // When sendWxPay returns false, the toast is the only feedback given here.
                boolean status = EpetWxAPI.getInstance(BaseApplication.getMyContext()).sendWxPay(entityWxInfo);
                if (!status)
                    ToastUtils.showShort("您的微信版本过低或者未安装微信");
                break;
            case 5:
                // optString yields empty strings when tn or mode are missing, so UnionPay receives
                // "" rather than null.
                String tn = json.optString("tn");
                String mode = json.optString("mode");
                //中国银联支付统一入口
                getUnionPay().pay(this, tn, mode);
                break;
            case 6:
                //中国银联支付统一入口
                getUnionPay().sePay(this, json.optString("tn"), json.optString("mode"), seType);
                break;
            case 7:
                //京东支付统一入口
                getJdPay().sePay(this, json.optString("orderId"), json.optString("merchant"), json.optString("appid"),
                        json.optString("signData"));
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver reports to this activity as its listener and is registered only for the
        // "weixin_pay_result_action" broadcast.
        wxPayAuthReceiver = new WXPayAuthReceiver();
        wxPayAuthReceiver.setListener(this);
        // Obtains the WeChat API singleton with this activity as context before any payment can
        // start.
        EpetWxAPI.getInstance(this);
        registerReceiver(wxPayAuthReceiver, new IntentFilter("weixin_pay_result_action"));
    }

    /**
     * Subclasses that override this should call super so the broadcast is still sent, as
     * ActivityPayWebview does.
     */
    @Override
    public void onlinePayResult(OnlinePayMode payMode, boolean success, String msg) {
        //支付完成通知图标进行发送消息
        ManagerBroadcast.sendPayforResult(this, success, msg, payMode.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when onCreate created the receiver, matching the registration there.
        if (wxPayAuthReceiver != null) {
            this.unregisterReceiver(wxPayAuthReceiver);
        }
    }

    /**
     * 选择支付方式进行支付
     *
     * 统一支付
     */
    public final void pay(String paymode, String oid, String need_pay, String singlepay, String paycharge_price) {
        // The convenience methods below fill unused arguments with empty strings: payCharge sends
        // no order id, singlepay or paycharge_price, and payOrder sends no need_pay.
        PaymentRequests.startChannelPay(this, this, paymode, oid, need_pay, singlepay, paycharge_price);
    }
    public final void payCharge(String paymode, String need_pay) {
        pay(paymode, "", need_pay, "", "");
    }
    public final void payOrder(String paymode, String oid, String singlepay, String paycharge_price) {
        pay(paymode, oid, "", singlepay, paycharge_price);
    }
    /**
     * Same as pay above, but also passes a mode string to PaymentRequests.startChannelPayWithMode.
     */
    public final void pay(String paymode, String oid, String need_pay, String singlepay, String paycharge_price, String mode){
        PaymentRequests.startChannelPayWithMode(this, this, paymode, oid, need_pay, singlepay, paycharge_price, mode);
    }

}
