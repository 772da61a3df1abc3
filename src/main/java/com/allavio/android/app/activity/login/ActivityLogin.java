/*
 * Login screen for either phone-code or account/password login, chosen by the "pram" intent extra,
 * where "1" means account/password and any other value, or none, means phone. onCreate sets the
 * title from that extra, inflates the layout and then calls initViews, which wires up the
 * LoginView, the agreement link and the agreement checkbox. Login button taps reach
 * onClickLoginButton, which only allows login while the checkbox is ticked. Otherwise it shows a
 * tip for two seconds. Resume and destroy are forwarded to the LoginView, and a back press is
 * reported to analytics first.
 */
package com.allavio.android.app.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.view.countdown.AnimCountdownText;
import com.allavio.android.app.view.login.LoginView;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import span.LinkSpanBuilder;

import app.util.SensorsTracker;
import app.util.AppPrefs;
import app.util.ViewUtils2;

/**
 * 账号密码 / 手机验证码登录界面
 */
@Route(path = "oldlogin")
public class ActivityLogin extends BaseLoginActivity {
    private LoginView loginView;
    private TextView txt_register_xieyi;
    private CheckBox checkLogin;
    private LinearLayout checkLoginTip;
    /**
     * Mirrors the agreement checkbox and starts false, so login is refused until the user ticks
     * it.
     */
    private boolean isCheckLogin = false;
    /**
     * Created when the activity is built, so it posts to that thread's looper, which is where
     * views may be touched.
     */
    private final Handler handler = new Handler();
    private final Runnable task = new Runnable() {

        @Override
        public void run() {
            checkLoginTip.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * When the box is unticked, shows the tip and restarts a 2000 ms timer that hides it. Removing
     * the old callback first makes repeated taps extend the tip instead of stacking hides. For
     * example, taps at 0 and 1500 ms hide the tip at 3500 ms rather than at 2000 ms. Returns the
     * current flag.
     */
    private boolean haveCheckLogin() {
        if (!isCheckLogin) {
            checkLoginTip.setVisibility(View.VISIBLE);
            handler.removeCallbacks(task);
            handler.postDelayed(task, 2000);
        }
        return isCheckLogin;
    }

    @Override
    public void BackListener(View v) {
        hideInputWindow();
        super.BackListener(v);
    }

    @Override
    public AnimCountdownText getAnimCountdownText() {
        // Hands the LoginView's code button to the base class before returning the base value, so
        // the countdown always drives this screen's button. Needs initViews to have set loginView.
        setAnimCountdownText(loginView.getbtnCode());
        return super.getAnimCountdownText();
    }

    @NonNull
    @Override
    public String getPageName() {
        return getAcTitle();
    }

    @Override
    public void initViews() {
        super.initViews();
        AppPrefs.getInstance().getLoginUsername();
        AppPrefs.getInstance().getLoginPhoneNumber();

        // This activity is the LoginView's login listener, so its button taps come back through
        // onClickLoginButton.
        loginView = findViewById(R.id.loginView);
        loginView.setNonInductiveUtil(nonInductiveUtil);
        loginView.tvChangeMode.setVisibility(View.GONE);
        loginView.setOnLoginListener(this);

        loginView.setMode(LoginView.ModeLogin.PHONE);


        // A missing extra gives null, which is not "1", so the phone mode is used.
        loginView.setMode("1".equals(this.getIntent().getStringExtra("pram")) ? LoginView.ModeLogin.NORMAL : LoginView.ModeLogin.PHONE);
        txt_register_xieyi = findViewById(R.id.txt_register_xieyi);
        String source = txt_register_xieyi.getText().toString();
        // Turns the agreement title inside the layout's text into a coloured link that opens the
        // user agreement web page.
        SpannableString str = new LinkSpanBuilder()
                .setLink("#FF5757", "《乐派用户协议》").setOnClickListener(v ->
                {
                    GoActivity.GoUserAgreementWeb(ActivityLogin.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                ).build(source);
        txt_register_xieyi.setText(str);
        // A fully transparent highlight keeps the link from flashing a background when tapped.
        txt_register_xieyi.setHighlightColor(Color.parseColor("#00ffffff"));
        // Without LinkMovementMethod the TextView does not pass taps to the link span.
        txt_register_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

        checkLoginTip = findViewById(R.id.checkLoginTip);
        checkLogin = findViewById(R.id.checkLogin);
        checkLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the flag in step with the box. Ticking hides any tip at once, and
                // unticking leaves it hidden until the next login attempt.
                isCheckLogin = isChecked;
                if (isChecked) {
                    checkLoginTip.setVisibility(View.INVISIBLE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        // Widens the checkbox's touch target by 10 dp so the small box is easier to hit.
        ViewUtils2.expandTouchArea(checkLogin, ViewUtils2.dp2px(mContext, 10.0F));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2 && data != null && loginView != null) {
            data.getStringExtra("username");
            data.getStringExtra("phone");
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same extra rule as onCreate, so the analytics label matches the mode the screen
        // opened in.
        String event_name = "1".equals(this.getIntent().getStringExtra("pram")) ? "账号密码" : "手机号";
        SensorsTracker.getInstance().trackClick("取消登录",
                "登录方式_" + event_name,
                getAcTitle(),
                event_name,
                "", ""
        );
        super.onBackPressed();
    }

    @Override
    public boolean onClickLoginButton() {
        // Returns false while the agreement is unticked, after showing the tip.
        return haveCheckLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title must be set before initViews, and setContentView must come before it because
        // initViews looks up views in this layout.
        String mlaocl = "1".equals(this.getIntent().getStringExtra("pram")) ? "账号密码登录" : "手机验证码登录";
        setTitle(mlaocl);
        setAcTitle(mlaocl);
        setContentView(R.layout.activity_login);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initViews has assigned the view.
        if (this.loginView != null) {
            this.loginView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.loginView != null) {
            this.loginView.onResume();
        }
    }

    @Override
    protected void phoneLoginMode() {
        switch (loginView.modeLogin) {
            case PHONE:
                break;
            case NORMAL:
                break;
        }
    }

    @Override
    public void resultFirst(int type, Object... objects) {
        super.resultFirst(type, objects);
    }
}
