/*
 * Shows the balance top-up screen and starts the payment for it. onCreate builds the views,
 * showing the "price" extra at once, then sends an init request. ResultSucceed reads that
 * request's response: it sets the tip, replaces the shown price with the server's payable total
 * and fills the payment-type list. Tapping a type passes that type and total_money to payCharge.
 * onlinePayResult closes the balance-pay screen; on success it opens the result screen with the
 * same total and finishes this one. LoginSucceed sends the init request again.
 */
package com.allavio.android.app.library.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.myepet.wallet.balance.ActivityMyBalancePay;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.config.cart.PayHttpConfig;
import com.allavio.android.app.library.pay.adapter.AdapterPayforType;
import com.allavio.android.app.library.pay.entity.EntityPayforTypeInfo;
import com.pay.library.utils.OnlinePayMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 余额充值支付的Activity
 *
 */

public class ActivityRechargePay extends BasePayActivity {

    /**
     * Request id passed with the init request, so ResultSucceed can tell that response apart from
     * others it receives.
     */
    private final int INIT_PAYWAY_CODE=1;
    private TextView txtRechaneTip;
    private TextView txtPrice;
    private ListView listView;
    //切换支付方式的适配器
    private AdapterPayforType adapterPayforType;
    //切换支付方式的数据来源
    private final List<EntityPayforTypeInfo> infos=new ArrayList<>();
    //实际需要支付的金额
    private String total_money="0";
    /**
     * The layout must be set before initViews looks up its views. httpInitData comes after
     * initViews because the response handler writes into txtRechaneTip, txtPrice and the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentViews(R.layout.activity_pay_rechange_layout);
        setTitle("余额充值");
        initViews();
        httpInitData();
    }

    @Override
    public void initViews() {
        super.initViews();
        txtRechaneTip=(TextView)findViewById(R.id.txtRechangeTip);
        txtPrice=(TextView)findViewById(R.id.txtRechangePrice);
        // Shows the requested amount right away; ResultSucceed overwrites it with needPayTotal
        // once the init response arrives.
        txtPrice.setText(String.format("¥%s", getIntent().getStringExtra("price")));
        listView=(ListView)findViewById(R.id.activity_listview_id);
        listView.setOnItemClickListener(this);
        // The adapter is built on the same infos list, so ResultSucceed refills that list in place
        // and only calls notifyDataSetChanged.
        adapterPayforType=new AdapterPayforType(this.getLayoutInflater(),infos);
        listView.setAdapter(adapterPayforType);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int posi, long l) {
        // posi indexes infos directly. total_money holds its initial "0" until the init response
        // has set needPayTotal.
        super.onItemClick(adapterView, view, posi, l);
        //发起余额充值的支付
        payCharge(infos.get(posi).getType(),total_money);
    }

    @Override
    public void httpInitData() {
        // The loading state is set before the request; the "price" extra goes to the server, which
        // returns the payable total.
        this.setLoading();
        PayHttpConfig.httpGetChargeListInitData(this,INIT_PAYWAY_CODE,this,getIntent().getStringExtra("price"));
    }

    /**
     * 登录成功后
     * @param userName
     * @param userImg
     */
    @Override
    public void LoginSucceed(String userName, String userImg) {
        super.LoginSucceed(userName, userImg);
        // After a login the init request is sent again, so the amounts and payment types are
        // fetched again.
        this.httpInitData();
    }

    /**
     * 各种请求成功后
     * @param result
     * @param opearnid
     * @param obj
     */
    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        // Only the init response is parsed here; every other id is left to the base class.
        if(opearnid==INIT_PAYWAY_CODE){
            final JSONObject payObj=result.optJSONObject("pay");
            txtRechaneTip.setText(payObj.optString("msg"));
            total_money=payObj.optString("needPayTotal");
            txtPrice.setText(String.format("¥%s",total_money));
            //开始设置支付方式的显示
            final JSONArray paylist=payObj.optJSONArray("paylist");
            // infos is cleared only when paylist has entries, so an empty or missing paylist keeps
            // the types already shown.
            if(!StringUtil.isEmptyJSONArray(paylist)){
                infos.clear();
                // Only the first paylist entry is read; its "paytype" array supplies the listed
                // options.
                final JSONArray payWayList=paylist.optJSONObject(0).optJSONArray("paytype");
                if(!StringUtil.isEmptyJSONArray(payWayList)){
                    for(int i=0;i<payWayList.length();i++){
                        infos.add(new EntityPayforTypeInfo(payWayList.optJSONObject(i)));
                    }
                }
            }
            adapterPayforType.notifyDataSetChanged();
        }
    }
    /**
     * 支付之后的回调支付结果
     * @param mode
     * @param result
     * @param result_msg
     */
    @Override
    public void onlinePayResult(OnlinePayMode mode, boolean result, String result_msg) {
        // The balance-pay screen is closed whatever the result. On failure this screen stays open,
        // so another type can be chosen.
        super.onlinePayResult(mode, result, result_msg);
        ToastUtil.Toast(result_msg);
        //关闭余额支付
        MyActivityManager.getInstance().closeActivityByClass(ActivityMyBalancePay.class);
        if(result){
            //去成功页面
            EpetPayutils.getInstance().goPayResultforChanger(this,total_money);
            finish();
        }
    }

}
