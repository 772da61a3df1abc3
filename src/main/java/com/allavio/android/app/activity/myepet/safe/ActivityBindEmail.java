/*
 * Screen that lets the user bind an email address: on creation it fills the input with the stored
 * email from ManagerMyepet and warns in an alert when one is already bound. The header's right
 * button checks that the field is not empty and POSTs it to the bind-email endpoint. The request
 * id POST_EMAIL_CODE is sent with the request and comes back as opearnid in ResultSucceed, where
 * the server's msg text is shown in an alert.
 */
package com.allavio.android.app.activity.myepet.safe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.allavio.android.app.R;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.ToastUtil;
import com.allavio.android.app.manager.myepet.epet.ManagerMyepet;
import com.allavio.devin.router.annotation.Route;

import org.json.JSONObject;

/**
 * Email 用 bind_email
 */
@Route(path = "bind_email")
public class ActivityBindEmail extends BaseHeadActivity {

    /**
     * Request id that links the POST in httpInitData to its branch in ResultSucceed.
     */
    private final int POST_EMAIL_CODE=1;
    private EditText editText;

    @Override
    public void LoginSucceed(String username,String userpwd){
        super.LoginSucceed(username, userpwd);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_bindemail_layout);
        setTitle("绑定邮箱");
        setRight("确定");

        // Must be looked up before initBind, which writes the stored email into this field.
        editText=(EditText)findViewById(R.id.edit_bind_email);
        initBind();
    }

    protected void initBind(){
        boolean bindEmail= ManagerMyepet.getInstance().isBindEmial();
        String email=ManagerMyepet.getInstance().getEmail();
        editText.setText(email);
        if(bindEmail){
            Alert("您当前绑定的邮箱是："+email+"<br/>重新绑定会解绑之前的邮箱");
        }
    }

    @Override
    public void RightListener(View v){
        super.RightListener(v);
        // Only emptiness is checked here; the address format is left to the server.
        if(TextUtils.isEmpty(editText.getText())){
            ToastUtil.Toast("请输入邮箱");
        }else{
            httpInitData();
        }
    }

    @Override
    public void ResultSucceed(JSONObject result, int opearnid, Object... obj) {
        super.ResultSucceed(result, opearnid, obj);
        switch (opearnid){
            case POST_EMAIL_CODE:
                Alert(result.optString("msg"));
                break;
        }
    }

    @Override
    public void httpInitData() {
        setLoading("正在提交 ....");
        XHttpUtils httpUtils=new XHttpUtils(POST_EMAIL_CODE, this,HttpRequest.HttpMethod.POST,this);
        httpUtils.addPara("email",editText.getText().toString());
        httpUtils.send("/user/bdemail.html?do=doemail");
    }
}
