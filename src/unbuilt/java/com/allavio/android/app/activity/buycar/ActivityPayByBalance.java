/*
 * Shows the balance passed in by the launching Intent, loads an optional tip from the server and
 * pays by posting an encoded payment password. onCreate looks up the views in initViews and then
 * calls httpInitData; its reply comes back in ResultSucceed under INIT_PAY_CODE and shows or hides
 * the tip. RightListener encodes the typed password and posts it through httpPostBalance. When
 * that post succeeds (POST_PAY_CODE), the encoded password goes on to CarPayNavigator and this
 * screen closes. LoginResult asks for the initial data again.
 */
package com.allavio.android.app.activity.buycar;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.util.crypto.PasswordEncoder;
import com.allavio.android.app.manager.car.pay.CarPayNavigator;

import org.json.JSONObject;

/**
 * 使用余额支付
 */
public class ActivityPayByBalance extends BaseActivity {
    /**
     * 余额的显示组件
     */
    private TextView txtBalance;
    /**
     * 余额的提示
     */
    private TextView txtBalanceTip;
    /**
     * 使用的支付密码
     */
    private EditText editPayPwd;
    /**
     * Set from the launching Intent in initViews and used only to fill txtBalance.
     */
    private String mybalance = "";
    /**
     * Request codes passed to CheckResult, matching the cases of ResultSucceed's switch; they must
     * stay distinct or one reply would be handled as the other.
     */
    private final int INIT_PAY_CODE = 0;
    private final int POST_PAY_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_use_yu_e_layout);
        setTitle("");
        setRight("");
        // initViews must run before httpInitData, because the reply handler writes to
        // txtBalanceTip, which is only looked up there.
        initViews();
        httpInitData();
    }

    @Override
    protected void LoginResult(String meta, String message) {
        super.LoginResult(meta, message);
        // Once a login completes, the page data is requested again.
        httpInitData();
    }

    @Override
    public void ResultSucceed(JSONObject result, int resultCode, Object... args) {
        switch (resultCode) {
            case INIT_PAY_CODE:
                final String msgPayList = result.optString("");
                // An empty or missing tip hides the view instead of leaving a blank line.
                if (!TextUtils.isEmpty(msgPayList)) {
                    txtBalanceTip.setVisibility(View.VISIBLE);
                    txtBalanceTip.setText(msgPayList);
                } else {
                    txtBalanceTip.setVisibility(View.GONE);
                }
                break;
            case POST_PAY_CODE:
                // args[0] is the encoded password that httpPostBalance passed to CheckResult; an
                // empty value shows a toast and stays on this screen.
                if (TextUtils.isEmpty(args[0].toString())) {
                    Toast("支付密码没有获取到，请联系客服");
                } else {
                    // finish() removes this screen, so going back from the next page does not
                    // return to the password form.
                    CarPayNavigator.navigate(this, 2, args[0].toString());
                    finish();
                }
                break;
        }
    }

    @Override
    public void RightListener(View v) {
        final String str_pay = editPayPwd.getText().toString();
        // With an empty password no request is sent.
        if(TextUtils.isEmpty(str_pay)){
            Toast("");
            return;
        }
        // Only the PasswordEncoder result is posted; the typed text is not sent.
        httpPostBalance(PasswordEncoder.encode(str_pay,""));
    }

    /**
     * 使用余额支付，提交加密后的支付密码
     */
    private void httpPostBalance(final String pwd){
        setLoading("");
        final AfinalHttpUtil httpClient = new AfinalHttpUtil(this, true);
        httpClient.setPostResult(new onPostResult() {
            @Override
            public void dealResult(ModeResult code, String meta, JSONObject message) {
                // pwd is passed as an extra argument so the success branch gets it back as
                // args[0].
                CheckResult(code,POST_PAY_CODE,meta,message,pwd);
            }
        });
        httpClient.addPara("pass", pwd);
        httpClient.Post("appmall/account.html?do=useLeftpayPost");
    }

    /**
     * 初始化请求数据接口
     */
    @Override
    public void httpInitData() {
        setLoading("");
        final AfinalHttpUtil httpClient = new AfinalHttpUtil(this, false);
        httpClient.setPostResult(new onPostResult() {
            @Override
            public void dealResult(ModeResult code, String meta, JSONObject message) {
                CheckResult(code, INIT_PAY_CODE, meta, message);
            }
        });
        httpClient.Post("appmall/account.html?do=useLeftpay");
    }

    @Override
    public void initViews() {
        super.initViews();
        // If the extra is missing, mybalance becomes null and the concatenation on the next line
        // shows the text null.
        mybalance = getIntent().getStringExtra("");
        txtBalance = (TextView) findViewById(R.id.txt_balance_num);
        //设置数据
        txtBalance.setText(Html.fromHtml("" + (mybalance) + ""));
        txtBalanceTip = (TextView) findViewById(R.id.yue_msg_text);
        editPayPwd = (EditText) findViewById(R.id.edit_paypwd);
        editPayPwd.setHint("");
        // The tip stays hidden until the init reply supplies text.
        txtBalanceTip.setVisibility(View.GONE);
    }
}
