/*
 * A launch screen that, on first install, shows a privacy dialog and a guide pager, and otherwise
 * shows an ad popup. It requests app init data and copies the response into application-wide
 * static settings. It finishes only when two flags are both set, and MyHandler messages set them:
 * message 1 sets isCanIntent, and message 2 or 3 sets isADIntent. ResultFinal chains the requests:
 * after the init request a first install also sends install info, and the last request to finish
 * schedules message 1. The ad popup, the privacy dialog and the init response each schedule
 * message 2 or 3. goTabActivity then hands the push value and settings back to the caller.
 */
package com.allavio.android.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.baidu.appsearchlib.NASLib;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityPhoneMessage;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.dialog.PrivacyDetailsDialog;
import com.allavio.android.app.listenner.OnWelcomeListener;
import com.allavio.android.app.popup.PopupMainAD;
import com.allavio.android.app.view.guide.GuideViewPager;
import com.pay.library.R;
import com.squareup.otto.Subscribe;
import com.zxinsight.mlink.annotation.MLinkRouter;

import app.config.SwitchConfig;
import app.config.AppConfig;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.util.SensorsTracker;
import app.util.AppPrefs;

import app.device.NetworkUtils;

import event.PrivacyAgreedEvent;

@MLinkRouter(keys = "WelcomeActivity")
public class ActivityWelcome extends BaseActivity implements OnWelcomeListener {

    /**
     * Serves both as the init request index and as handler message 1, which sets isCanIntent.
     */
    private final int INIT_APPLICATION_DATA = 1;
    /**
     * Serves both as the install request index and as handler message 2, which sets isADIntent
     * rather than anything to do with the install.
     */
    private final int SEND_DEVICE_MESSAGE = 2;
    /**
     * The two gates checked in MyHandler; goTabActivity runs only once both are true.
     */
    protected boolean isCanIntent = false;
    protected boolean isADIntent = false;
    /**
     * Comes from the intent, a deep link or a clicked ad, and is written into
     * BasicApplication.pushData by goTabActivity.
     */
    private String push_value = "";
    /**
     * Starts as "1", is replaced by the init response and is returned to the caller as an extra.
     */
    private String use_gps = "1";
    private String mSkin;
    private PopupMainAD popupMainAD;
    /**
     * Preference key holding the last version seen; onCreate compares its value to decide first
     * install.
     */
    public static final String oldVersion = "OLDVERSION";
    public static boolean isFirstInstall = false;
    private ImageView irrigation_ditch_imageview;

    /**
     * Swaps the welcome image only for two specific channel names. The default channel and any
     * other channel keep the layout's image.
     */
    private void changeIrrigationDitch() {
        if ("epetmall".equals(AppConfig.channelName)) {
            return;
        } else if ("epetmallsogou".equals(AppConfig.channelName)) {
            irrigation_ditch_imageview.setImageResource(R.drawable.base_welcome_sogou);

        } else if ("epetmallpp".equals(AppConfig.channelName)) {
            irrigation_ditch_imageview.setImageResource(R.drawable.base_welcome_pp);
        }

    }

    /**
     * Sent under SEND_DEVICE_MESSAGE, so ResultFinal for this request schedules message 1.
     */
    private void httpInstall() {
        AppConfig.sendInstallInfo(SEND_DEVICE_MESSAGE, this, this, new EntityPhoneMessage(this));
    }

    /**
     * Triggered by a bus event once privacy is agreed. onCreate also calls initIfAgreePrivacy
     * directly when agreement was already stored.
     */
    @Subscribe
    public void AgreePrivacy(PrivacyAgreedEvent event) {
        if (event != null) {
            initIfAgreePrivacy();
        }
    }

    /**
     * Holds the activity through a WeakReference, so delayed messages do not keep a finished
     * activity alive. Messages that arrive after it has been collected are ignored.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<ActivityWelcome> mActivity;

        public MyHandler(ActivityWelcome baseActivity) {
            mActivity = new WeakReference<>(baseActivity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ActivityWelcome activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 2:
                    case 3:
                        activity.isADIntent = true;
                        break;
                    case 1:
                        activity.isCanIntent = true;
                        break;
                }
                if (activity.isCanIntent && activity.isADIntent) {
                    activity.goTabActivity();
                }
            }
        }
    }

    private Handler handler;

    @Override
    public void ClickAdvImage(String data) {
        if (handler == null) {
            return;
        }
        push_value = data;
        handler.sendEmptyMessageDelayed(3, 500);
    }

    /**
     * The init request on a first install moves on to the install request. Otherwise, and after
     * the install request, message 1 is posted with a 500 ms delay to set isCanIntent.
     */
    @Override
    public void ResultFinal(int index, Object... datas) {
        if (index == INIT_APPLICATION_DATA) {
            if (isFirstInstall) {
                httpInstall();
            } else {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(INIT_APPLICATION_DATA, 500);
                }
            }
        } else if (index == SEND_DEVICE_MESSAGE) {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(INIT_APPLICATION_DATA, 500);
            }
        }
    }

    /**
     * optString returns an empty string for missing keys, so the switch and version globals keep
     * their old values unless the server sends them. use_gps is overwritten even when the key is
     * missing. A response without "index" sets the ad gate right away, but only for returning
     * users. For a default place such as "A_B", only "A" is stored as the name, and only when
     * place_ids is non-empty.
     */
    @Override
    public void ResultSucceed(JSONObject json, int index, Object... datas) {
        super.ResultSucceed(json, index, datas);
        if (index == INIT_APPLICATION_DATA) {
            if (!TextUtils.isEmpty(json.optString("sensor_switch"))) {
                BasicApplication.SENSOR_SWITCH = json.optString("sensor_switch");
            }

            if(!TextUtils.isEmpty(json.optString("version"))){
                BasicApplication.SERVER_VERSION_NAME = json.optString("version");
            }

            use_gps = json.optString("ios_use_shence_gps");
            AppPrefs.getInstance().setAcId(json.optString("ac_id"));
            if (!json.has("index")) {
                if (!isFirstInstall) {
                    handler.sendEmptyMessageDelayed(SEND_DEVICE_MESSAGE, 0);
                }
                return;
            }
            JSONObject jsonObject = json.optJSONObject("index");
            MainManager.getInstance().setInfo(jsonObject);
            if(jsonObject!=null) {
                //解析配置开关
                SwitchConfig.getInstance().parseConfig(jsonObject.optJSONObject("switch"));
                if(jsonObject.has("default_place")){
                    JSONObject defalut_place = jsonObject.optJSONObject("default_place");
                    if(defalut_place!=null){
                        String place_name = defalut_place.optString("place_name");
                        String place_ids = defalut_place.optString("place_ids");
                        if (!TextUtils.isEmpty(place_ids)) {
                            BasicApplication.setDefPlaceName(place_name.split("_")[0]);
                            BasicApplication.setDefPlaceId(place_ids);
                        }
                    }
                }
            }

            if (!isFirstInstall) {
                // A pending push skips the ad and sets the ad gate after 500 ms. Otherwise a
                // start_adv value shows the popup, whose callbacks set the gate later, and a
                // missing one sets the gate at once.
                if (BasicApplication.pushData.isEmpty() && null != jsonObject) {
                    String start_adv = jsonObject.optString("start_adv");
                    if (!TextUtils.isEmpty(start_adv) && popupMainAD != null) {
                        popupMainAD.setVisibility(View.VISIBLE);
                        popupMainAD.showFromJson(this, start_adv);
                        AppPrefs.getInstance().setMainAdData(start_adv);
                    } else {
                        handler.sendEmptyMessageDelayed(SEND_DEVICE_MESSAGE, 0);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(3, 500);
                }
            }
        }
    }

    /**
     * Takes the "push" extra first. A launch Uri with both mode and param replaces it with the
     * JSON built by EntityAdvInfo; if either is missing, the extra is kept.
     */
    protected void formatDataByChannel() {
        push_value = getIntent().getStringExtra("push");
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String mode = uri.getQueryParameter("mode");
            String param = uri.getQueryParameter("param");
            if (!TextUtils.isEmpty(mode) && !TextUtils.isEmpty(param)) {
                EntityAdvInfo entity = new EntityAdvInfo(mode, param);
                push_value = entity.formatToJSON();
            }
        }
    }

    /**
     * setResult comes before finish so the caller gets the skin and use_gps extras with RESULT_OK.
     */
    protected void goTabActivity() {
        BasicApplication.pushData.put("push", push_value);
        MyActivityManager.getInstance().removeActivityOnTop(getClass());
        Intent data = new Intent();
        data.putExtra("skin", mSkin);
        data.putExtra("use_gps", use_gps);
        setResult(Activity.RESULT_OK, data);
        this.finish();
        overridePendingTransition(0, R.anim.scale_alpha_out);
    }

    /**
     * When offline, the gates are bypassed and the screen closes at once without requesting init
     * data.
     */
    @Override
    public void httpInitData() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            goTabActivity();
            return;
        }
        AppConfig.requestAppInit(INIT_APPLICATION_DATA, this, "0,1,2", this);
    }

    /**
     * Records the screen size, sets up shared stores and reads channel or deep-link data into
     * push_value before the push id profile is sent.
     */
    public void initApplicationManagerUtils() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        AppConfig.setScreenSize(dm.widthPixels, dm.heightPixels);
        AppConfig.initSharedStores();
        NASLib.onclient(this);
        //读取可能存在的渠道问题
        formatDataByChannel();
        SensorsTracker.getInstance().pushIdProfile();
    }

    /**
     * A first install shows the guide pager and hides the ad popup; a returning launch hides the
     * pager instead.
     */
    @Override
    public void initViews() {
        GuideViewPager viewPager = (GuideViewPager) findViewById(R.id.viewPager);
        viewPager.setOnMainADLkListener(this);

        irrigation_ditch_imageview = (ImageView) findViewById(R.id.irrigation_ditch_imageview);

        popupMainAD = (PopupMainAD) findViewById(R.id.popupMainAD);
        if (isFirstInstall) {
            popupMainAD.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags and transparent status bar are set before super.onCreate and
        // setContentView so the layout draws under the system bars.
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The handler and bus registration must exist before the privacy dialog or the init
        // request can post messages or events.
        handler = new MyHandler(this);
        BusProvider.getInstance().register(this);
        // Any stored version other than "4.75", including none at all, counts as a first install.
        isFirstInstall = !"4.75".equals(AppPrefs.getInstance().getStringDate(oldVersion));
        initViews();
        if (isFirstInstall) {
            PrivacyDetailsDialog privacyDetailsDialog = new PrivacyDetailsDialog(ActivityWelcome.this);
            // Agreeing sets the ad gate after 50 ms and starts the init request, so a first
            // install waits only on the request chain in ResultFinal.
            privacyDetailsDialog.setListener(() -> {
                handler.sendEmptyMessageDelayed(3, 50);
                httpInitData();
            });
            privacyDetailsDialog.show();
        } else {
            httpInitData();
        }
        //如果隐私协议已经同意了，则处理
        if (AppPrefs.getInstance().isAgreePrivacy()) {
            initIfAgreePrivacy();
        }
    }

    /**
     * If storing the channel name throws, the channel falls back to a fixed default name before
     * the utilities and welcome image are set up.
     */
    private void initIfAgreePrivacy() {
        try {
            AppPrefs.getInstance().putStringDate(AppConfig.channelName, AppConfig.channelName);
        } catch (Exception e) {
            AppConfig.channelName = "epetmall";
        }
        //初始化一些根本工具
        initApplicationManagerUtils();
        changeIrrigationDitch();
    }

    @Override
    protected void onDestroy() {
        popupMainAD = null;
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Leaving this empty without calling super means the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDisplaySuccess() {
        irrigation_ditch_imageview.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the ad popup's result type to a delay before the ad gate is set: 0 waits 2000 ms, 1
     * sets it at once and 2 waits 1000 ms. Any other index sets nothing.
     */
    @Override
    public void returnTypeIndex(int index) {
        if (handler == null) {
            return;
        }
        switch (index) {
            case 0:
                handler.sendEmptyMessageDelayed(SEND_DEVICE_MESSAGE, 2000);
                break;
            case 1:
                handler.sendEmptyMessageDelayed(SEND_DEVICE_MESSAGE, 0);
                break;
            case 2:
                handler.sendEmptyMessageDelayed(SEND_DEVICE_MESSAGE, 1000);
                break;
        }
    }
}
