/*
 * Runs the wallet top-up screen: it loads the current balance, a notice and a list of top-up
 * amounts, lets the user pick or type an amount, and starts payment. onCreate builds the views and
 * then requests the data, and LoginSucceed requests it again. ResultSucceed fills the balance and
 * tip labels and loads the amount list into the manager. The manager holds the list, the chosen
 * entry and any custom value, and the grid adapter, the amount label and the confirm button all
 * read from it. notifyDataByChecked is called after each change to redraw the label and the grid.
 */
package com.allavio.android.app.activity.myepet.wallet.balance;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.myepet.wallet.AdapterPayvalue;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.myepet.wallet.EntityPayvalueInfo;
import com.allavio.android.app.library.pay.EpetPayutils;
import com.allavio.android.app.manager.myepet.wallet.MnagerBlancePay;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.EditDialog;
import com.widget.library.widget.MyGridView;
import com.widget.library.widget.MyTextView;

import org.json.JSONObject;

public class ActivityMyBalancePay extends BaseHeadActivity implements EditDialog.OnEditInputListener {

    private AdapterPayvalue adapterPayvalue;
    private MyGridView myGridView;
    /**
     * Request code given to XHttpUtils; ResultSucceed only handles replies carrying this code.
     */
    private final int BALANCE_PAY_CODE = 0x01;
    private MyTextView txtChargeValue;
    private EditDialog dialogNumber;
    /**
     * Created in initViews and released and nulled in onDestroy; getManager returns the field
     * unchecked, so it is null before initViews and after onDestroy.
     */
    private MnagerBlancePay manager;

    /**
     * 当登录完成之后，调用的方法
     *
     * @param name 用户名
     * @param pwd  用户密码
     */
    @Override
    public void LoginSucceed(String name, String pwd) {
        super.LoginSucceed(name, pwd);
        // Reloads the recharge data once a login finishes.
        httpInitData();
    }

    private MnagerBlancePay getManager() {
        return manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_wallet_balance_pay_layout);
        setTitle("我要充值");
        initViews();
        // Must follow initViews, which creates the manager and adapter that the reply handler
        // uses.
        httpInitData();
    }

    @Override
    public void initViews() {
        super.initViews();
        manager = new MnagerBlancePay();
        myGridView = findViewById(R.id.gridViewChargeValues);
        myGridView.setOnItemClickListener(this);
        // The adapter is given the manager's list, and notifyDataByChecked redraws it after each
        // change.
        adapterPayvalue = new AdapterPayvalue(getLayoutInflater(), getManager().getInfos());
        myGridView.setAdapter(adapterPayvalue);
        txtChargeValue = findViewById(R.id.txtChargeValue);
        dialogNumber = new EditDialog(this, "自定义金额");
        // Accepts digits with a decimal point, so a custom amount such as 12.5 can be typed.
        dialogNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialogNumber.setListener(this);
        findViewById(R.id.txtBtnBalanceChanger).setOnClickListener(this);
    }

    /**
     * An empty value shows the prompt text; otherwise the amount is wrapped in HTML in red, so
     * "50" shows as 实际到账：¥50.
     */
    private void setRealValue(String arealChargeValue) {
        String temValue = "选择充值金额";
        if (!TextUtils.isEmpty(arealChargeValue)) {
            temValue = String.format("实际到账：<font color='#F03E3E'>¥%s</font>", arealChargeValue);
        }
        txtChargeValue.setText(Html.fromHtml(temValue));
    }

    public void notifyDataByChecked() {
        setRealValue(String.valueOf(getManager().getChargeRealValue()));
        if (adapterPayvalue != null) {
            adapterPayvalue.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the label and grid each time the screen returns to the front.
        notifyDataByChecked();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.txtBtnBalanceChanger) {
            float chargeValue = getManager().getChargeValue();
            // Amounts of zero or below raise an alert instead of starting payment.
            if (chargeValue <= 0) {
                Alert("充值金额不正确");
            } else {
                // The float is passed as text, so 50f becomes "50.0".
                EpetPayutils.getInstance().goEpetChangerPay(this, String.valueOf(chargeValue));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 当用户选中某个指定的数据的时候
     *
     * @param adapterView 操作的对象
     * @param view        选中的构件
     * @param posi        选中的位置
     * @param id          在数据中的位置
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int posi, long id) {
        super.onItemClick(adapterView, view, posi, id);
        //设置选中的项目
        getManager().setChecked(posi);
        EntityPayvalueInfo temInfo = getManager().getInfos().get(posi);
        // Type 1 marks the custom-amount entry; the dialog's value comes back through
        // dialogEditInputed.
        if (temInfo.getType() == 1) {//自定义
            dialogNumber.show();
        }
        notifyDataByChecked();
    }


    /**
     * 当对话框点击确认的时候，并得到值的时候
     *
     * @param basedialog   当前操作的对象
     * @param requestCode  本次请求的code
     * @param hint         在原来已经设置过的文本
     * @param currentValue 本次接收到的值
     */
    @Override
    public void dialogEditInputed(BaseDialog basedialog, int requestCode, String hint, String currentValue) {
        // The raw dialog text is handed to the manager, which does any conversion.
        getManager().setCustomValue(currentValue);
        notifyDataByChecked();
    }

    /**
     * 在请求到数据的时候的回调方法
     *
     * @param result    服务器返回的json对象
     * @param opearnid  本次请求的标示
     * @param subObject 除了默认传递json之外的其他参数
     */
    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... subObject) {
        super.ResultSucceed(result, opearnid, subObject);
        if (opearnid == BALANCE_PAY_CODE) {
            MyTextView currentBalance = findViewById(R.id.txtCurrentBalance);
            // optString gives an empty string for a missing key, so the label would show just ¥.
            currentBalance.setTextHtml(String.format("¥%s",result.optString("leftmoney")));

            MyTextView txtwalletChargeTip = findViewById(R.id.txtwalletChargeTip);
            txtwalletChargeTip.setTextHtml(result.optString("notice_tip"));
            //设置充值金额列表
            getManager().setInfos(result.optJSONArray("ladder"));
            notifyDataByChecked();
        }
    }

    @Override
    public void httpInitData() {
        setLoading("正在加载 ....");
        XHttpUtils http = new XHttpUtils(BALANCE_PAY_CODE, this, this);
        http.send("/user/recharge.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the manager release its resources and drops the reference.
        if (manager != null) {
            manager.onDestory();
            manager = null;
        }

    }


}
