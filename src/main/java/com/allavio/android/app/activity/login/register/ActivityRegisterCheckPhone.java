/*
 * This is the first registration step: checking the phone number. The next button is enabled only
 * once at least 11 characters are typed. Tapping it checks the format and posts the number to the
 * register endpoint with do=postPhone. The reply goes to the base class's CheckResult with flag
 * POST_PHONE_CODE and the phone as the trailing argument, which the ResultSucceed and
 * ResultConfirm overrides read as paras[0]. A success moves on to ActivityRegisterPost. A confirm
 * reply shows a dialog that either returns username and phone to the caller or continues
 * registering.
 */
package com.allavio.android.app.activity.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.util.text.StringSplitter;
import com.allavio.android.app.view.dialog.listener.DialogClickListener;
import com.allavio.android.app.view.myedit.editview.EditTextChangeListener;
import com.allavio.android.app.view.myedit.editview.MyEditView;

import org.json.JSONObject;

/**
 *  验证电话
 */
public class ActivityRegisterCheckPhone extends BaseActivity implements EditTextChangeListener{
    
    /**
     * Flag that matches replies to the phone check in the result overrides.
     */
    private final int POST_PHONE_CODE = 1;
    private Button next_btn;
    private MyEditView myEditView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_register_phone_layout);
        setTitle("");
        initViews();
    }

    /**
     * 跳转到注册界面
     */
    final void GoRegister(String phoneNum){
        Intent intent=new Intent(this,ActivityRegisterPost.class);
        // The phone goes under the empty-string key, which ActivityRegisterPost reads with the
        // same key.
        intent.putExtra("", phoneNum);
        intentAnimal(intent);
        // Finishing here keeps Back from returning to this step once the next one opens.
        finish();
    }
    /**
     * 验证电话号码是否已注册
     */
    private void httpCheckPhoneNum(final String phoneNum){
        setLoading("");
        AfinalHttpUtil httpUtil=new AfinalHttpUtil(ActivityRegisterCheckPhone.this,true);
        httpUtil.setPostResult(new onPostResult() {

            @Override
            public void dealResult(ModeResult state, String msg, JSONObject data) {
                // The phone is passed through so that the result overrides get it as paras[0]
                // without keeping it in a field.
                CheckResult(state, POST_PHONE_CODE, msg, data,phoneNum);
            }
        });

        httpUtil.addPara("phone",phoneNum);
        httpUtil.Post("appmall/register.html?do=postPhone");
    }

    @Override
    public void ResultSucceed(JSONObject data, int Flag, Object... paras) {
        switch (Flag) {
            case POST_PHONE_CODE:
                // paras[0] is the phone handed over in dealResult.
                GoRegister(paras[0].toString());
            break;

            default:
            break;
        }
    }
    /**
     * 操作失败
     */
    @Override
    public void ResultConfirm(final JSONObject data, int Flag, Object... paras) {
        switch (Flag) {
            case POST_PHONE_CODE:
                // Made final so both dialog callbacks can capture it.
                final String phone=paras[0].toString();
                // The dialog message comes from the server reply. The first callback returns a
                // result to the caller, and the second goes on to registration with the same
                // phone.
                AlertSelect("", data.optString("msg"), "",  "", new DialogClickListener() {

                    @Override
                    public void Click(BasicDialog dialog, View which) {
                        Intent intent=new Intent();
                        intent.putExtra("username", data.optString("username"));
                        intent.putExtra("phone", phone);
                        // Result code 11, with the server's username and the typed phone, lets the
                        // caller pick up an existing account.
                        setResult(11, intent);
                        finish();
                    }
                }, new DialogClickListener() {

                    @Override
                    public void Click(BasicDialog dialog, View which) {
                        GoRegister(phone);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        myEditView=(MyEditView) findViewById(R.id.edit_register_phone);
        myEditView.setOnTextChangeListener(this);
        next_btn=(Button) findViewById(R.id.register_phone_next_btn);
        next_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.register_phone_next_btn:
            	// The text is trimmed here, but TextChanged measures the untrimmed text.
            	String phone=myEditView.getText().toString().trim();
                // The button can be enabled at 11 characters and still fail this format check,
                // which only shows a toast.
                if(!TextUtils.isEmpty(phone)&&StringSplitter.isPhoneNumber(phone)){
                    httpCheckPhoneNum(phone);
                }else{
                    Toast("");
                }
            break;

            default:
            break;
        }
    }

    @Override
    public void TextChanged(View viewc, CharSequence s, int start, int before,
            int count) {
        // Typing "138" leaves the button disabled because 3 < 11, while any 11 or more characters
        // enable it.
        if(TextUtils.isEmpty(s.toString())){
            next_btn.setEnabled(false);
        }else{
            if(s.toString().length()<11){
                next_btn.setEnabled(false);
            }else{
                next_btn.setEnabled(true);
            }
        }
    }
}
