/*
 * Entry login screen that offers one-key phone login through Jpushutils, a panel of third-party
 * logins and an account/password option, all over a looping background video. onCreate finds the
 * views and makes this activity their click listener. It also builds the agreement link, registers
 * for one-key results and sets up the video. onClick dispatches by view id, and one-key login only
 * starts while the agreement checkbox is ticked. Jpushutils reports back through
 * oneKeyLoginSuccess or oneKeyLoginFailure with loginType 1 for login or 2 for phone binding,
 * matching the value given to onKeyLogin. Pause shows a cover image over the stopped video, and
 * every resume except the first restarts playback.
 */
package com.allavio.android.app.activity.login;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.app.base.view.FullScreenVideoView;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.allavio.android.app.base.third.jpush.Jpushutils;

import app.util.SensorsTracker;
import app.util.ViewUtils2;
import span.LinkSpanBuilder;

@Route(path = "login")
public class ActivityLoginNew extends BaseLoginActivity implements Jpushutils.OnOneKeyLoginListener {
    private View weiXinLayout = null;
    private View phoneFastLogin = null;
    private TextView ortherLogin = null;
    private TextView protocolTextView = null;
    private TextView oldUser = null;
    private View otherLayout = null;
    private FullScreenVideoView videoPlayer;
    private ImageView mediaPlayerFace;
    private View logoImage = null;
    private View backImageView = null;
    private CheckBox checkLogin;
    private LinearLayout checkLoginTip;
    /**
     * True until the first onResume, which skips restarting playback because configVideoView has
     * just set the source.
     */
    private boolean isFirstInitVideoView = true;
    private final Jpushutils jpushutils = Jpushutils.getInstance();
    /**
     * Starts false, so the one-key phone button does nothing but show the tip until the agreement
     * is ticked.
     */
    private boolean isCheckLogin = false;
    private final Handler handler = new Handler();
    private final Runnable task = new Runnable() {

        @Override
        public void run() {
        }
    };

    /**
     * When unticked, shows the tip and restarts the 2000 ms callback, then returns the flag. Here
     * the tip is hidden by the checkbox listener once the box is ticked.
     */
    private boolean haveCheckLogin() {
        if (!isCheckLogin) {
            checkLoginTip.setVisibility(View.VISIBLE);
            handler.removeCallbacks(task);
            handler.postDelayed(task, 2000);
        }
        return isCheckLogin;
    }


    /**
     * Makes the view visible first so the animation can be seen, then slides it up 30 px into
     * place while fading from 0 to 1 alpha over the given duration.
     */
    private void viewIn(final View v, long duration) {
        v.setVisibility(View.VISIBLE);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(v, "translationY",
                30, 0);
        translationYAnimator.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(v, "alpha",
                0, 1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationYAnimator, alphaAnimation);
        set.setDuration(duration);
        set.start();
    }

    /**
     * Mirror of viewIn with a fixed 300 ms. Setting GONE only when the animation ends lets the
     * fade play out, and afterwards the view takes no layout space or taps.
     */
    private void viewOut(final View v) {
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(v, "translationY",
                0, 30);
        translationYAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(v, "alpha",
                1, 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationYAnimator, alphaAnimation);
        set.setDuration(300);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    @Override
    protected void bindingPhone(String moid, String oauth_type) {
        // Replaces the base binding flow with the one-key flow in binding mode, type 2. If it
        // fails, oneKeyLoginFailure falls back to the base bindingPhone with the inherited moid
        // and oauth_type fields, not these arguments.
        jpushutils.initJVerifyUIForBinding(this, ContextCompat.getDrawable(this, R.drawable.back_button_login));
        jpushutils.onKeyLogin(this, 2);
    }

    public void configVideoView() {
        videoPlayer = findViewById(R.id.videoplayer);
        videoPlayer.setLooping(true);
        // The cover image is hidden only once playback really starts, so no blank frame shows
        // before the video runs. mediaPlayerFace must already be found, which onCreate does before
        // calling this method.
        videoPlayer.setOnMediaPlayListener(new FullScreenVideoView.MediaPlayListener() {
            @Override
            public void onMediaPlayStart() {
                mediaPlayerFace.setVisibility(View.GONE);
            }

            @Override
            public void onMediaPlayComplete() {

            }

            @Override
            public void onMediaPlayError() {

            }
        });
        videoPlayer.setVideoRaw(R.raw.vodeo);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phoneFastLogin:
                // Loading is shown before the one-key UI is set up and started with type 1, which
                // oneKeyLoginSuccess later reads as a login.
                if (haveCheckLogin()) {
                    setLoading();
                    jpushutils.initJVerifyUIForLogin(this, ContextCompat.getDrawable(this, R.drawable.back_button_login));
                    jpushutils.onKeyLogin(this, 1);
                    // The analytics entity is set before trackClick so the click is recorded under
                    // the phone login method.
                    SensorsTracker.getInstance().setEntity(new SensorEntity("手机号"));
                    SensorsTracker.getInstance().trackClick("登录方式选择按钮",
                            "登录方式_手机号",
                            getAcTitle(),
                            "",
                            "手机号登录", ""
                    );
                }
                break;
            case R.id.ortherLogin:
                // Opening the third-party panel hides the main controls, and the matching case
                // below reverses each one.
                viewIn(otherLayout, 300);
                viewOut(phoneFastLogin);
                viewOut(ortherLogin);
                viewOut(checkLogin);
                viewOut(protocolTextView);
                viewOut(backImageView);
                break;
            // Closing the panel and tapping its background both restore the main controls.
            case R.id.otherLayoutClose:
            case R.id.otherLayout:
                viewOut(otherLayout);
                viewIn(checkLogin, 300);
                viewIn(protocolTextView, 300);
                viewIn(ortherLogin, 300);
                viewIn(phoneFastLogin, 300);
                viewIn(backImageView, 300);
                break;
            case R.id.iv_weixin:
                loginByWeixin();
                break;
            case R.id.iv_qq:
                loginByQQ();
                break;
            case R.id.iv_weibo:
                loginBySina();
                break;
            case R.id.iv_alipay:
                loginByAlipay();
                break;
            case R.id.iv_id_card:
                loginByIdentity();
                break;
            case R.id.phone_pwd_login:
                // Passes "1" here, while the one-key login failure path passes "2".
                GoActivity.GoLoginOld(this, "1");
                SensorsTracker.getInstance().setEntity(new SensorEntity("账号密码"));
                SensorsTracker.getInstance().trackClick("登录方式选择按钮",
                        "登录方式_账号密码",
                        getAcTitle(),
                        "",
                        "账号密码登录", ""
                );
                break;
            default:
                break;
        }
        // Runs for every id, including ones not handled above, so each click is reported to
        // autotrack.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        setTitle("登录注册页");
        setAcTitle("登录注册页");
        mediaPlayerFace = findViewById(R.id.mediaPlayerFace);
        logoImage = findViewById(R.id.fl_layout);
        backImageView = findViewById(com.allavio.android.opgc.R.id.backImageView);
        oldUser = findViewById(R.id.txtOldUser);
        findViewById(R.id.otherLayoutClose).setOnClickListener(this);
        findViewById(R.id.phone_pwd_login).setOnClickListener(this);
        otherLayout = findViewById(R.id.otherLayout);
        otherLayout.setOnClickListener(this);
        ortherLogin = findViewById(R.id.ortherLogin);
        ortherLogin.setOnClickListener(this);
        weiXinLayout = findViewById(R.id.iv_weixin);
        weiXinLayout.setOnClickListener(this);
        findViewById(R.id.iv_qq).setOnClickListener(this);
        findViewById(R.id.iv_weibo).setOnClickListener(this);
        findViewById(R.id.iv_alipay).setOnClickListener(this);
        findViewById(R.id.iv_id_card).setOnClickListener(this);


        phoneFastLogin = findViewById(R.id.phoneFastLogin);
        phoneFastLogin.setOnClickListener(this);


        checkLogin = findViewById(R.id.checkLogin);
        checkLoginTip = findViewById(R.id.checkLoginTip);
        // Widens the checkbox's touch target by 10 dp.
        ViewUtils2.expandTouchArea(checkLogin, ViewUtils2.dp2px(mContext, 10.0F));
        checkLogin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isCheckLogin = isChecked;
            if (isChecked) {
                // Uses GONE here, so the tip also stops taking layout space once the box is
                // ticked.
                checkLoginTip.setVisibility(View.GONE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        protocolTextView = findViewById(R.id.protocolTextView);

        String source = protocolTextView.getText().toString();
        // The same agreement link as the older screen, but in grey.
        SpannableString str = new LinkSpanBuilder().setLink("#999999", "《乐派用户协议》").setOnClickListener(v ->
                {
                    GoActivity.GoUserAgreementWeb(this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        )
                .build(source);
        protocolTextView.setText(str);
        protocolTextView.setHighlightColor(Color.parseColor("#00ffffff"));
        protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Registered before any onKeyLogin call so that results reach this activity.
        jpushutils.setOnOneKeyLoginListener(this);
        configVideoView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check in case the activity is destroyed before configVideoView has run.
        if (this.videoPlayer != null) {
            videoPlayer.stopPlayback();
        }
    }

    @Override
    public void oneKeyLoginFailure(String msg, int loginType) {
        // A failed one-key login opens the GoLoginOld screen with "2". A failed binding falls back
        // to the base class's own binding flow.
        if (1 == loginType) {
            GoActivity.GoLoginOld(mContext, "2");
        } else if (2 == loginType) {
            super.bindingPhone(moid, oauth_type);
        }
    }

    @Override
    public void oneKeyLoginSuccess(String loginToken, int loginType) {
        // The loginType chooses which call the one-key token is sent to. Any type other than 1 or
        // 2 is ignored.
        if (1 == loginType) {
            httpOneLogin(loginToken);
        } else if (2 == loginType) {
            httpOneBinding(loginToken);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Shows the cover image over the stopped video. It is hidden again by onMediaPlayStart
        // when playback resumes.
        videoPlayer.onPause();
        mediaPlayerFace.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume happens right after onCreate, so it only clears the flag. Later resumes
        // restart playback that onPause stopped.
        if (!isFirstInitVideoView) {
            videoPlayer.onResume();
            videoPlayer.startPlayback();
        } else {
            isFirstInitVideoView = false;
        }
        Cancel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Cancel();
    }
}
