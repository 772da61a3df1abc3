/*
 * Runs the withdrawal application form, paid out either to a bank card (tab 1) or to Alipay (tab
 * 2). On create and after login it fetches withdrawal info into GetValueManager. ResultSucceed
 * then shows the balance text, and notifyDataChanged pre-fills the bank or Alipay fields by the
 * stored type and warns if an earlier application is still pending. The right button checks
 * pending status, amount, pay password and phone, and encodes the password. ToBank or ToAlipay
 * then checks its own fields and posts the application with drawtype 1 or 2. A successful post
 * clears the password and closes the screen; Back asks for confirmation first.
 */
package com.allavio.android.app.activity.myepet.wallet;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.util.security.PasswordEncoder;
import com.allavio.android.app.entity.myepet.wallet.EntityGetvalueInfo;
import com.allavio.android.app.entity.system.EntityLabelKeyInfo;
import com.allavio.android.app.manager.myepet.wallet.GetValueManager;
import com.allavio.android.app.view.dialog.select.DialogClickListener;
import com.allavio.android.app.view.dialog.list.DialogItemClickListener;
import com.allavio.android.app.view.mytab.TabSelectedListener;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;

import org.json.JSONObject;

public class ActivityMyBalanceGet extends BaseActivity implements TabSelectedListener {
    /**
     * Request codes passed to CheckResult and matched in ResultSucceed: info load and application
     * submit.
     */
    private final int INIT_GETVALUE_CODE = 1;
    private final int POST_GETVALUE_CODE = 2;
    private GetValueManager manager;
    private EditText editNumber, BankNumber, BankUserName, BankCity, alipayNumber, alipayUserName,
            editUserPhone, editPaypwd;
    TextView BankName;
    private MyTopTabView myTabViewofTwo;
    /**
     * True means the bank form is used on submit. Only MyTabSelected changes it, and tab 2 sets it
     * false.
     */
    private boolean isTobank = true;
    private View viewTobank, ViewToAlipay;

    /**
     * Stops at the first empty Alipay field with a toast. money and paypwd arrive already checked
     * and encoded by RightListener.
     */
    private void ToAlipay(String money, String paypwd) {
        if (TextUtils.isEmpty(alipayNumber.getText().toString())){
            Toast("");
            return;
        }
        if (TextUtils.isEmpty(alipayUserName.getText().toString())){
            Toast("");
            return;
        }
        httpToAlipay(money, paypwd);
    }

    private void ToBank(String money, String paypwd) {
        // The bank name comes from the picker or the server pre-fill, not from typing. Both tests
        // here reject an empty label.
        String banknametxt = BankName.getText().toString();
        if (banknametxt.equals("") || TextUtils.isEmpty(banknametxt)) {
            Toast("");
            return;
        }
        if (TextUtils.isEmpty(BankNumber.getText().toString())) {
            Toast("请输入您的银行卡号");
            return;
        }
        if (TextUtils.isEmpty(BankUserName.getText().toString())) {
            Toast("请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(BankCity.getText().toString())) {
            Toast("请输入开户银行");
            return;
        }
        // Runs only after all four bank fields are non-empty.
        httpToBank(money, paypwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_wallet_getvalue_layout);
        setTitle("");
        setRight("");
        initViews();
        // Fetched after initViews because notifyDataChanged writes into the views it looks up.
        httpInitData();
    }

    @Override
    public void MyTabSelected(int tabPosition) {
        switch (tabPosition) {
            case 2:
                // Tab 2 shows the Alipay section and hides the bank one. Text already typed in the
                // hidden fields is kept but not sent.
                isTobank = false;
                viewTobank.setVisibility(View.GONE);
                ViewToAlipay.setVisibility(View.VISIBLE);
                break;
            default:
                isTobank = true;
                viewTobank.setVisibility(View.VISIBLE);
                ViewToAlipay.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            // Releases the manager, and the field is nulled so getManager returns null afterwards.
            manager.onDestory();
            manager = null;
        }
    }

    final GetValueManager getManager() {
        return manager;
    }

    @Override
    protected void LoginResult(String state, String Message) {
        super.LoginResult(state, Message);
        // Reloads withdrawal info after a login result.
        httpInitData();
    }

    @Override
    protected void ResultSucceed(JSONObject result, int requestCode, Object... objects) {
        switch (requestCode) {
            case INIT_GETVALUE_CODE:
                // Stores the reply first, so the balance text and the pre-filled fields both read
                // the new info.
                getManager().setInfo(result);
                ((TextView) findViewById(R.id.txt_getvalue_balance)).setText(Html.fromHtml(getManager().getBalanceText()));
                notifyDataChanged();
                break;
            case POST_GETVALUE_CODE:
                // Clears the typed pay password before closing the screen after a successful
                // submit.
                editPaypwd.setText("");
                finish();
                break;
        }
    }

    @Override
    public void RightListener(View v) {
        // 检查最新申请状态
        if (!getManager().getInfo().isCanaply()) {
            Alert("", ReTip);
            return;
        }
        // The amount is sent as the typed text.
        String number = editNumber.getText().toString();
        if (TextUtils.isEmpty(number)) {
            Toast("");
            return;
        }
        String password = editPaypwd.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast("");
            return;
        }
        if (TextUtils.isEmpty(editUserPhone.getText().toString())) {
            Toast("");
            return;
        }

        // Encodes the password here, so ToBank and ToAlipay and the post receive only the encoded
        // form.
        String encodePass = PasswordEncoder.encode(password, "");
        if (isTobank) {
            ToBank(number, encodePass);
        } else {
            ToAlipay(number, encodePass);
        }
    }

    @Override
    public void httpInitData() {
        setLoading("");
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, false);
        httpUtil.setPostResult(new onPostResult() {

            @Override
            public void dealResult(ModeResult fResult, String Message, JSONObject result) {
                CheckResult(fResult, INIT_GETVALUE_CODE, Message, result);
            }
        });
        httpUtil.Post("appmall/user/drawmoney.html");
    }

    @Override
    public void initViews() {
        super.initViews();
        manager = new GetValueManager();
        myTabViewofTwo = (MyTopTabView) findViewById(R.id.my_tab_two_getvalue);
        myTabViewofTwo.setTabSelectedListener(this);
        viewTobank = findViewById(R.id.view_to_bank);
        ViewToAlipay = findViewById(R.id.view_to_alipay);
        editNumber = (EditText) findViewById(R.id.edit_getvalue_num);
        BankName = (TextView) findViewById(R.id.txt_getvalue_bank_name);
        // The label and its surrounding row both route to onClick, which opens the bank picker.
        BankName.setOnClickListener(this);
        findViewById(R.id.view_getvalue_select_bank).setOnClickListener(this);
        BankNumber = (EditText) findViewById(R.id.edit_getvalue_bank_num);
        BankUserName = (EditText) findViewById(R.id.edit_getvalue_Bank_username);
        BankCity = (EditText) findViewById(R.id.edit_getvalue_bank_city);
        alipayNumber = (EditText) findViewById(R.id.edit_getvalue_alipay_num);
        alipayUserName = (EditText) findViewById(R.id.edit_getvalue_alipay_username);
        editPaypwd = (EditText) findViewById(R.id.edit_getvalue_pay_pwd);
        editUserPhone = (EditText) findViewById(R.id.edit_getvalue_phone);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen only when the confirm button is pressed; the second listener is null.
        AlertSelect("", "确定要放弃申请吗?", new DialogClickListener() {

                    @Override
                    public void Click(BasicDialog dialog, View v) {
                        finish();
                    }
                },
                null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.view_getvalue_select_bank:
            case R.id.txt_getvalue_bank_name:
                // Shows the bank list when the manager has one. Otherwise it reloads the info, and
                // the list appears only on a later tap.
                if (getManager().isHasInfos()) {
                    AlertList("", getManager().getInfos(), selectBank);
                } else {
                    httpInitData();
                }
                break;
            default:
                break;
        }
    }

    private final String ReTip = "您有提现申请正在审核中,暂不能申请提现！";
    /**
     * Dismisses the dialog and reads the bank at the tapped position from the manager's list. Its
     * label goes into BankName, which ToBank checks and httpToBank sends as bank_name.
     */
    private DialogItemClickListener selectBank = new DialogItemClickListener() {

        @Override
        public void onItemClick(BasicDialog dialog, AdapterView<?> parent, View view, int position, long id) {
            dialog.dismiss();
            EntityLabelKeyInfo info = getManager().getInfos().get(position);
            String label = info.getLabel();
            BankName.setText(label);
        }
    };

    private void notifyDataChanged() {
        EntityGetvalueInfo info = getManager().getInfo();
        // Type 2 pre-fills the Alipay account and name; any other type pre-fills the four bank
        // fields. The tab is not switched to match.
        switch (info.getType()) {
            case 2:// 支付宝
                alipayNumber.setText(info.getBank_code());
                alipayUserName.setText(info.getRealname());
                break;
            default:// 银行
                BankName.setText(info.getBank_name());
                BankNumber.setText(info.getBank_code());
                BankUserName.setText(info.getRealname());
                BankCity.setText(info.getBank_city());
                break;
        }
        // The phone is pre-filled for both types.
        editUserPhone.setText(info.getUser_phone());

        // Warns on every load when a pending application blocks a new one.
        if (!info.isCanaply())
            Alert("", ReTip);
    }

    private void httpToAlipay(String number, String password) {
        setLoading("");
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, false);
        httpUtil.setPostResult(new onPostResult() {
            @Override
            public void dealResult(ModeResult fResult, String Message, JSONObject result) {
                CheckResult(fResult, POST_GETVALUE_CODE, Message, result);
            }
        });
        // String.valueOf on a String returns the same text. drawtype "2" marks Alipay, and
        // bank_code carries the Alipay account.
        httpUtil.addPara("money", String.valueOf(number));
        httpUtil.addPara("drawtype", "2");
        httpUtil.addPara("bank_code", alipayNumber.getText().toString());
        httpUtil.addPara("realname", alipayUserName.getText().toString());
        httpUtil.addPara("user_phone", editUserPhone.getText().toString());
        httpUtil.addPara("pass", password);
        httpUtil.Post("appmall/user/drawmoney.html?do=add");
    }

    private void httpToBank(String number, String password) {
        setLoading("");
        AfinalHttpUtil httpUtil = new AfinalHttpUtil(this, true);
        httpUtil.setPostResult(new onPostResult() {

            @Override
            public void dealResult(ModeResult fResult, String Message, JSONObject result) {
                CheckResult(fResult, POST_GETVALUE_CODE, Message, result);
            }
        });
        httpUtil.addPara("money", number);
        // drawtype "1" marks a bank card. bank_name is the picked label, and "bank" carries the
        // bank city field's text.
        httpUtil.addPara("drawtype", "1");
        httpUtil.addPara("bank_code", BankNumber.getText().toString());
        httpUtil.addPara("realname", BankUserName.getText().toString());
        httpUtil.addPara("bank_name", BankName.getText().toString());
        httpUtil.addPara("bank", BankCity.getText().toString());
        httpUtil.addPara("user_phone", editUserPhone.getText().toString());
        httpUtil.addPara("pass", password);
        httpUtil.Post("appmall/user/drawmoney.html?do=add");
    }
}
