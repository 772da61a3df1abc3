/*
 * Changes the login password, and on first use also sets a username. On creation it asks the
 * server for the current state; the reply fills the username and sets username_lock, which
 * notifyDataChanged turns into one of two layouts: 0 enables the username field and hides the
 * old-password row, 1 locks the username and shows that row. On submit RightListener validates
 * according to that lock, passes both passwords through AESHelper.Encrypt and POSTs them; a
 * successful save closes the screen. The eye toggle switches the new-password field between hidden
 * and visible text.
 */
package com.allavio.android.app.activity.myepet.safe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.config.PublicApi;
import com.allavio.android.app.util.pwd.AESHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.widget.library.widget.CheckImageView;
import com.widget.library.widget.MyEditText;

import org.json.JSONObject;

/**
 * 修改登录密码
 */
public class ActivityMyepetUpLoginPwd extends BaseHeadActivity {

    private final int INIT_PWD_CODE=1;
    private final int SAVE_PWD_CODE=2;
    private EditText editName;
    private EditText editOld;
    private MyEditText editNews;
    private CheckImageView disAblepwd;
    private TextView txtTip;
    /**
     * Stays -1 until the init response arrives; while it is -1 neither the username check nor the
     * old-password check in RightListener applies, so only an empty new password is rejected.
     */
    private int username_lock=-1;
    @Override
    public void LoginSucceed(String username,String userpwd){
        super.LoginSucceed(username, userpwd);
        // Repeats the init request after a login, so the lock state matches the account now logged
        // in.
        httpInitData();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_uploginpwd_layout);
        setTitle("修改登录密码");
        initViews();

        httpInitData();
    }

    @Override
    public void initViews(){
        super.initViews();
        txtTip=(TextView)findViewById(R.id.txt_up_login_pwd_tip);
        editName=(EditText)findViewById(R.id.uplogin_username_e);
        editOld=(EditText)findViewById(R.id.uplogin_oldpwd_e);
        editNews=(MyEditText)findViewById(R.id.uplogin_newpwd_e);
        disAblepwd=(CheckImageView)findViewById(R.id.btnDisablepwd);
        // imgids is declared lower in the class, but it is an initialized field, so it is already
        // set when initViews runs from onCreate.
        disAblepwd.setResources(imgids);
        disAblepwd.setChecked(false);
        disAblepwd.setOnClickListener(this);
    }

    @Override
    public void RightListener(View v){
        super.RightListener(v);
        String oldOne=editOld.getText().toString();
        String newOne=editNews.getText().toString();
        if(username_lock==0 && TextUtils.isEmpty(editName.getText())){
            ToastUtil.Toast("请输入用户名");
        }else if(TextUtils.isEmpty(oldOne) && username_lock==1){
            ToastUtil.Toast("请输入旧密码");
        }else if(TextUtils.isEmpty(newOne)){
            ToastUtil.Toast("请输入新密码");
        }else{
            // The old password is encrypted even when empty, which is the case in state 0 where
            // its row is hidden.
            httpUpdatePwd(AESHelper.Encrypt(oldOne),AESHelper.Encrypt(newOne));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.btnDisablepwd){
            // The field's visibility follows the toggle's state as read after setAutoCheck.
            disAblepwd.setAutoCheck();
            editNews.setVisiblePassword(disAblepwd.isChecked());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    protected void notifyDataChanged(int state){
        // Any state other than 0 or 1 leaves the layout as inflated.
        switch (state){
            case 0: // 可以修改
                editName.setEnabled(true);
                findViewById(R.id.view_pwd_old).setVisibility(View.GONE);
                txtTip.setVisibility(View.VISIBLE);
                txtTip.setText("初次使用，请设置用户名和密码");
                break;
            case 1: // 不可修改
                editName.setEnabled(false);
                txtTip.setVisibility(View.GONE);
                findViewById(R.id.view_pwd_old).setVisibility(View.VISIBLE);
                break;
        }
    }

    private final int[] imgids=new int[]{R.drawable.ico_login_eye_f,R.drawable.ico_login_eye};
    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch (opearnid){
            case INIT_PWD_CODE:
                editName.setText(result.optString("username"));
                username_lock=result.optInt("username_lock");
                notifyDataChanged(username_lock);
                break;
            case SAVE_PWD_CODE:
                onBackPressed();
                break;
        }
    }

    @Override
    public void httpInitData() {
        PublicApi.httpInitUpdateLP(INIT_PWD_CODE,this, this);
    }

    protected void httpUpdatePwd(String oldpwd,String newpwd){
        setLoading("正在提交 ....");
        XHttpUtils httpUtils=new XHttpUtils(SAVE_PWD_CODE,this,HttpRequest.HttpMethod.POST,this);
        httpUtils.addPara("username",editName.getText().toString()); // 用户名
        httpUtils.addPara("password_old",oldpwd);
        httpUtils.addPara("password_new",newpwd);
        // The new password is sent twice, as the new value and as its confirmation, since this
        // screen has no separate confirm field.
        httpUtils.addPara("password_new_ag",newpwd);
        httpUtils.send("/user/loginpass.html?do=postSubmit");
    }
}
