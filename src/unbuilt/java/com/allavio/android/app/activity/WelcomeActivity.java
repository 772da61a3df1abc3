/*
 * Startup screen that prepares app-wide state, fetches initial configuration from the server and
 * opens the tab screen once two separate conditions hold. onCreate sets up the window, views,
 * channel and constants, then sends the INIT_APPLICATION_DATA request. That request's callbacks
 * store the config, may show a start ad, and schedule MyHandler messages. Message 1 sets
 * isCanIntent once the request has finished, and message 2 or 3 sets isADIntent once the ad or
 * push step is done. Only when both flags are true does goTabActivity forward push_value and mSkin
 * and finish this screen.
 */
package com.allavio.android.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.baidu.appsearchlib.NASLib;
import com.allavio.android.app.R;
import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.config.AppConstants;
import com.allavio.android.app.base.config.SwitchConfigManager;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityPhoneMessage;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.utils.AnalyticsManager;
import com.allavio.android.app.base.utils.AppConfigManager;
import com.allavio.android.app.base.utils.ToastUtils;
import com.allavio.android.app.listenner.OnWelcomeListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.popup.PopupMainAD;
import com.allavio.android.app.view.guide.GuideViewPager;
import com.meituan.android.walle.WalleChannelReader;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class WelcomeActivity extends Activity implements OnPostResultListener, OnWelcomeListener {
    /**
     * Preference key whose stored value initViews compares with "4.31"; any other value, including
     * none, counts as a first install.
     */
    public static final String oldVersion = "OLDVERSION";
    /**
     * 公共HANDLER
     */
    private Handler handler;

    /**
     * Serves as the request mode for httpInitData and, having the same value, matches handler
     * message 1; the result callbacks tell requests apart by this number.
     */
    private final int INIT_APPLICATION_DATA = 1;
    /**
     * Request mode of httpInstall; its value 2 is also the handler message that sets isADIntent,
     * which ResultSucceed relies on when no start ad is shown.
     */
    private final int SEND_DEVICE_MESSAGE = 2;

    /**
     * Set only by handler message 1, which ResultFinal sends 500 ms after the init request, or on
     * first install the device request, finishes.
     */
    protected boolean isCanIntent = false; //是否可以跳转
    /**
     * Set by handler message 2 or 3; navigation needs this and isCanIntent together.
     */
    protected boolean isADIntent = false; //是否可以跳转


    private ImageView irrigation_ditch_imageview; //渠道图片

    private PopupMainAD popupMainAD;//广告条

    private boolean isFirstInstall = false;

    /**
     * Payload passed to the tab screen. It starts empty and is replaced by the "push" extra or
     * intent data in formatDataByChannel, and by a clicked ad value in ClickAdvImage.
     */
    private String push_value = "";


    /**
     * Taken from the "skin" field of the init response; stays null if that response never
     * succeeds.
     */
    private String mSkin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在 super 之前
        Window window = getWindow();
        // The layout is allowed to extend under the system bars, and on Lollipop and later the
        // status bar is drawn transparent.
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);
        // If the tab screen is already tracked by the activity manager, this screen closes at once
        // and none of the init work below runs.
        Activity activityByActivityName = MyActivityManager.getInstance().getActivityByActivityName("TabActivity");
        if(activityByActivityName!=null){
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome_layout);
        setTitle("欢迎页");
        // The handler holds the activity weakly, so queued delayed messages do not keep a
        // destroyed activity reachable.
        handler = new MyHandler(WelcomeActivity.this);
        initViews();

        BaseApplication.getInstance().initAllApplication();
        try {
            // A null channel or any exception falls back to the default channel value; the read
            // value is also saved under a key equal to itself.
            AppConstants.channel = WalleChannelReader.getChannel(getApplicationContext());
            if (AppConstants.channel == null) {
                AppConstants.channel = "epetmall";
            }
            AppConfigManager.getInstance().putStringDate(AppConstants.channel, AppConstants.channel);
        } catch (Exception e) {
            AppConstants.channel = "epetmall";
        }
        initApplicationManagerUtils();//初始化应用所需的数据
        httpInitData();//检测资料的配置文件

        // A launch that only brought an existing task to front finishes here, but the init request
        // above has already been sent.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }

        changeIrrigationDitch();
    }


    /**
     * 一些默认的数据
     */
    public void initApplicationManagerUtils() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        AppConstants.setScreenSize(metric.widthPixels, metric.heightPixels);
        AppConstants.initConstants();
        //获得手机的密度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        int densityDPI = dm.densityDpi;
        float xdpi = dm.xdpi;
        NASLib.onclient(this);

        formatDataByChannel();
        AnalyticsManager.getInstance().init();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest launch data.
        setIntent(intent);
    }


    /**
     * 初始化控件
     */
    public void initViews() {

        // A missing stored value also gives true, since equals is called on the literal and
        // returns false for null.
        isFirstInstall=!"4.31".equals(AppConfigManager.getInstance().getStringDate(oldVersion));
        viewPager = (GuideViewPager) findViewById(R.id.viewPager);
        viewPager.setOnMainADLkListener(this);
        AnalyticsManager.getInstance().register((Context) this);

        if (isFirstInstall) {
            viewPager.setVisibility(View.VISIBLE);

            // On first install the guide pager is shown and the privacy screen opens on top of
            // this one.
            startActivity(new Intent(this, PrivacyActivity.class));
        } else {
            viewPager.setVisibility(View.GONE);
        }
        irrigation_ditch_imageview = (ImageView) findViewById(R.id.irrigation_ditch_imageview);
        popupMainAD = (PopupMainAD) findViewById(R.id.popupMainAD);

        // The ad popup is hidden only on first install; otherwise it keeps its layout visibility
        // until ResultSucceed shows it.
        if (isFirstInstall) {
            viewPager.setVisibility(View.VISIBLE);
            popupMainAD.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.GONE);

        }
    }


    /**
     * 根据渠道处理跳转参数
     */
    protected void formatDataByChannel() {
        // getStringExtra returns null when there is no "push" extra, so push_value can become null
        // here.
        push_value = getIntent().getStringExtra("push");
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String mode = uri.getQueryParameter("mode");
            String param = uri.getQueryParameter("param");
            // A URI such as ...?mode=a&param=b replaces the push extra with EntityAdvInfo JSON; if
            // either parameter is empty the extra is kept.
            if (!TextUtils.isEmpty(mode) && !TextUtils.isEmpty(param)) {
                EntityAdvInfo entityAdvInfo = new EntityAdvInfo(mode, param);
                push_value = entityAdvInfo.formatToJSON();
            }
        }
    }

    /**
     * 跳转首页
     */
    protected void goTabActivity() {
        // The payload is also stored in the shared pushData map, which ResultSucceed checks to
        // skip the start ad.
        BasicApplication.pushData.put("push", push_value);
        GoActivity.GoTabActivity(this, push_value, mSkin);
        finish();
    }

    /**
     * Assigned in initViews before any other use.
     */
    private GuideViewPager viewPager;


    @Override
    public void ResultSucceed(JSONObject object, int mode, Object... objects) {
        // Only the init request is handled; success of the device request does nothing here.
        if (mode == INIT_APPLICATION_DATA) {
            AppConfigManager.getInstance().setAcId(object.optString("ac_id"));
            // Without an index object the method stops after saving ac_id, so no ad is shown and
            // no ad message is sent from here.
            if (!object.has("index")) {
                return;
            }
            String newVersion = object.optString("version_cdn");
            if (!TextUtils.isEmpty(newVersion)) {
                // This local shadows the OLDVERSION key constant and holds the stored CDN version.
                String oldVersion = AppConfigManager.getInstance().getCdnVersion();
                if (TextUtils.isEmpty(oldVersion)) {
                    AppConfigManager.getInstance().setCdnVersion(newVersion);
                } else {
                    // Versions compare as floats: stored 1.2 and new 1.5 gives 1.5 > 1.2, so the
                    // new version is saved and the image cache cleared; an equal or lower version
                    // changes nothing.
                    if (Float.parseFloat(newVersion) > Float.parseFloat(oldVersion)) {
                        AppConfigManager.getInstance().setCdnVersion(newVersion);
                        ImageLoader.getInstance().getCacheManager().cleanAllCache();//清除缓存
                    }
                }
            }
            JSONObject indexObj = object.optJSONObject("index");
            //设置首页数据缓存
            MainManager.getInstance().setInfo(indexObj);
            SwitchConfigManager.getInstance().setSwitch(indexObj.optJSONObject("switch"));

            //具体的配置
            if (indexObj.has("default_place")) {
                JSONObject placeData = indexObj.optJSONObject("default_place");
                if (placeData != null) {
                    String placeName = placeData.optString("place_name");
                    String placePlaceIds = placeData.optString("place_ids");
                    if (!TextUtils.isEmpty(placePlaceIds)) {
                        // Only the part before the first underscore is kept as the name, e.g. X_Y
                        // gives X; place_ids is stored whole.
                        BaseApplication.setDefPlaceName(placeName.split("_")[0]);
                        BaseApplication.setDefPlaceId(placePlaceIds);

                    }
                }
            }//缺省地址

            mSkin=object.optString("skin");


            // On first install none of the ad steps below run.
            if (!isFirstInstall) {
                String url = indexObj.optString("start_adv");
                // Pending push data skips the start ad and sends message 3 after 500 ms.
                if (!BasicApplication.pushData.isEmpty()) {
                    handler.sendEmptyMessageDelayed(3, 500);
                } else {
                    // With an ad URL the popup is shown with this activity as its first argument
                    // and the URL is saved; returnTypeIndex and ClickAdvImage then send the ad
                    // message.
                    if (!TextUtils.isEmpty(url) && popupMainAD != null) {
                        popupMainAD.setVisibility(View.VISIBLE);
                        popupMainAD.show(this, url);
                        AppConfigManager.getInstance().setStartAdv(url);
                    } else {
                        // SEND_DEVICE_MESSAGE equals 2, so this sets isADIntent right away.
                        handler.sendEmptyMessageDelayed(SEND_DEVICE_MESSAGE, 0);
                    }
                }
            }
        }
    }

    @Override
    public void resultFirst(int mode, Object... objects) {

    }

    @Override
    public void resultOtherMode(JSONObject object, int mode, Object... objects) {

    }

    @Override
    public void ResultFailed(int mode, String error, Object... objects) {
        // Only shows the error text; no flag is set here.
        ToastUtils.show(error);
    }

    @Override
    public void ResultFinal(int mode, Object... objects) {
        // The init request leads to message 1, except on first install, where the device request
        // is sent first and its own completion sends message 1.
        switch (mode) {
            case INIT_APPLICATION_DATA:
                if (isFirstInstall) {
                    //用户首次安装进入应用
                    httpInstall();
                } else {
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(1, 500);
                    }
                }
                break;
            case SEND_DEVICE_MESSAGE:
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, 500);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpLoading(int i1, long l, long l1, boolean b, Object... objects) {

    }

    /**
     * 渠道更换
     */
    private void changeIrrigationDitch() {
        // The default channel leaves the image view untouched; any other channel makes it visible,
        // and only two channels get a specific drawable.
        if ("epetmall".equals(AppConstants.channel)) {
            return;
        }
        irrigation_ditch_imageview.setVisibility(View.VISIBLE);
        if ("epetmallsogou".equals(AppConstants.channel)) {
            irrigation_ditch_imageview.setImageResource(R.drawable.irrigation_ditch_sg);
        } else if ("epetmallpp".equals(AppConstants.channel)) {
            irrigation_ditch_imageview.setImageResource(R.drawable.irrigation_ditch_pp);
        }
    }


    /**
     * Message 1 sets isCanIntent, 2 and 3 set isADIntent, and other values only trigger the check
     * below.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<WelcomeActivity> mActivity;

        public MyHandler(WelcomeActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A cleared reference means the activity is gone, and the message is dropped.
            WelcomeActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        activity.isCanIntent = true;
                        break;
                    case 3:
                    case 2:
                        activity.isADIntent = true;
                        break;
                    default:
                        break;
                }
                // Both flags are checked on every message. Once the activity is finishing, a
                // second matching message does not call goTabActivity again.
                if (activity.isCanIntent && activity.isADIntent && !activity.isFinishing()) {
                    activity.goTabActivity();
                }
            }
        }
    }

    /**
     * 广告条返回是否跳转
     *
     * @param state 0 延迟2s跳转。1 立即跳转。2 延迟1s跳转
     */
    @Override
    public void returnTypeIndex(int state) {
        // State 0 sends message 2 after 2000 ms, 1 at once, 2 after 1000 ms; other states send
        // nothing, so navigation waits for another message 2 or 3.
        if (handler == null) {
            return;
        }
        switch (state) {
            case 0: {
                handler.sendEmptyMessageDelayed(2, 2000);
                break;
            }
            case 1: {
                handler.sendEmptyMessageDelayed(2, 0);
                break;
            }
            case 2: {
                handler.sendEmptyMessageDelayed(2, 1000);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 广告被点击
     *
     * @param clickValue 跳到哪里
     */
    @Override
    public void ClickAdvImage(String clickValue) {
        if (handler == null) {
            return;
        }
        // The clicked value replaces the payload before message 3 fires 500 ms later, so
        // goTabActivity forwards it to the tab screen.
        push_value = clickValue;
        handler.sendEmptyMessageDelayed(3, 500);
    }

    public void httpInitData() {
        // Results return through ResultSucceed, ResultFailed and ResultFinal with mode
        // INIT_APPLICATION_DATA.
        AppConstants.request(INIT_APPLICATION_DATA, this, "0,1,2", this);
    }

    /**
     * 用户首次安装进入App
     */
    private void httpInstall() {
        // Sends device details; its completion, through ResultFinal, sends message 1.
        AppConstants.request(SEND_DEVICE_MESSAGE, this, this, new EntityPhoneMessage(this));

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed so that none opens the tab screen after destroy.
        isCanIntent = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();

    }


}
