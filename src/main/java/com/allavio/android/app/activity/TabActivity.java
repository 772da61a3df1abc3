/*
 * Hosts the app's main screen, where a bottom navigation bar switches between five fragments held
 * in a map keyed by fixed tags. On creation it registers on the event bus, restores the saved tab,
 * starts the welcome screen for a result, rebuilds fresh fragments and shows the current tab.
 * Every tab change goes through selectFragment into switchContent, which hides the old fragment,
 * adds or shows the new one, sets the status bar colour and runs the alert timer only on the home
 * tab. Bus events and the place-lookup HTTP callback update the place, the cart badge and push
 * navigation. The welcome screen's result applies a skin, location permission and tracking, and it
 * arms AppConfig.enabledFlag so the next onStart checks the version once.
 */
package com.allavio.android.app.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.dialog.OpenNoticeDialog;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.AlertActivityManager;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.location.XLocationMannager;
import com.allavio.android.app.base.manager.petSwitch.SkinUpdate;
import com.allavio.android.app.base.otto.AppEnterForegroundEvent;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.MainChanedListener;
import com.allavio.android.app.base.otto.OnTabActivityEvent;
import com.allavio.android.app.base.otto.ottoevent.OnAddressEvent;
import com.allavio.android.app.base.otto.ottoevent.index.LocationEvent;
import com.allavio.android.app.fragment.MainCarFragment;
import com.allavio.android.app.fragment.MainIndexFragment;
import com.allavio.android.app.fragment.MainTypeFragment;
import com.allavio.android.app.fragment.web.OPGCFragmentWebView;
import com.allavio.android.app.manager.goods.ManagerMainType;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.permission.MPermissionUtils;
import com.allavio.android.app.widget.BottomNavigationBar;
import com.allavio.android.opgc.fragment.OPGCMainFragment;
import com.allavio.android.user.fragment.UserCenterMainFragment;
import com.allavio.andrpid.app.statusbar.StatusBarUtil;
import com.pay.library.R;
import com.squareup.otto.Subscribe;

import app.analytics.AppTracker;
import app.config.AppConfig;
import app.device.DeviceInfoUploader;
import app.util.AdvDialogHelper;
import app.util.AppPrefs;
import app.util.BadgeUpdater;
import app.util.CdnUrlManager;
import app.util.LogUtils2;
import app.util.PermissionHelper;
import app.util.SensorsTracker;
import app.util.ToastUtils;

import event.CartRefreshEvent;

import event.DoubleClickEvent;
import event.PlaceChangedEvent;

import event.PrivacyAgreedEvent;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * [底部的主要页面]
 */
public class TabActivity extends BaseActivity {
    /**
     * onSaveInstanceState stores currentPosition under this key; instanceState reads it back only
     * when the bundle also holds save_instance_status equal to 1.
     */
    private final String CURRENT_POSITION_KEY = "current_position_key";

    /**
     * Call ID given to XHttpUtils in httpRefreshGetPlaceId and matched in ResultSucceed to
     * recognise the place response.
     */
    private final int GET_PLACEID_CODE = 3;
    /**
     * Set the first time the window gains focus after privacy is agreed, so command runs at most
     * once per activity instance.
     */
    private boolean pageInit = false;
    /**
     * Index last passed to switchContent; matching it detects a repeat tap on the visible tab, and
     * onResume uses it to decide whether the alert timer runs.
     */
    int curryPage = 0;                                                              //记录每次参数了哪一个页面
    /**
     * Updated by selectFragment after each switch, saved with the instance state and used by
     * onStart to find the visible fragment.
     */
    public int currentPosition = 0;
    /**
     * Assigned in initFragment and not reset in onDestroy.
     */
    @SuppressLint("StaticFieldLeak")
    public static TabActivity instance;

    BottomNavigationBar navigationBar;                    //底栏

    /**
     * Two presses count as an exit when they are at most 1500 ms apart; presses at 10000 and 11200
     * differ by 1200, so the second one exits.
     */
    public final long BACK_PRESSED_INTERVAL = 1500;       //两次按下返回的时间间隔
    public long mLastBackPressedTime = 0;                 //上一次按下返回键的时间
    /**
     * Fragment currently shown, null until the first switchContent; getAcTitle and getSource
     * delegate to it.
     */
    BaseFragment mContent;  ////fragment 容器
    /**
     * Filled by createFragments with exactly one fragment per tag.
     */
    public HashMap<String, BaseFragment> mFragmentList;

    /**
     * Array order defines the tab index: 0 home, 1 category, 2 cart, 3 user centre, 4 OPGC web
     * page; the same tag is used when a fragment is added to the container.
     */
    public final String[] mFragmentTags = {
            "main_fragment_index"
            , "main_fragment_goods"
            , "main_fragment_cart"
            , "main_fragment_person"
            , "main_fragment_content"
    };

    /**
     * 读取当前宠物类型
     */
    private void init() {
        // Falls back to the current AppConfig.petType when nothing is stored under
        // current_kind_name.
        AppConfig.setPetType(AppPrefs.getInstance().getStringDate("current_kind_name", AppConfig.petType));
    }

    /**
     * Handles a deep link that started the activity: for an ACTION_VIEW intent with data, the
     * target query parameter is passed to EntityAdvInfo to navigate; a query of target=abc passes
     * abc.
     */
    private void initAction() {
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String targetStr = uri.getQueryParameter("target");
                LogUtils2.logInfo("----onCreate----" + targetStr);
                //加载跳转target
                new EntityAdvInfo(targetStr).Go(this);
            }
        }
    }

    /**
     * 方法描述：初始化fragment
     */
    private void initFragment() {
        // Runs before the fragments are built so they see the stored pet type.
        init();
        mFragmentList = new HashMap<>(mFragmentTags.length);
        // The map must exist before createFragments fills it.
        createFragments(getSupportFragmentManager());
        instance = this;
        // The delegate is attached after the default item is set, and the first fragment is shown
        // by the explicit selectFragment call below.
        navigationBar.setDefaultItem(currentPosition);
        navigationBar.setDelegate(new BottomNavigationBar.OnTabChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectFragment(position, true);
            }

            @Override
            public void onDoubleClick(int position) {
                // A double tap is not handled here; it is broadcast with the tab index so the
                // fragment on that tab can react.
                BusProvider.getInstance().post(new DoubleClickEvent(position));
            }
        });
        selectFragment(currentPosition, true);
    }
    /**
     * 处理Fragment
     *
     * @param position
     * @param canShowPop 为 true 时延迟记录页面浏览
     */
    public void selectFragment(int position, boolean canShowPop) {
        // Ignores calls made before initFragment and any position at or past the five entries;
        // position 5 returns with nothing changed.
        if (null == mFragmentList || position >= mFragmentList.size()) {
            return;
        }
        BaseFragment fragment = getFragmentByIndex(position);
        if (fragment == null) {
            return;
        }
        switchContent(fragment, position, canShowPop);
        // Assigned only after switchContent, which relies on curryPage rather than this field to
        // know the previous page.
        currentPosition = position;
    }
    /**
     * 重新赋值下
     *
     * @param state saved state
     */
    private void instanceState(@Nullable Bundle state) {
        // Defaults to the first tab, and a saved position is used only when save_instance_status
        // is 1.
        currentPosition = 0;
        if (state != null && state.getInt("save_instance_status", 0) == 1) {
            currentPosition = state.getInt(CURRENT_POSITION_KEY, 0);
        }
    }
    /**
     * 清理fragment
     */
    private void removeFragment(@NonNull FragmentManager fragmentManager, String tag) {
        Fragment fragment;
        // Removes a fragment the framework may have restored under this tag, so it cannot overlap
        // the new instance; commitAllowingStateLoss lets this run even after state has been saved.
        fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
    @Subscribe
    public void ChangedMainActivity(MainChanedListener mcl) {
        // Type 1 stores tab and index in ManagerMainType before switching, so the target fragment
        // can read them, and switches without delayed tracking; type 2 refreshes the cart badge;
        // type 3 opens the push target; other types are ignored.
        switch (mcl.type) {
            case 1:
                ManagerMainType.getInstance().tab = mcl.tab;
                ManagerMainType.getInstance().index = mcl.index;
                setDefalutTab(mcl.position, false);
                break;
            case 2:
                notifyMainCartnumber();
                break;
            case 3:
                LogUtils2.logPush("收到推送消息" + mcl.pushValue);
                GoActivity.GoPushActivity(this, mcl.pushValue);
                break;
            default:
        }
    }
    @Override
    public void ResultSucceed(JSONObject reJsonObject, int CallID, Object... inputs) {
        super.ResultSucceed(reJsonObject, CallID, inputs);
        if (CallID == GET_PLACEID_CODE) {
            // place_name is cut at its first underscore, so "A_B" becomes "A". Name, id and wid
            // are stored only when place_ids is not empty, and the place-changed and address
            // events are posted after they are stored.
            JSONObject placeJson = reJsonObject.optJSONObject("default_place");
            if (placeJson != null) {
                String place = placeJson.optString("place_name");
                String place_ids = placeJson.optString("place_ids");
                String wid = placeJson.optString("my_wid");
                String[] strings = place.split("_");
                if (!TextUtils.isEmpty(place_ids)) {
                    BasicApplication.setDefPlaceName(strings[0]);
                    BasicApplication.setDefPlaceId(place_ids);
                    AppConfig.setWid(wid);
                    BusProvider.getInstance().post(new PlaceChangedEvent(1));
                    BusProvider.getInstance().post(new OnAddressEvent(2));
                } else {
                    LogUtils2.logInfo("ID为空");
                }
            }
        }
    }
    /**
     * 应用切换到前台
     */
    @Subscribe
    public void appEnterForeground(AppEnterForegroundEvent event) {
        if (event != null) {
            // The skin check runs only while enabledFlag is false; the device upload and
            // foreground tracking run on every foreground event.
            if (!AppConfig.enabledFlag) {
                //检查皮肤包
                SkinUpdate.checkSkinPakage(this, this);
            }
            //上传设备信息
            DeviceInfoUploader.uploadDeviceInfo(this);
            AppTracker.instance.trackEnterForeground(this);
        }
    }
    /**
     * 版本检测更新
     */
    public void checkVersionByWebView() {
        // Only a target whose mode is alert_web opens the alert web page with its param; any other
        // mode or a missing target does nothing.
        EntityAdvInfo target = MainManager.getInstance().getTarget();
        if (target != null) {
            if ("alert_web".equals(target.getMode())) {
                AlertActivityWebViewActivity.star(this, target.getParam());
            }
        }
    }
    public void createFragments(@NonNull FragmentManager fragmentManager) {
        // Clearing attached fragments first keeps the fragment manager and the map at one fragment
        // per tag.
        for (String tag : mFragmentTags) {
            removeFragment(fragmentManager, tag);
        }
        mFragmentList.clear();
        mFragmentList.put(mFragmentTags[0], new MainIndexFragment());//首页
        mFragmentList.put(mFragmentTags[1], new MainTypeFragment());//分类
        mFragmentList.put(mFragmentTags[2], new MainCarFragment());//购物车
        mFragmentList.put(mFragmentTags[3], new UserCenterMainFragment());//个人中心
        mFragmentList.put(mFragmentTags[4], new OPGCFragmentWebView());//OPGC
    }
    @Override
    public String getAcTitle() {
        return mContent.getAcTitle();
    }
    /**
     * 截取焦点，仅记录日志
     */
    public void getFocus(View view) {
        LogUtils2.logInfo("劫取了焦点，因为你点击了不该点击的地方");
    }
    @Nullable
    public BaseFragment getFragmentByIndex(@Size(max = 4, min = 0) int index) {
        // Maps a tab index to its tag and then to the map entry; an index outside 0 to 4 throws on
        // the array access.
        return getFragmentByTag(mFragmentTags[index]);
    }
    /**
     * 根据 tag 获取 fragment
     */
    @Nullable
    public BaseFragment getFragmentByTag(String tag) {
        // Returns null for a tag that has no entry.
        if (mFragmentList.containsKey(tag)) {
            return mFragmentList.get(tag);
        }
        return null;
    }
    @Override
    public CharSequence getSource() {
        return mContent.getSource();
    }
    @Override
    public void httpInitData() {
        // Only shows a wait message; it loads no data.
        ToastUtils.showShort("请稍后 ...");
    }
    /**
     * 地址详细
     */
    public void httpRefreshGetPlaceId() {
        // The response comes back in ResultSucceed under GET_PLACEID_CODE.
        XHttpUtils httpUtils = new XHttpUtils(GET_PLACEID_CODE, this, this);
        // Sends the current default place id as place_names, limited to province level, with the
        // current pet type.
        httpUtils.addPara("place_names", BasicApplication.defPlaceId);
        httpUtils.addPara("only_province", "1");
        httpUtils.addPara("pet_type", AppConfig.petType);
        httpUtils.send("/place.html?do=setPlaceByName");
    }
    @Subscribe
    public void locationAddress(LocationEvent event) {
        String location_city = event.location_city;
        String addressepet = event.addressepet;
        String curryPlace = "";
        if (!TextUtils.isEmpty(location_city)) {
            // Removes 市 from the city name, so "X市" becomes "X"; the stored place changes only
            // when the city is non-empty and differs from the current default name.
            curryPlace = location_city.replace("市", "");
        }
        if (!BasicApplication.defPlaceName.equals(curryPlace) && !TextUtils.isEmpty(location_city)) {
            BasicApplication.setDefPlaceName(TextUtils.isEmpty(curryPlace) ? BasicApplication.defPlaceName : curryPlace);
            // addressepet becomes the place id sent by the follow-up place request.
            BasicApplication.setDefPlaceId(addressepet);
            httpRefreshGetPlaceId();
        }
        //重新更新设备信息
        DeviceInfoUploader.uploadDeviceInfo(this);
    }
    private final BadgeUpdater bgaBadgeTextViewUtils = new BadgeUpdater();
    /**
     * @Descrip:刷新购物车数据
     */
    public final void notifyMainCartnumber() {
        // A positive count shows the badge with that number, so 3 shows "3"; zero or less resets
        // the text to "0" and hides it.
        final int carnum = MainManager.getInstance().getCarNum();
        if (carnum > 0) {
            navigationBar.badgeView.setVisibility(View.VISIBLE);
            bgaBadgeTextViewUtils.updateBadge(navigationBar.badgeView, carnum + "");
        } else {
            navigationBar.badgeView.showTextBadge("0");
            navigationBar.badgeView.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Until privacy is agreed nothing runs here, not even forwarding to the OPGC page.
        if (!AppPrefs.instance.isAgreePrivacy()){ //未同意
            return;
        }
        // Only the tab at index 4 receives activity results, and only when it is the web fragment.
        if (mFragmentList.get(mFragmentTags[4]) != null && mFragmentList.get(mFragmentTags[4]) instanceof OPGCFragmentWebView) {
            //转发给 OPGC 页面
            mFragmentList.get(mFragmentTags[4]).onActivityResult(requestCode, resultCode, data);
        }
        //app 欢迎界面返回
        if (resultCode == RESULT_OK) {
            // Request code 0 is the welcome screen started in onCreate.
            if (requestCode == 0 && AppPrefs.instance.isAgreePrivacy()) {
                // The skin extra is parsed as JSON; a parse failure is caught and printed, so the
                // location and tracking steps still run.
                String skin = data.getStringExtra("skin");
                try {
                    if (!TextUtils.isEmpty(skin)) {
                        //app皮肤更换
                        SkinUpdate.initSkin(this, new JSONObject(skin), TabActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String isOpenLocaClient = data.getStringExtra("use_gps");
                // When use_gps is "1", location, storage and phone-state permissions are requested
                // with code 1; if granted, the location client is stopped before it is started so
                // that one client runs. Otherwise device info is uploaded directly.
                if ("1".equals(isOpenLocaClient)) {
                    PermissionHelper.requestPermissions(this, 1, new String[]{
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            },
                            new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    //开启定位
                                    XLocationMannager.getInstance().stopLocalClient();
                                    XLocationMannager.getInstance().starLocalClient();
                                }

                                @Override
                                public void onPermissionDenied() {

                                }
                            });

                } else {
                    DeviceInfoUploader.uploadDeviceInfo(this);
                }
                SensorsTracker.getInstance().trackInstallOnStart(this);
            }
        }
        // Reached for every result once privacy is agreed, whatever the codes; the flag makes the
        // next onStart run the version check once, and the stored show_dialog JSON is shown.
        AppConfig.enabledFlag = true;
        AdvDialogHelper.Companion.showDialogFromJson(AppPrefs.getInstance().getStringDate("show_dialog"));
    }
    @Subscribe
    public void AgreePrivacy(PrivacyAgreedEvent privacyAgreedEvent) {
    }
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastBackPressedTime > BACK_PRESSED_INTERVAL) {
            ToastUtils.showShort("再按一次退出程序");
        } else {
            // Exit order: the application exits, the CDN URL cache is saved under cndUrlCache,
            // then the activity finishes.
            BaseApplication.getInstance().exitSystem();
            AppPrefs.getInstance().putStringDate("cndUrlCache", CdnUrlManager.getInstance().getCacheJson());
            finish();
        }
        // Updated on every press, including one that exits.
        mLastBackPressedTime = currentTime;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
        setTitle("首页");
        setAcTitle("首页");
        setContentView(R.layout.act_main);
        navigationBar = findViewById(R.id.rb_menu);
        // The position must be restored before initFragment selects it.
        instanceState(savedInstanceState);
        Intent intent = new Intent(this, ActivityWelcome.class);
        // The welcome screen starts on every creation with request code 0; its result is handled
        // in onActivityResult.
        startActivityForResult(intent, 0);
        // The SDK is initialised here only if privacy was agreed earlier; the event tells
        // subscribers that agreement holds.
        if (AppPrefs.getInstance().isAgreePrivacy()){ //初始化SDK
            BaseApplication.getInstance().inItSDK();
            BusProvider.getInstance().post(new PrivacyAgreedEvent());
        }
        //已同意用户服务协议和隐私政策时，5秒后页面仍在则弹开启通知弹框
        new Handler().postDelayed(() -> {
            // After the 5000 ms delay, both the activity state and the privacy agreement are
            // checked again at run time.
            if (!isDestroyed() && AppPrefs.instance.isAgreePrivacy()) {
                new OpenNoticeDialog(mContext).show();
            }
        }, 5000);
        initFragment();
        initAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops once for each back-stack entry; popBackStack only queues the pop.
        int fragmentCount = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < fragmentCount; i++) {
            fragmentManager.popBackStack();
        }
        if (mFragmentList != null) {
            mFragmentList.clear();
        }
        // Clears the system state flag, and unregisters from the bus last.
        AppPrefs.getInstance().setSystemState(false);
        BusProvider.getInstance().unregister(this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logs the target extra; it does not navigate and does not replace getIntent.
        String targetStr = intent.getStringExtra("target");
        LogUtils2.logInfo("----onNewIntent----" + targetStr);
    }
    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
        AlertActivityManager.getInstance().stopAlertActivityTime();
        // Event 1 marks a pause; onResume posts event 0.
        BusProvider.getInstance().post(new OnTabActivityEvent(1));
    }
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 100 triggers install tracking.
            case 100://权限
                SensorsTracker.getInstance().trackInstall();
                break;
            default:
        }
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(!AppPrefs.instance.isAgreePrivacy()){ //未同意
            return;
        }
        // These steps run only after privacy is agreed.
        BasicApplication.startedApp = true;
        AlertActivityManager.getInstance().onActivityResume(this);
        notifyMainCartnumber();
        BusProvider.getInstance().post(new OnTabActivityEvent(0));
        // The alert timer runs only while the home tab is the last page switched to.
        if (curryPage == 0) {
            //只有在首页显示的情况下 才显示 弹框类型
            AlertActivityManager.getInstance().starAlertActivityTime();
        } else {
            AlertActivityManager.getInstance().stopAlertActivityTime();
        }
        final String pushData = BasicApplication.pushData.get("push");
        // A pending push under the key push is consumed once: the map is cleared before navigation
        // is posted 100 ms later, so a second resume does not open it again.
        if (!TextUtils.isEmpty(pushData)) {
            BasicApplication.pushData.clear();
            new Handler().postDelayed(() -> GoActivity.GoPushActivity(mContext, pushData), 100);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_POSITION_KEY, currentPosition);
    }
    @Override
    public void sharedAppViewScreen() {
    }
    @Override
    protected void onStart() {
        BaseFragment fragment;
        super.onStart();
        // Reports a page view for the visible fragment when the map has been built.
        if (mFragmentList != null && !mFragmentList.isEmpty()) {
            fragment = getFragmentByIndex(currentPosition);
            if (fragment != null) {
                fragment.sharedAppViewScreen();
            }
        }
        //app检测更新
        if (AppConfig.enabledFlag) {
            AppConfig.enabledFlag = false;
            checkVersionByWebView();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs command once per activity, only after privacy is agreed.
        if (hasFocus && !pageInit && AppPrefs.instance.isAgreePrivacy()) {
            // 页面焦点转移 ，执行初始化事务
            command();
            pageInit = true;
        }
    }
    private void command() {
    }
    /**
     * 外部调重用
     *
     * @param defalutIndex
     */
    public void setDefalutTab(int defalutIndex, boolean canShowPop) {
        // Shows the fragment first, then moves the bar's highlight to the same index.
        selectFragment(defalutIndex, canShowPop);
        navigationBar.setDefaultItem(defalutIndex);
    }
    public void switchContent(BaseFragment fragment, int index, boolean canShowPopup) {
        //判断切换取消首页的心跳和切换显示首页消息
        if (curryPage == index) {
            if (index == 0 && fragment instanceof MainIndexFragment) {
                ((MainIndexFragment) fragment).goTop();
            }
            if (index == 1 && fragment instanceof MainTypeFragment) {
                ((MainTypeFragment) fragment).goTop();
            }
            if (index == 2 && fragment instanceof MainCarFragment) {
                ((MainCarFragment) fragment).goTop();
            }
            if (index == 4 && fragment instanceof OPGCFragmentWebView) {
                ((OPGCFragmentWebView)fragment).goTop();
            }
        }

        // Every switch to a non-cart tab posts a cart refresh event.
        if (!(fragment instanceof MainCarFragment)){
            BusProvider.getInstance().post(new CartRefreshEvent());
        }

        curryPage = index;      //表示你切换到某个页面

        // The alert timer runs only while the home tab is shown.
        if (curryPage == 0) {
            //只有在首页显示的情况下 才显示 弹框类型
            AlertActivityManager.getInstance().starAlertActivityTime();
        } else {
            AlertActivityManager.getInstance().stopAlertActivityTime();
        }

        //这里涉及到 fragment 切换的时候 弹窗的消失和出现的问题，对应的填写转变一下
        if (mContent != fragment) {
            try {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                if (mContent != null) {
                    mContent.isShowPage = false;
                    ft.hide(mContent);                    //跟换fragment
                }
                fragment.isShowPage = true;
                // The first display adds the fragment under its tag. Later displays only unhide
                // it, so category, cart and user centre get onChangeFragment and a direct onResume
                // call, since show and hide do not drive their lifecycle.
                if (!fragment.isAdded()) {
                    ft.add(R.id.content_container, fragment, mFragmentTags[index]).commitAllowingStateLoss();
                } else {
                    ft.show(fragment).commitAllowingStateLoss();
                    //刷新分类数据
                    if (fragment instanceof MainTypeFragment || fragment instanceof MainCarFragment || fragment instanceof UserCenterMainFragment) {
                        fragment.onChangeFragment();
                        fragment.onResume();
                    }
                }
                // Assigned only after the transaction is committed; an exception before this
                // leaves the old fragment as current.
                mContent = fragment;

                //更改状态栏颜色
                if (fragment instanceof MainTypeFragment || fragment instanceof MainCarFragment || fragment instanceof OPGCMainFragment||fragment instanceof OPGCFragmentWebView) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
                        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(mContext, R.color.widget_white));
                        StatusBarUtil.setStatusBarDarkTheme(this, true);
                    }
                } else {
                    fragment.setStateBarColor();
                }

                //延迟记录页面统计
                if (canShowPopup) {
                    // After 100 ms, tracks whichever fragment is current at that moment, which can
                    // differ from this one if the user switches again.
                    new Handler().postDelayed(() -> {
                        mContent.sharedAppViewScreen();
                        SensorsTracker.getInstance().onPageEntered(TabActivity.this);
                    }, 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public String getPageName() {
        // Fixed page name reported for this activity, whatever tab is shown.
        return "首页";
    }
}
