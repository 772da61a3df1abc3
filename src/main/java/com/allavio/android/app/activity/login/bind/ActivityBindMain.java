/*
 * Entry screen of the joint-login binding flow. It passes the "pam1" and "platform" extras it was
 * started with on to one of two screens: registration, marked with type "register", or binding an
 * existing account.
 */
package com.allavio.android.app.activity.login.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.login.ActivityRegisterNew;
import com.allavio.android.app.base.basic.BaseHeadActivity;

import org.json.JSONObject;

public class ActivityBindMain extends BaseHeadActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_myepet_bind_main);

        setTitle("绑定账号");
        setAcTitle("联合登录绑定");
    }


    /**
     * Opens registration and carries the same two extras; the added "register" type sets this path
     * apart from binding.
     */
    public void OnRegister(View v) {
        Intent intent = new Intent(this, ActivityRegisterNew.class);
        intent.putExtra("pam1", getIntent().getStringExtra("pam1"));
        intent.putExtra("platform", getIntent().getStringExtra("platform"));
        intent.putExtra("type", "register");
        startActivity(intent);
    }

    /**
     * Opens the bind-existing-account screen, which closes at once if "pam1" arrives empty.
     */
    public void OnUnion(View v) {
        Intent intent = new Intent(this, ActivityBindnumber.class);
        intent.putExtra("pam1", getIntent().getStringExtra("pam1"));
        intent.putExtra("platform", getIntent().getStringExtra("platform"));
        startActivity(intent);
    }

    @Override
    public void ResultSucceed(JSONObject result, int act_id, Object... pam) {
        super.ResultSucceed(result, act_id, pam);

    }
}
