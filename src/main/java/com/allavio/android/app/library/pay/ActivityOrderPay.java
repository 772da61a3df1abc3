/*
 * Payment screen for one or more orders. It loads the payable orders and their pay methods from
 * the server, shows them in a list under a header with the amount and either a countdown or a
 * description, and starts a payment when a method is picked. Setup runs in this order: onCreate,
 * then initViews, which reads intent extras, then httpInitData, which may first query UnionPay and
 * then requests the pay data under INIT_PAYWAY_CODE; ResultSucceed then fills the list through
 * FormatJsonToData. WeChat mini-program and chinaums payments keep their parameters in fields, so
 * that onStart can poll the payment status under request id 0 when the user returns. A paid
 * status, like a successful onlinePayResult, either closes the page or reloads it.
 */
package com.allavio.android.app.library.pay;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.device.NetworkUtils;
import app.pay.PaymentRequests;
import app.router.RouteNavigator;
import app.util.LogUtils2;
import app.util.SensorsTracker;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.web.OnClickCallback;

import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.app.dialog.news.DialogNewsCart;
import com.allavio.android.app.library.pay.adapter.AdapterPayOrder;
import com.allavio.android.app.library.pay.entity.EntityPayOrderInfo;
import com.allavio.android.app.library.pay.entity.EntityPayforTypeInfo;
import com.allavio.android.app.library.pay.utils.OnPaywayClickLintener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.order.OrderEditActivity;
import com.allavio.android.app.share.utils.tencent.EpetWxAPI;
import com.allavio.android.app.view.countdown.CountdownText;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.utils.OnlinePayMode;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;
import com.widget.library.recyclerview.MyRecyclerView;

import app.emptypage.ButtonBuilderBase;
import event.AddressEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单支付界面
 */
@Route(path = "order_paylogs")
public class ActivityOrderPay extends BasePayActivity implements OnPaywayClickLintener, OnClickCallback {
    /**
     * Request id for the pay-method request; ResultSucceed switches on it, while the status poll
     * in refreshPayStatus uses id 0.
     */
    private final int INIT_PAYWAY_CODE = 1;

    private TextView txtState;
    private TextView txtMoney;
    private TextView txtTime;
    private TextView txtOrderPayText;
    private TextView txtPayTopTip;
    private CountdownText countDownText;
    private View moneyLyout;
    private ImageView topImage;

    private MyRecyclerView listView;
    /**
     * Created in initViews over the shared infos list, so it only needs a notify after
     * FormatJsonToData refills that list in place.
     */
    private AdapterPayOrder adapterPayOrder;
    private final List<EntityPayOrderInfo> infos = new ArrayList<>();

    /**
     * Copied from payinfo.payorder. "1" means a confirmed payment closes this page; any other
     * value reloads the data instead.
     */
    private String payorder;
    private String successUrl;
    /**
     * Order whose pay method was last clicked. It stays null until clickPayWay runs, and while
     * null a paid result with issuccess "0" opens no result page.
     */
    private EntityPayOrderInfo payOrderInfo;
    /**
     * JSON text taken from the intent's "extendData" extra. addExtendData merges keys into it, and
     * it is sent with each pay-data request and passed to the result page.
     */
    private String extendData;
    /**
     * Intent extra under AppConfig.paramKey. When it equals AppConfig.versionTag, paying goes
     * through pay() with a region code, back navigation uses other routes, and order details are
     * not opened.
     */
    private String hkKey = "";


    /**
     * From payinfo. "0" opens the result page after payment; any other value posts an AddressEvent
     * carrying callback instead.
     */
    private String issuccess = "1";
    private String callback = "";
    /**
     * From payinfo; doDestro uses it to choose where a confirmed back press goes.
     */
    private String isback = "3";
    private View mLeaderLayout;
    /**
     * While true, an unpaid status result neither shows nor hides the waiting dialog; every status
     * result resets it to false.
     */
    private boolean firstRefreshPayStatus=false;
    /**
     * extend_param of a WeChat mini-program method. While it is non-null, refreshPayStatus polls
     * with its keys; it is cleared once the result is paid or the dialog is dismissed.
     */
    private JSONObject miniProgramParam=null;
    /**
     * Parsed pay_param of a chinaums payment, polled the same way as miniProgramParam.
     */
    private JSONObject payParam=null;
    DialogNewsCart dialogNewsCart;

    /**
     * Lazily creates the dialog once, so the repeated isShowing, show and dismiss calls in
     * ResultSucceed act on the same instance.
     */
    private DialogNewsCart getDialogNewsCart(){
        if(dialogNewsCart==null){
            dialogNewsCart=new DialogNewsCart(this);
        }
        return dialogNewsCart;
    }

    private void showDialog(){
        dialogNewsCart=new DialogNewsCart(this);
    }



    @Override
    public boolean isDestroyed() {
        return super.isDestroyed();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before httpInitData, because the request reads appPlay, extendData
        // and hkKey, which initViews sets from the intent.
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_order_pay_new);
        //设置标题
        setTitle("订单支付页");
        setAcTitle("订单支付页");
        initViews();
        //  请求网络，获取初始化数据
        httpInitData();

    }

    /**
     * Fills the header and the infos list from the pay-data response. If "payinfo" is missing,
     * payInfo is null and the first use throws; the caller catches this and shows the failure page
     * with a retry.
     */
    protected void FormatJsonToData(JSONObject json) {
        topImage.setImageResource(R.mipmap.header_topimg);
        JSONObject payInfo = json.optJSONObject("payinfo");
        isback = payInfo.optString("isback");
        issuccess = payInfo.optString("issuccess");
        callback = json.optString("callback");
        String warning = payInfo.optString("warning");
        if (!TextUtils.isEmpty(warning)) {
            txtPayTopTip.setVisibility(View.VISIBLE);
            txtPayTopTip.setText(Html.fromHtml(warning));
        } else {
            txtPayTopTip.setVisibility(View.GONE);
        }
        // Cleared before refilling, so a reload after login or an unpaid refresh replaces the old
        // rows instead of adding to them.
        infos.clear();
        JSONArray arrPayList = json.optJSONArray("paylist");
        if (!StringUtils.isEmptyArray(arrPayList)) {
            EntityPayOrderInfo info;
            for (int i = 0; i < arrPayList.length(); i++) {
                info = new EntityPayOrderInfo(arrPayList.optJSONObject(i));
                // Only the final row is marked, and only when there is more than one row: with 3
                // rows only index 2 gets true, and with 1 row it gets false.
                info.setLastOne(i == arrPayList.length() - 1 && arrPayList.length() != 1);
                infos.add(info);
            }
        }
        payorder = payInfo.optString("payorder");
        successUrl = payInfo.optString("successUrl");
        String title = payInfo.optString("title");
        txtState.setText(Html.fromHtml(TextUtils.isEmpty(title) ? "普通订单付款" : title));
        txtMoney.setText(payInfo.optString("needPayTotal"));

        // "time" is parsed from a string. A value of 1000 or more shows the countdown and hides
        // the description and money row; a smaller value such as "999", or text that is not a
        // number such as "", shows them instead.
        try {
            long time = Long.parseLong(payInfo.optString("time"));
            if (time >= 1000) {
                countDownText.setVisibility(View.VISIBLE);
                txtTime.setVisibility(View.GONE);
                moneyLyout.setVisibility(View.GONE);
                countDownText.setValueBrforeCountDown(payInfo.optString("description"));
                countDownText.setTimeUnix(time,"剩%s自动取消订单");
                countDownText.startCountDown();
            } else {
                countDownText.setVisibility(View.GONE);
                txtTime.setVisibility(View.VISIBLE);
                moneyLyout.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            countDownText.setVisibility(View.GONE);
            txtTime.setVisibility(View.VISIBLE);
            moneyLyout.setVisibility(View.VISIBLE);
        }
        // This overrides the branch above: the money row is visible whenever needPayTotal is
        // non-empty, even when the countdown is shown.
        moneyLyout.setVisibility(TextUtils.isEmpty(payInfo.optString("needPayTotal")) ? View.GONE : View.VISIBLE);
        String page_title = payInfo.optString("page_title");
        setTitle(TextUtils.isEmpty(page_title) ? "订单支付" : page_title);
        txtTime.setText(payInfo.optString("description"));
        // Likewise, the description is shown whenever it is non-empty, whatever the countdown
        // branch set.
        txtTime.setVisibility(TextUtils.isEmpty(payInfo.optString("description")) ? View.GONE : View.VISIBLE);
        setEpetPageTagKey(json);

        // Called after infos is filled, because sharedAppViewScreen only acts when the list has at
        // least one row.
        sharedAppViewScreen();
    }

    /**
     * Opens the order detail only when hkKey differs from AppConfig.versionTag; otherwise it does
     * nothing.
     */
    protected void GoOrderDetial(String pamOrderId) {
        if (!AppConfig.versionTag.equals(hkKey)) {
            GoActivity.GoEpetOrderDetial(ActivityOrderPay.this, pamOrderId);
        }
    }

    @Override
    public void LoginSucceed(String loginId, String loginToken) {
        // After login the pay data is fetched again, since the earlier request may have been made
        // without a session.
        super.LoginSucceed(loginId, loginToken);
        //  请求网络，获取初始化数据
        httpInitData();
    }

    @Override
    public void ResultSucceed(JSONObject json, int reqiestId, Object... args) {
        super.ResultSucceed(json, reqiestId, args);
        switch (reqiestId) {
            case 0:
                // data.payed of 1 means paid. The handling matches the success branch of
                // onlinePayResult.
                if(json.optJSONObject("data").optInt("payed")==1){
                    if ("1".equals(payorder)) {
                        if ("0".equals(issuccess)) {
                            if (payOrderInfo != null) {
                                EpetPayutils.getInstance().goPayResultforOrder(ActivityOrderPay.this, successUrl, payOrderInfo.getOidIds(), getSinglePay(), extendData, hkKey);
                            }
                        } else {
                            BusProvider.getInstance().post(new AddressEvent("1", callback));
                        }
                        // The order edit screen is closed as well, so that going back does not
                        // return to an order that is already paid.
                        MyActivityManager.getInstance().closeActivityByClass(OrderEditActivity.class);
                        finish();
                    } else {
                        //进行刷新;
                        httpInitData();
                    }
                    // Dismissing the dialog and clearing both params stops later onStart calls
                    // from polling again.
                    getDialogNewsCart().dismiss();//隐藏弹框
                    miniProgramParam=null;
                    payParam=null;
                }else{
                    // Unpaid result: the first one shows the waiting dialog and polls again after
                    // 5000 ms, and the next unpaid one finds the dialog showing, so it dismisses
                    // it and clears the params. This gives at most two polls per onStart: poll,
                    // unpaid, show and wait, poll, unpaid, dismiss.
                    if(!firstRefreshPayStatus) {
                        if(getDialogNewsCart().isShowing()){
                            getDialogNewsCart().dismiss();//隐藏弹框
                            miniProgramParam=null;
                            payParam=null;
                        }else{
                            getDialogNewsCart().show();//显示弹框
                            final ActivityOrderPay that=ActivityOrderPay.this;
                            new Handler().postDelayed(() -> that.refreshPayStatus(),5000);
                        }
                    }
                }
                firstRefreshPayStatus=false;//第一次刷新结束
                break;
            case INIT_PAYWAY_CODE:
                LogUtils2.logJsonResponse("支付界面", json.toString());
                try {
                    hideDefaultPage();
                    // A top-level payorder of "0" closes the page without rendering anything.
                    if ("0".equals(json.optString("payorder")))
                        super.finish();
                    else {
                        FormatJsonToData(json);
                        // Notifies the adapter, and also closes the page when the response
                        // produced no rows.
                        notifyDataSetChanged();

                        // The layout is shown only after a response has rendered successfully.
                        mLeaderLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadFailure(new ButtonBuilderBase.ButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            httpInitData();
                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
                }
                break;
        }
    }

    @Override
    public void clickPayWay(EntityPayOrderInfo order, EntityPayforTypeInfo info) {
        JSONObject param = info.getParam();
        this.payOrderInfo = order;
        // The WeChat path sends no pay request here. It stores extend_param so that onStart can
        // poll the status when the user returns.
        if(info.getType().equals("weixin")&&param!=null&&param.length()>0){
            this.miniProgramParam=info.getParam().optJSONObject("extend_param");
            if(EpetWxAPI.getInstance(mContext.getApplicationContext()).isInstall()){
                EpetWxAPI.getInstance(mContext).openMiniProgram(info.getParam().optString("src_id"),
                        info.getParam().optString("page"),info.getParam().optInt("type"));
            }else{
                Toast.makeText(mContext,"请先安装最新版的微信客户端",Toast.LENGTH_LONG).show();
            }
            return;
        }
        // yspay "1" together with a non-empty pay_url hands the URL to an external app through
        // ACTION_VIEW. If starting it throws, for example because no app handles the URL, a toast
        // is shown and nothing else happens.
        if (param != null) {
            if (param.length()>0){
                String pay_url = param.optString("pay_url");
                if("1".equals(param.optString("yspay"))&&!TextUtils.isEmpty(pay_url)){
                    try{
                        Uri uri = Uri.parse(pay_url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }catch (Exception e){
                        Toast.makeText(mContext,"您未安装支付宝，请先安装支付宝",Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            }
        }
        // getExtendData returns a new JSON string with the key added, or "" when pay_param is not
        // valid JSON. For example, {"a":"1"} with tid "6" becomes {"a":"1","hb_fq_num":"6"}.
        String payinfo = order.getPay_param();
        if (!TextUtils.isEmpty(info.getTid())) {
            payinfo = getExtendData(payinfo, "hb_fq_num", info.getTid());
        }
        if (order.hasSubPayInfos()) {
            //有子账号支付信息时，附带 sub_times
            payinfo = getExtendData(payinfo, "sub_times", order.getSub_times());
        }

        // Stores seType in extendData under a key equal to the current appPlay value; this is
        // skipped when appPlay is empty.
        addExtendData(appPlay, seType);
        // Copies every key of the order's pay_param into extendData as a string, replacing any
        // keys that are already there.
        addExtendData(order.getPay_param());
        // chinaums needs the Alipay app. Its parsed pay_param is kept so that refreshPayStatus can
        // poll on return; if parsing fails, payParam keeps its previous value.
        if(info.getType().equals("chinaums")){
            if(!checkAliPayInstalled(mContext)){
                ToastUtils.showShort("您未安装支付宝APP");
                return;
            } else {
                try {
                    payParam=new JSONObject(order.getPay_param());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        setLoading();
        // The versionTag build goes through pay() with the region code; all others go through
        // payOrder().
        if (AppConfig.versionTag.equals(hkKey)) {
            pay(info.getType(), order.getOidIds(), "", "", payinfo,AppConfig.regionCode);
        } else {
            payOrder(info.getType(), order.getOidIds(), "", payinfo);
        }
    }

    @Override
    public void clickStaging(EntityPayOrderInfo order, EntityPayforTypeInfo rootInfo, EntityPayforTypeInfo info) {
        if (info.isCheck()) {
            listView.scrollTo(0, 200);
        }
    }

    /**
     * "0" when the page was opened from the cart, "1" otherwise; passed on to the result page.
     */
    protected String getSinglePay() {
        return isFromCart() ? "0" : "1";
    }

    protected String getFromCart() {
        return getIntent().getStringExtra("fromway");
    }

    protected String getOids() {
        return getIntent().getStringExtra("oids");
    }

    protected boolean isFromCart() {
        return "cart".equals(getFromCart());
    }

    @Override
    public void httpInitData() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            noInternet(new ButtonBuilderBase.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    //跳转到系统设置界面
                    Intent networkIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                    ActivityOrderPay.this.startActivity(networkIntent);
                }

                @Override
                public void onRightClick() {
                    httpInitData();
                }
            });
        } else {
            setLoading();
            // An appPlay that is non-empty and not "1" skips the UnionPay query and requests right
            // away. appPlay comes from extendData's goto_yin_lian_pay, or from an earlier query's
            // result or error.
            if (!TextUtils.isEmpty(appPlay) && !"1".equals(appPlay)){
                PaymentRequests.requestPayAccount(ActivityOrderPay.this, INIT_PAYWAY_CODE, ActivityOrderPay.this, getOids(), getFromCart(),appPlay,extendData,hkKey);
                return;
            }

            // Otherwise it asks UnionPay for SE pay info asynchronously, and the request is sent
            // from the callback.
            boolean throwError=false;
            try{
                UPPayAssistEx.getSEPayInfo(mContext, new UPQuerySEPayInfoCallback() {

                    @Override
                    public void onResult(String appPlay, String seType, int code, Bundle data) {

                        // These fields are later written into extendData by clickPayWay.
                        ActivityOrderPay.this.appPlay = appPlay;
                        ActivityOrderPay.this.seType = seType;

                        LogUtils2.logInfo("---r- " + appPlay + "  " + seType + " " + code);

                        PaymentRequests.requestPayAccount(ActivityOrderPay.this, INIT_PAYWAY_CODE, ActivityOrderPay.this, getOids(), getFromCart(),appPlay,extendData,hkKey);
                    }

                    @Override
                    public void onError(String error,
                                        String data,
                                        String errorDescription,
                                        String extra) {
                        LogUtils2.logInfo("---e- " + error + "  " + data + " " + errorDescription + " " + extra);

                        // "noplay" is non-empty and not "1", so later calls to httpInitData skip
                        // the UnionPay query.
                        appPlay = "noplay";
                        PaymentRequests.requestPayAccount(ActivityOrderPay.this, INIT_PAYWAY_CODE, ActivityOrderPay.this, getOids(), getFromCart(),appPlay,extendData,hkKey);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                throwError=true;
            }
            // If getSEPayInfo throws synchronously, no callback will send the request, so it is
            // sent here with the current appPlay.
            if(throwError){
                PaymentRequests.requestPayAccount(ActivityOrderPay.this, INIT_PAYWAY_CODE, ActivityOrderPay.this, getOids(), getFromCart(),appPlay,extendData,hkKey);
            }
        }
    }

    private void sandboxPay() {
    }

    @Override
    public void initViews() {
        super.initViews();

        txtState = findViewById(R.id.txt_paystate);
        txtMoney = findViewById(R.id.txt_paymoney);
        txtTime = findViewById(R.id.txt_timetext);
        txtOrderPayText = findViewById(R.id.txt_orderpay);
        txtPayTopTip = findViewById(R.id.txt_pay_top_tip);
        countDownText = findViewById(R.id.count_down_text);
        moneyLyout = findViewById(R.id.present_layout);
        topImage = findViewById(R.id.top_image);

        mLeaderLayout=findViewById(R.id.leader_view);

        listView = findViewById(R.id.list_view);
        adapterPayOrder = new AdapterPayOrder(infos, listView);
        adapterPayOrder.setOnPayListener(this);
        listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listView.setAdapter(adapterPayOrder);


        // Reads the extras in order: appPlay must come after extendData because needAppPlay parses
        // it, and setPagePam falls back to extendData's oid.
        hkKey = getIntent().getStringExtra(AppConfig.paramKey);
        extendData = getIntent().getStringExtra("extendData");
        //在进入页面，需要再次单独获取一次
        appPlay = needAppPlay();
        setPagePam(getOids());
    }

    /**
     * Refreshes the list, and closes the page when no order row remains.
     */
    protected void notifyDataSetChanged() {
        if (adapterPayOrder != null) {
            adapterPayOrder.notifyDataSetChanged();
            listView.scrollToPosition(-2);
        }
        if (infos.isEmpty()) {
            super.finish();
        }
    }

    @Override
    public void onBackPressed() {
                new CUDialog.CUImageMessageDialogBuilder(ActivityOrderPay.this).setMessage(R.string.dialog_status_backtip)
                .setImageResId(R.mipmap.ic_order_tip)
                .addAction(R.string.string_continue, 1, new CUDialogAction.ActionListener() {
                    @Override
                    public void onClick(Dialog dialog, int index) {
                        dialog.dismiss();
                        doDestro();
                        finish();
                    }
                }).addAction(R.string.string_ok, new CUDialogAction.ActionListener() {
            @Override
            public void onClick(Dialog dialog, int index) {
                dialog.dismiss();
            }
        }).onCreate().show();
    }

    /**
     * Chooses the back destination from hkKey and isback. For example, a build other than
     * versionTag with isback "4" opens the purchase list route and closes the order edit screen;
     * an isback with no matching branch, such as the default "3", only finishes.
     */
    private void doDestro() {
        if (AppConfig.versionTag.equals(hkKey)) {
            if ("2".equals(isback)) {
                MyActivityManager.getInstance().closeActivityByClass(OrderEditActivity.class);
            } else if ("1".equals(isback)) {
                GoActivity.GoMainFragment(3);
            }
        } else {
            if ("1".equals(isback)) {
                GoActivity.GoEpetOrderList(mContext, 0);
                MyActivityManager.getInstance().closeActivityByClass(OrderEditActivity.class);
            } else if ("2".equals(isback)) {
                MyActivityManager.getInstance().closeActivityByClass(OrderEditActivity.class);
            } else if ("4".equals(isback)) {
                RouteNavigator.open(mContext, "order_purchase_list", null);
                MyActivityManager.getInstance().closeActivityByClass(OrderEditActivity.class);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown, which was started in FormatJsonToData.
        countDownText.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onStart() {
        super.onStart();
        refreshPayStatus();
    }

    /**
     * Sends one status request for each non-null param, both under request id 0, with every value
     * sent as a string. If both params are set, ResultSucceed runs twice.
     */
    private void refreshPayStatus() {
        //订单参数
        if(miniProgramParam!=null) {
            XHttpUtils xHttpUtils = new XHttpUtils(0, mContext, this);
            for (Iterator<String> iterator = miniProgramParam.keys(); iterator.hasNext(); ) {
                String next = iterator.next();
                xHttpUtils.addPara(next, miniProgramParam.optString(next));
            }
            xHttpUtils.send("/payment.html?do=getPayStatus");
        }
        if(payParam!=null){
            XHttpUtils xHttpUtils = new XHttpUtils(0, mContext, this);
            for (Iterator<String> iterator = payParam.keys(); iterator.hasNext(); ) {
                String next = iterator.next();
                xHttpUtils.addPara(next, payParam.optString(next));
            }
            xHttpUtils.send("/payment.html?do=getPayStatus");
        }
    }

    /**
     * 判断支付宝是否安装
     *
     * @param context
     * @return 是否安装
     */
    private boolean checkAliPayInstalled(Context context) {
        // Reports whether any activity resolves the alipays: URI scheme.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @Override
    public void onlinePayResult(OnlinePayMode mode, boolean pay_status, String errorMsg) {
        super.onlinePayResult(mode, pay_status, errorMsg);
        if (pay_status) {
            if ("1".equals(payorder)) {
                if ("0".equals(issuccess)) {
                    if (payOrderInfo != null) {
                        EpetPayutils.getInstance().goPayResultforOrder(ActivityOrderPay.this, successUrl, payOrderInfo.getOidIds(), getSinglePay(), extendData, hkKey);
                    }
                } else {
                    BusProvider.getInstance().post(new AddressEvent("1", callback));
                }
                MyActivityManager.getInstance().closeActivityByClass(OrderEditActivity.class);
                finish();
            } else {
                //进行刷新;
                httpInitData();
            }
        } else {
            ToastUtils.showShort(errorMsg);
        }
        SensorsTracker.getInstance().clearPaths();
    }

    @Override
    public void Click(int position, int status, Object... args) {

    }

    @Override
    protected void setPagePam(String orderId) {
        // Uses the oids extra when present, otherwise the "oid" of extendData; invalid extendData
        // JSON leaves the page parameter unset.
        if (!TextUtils.isEmpty(orderId)) {
            super.setPagePam(orderId);
        } else if (!TextUtils.isEmpty(extendData)) {
            try {
                JSONObject oObject = new JSONObject(extendData);
                super.setPagePam(oObject.optString("oid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Makes sure the base sharedAppViewScreen runs only once, and only after at least one row has
     * loaded.
     */
    private boolean isFirst = true;

    @Override
    public void sharedAppViewScreen() {
        if (infos.size() > 0 && isFirst) {
            super.sharedAppViewScreen();
            isFirst = false;
        }
    }

    /**
     * Parses extendData, or starts an empty object when it is empty, then sets the key. An empty
     * key changes nothing, and invalid JSON leaves extendData as it was.
     */
    private void addExtendData(String key, String value) {
        try {
            JSONObject obj;
            if (TextUtils.isEmpty(extendData)) {
                obj = new JSONObject();
            } else {
                obj = new JSONObject(extendData);
            }
            if (!TextUtils.isEmpty(key))
                obj.put(key, value);
            extendData = obj.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges every key of the given JSON into the extendData field; an empty or invalid argument
     * leaves the field unchanged.
     */
    private void addExtendData(String extendData) {
        try {
            if (!TextUtils.isEmpty(extendData)) {
                JSONObject extendObject = new JSONObject(extendData);
                JSONObject newExDataObject = null;
                if (TextUtils.isEmpty(ActivityOrderPay.this.extendData)) {
                    newExDataObject = new JSONObject();
                } else {
                    newExDataObject = new JSONObject(ActivityOrderPay.this.extendData);
                }

                for (Iterator<String> itrator = extendObject.keys(); itrator.hasNext(); ) {
                    String key = itrator.next();
                    newExDataObject.put(key, extendObject.optString(key));
                }
                ActivityOrderPay.this.extendData = newExDataObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pure helper: it returns a new string and does not change the field, and gives "" when the
     * input is not valid JSON.
     */
    private String getExtendData(String extendData, String key, String value) {
        String newExtendData;
        try {
            JSONObject obj;
            if (TextUtils.isEmpty(extendData)) {
                obj = new JSONObject();
            } else {
                obj = new JSONObject(extendData);
            }
            if (!TextUtils.isEmpty(key))
                obj.put(key, value);
            newExtendData = obj.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            newExtendData = "";
        }
        return newExtendData;
    }

    /**
     * Returns goto_yin_lian_pay from extendData, or "" when the key is absent or extendData is
     * invalid JSON.
     */
    private String needAppPlay() {
        try {
            JSONObject obj;
            if (TextUtils.isEmpty(extendData)) {
                obj = new JSONObject();
            } else {
                obj = new JSONObject(extendData);
            }

            return obj.optString("goto_yin_lian_pay");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

}
