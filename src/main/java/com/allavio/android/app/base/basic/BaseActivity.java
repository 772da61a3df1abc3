/*
 * Base screen that the app's activities extend, so they share lifecycle tracking, HTTP result
 * handling, dialogs, soft-keyboard handling and analytics. Each lifecycle callback records its
 * state in CURRENT_LIFE, and isTop() reads it so that loading and alert dialogs are only shown
 * while that state counts as top. Network callbacks from OnPostResultListener dismiss the progress
 * dialog, mark the page loaded and remove the no-network view that checkNetwork may have added.
 * Entering the foreground starts a one-second timer that reports usage time once it has counted 30
 * minutes on a day with no upload yet. The add-to-cart and activity-alert entry points build a
 * join point and pass it to static advice methods that time the call, log it and then forward the
 * arguments to the matching aspect.
 */
package com.allavio.android.app.base.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.R;
import com.allavio.android.app.base.aopbehaviortrace.ActivityAlertBehaviorTraceAspect;
import com.allavio.android.app.base.aopbehaviortrace.AddCartBehaviorTraceAspect;
import com.allavio.android.app.base.basic.adapter.AdapterSingleList;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.broadcast.LoginReceiver;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.app.base.entity.alertactivity.AlertActivity;
import com.allavio.android.app.base.entity.http.JSONModeInfo;
import com.allavio.android.app.base.http.HttpRequest;
import com.allavio.android.app.base.manager.AlertActivityManager;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.manager.ManagerRoute;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.AppEnterForegroundEvent;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.andrpid.app.statusbar.StatusBarUtil;
import com.allavio.devin.aoplib.annotation.ActivityAlertBehaviorTrace;
import com.allavio.devin.aoplib.annotation.AddCartBehaviorTrace;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.dialog.AlertDialog2;
import com.widget.library.dialog.ConfirmDialog;
import com.widget.library.dialog.OnDialogButtonListener;
import com.widget.library.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.emptypage.ButtonBuilder;
import app.emptypage.ButtonBuilderBase;

import app.web.OnActivityAlertListener;
import app.web.OnNetStateListener;
import com.allavio.android.app.base.listener.OnTopBarListener;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ForegroundChecker;
import app.util.AppPrefs;
import app.util.DateUtils;
import app.util.LogUtils2;
import app.util.SensorsTracker;
import app.util.ToastUtils;
import app.config.AppConfig;
import app.device.NetworkUtils;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener, LoginReceiver.OnLoginListener, OnPostResultListener, OnActivityAlertListener {
    /**
     * Bundle key constant exposed to subclasses; nothing in this class reads or writes it.
     */
    public static final String KEY_ACTIVITY_LIFE_SAVE_INSTANCE = "save_instance_status";

    protected Context mContext = this;
    /**
     * Request code that ResultSucceed and resultOtherMode compare against to apply cart-specific
     * handling (dismissing the dialog and updating the cart count).
     */
    public static int HTTP_ADDCART_CODE = 24;//添加购物车请求的标识
    public static int HTTP_UPLOADUSETIME_CODE = 25;
    protected String acTitle = "";

    /**
     * Filled from getLocalClassName() in onCreate and used as the prefix of the lifecycle log
     * lines and as the value of getPageName().
     */
    @NonNull
    private String currentClassName = "";

    /**
     * Updated by each lifecycle callback; isTop() passes it to ModeLife.isTop so that dialogs are
     * not opened on a screen that is no longer in the matching state.
     */
    protected ModeLife CURRENT_LIFE = ModeLife.CREATE;//当前生命周期模式

    //页面加载和缓存部分
    protected boolean isCanOpearn = true;//默认开启
    /**
     * Set to true by ResultSucceed on any successful response, whatever the request code.
     */
    protected boolean isLoaded = false;
    /**
     * 是否需要重新加载
     */
    protected boolean isNeedRefresh = false;
    /**
     * No-network view last added by checkNetwork; hideDefaultPage removes it from parent, and
     * checkNetwork will not add another while it is still attached.
     */
    private View defaultView;
    /**
     * Read on every timer tick; while true, ticks do not add to mCountTime. appEnterBackground
     * sets it, and uploadAPPUseTime clears it when a timer is already running.
     */
    private boolean isPause = false;//手机前台是否暂停，初始为不暂停,暂停情况下，不计时
    private Timer mTimer;
    private TimerTask mTimerTask;
    private ViewGroup parent;
    /**
     * Number of one-second timer ticks counted while not paused; 1800 ticks trigger an upload and
     * a reset to 0.
     */
    private int mCountTime;//使用时间长
    /**
     * Read once in onCreate after super.onCreate, so a subclass must change it (directly or
     * through setEnableIntoManager) before then for it to take effect.
     */
    protected boolean isNeedAddActivityToManager = true;//是否需要添加到Activity管理
    /**
     * Also read only in onCreate; turning it off leaves the window's status bar as the theme sets
     * it.
     */
    protected boolean isNeedStatusBar = true;//是否需要处理状态栏的操作
    protected ProgressDialog progressDialog;
    /**
     * 监听器部分
     */
    protected OnTopBarListener onTopBarListener;
    /**
     * Created lazily by PleaseLogin and unregistered and cleared in onDestroy, so each activity
     * registers at most one receiver.
     */
    protected LoginReceiver loginReceiver = null;

    private SensorEntity sensorEntity;
    /**
     * Analytics properties for this page; getEpetPageTag creates it on demand and fills in title,
     * screen name and referrer fields.
     */
    private JSONObject epetPageTag;

    /**
     * Optional page parameter set by setPagePam; it is copied into the page tag as "page_pam" only
     * when non-empty and not already present.
     */
    String pagePam = "";

    /**
     * Returns false only when the touch lands strictly inside the bounds of an EditText, using its
     * window location. Example: a field at left 100, top 200, size 300x50 spans x 100..400 and y
     * 200..250, so a touch at (150, 220) keeps the keyboard and a touch at (100, 220) on the edge
     * hides it. Any view that is not an EditText always yields true.
     */
    private boolean isShouldHideInputKey(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Subclasses override this to return false to skip the dark status-bar text style applied in
     * onCreate.
     */
    public boolean isDarkThemeStatusBar() {
        return true;
    }

    public void asyncPop(Context context, String pop_id, String type) {

    }

    /**
     * 进行Alert对话框的显示
     */
    protected void AlertSelect(String str, OnDialogButtonListener okList, OnDialogButtonListener noList) {
        // Uses fixed button labels for "OK" and "Cancel"; the ok listener is bound to the right
        // button of the full overload.
        AlertSelect(str, "确定", "取消", okList, noList);
    }

    @Override
    public void ResultFailed(int code, String msg, Object... params) {
        // Empty or null messages are silently dropped, so subclasses that want to react to
        // failures must override this.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }


    /**
     * Subclasses must call super so that the loaded flag, hiding of the default page and the
     * add-to-cart handling still run. The cart total comes from "totalnum" via optInt, so a
     * missing field sets the count to 0.
     */
    @CallSuper
    @Override
    public void ResultSucceed(JSONObject data, int code, Object... params) {
        //这里只要是网络请求成功了就可以认定为页面是加载了的
        isLoaded = true;
        //隐藏默认的页面
        hideDefaultPage();
        if (HTTP_ADDCART_CODE == code) {
            Cancel();
            //加入购物车的时候，添加购物车数量
            MainManager.getInstance().setCarnum(data.optInt("totalnum"));
        }
    }

    @Override
    public void resultOtherMode(JSONObject data, int code, Object... params) {
        // A missing or empty "code" field is mapped as "other", so only responses whose code maps
        // to CONFIRM or BACK trigger any action here. CONFIRM on an add-to-cart request updates
        // the cart count and goes to ResultAddcart; CONFIRM on any other request goes to
        // ResultConfirm; BACK closes the screen.
        JSONModeInfo mode = JSONModeInfo.transFormationToJsonMode(TextUtils.isEmpty(data.optString("code")) ? "other" : data.optString("code"));
        switch (mode) {
            case CONFIRM:
                if (HTTP_ADDCART_CODE == code) {
                    MainManager.getInstance().setCarnum(data.optInt("totalnum"));
                    ResultAddcart(data, code, params);
                } else {
                    ResultConfirm(data, code, params);
                }
                break;
            case BACK:
                finish();
                break;
        }
    }

    /**
     * 返回的是确认信息
     *
     * @param data   返回的数据对象
     * @param code   请求码
     * @param params 请求的参数，多用于多次请求的时候的自我验证
     */
    protected void ResultConfirm(JSONObject data, int code, Object... params) {

    }

    /**
     * 接收最终结果
     *
     * @param code   请求码
     * @param params 请求的参数，多用于多次请求的时候的自我验证
     */
    @Override
    public void ResultFinal(int code, Object... params) {

    }

    /**
     * 接收拿到第一的数据
     *
     * @param code   请求码
     * @param params 请求的参数，多用于多次请求的时候的自我验证
     */
    @Override
    public void resultFirst(int code, Object... params) {
        //这里隐藏进度条
        Cancel();
    }

    @Override
    public void onHttpLoading(int code, long total, long current, boolean isUploading, Object... params) {

    }

    @CallSuper
    public void test() {
    }

    /**
     * 在其中进行监听的注册相关的操作
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the lifecycle flag and class name are set before initPresenter runs,
        // and the manager and status-bar flags are read only after super.onCreate.
        super.onCreate(savedInstanceState);
        CURRENT_LIFE = ModeLife.CREATE;//设置为创建完毕
        currentClassName = getLocalClassName();
        LogUtils2.logDebug(currentClassName + "：onCreate");
        initPresenter();

        isNeedRefresh = false;
        loginReceiver = null;
        if (isNeedAddActivityToManager) {
            MyActivityManager.getInstance().add(this);//进行页面添加到集合中
        }
        /***
         * 进行自定义的状态栏的处理
         */
        if (isNeedStatusBar) {
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
            //设置状态栏的全透明的作用
            StatusBarUtil.setTranslucentStatus(this);
            if (isDarkThemeStatusBar()) {
                // setStatusBarDarkTheme returns false when dark status-bar text cannot be applied;
                // the status bar then gets the transparent colour resource instead.
                if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
                    //如果不支持设置深色风格 需要设置状态栏的背景颜色
                    StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.transparent));
                }
            }
        }

        //埋点
        if (AppPrefs.getInstance().isAgreePrivacy()) {
            setEpetPageTag(null);
            setSensorEntity(SensorsTracker.getInstance().getEntity());
        }
    }

    /**
     * 在其中进行监听的管理
     */
    @Override
    protected void onDestroy() {
        // Tears down what this activity created: the progress dialog, the usage timer and the
        // login receiver. It then asks the activity manager to close by this class.
        super.onDestroy();
        CURRENT_LIFE = ModeLife.DESTORY;
        LogUtils2.logDebug(currentClassName + "：onDestroy");
        //隐藏掉Dialog
        Cancel();
        // Copies the field to a local before the null check; cancelling stops further ticks but
        // leaves mTimer set.
        Timer timer = mTimer;
        if (timer != null) {
            timer.cancel();
        }
        if (loginReceiver != null) {
            //注消掉登录的监听
            unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
        MyActivityManager.getInstance().closeActivityOnTop(getClass());//进行删除操作
    }

    public void initViews() {
    }

    /**
     * Subclasses overriding this should call super so that the click still reaches the analytics
     * tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        //这里进行onClick事件的管理
        LogUtils2.logInfo("v.getid()" + v.getId());

        //开启埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 进行item的点击事件的处理
     *
     * @param parent   AdapterView
     * @param view     view
     * @param position 位置
     * @param id       id
     */
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils2.logInfo("posi:" + position + "，id:" + id);
        //开启Item的监听
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Called from onStart when the foreground checker reports the app in front. It clears the
     * application's background flag, posts an AppEnterForegroundEvent on the bus and starts or
     * resumes the usage timer.
     */
    protected void appEnterForeground() {
        LogUtils2.logInfo("进入前台");
        //进入前台
        BasicApplication.getInstance().isBackground = false;

        BusProvider.getInstance().post(new AppEnterForegroundEvent());
        uploadAPPUseTime();
    }

    /**
     * Pausing the timer here keeps usage time from growing while the app is in the background; the
     * timer thread itself keeps running.
     */
    protected void appEnterBackground() {
        LogUtils2.logInfo("进入后台");
        BasicApplication.getInstance().isBackground = true;
        isPause = true;
    }

    public void BackListener(View v) {
        onBackPressed();
    }

    public void RightListener(View v) {

    }

    protected final boolean isTop() {
        // Dialog methods in this class call this first, so showing a dialog while ModeLife.isTop
        // rejects the current state does nothing.
        return ModeLife.isTop(CURRENT_LIFE);
    }

    /**
     * Builds the list of all installed package names and checks membership. A null or empty
     * package list yields false.
     */
    protected boolean isAVilible(Context context, String packname) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        // 获取所有已安装程序的包信息
        if (pinfo != null && !pinfo.isEmpty()) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(packname);
    }

    /**
     * Nothing is shown when the screen fails isTop() or the message is empty. rightListener and
     * leftListener are passed through to ConfirmDialog in that order, matching okName and noName.
     */
    protected void AlertSelect(String str, String okName, String noName, final OnDialogButtonListener rightListener, OnDialogButtonListener leftListener) {
        if (isTop()) {
            if (TextUtils.isEmpty(str)) return;
            new ConfirmDialog(this, str, okName, noName, rightListener, leftListener).show();
        }
    }

    /**
     * 进行列表提示框的显示
     */
    public void AlertList(String title, BasicAdapter adapter, DialogSingleList.OnItemClickListener itemListener) {
        // A null adapter or listener means no dialog at all.
        if (adapter != null && itemListener != null) {
            new DialogSingleList(this, title, adapter, itemListener).show();
        }
    }

    public void AlertList(String title, List<EntityLabelKeyInfo> datas, DialogSingleList.OnItemClickListener itemListener) {
        // Wraps the label/key entries in an AdapterSingleList so they go through the same checks
        // as the adapter overload.
        AlertList(title, new AdapterSingleList(getLayoutInflater(), datas), itemListener);
    }

    /**
     * Shown only while the screen passes isTop() and only for a non-empty title.
     */
    protected void Alert(String title) {
        if (isTop()) {
            if (TextUtils.isEmpty(title)) return;
            new AlertDialog2(this, title).show();
        }
    }

    protected void ResultAddcart(JSONObject data, int code, Object... params) {
        // The message comes from the response's "msg" field; optString returns an empty string
        // when it is missing.
        addCartSucseed(data.optString("msg"));
    }

    /**
     * 加入购物车成功
     */
    protected void addCartSucseed(String msg) {

    }


    /**
     * Packs the six arguments into a join point, boxing num, and runs them through addCart6Advice,
     * which sends the request through the add-cart aspect.
     */
    @AddCartBehaviorTrace("添加购物车(6个参数)")
    public void GoHttpAddCart(String gid, int num, String type, String price, String exid, String pam) {
        JoinPoint joinPoint = Factory.makeJP(addCart6Jp, this, this, new Object[]{gid, Conversions.intObject(num), type, price, exid, pam});
        addCart6Advice(this, gid, num, type, price, exid, pam, joinPoint, AddCartBehaviorTraceAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Same as the six-argument form, but with no quantity; the advice passes -1 for it and an
     * empty string for the extra id.
     */
    @AddCartBehaviorTrace("添加购物车(4个参数)")
    public void GoHttpAddCart(String gid, String type, String price, String pam) {
        JoinPoint joinPoint = Factory.makeJP(addCart4Jp, this, this, new Object[]{gid, type, price, pam});
        addCart4Advice(this, gid, type, price, pam, joinPoint, AddCartBehaviorTraceAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The two-argument form goes through addCart2Advice, which sends only the goods id and pam and
     * leaves quantity at -1 and the other fields empty.
     */
    @AddCartBehaviorTrace("添加购物车(2个参数)")
    public void GoHttpAddCart(String gid, String pam) {
        JoinPoint joinPoint = Factory.makeJP(addCart2Jp, this, this, gid, pam);
        addCart2Advice(this, gid, pam, joinPoint, AddCartBehaviorTraceAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    protected void initPresenter() {
    }

    public void setRefresh(boolean needRefresh) {
    }

    /**
     * 进行工具手动的初始化操作
     */
    public void httpInitData() {

    }

    /**
     * 显示基本提示框
     *
     * @param value
     */
    protected void setLoading(String value) {
        // isCanOpearn is cleared first, but Cancel sets it back to true. It ends up false only
        // when the dialog is actually created under isTop(); otherwise no dialog is shown and the
        // flag stays true.
        isCanOpearn = false;
        Cancel();
        if (isTop()) {
            // A new dialog is built on each call, replacing the reference to the one Cancel just
            // dismissed.
            progressDialog = new ProgressDialog(this);
            isCanOpearn = false;

            if (!progressDialog.isShowing())
                progressDialog.show();
            progressDialog.setContent(value);
        }
    }

    protected void setLoading() {
        setLoading("请稍后 ....");
    }

    protected void setLoadingTitle(String title) {
        // Only changes the text of an existing dialog; it never creates one.
        if (progressDialog != null && isTop()) progressDialog.setContent(title);
    }

    /**
     * Called from many result paths and from onDestroy. It re-enables isCanOpearn and dismisses
     * the dialog if showing, while keeping the reference.
     */
    protected void Cancel() {
        isCanOpearn = true;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 设置页面提示合集
     */
    public void setAcTitle(String title) {
        acTitle = title;
    }

    /**
     * 当前弹出一个软键盘
     */
    protected void ChangeSoftKey() {
        // toggleSoftInput flips the keyboard, so when the input method is active this can hide a
        // keyboard that is already open as well as show one.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected BasicApplication getBaseApplication() {
        return (BasicApplication) getApplication();
    }

    /**
     * 隐藏活动上的软键盘
     */
    protected void HidenSoftKey() {
        // Any exception from the input method service is caught and only logged, so a failed hide
        // never reaches the caller.
        LogUtils2.logInfo("getCurrentFocus() = " + getCurrentFocus());
        if (getCurrentFocus() != null) {
            try {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                LogUtils2.logInfo("隐藏软键盘失败");
            }
        }
    }

    @Override
    protected void onStart() {
        // The foreground flag is set before isForeground() is checked, so whether
        // appEnterForeground runs depends on ForegroundChecker's own logic. The page-view event is
        // sent on every start after privacy consent.
        LogUtils2.logDebug(getClass().getSimpleName() + ":onStart");
        super.onStart();
        CURRENT_LIFE = ModeLife.START;//开启
        ForegroundChecker.setForegroundFlag(true);
        if (AppPrefs.getInstance().isAgreePrivacy()) {
            if (ForegroundChecker.isForeground()) {
                appEnterForeground();//进入正常页面
            }
            sharedAppViewScreen();
        }

    }

    @Override
    protected void onStop() {
        // The background check happens before the foreground flag is cleared; clearing it first
        // would change what isForeground() reports at that point.
        super.onStop();
        CURRENT_LIFE = ModeLife.STOP;//停止条件
        LogUtils2.logDebug(currentClassName + "：onStop");
        if (!ForegroundChecker.isForeground()) {
            appEnterBackground();
        }
        ForegroundChecker.setForegroundFlag(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls see the newest launch data.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CURRENT_LIFE = ModeLife.RESUME;
        LogUtils2.logDebug(currentClassName + "：onResume");
        if (AppPrefs.getInstance().isAgreePrivacy()) {
            // Push SDK resume/pause reporting runs only after privacy consent, as with the other
            // tracking.
            JPushInterface.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        // The push pause report is sent before super.onPause, unlike the other callbacks, which
        // record their state after the super call.
        if (AppPrefs.getInstance().isAgreePrivacy()) {
            JPushInterface.onPause(this);
        }
        super.onPause();
        CURRENT_LIFE = ModeLife.PAUSE;
        LogUtils2.logDebug(currentClassName + "：onPause");
    }

    @Override
    public void onBackPressed() {
        LogUtils2.logDebug(currentClassName + "：onBackPressed");
        // Goes straight to finish(), so the analytics teardown in finish runs on back presses too.
        finish();
    }

    @Override
    public void LoginSucceed(String userid, String usermd5) {
        LogUtils2.logInfo("BaseActivity.LoginSucceed(" + userid + "," + usermd5 + ")");
    }

    /**
     * Registers for the login broadcast only on the first call, then opens the login route on
     * every call. LoginSucceed receives the result.
     */
    public void PleaseLogin() {
        if (loginReceiver == null) {
            loginReceiver = new LoginReceiver();
            loginReceiver.setOnLoginListener(this);
            this.registerReceiver(loginReceiver, new IntentFilter("ACTION_EPETMALL_LOGIN"));
        }
        ManagerRoute.jump(this, "login", "", "");
    }

    /**
     * 按下时若点击位置不在输入框内，则隐藏软键盘
     *
     * @param event 事件
     * @return 事件是否被消费
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a press, the keyboard is hidden when the touch falls outside the focused EditText,
        // and normal dispatch follows. Every other action goes straight to the window, falling
        // back to onTouchEvent when the window does not consume it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && isShouldHideInputKey(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && v.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * 隐藏输入软键盘的操作
     */
    public void hideInputWindow() {
        // peekDecorView returns null before the window's content exists, in which case nothing is
        // attempted.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null && inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected void closeCurrentScreenFullState() {
        BaseActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    protected final int getScreenW() {
        return AppConfig.getScreenWidth();
    }

    protected final int getScreenH() {
        return AppConfig.getScreenHeight();
    }

    /**
     * 检测网络
     *
     * @param parent           要展示加载失败的父亲容器
     * @param onNotNetListener 网络监听
     */
    protected void checkNetwork(ViewGroup parent, OnNetStateListener onNotNetListener) {
        // Returns without doing anything when an argument is null or the no-network view is
        // already attached to this parent. A repeat call with no network therefore does not stack
        // views; indexOfChild is -1 when defaultView is still null.
        if (null == parent || null == onNotNetListener) return;
        if (parent.indexOfChild(defaultView) != -1) return;
        // Stored so that hideDefaultPage can later remove the view from the same container.
        this.parent = parent;
        if (NetworkUtils.isConnected(this)) {
            //有网络
            onNotNetListener.onNetSuccess();
        } else {
            //没有网络,显示页面
            Cancel();
            // Builds the offline placeholder with two buttons: the left opens the system settings
            // screen and the right calls the listener's onReloadNet. The listener itself decides
            // what reloading means.
            ButtonBuilderBase builder = new ButtonBuilder(this).setState(3);
            builder.setLeftBackground(R.drawable.shape_btn_frame_orange_style);
            builder.setLeftText("检查设置");
            builder.setRightBackground(R.drawable.shape_btn_frame_green_style);
            builder.setRightText("重新加载");
            builder.setButtonClickListener(new ButtonBuilderBase.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    //检查网络
                    //直接跳转到设置页面
                    Intent intent = new Intent("android.settings.SETTINGS");
                    BaseActivity.this.startActivity(intent);
                }

                @Override
                public void onRightClick() {
                    //重新加载
                    onNotNetListener.onReloadNet();
                }
            });
            View view = builder.createView();
            // Keeping the reference lets a later ResultSucceed remove this view once any request
            // succeeds.
            defaultView = view;
            parent.addView(view);
        }
    }

    public String getAcTitle() {
        return acTitle;
    }


    /**
     * 上传应用使用时间
     */
    private void uploadAPPUseTime() {
        // Reporting is skipped for the rest of a day once reset() has stored that day's date, so
        // at most one upload per day is started from here. A timer already running is just
        // unpaused rather than recreated.
        String timeStr = DateUtils.formatNow("yyyy-MM-dd");
        String timeNode = AppPrefs.getInstance().getStringDate("timenode");
        if (!timeStr.equals(timeNode)) {
            if (mTimer == null && mTimerTask == null) {
                mTimer = new Timer();
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (!isPause) {
                            mCountTime++;
                            //累计满30分钟上报一次使用时长
                            if (mCountTime >= 30 * 60) {
                                requestUseTime();
                                reset();
                            }
                        }
                    }
                };
                //0秒算作一次，第二次算作1秒
                mTimer.schedule(mTimerTask, 0, 1000);
            } else {
                isPause = false;
            }
        }
    }

    /**
     * Sends the tick count as the "times" parameter, using this activity as the result listener
     * with request code HTTP_UPLOADUSETIME_CODE.
     */
    private void requestUseTime() {
        HashMap<String, String> params = new HashMap<>();
        params.put("times", mCountTime + "");
        new HttpRequest(HTTP_UPLOADUSETIME_CODE, "/user/browse/add.html", params, this).httpPost2();
    }

    /**
     * Called on the timer thread after an upload. It stops this timer and clears both references
     * so a later foreground entry could start a new one, and records today's date so
     * uploadAPPUseTime skips the rest of the day.
     */
    private void reset() {
        mCountTime = 0;
        mTimer.cancel();
        mTimer = null;
        mTimerTask = null;
        String date = DateUtils.formatNow("yyyy-MM-dd");
        AppPrefs.getInstance().putStringDate("timenode", date);
    }

    protected void hideDefaultPage() {
        // Calls setVisibility before removeView; the reference is kept, so checkNetwork's
        // indexOfChild check sees it as detached afterwards.
        if (null != defaultView) {
            defaultView.setVisibility(View.GONE);
            parent.removeView(defaultView);
        }
    }

    public void setEnableStatusBar(boolean enable) {
        isNeedStatusBar = enable;
    }

    public void setEnableIntoManager(boolean enable) {
        isNeedAddActivityToManager = enable;
    }

    /**
     * Returns the same object on every call, building it on first use. $title and $screen_name are
     * rewritten each time from acTitle and the class name, while page_type, page_pam and
     * referer_detail are set only when absent, so values from setEpetPageTagKey take precedence.
     */
    public JSONObject getEpetPageTag() {
        if (epetPageTag == null) {
            epetPageTag = new JSONObject();
        }
        try {
            epetPageTag.put("$title", acTitle);
            epetPageTag.put("$screen_name", this.getClass().getCanonicalName());
            if (!epetPageTag.has("page_type")) {
                epetPageTag.put("page_type", getTitle());
            }
            if (!epetPageTag.has("page_pam") && !TextUtils.isEmpty(pagePam)) {
                epetPageTag.put("page_pam", pagePam);
            }
            if (!epetPageTag.has("referer_detail") && sensorEntity != null) {
                epetPageTag.put("referer_detail", sensorEntity.getReferer_detail());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return epetPageTag;
    }

    public void setEpetPageTag(JSONObject epetPageTag) {
        this.epetPageTag = epetPageTag;
    }

    /**
     * Takes only the nested "sensor" object; when that key is absent, optJSONObject yields null
     * and the next getEpetPageTag call starts from an empty object.
     */
    public void setEpetPageTagKey(JSONObject epetPageTag) {
        if (epetPageTag != null) {
            this.epetPageTag = epetPageTag.optJSONObject("sensor");
        }
    }

    public void setSensorEntity(SensorEntity sensorEntity) {

        this.sensorEntity = sensorEntity;
    }

    public SensorEntity getSensorEntity() {
        return sensorEntity;
    }

    public void sharedAppViewScreen() {
        // Sends the current page tag as a screen-view event; onStart calls this after privacy
        // consent.
        SensorsTracker.getInstance().trackScreenJson(getEpetPageTag());
    }

    public CharSequence getSource() {
        // Falls back to the activity's window title when acTitle is empty.
        return TextUtils.isEmpty(acTitle) ? getTitle() : acTitle;
    }

    @NonNull
    public String getPageName() {
        return currentClassName;
    }

    /**
     * Whenever the system font scale differs from 1, the resources' configuration is replaced by a
     * default one, so text does not follow the user's font size setting. Example: with fontScale
     * 1.3 the call resets it to the default 1.0. setToDefaults resets every field of the
     * configuration, not only the font scale.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1f) {//非默认值
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Calls getResources() only for its side effect of resetting the font scale, before the
        // framework handles the new configuration.
        if (newConfig.fontScale != 1)// 非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    protected void setPagePam(String pagePam) {
        this.pagePam = pagePam;
    }

    @Override
    public void finish() {
        LogUtils2.logDebug(currentClassName + "：finish");
        // The tracker is told the activity is ending and the referrer is cleared before the
        // framework finish, but only after privacy consent.
        if (AppPrefs.getInstance().isAgreePrivacy()) {
            //执行结束的统计
            SensorsTracker.getInstance().onActivityDestroyedTrack(this);
            SensorsTracker.getInstance().clearReferer();
        }
        super.finish();
    }

    public void showLoading(String holdMessage) {

        setLoading(holdMessage);
    }

    public void dismissLoading() {
        Cancel();
    }

    public void setOnTopBarListener(OnTopBarListener listener) {
        this.onTopBarListener = listener;
    }


    /**
     * Routes the alert JSON through alertAdvice, which parses it and starts or stops the alert
     * timer in AlertActivityManager.
     */
    @Override
    @ActivityAlertBehaviorTrace("活动网页弹框")
    public void onLoadActivityAlert(String json) {
        JoinPoint joinPoint = Factory.makeJP(alertJp, this, this, json);
        alertAdvice(this, json, joinPoint, ActivityAlertBehaviorTraceAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        // Fills in the static join-point parts before any instance method can use them. The field
        // declarations below have no initializers, so the values set here are not overwritten.
        ajc$preClinit();
    }

    private static JoinPoint.StaticPart alertJp;
    private static JoinPoint.StaticPart addCart2Jp;
    private static JoinPoint.StaticPart addCart4Jp;
    private static JoinPoint.StaticPart addCart6Jp;

    // 初始化各切点的静态信息
    private static void ajc$preClinit() {
        // Each static part records the method's modifiers, name, declaring class, parameter types
        // and parameter names. The advice reads the parameter-name count to decide which addCart
        // form to call.
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        addCart6Jp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "GoHttpAddCart", "com.allavio.android.app.base.basic.BaseActivity", "java.lang.String:int:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "gid:num:type:pam:pam1:extens", "", "void"), 757);
        addCart4Jp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "GoHttpAddCart", "com.allavio.android.app.base.basic.BaseActivity", "java.lang.String:java.lang.String:java.lang.String:java.lang.String", "gid:type:pam:extens", "", "void"), 761);
        addCart2Jp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "GoHttpAddCart", "com.allavio.android.app.base.basic.BaseActivity", "java.lang.String:java.lang.String", "G:extens", "", "void"), 766);
        alertJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLoadActivityAlert", "com.allavio.android.app.base.basic.BaseActivity", "java.lang.String", "json", "", "void"), 788);
    }

    // 加入购物车(6个参数)的环绕通知：执行原方法后按参数个数调用切面的加购逻辑
    private static final void addCart6Advice(BaseActivity basevty, String gid, int num, String type, String price, String exid, String pam, JoinPoint thiz, AddCartBehaviorTraceAspect aspectOf, ProceedingJoinPoint joinPoint) {

        // The result listener is the activity the manager reports as current, not necessarily the
        // one that started the call. It is null when that activity does not extend BaseActivity.
        if (joinPoint != null) {
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            String clazz = signature.getDeclaringType().getSimpleName();
            String method = signature.getName();

            Activity activity = MyActivityManager.getInstance().getCurrentActivity();
            OnPostResultListener resultListener = null;
            if (activity instanceof BaseActivity) {
                resultListener = (BaseActivity) activity;
            }

            // Reads the label from the @AddCartBehaviorTrace annotation on the called method to
            // include in the timing log line.
            String value = signature.getMethod().getAnnotation(AddCartBehaviorTrace.class).value();
            long startTime = System.currentTimeMillis();
            addCart6Body(basevty, gid, num, type, price, exid, pam, joinPoint);
            long duration = System.currentTimeMillis() - startTime;
            Log.d(AddCartBehaviorTraceAspect.ajc$inlineAccessFieldGet$com_allavio_android_app_base_aopbehaviortrace_AddCartBehaviorTraceAspect$com_allavio_android_app_base_aopbehaviortrace_AddCartBehaviorTraceAspect$TAG(), String.format("around method is executed \uff1a%s,%s类的%s方法执行了，用时%d ms", value, clazz, method, duration));

            Object[] params = joinPoint.getArgs();
            int length = ((CodeSignature) joinPoint.getSignature()).getParameterNames().length;
            // Chooses the argument mapping by the number of parameter names in the signature. For
            // six, num is re-parsed from its string form. For four, (gid, type, price, pam)
            // becomes addCart(activity, gid, -1, type, price, "", pam). For two, ("123", "p")
            // becomes addCart(activity, "123", -1, "", "", "", "p"). Any other count calls
            // nothing.
            if (length == 6) {
                aspectOf.addCart(activity, String.valueOf(params[0]), Integer.parseInt(String.valueOf(params[1])), String.valueOf(params[2]), String.valueOf(params[3]), String.valueOf(params[4]), String.valueOf(params[5]), resultListener);
            } else if (length == 4) {
                aspectOf.addCart(activity, String.valueOf(params[0]), -1, String.valueOf(params[1]), String.valueOf(params[2]), "", String.valueOf(params[3]), resultListener);
            } else if (length == 2) {
                aspectOf.addCart(activity, String.valueOf(params[0]), -1, "", "", "", String.valueOf(params[1]), resultListener);
            }
        }


    }

    private static void addCart6Body(BaseActivity basevty, String gid, int num, String type, String price, String exid, String pam, JoinPoint joinPoint) {
    }

    // 加入购物车(4个参数)的环绕通知
    private static final void addCart4Advice(BaseActivity basevty, String gid, String type, String price, String pam, JoinPoint thiz, AddCartBehaviorTraceAspect aspectOf, ProceedingJoinPoint joinPoint) {
        // Same flow as addCart6Advice: the current activity is the listener, the body call is
        // timed and logged, and the arguments are forwarded by parameter count; the four-parameter
        // signature uses the length 4 branch.
        if (joinPoint != null) {
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            String clazz = signature.getDeclaringType().getSimpleName();
            String method = signature.getName();

            Activity activity = MyActivityManager.getInstance().getCurrentActivity();
            OnPostResultListener resultListener = null;
            if (activity instanceof BaseActivity) {
                resultListener = (BaseActivity) activity;
            }

            String value = signature.getMethod().getAnnotation(AddCartBehaviorTrace.class).value();
            long startTime = System.currentTimeMillis();
            addCart4Body(basevty, gid, type, price, pam, joinPoint);
            long duration = System.currentTimeMillis() - startTime;
            Log.d(AddCartBehaviorTraceAspect.ajc$inlineAccessFieldGet$com_allavio_android_app_base_aopbehaviortrace_AddCartBehaviorTraceAspect$com_allavio_android_app_base_aopbehaviortrace_AddCartBehaviorTraceAspect$TAG(), String.format("around method is executed \uff1a%s,%s类的%s方法执行了，用时%d ms", value, clazz, method, duration));

            Object[] params = joinPoint.getArgs();
            int length = ((CodeSignature) joinPoint.getSignature()).getParameterNames().length;
            if (length == 6) {
                aspectOf.addCart(activity, String.valueOf(params[0]), Integer.parseInt(String.valueOf(params[1])), String.valueOf(params[2]), String.valueOf(params[3]), String.valueOf(params[4]), String.valueOf(params[5]), resultListener);
            } else if (length == 4) {
                aspectOf.addCart(activity, String.valueOf(params[0]), -1, String.valueOf(params[1]), String.valueOf(params[2]), "", String.valueOf(params[3]), resultListener);
            } else if (length == 2) {
                aspectOf.addCart(activity, String.valueOf(params[0]), -1, "", "", "", String.valueOf(params[1]), resultListener);
            }
        }

    }

    private static void addCart4Body(BaseActivity basevty, String gid, String type, String price, String pam, JoinPoint joinPoint) {
    }

    // 加入购物车(2个参数)的环绕通知
    private static final void addCart2Advice(BaseActivity basevty, String gid, String pam, JoinPoint thiz, AddCartBehaviorTraceAspect aspectOf, ProceedingJoinPoint joinPoint) {

        // Same flow again; the two-parameter signature uses the length 2 branch, so only the goods
        // id and pam reach the aspect.
        if (joinPoint != null) {
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            String clazz = signature.getDeclaringType().getSimpleName();
            String method = signature.getName();

            Activity activity = MyActivityManager.getInstance().getCurrentActivity();
            OnPostResultListener resultListener = null;
            if (activity instanceof BaseActivity) {
                resultListener = (BaseActivity) activity;
            }

            String value = signature.getMethod().getAnnotation(AddCartBehaviorTrace.class).value();
            long startTime = System.currentTimeMillis();
            addCart2Body(basevty, gid, pam, joinPoint);
            long duration = System.currentTimeMillis() - startTime;
            Log.d(AddCartBehaviorTraceAspect.ajc$inlineAccessFieldGet$com_allavio_android_app_base_aopbehaviortrace_AddCartBehaviorTraceAspect$com_allavio_android_app_base_aopbehaviortrace_AddCartBehaviorTraceAspect$TAG(), String.format("around method is executed \uff1a%s,%s类的%s方法执行了，用时%d ms", value, clazz, method, duration));

            Object[] params = joinPoint.getArgs();
            int length = ((CodeSignature) joinPoint.getSignature()).getParameterNames().length;
            if (length == 6) {
                aspectOf.addCart(activity, String.valueOf(params[0]), Integer.parseInt(String.valueOf(params[1])), String.valueOf(params[2]), String.valueOf(params[3]), String.valueOf(params[4]), String.valueOf(params[5]), resultListener);
            } else if (length == 4) {
                aspectOf.addCart(activity, String.valueOf(params[0]), -1, String.valueOf(params[1]), String.valueOf(params[2]), "", String.valueOf(params[3]), resultListener);
            } else if (length == 2) {
                aspectOf.addCart(activity, String.valueOf(params[0]), -1, "", "", "", String.valueOf(params[1]), resultListener);
            }
        }

    }

    private static void addCart2Body(BaseActivity basevty, String gid, String pam, JoinPoint joinPoint) {
    }

    // 活动弹框的环绕通知：解析弹框数据并开启或停止弹框计时
    private static final void alertAdvice(BaseActivity basevty, String json, JoinPoint thiz, ActivityAlertBehaviorTraceAspect aspectOf, ProceedingJoinPoint joinPoint) {

        // Times and logs the call like the cart advice, then re-reads the JSON from the join-point
        // arguments rather than from the json parameter.
        if (joinPoint != null) {
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            String clazz = signature.getDeclaringType().getSimpleName();
            String method = signature.getName();
            String value = signature.getMethod().getAnnotation(ActivityAlertBehaviorTrace.class).value();
            long startTime = System.currentTimeMillis();
            alertBody(basevty, json, joinPoint);
            long duration = System.currentTimeMillis() - startTime;
            Log.d(ActivityAlertBehaviorTraceAspect.ajc$inlineAccessFieldGet$com_allavio_android_app_base_aopbehaviortrace_ActivityAlertBehaviorTraceAspect$com_allavio_android_app_base_aopbehaviortrace_ActivityAlertBehaviorTraceAspect$TAG(), String.format("around method is executed \uff1a%s,%s类的%s方法执行了，用时%d ms", value, clazz, method, duration));


            Object[] params = joinPoint.getArgs();
            String json2 = String.valueOf(params[0]);
            // An empty string or a parse result that is null or empty stops the alert timer and
            // returns without replacing the stored list.
            if (TextUtils.isEmpty(json2)) {
                //如果数据为空则不需要进行处理了
                AlertActivityManager.getInstance().stopAlertActivityTime();
                return;
            }
            // fastjson parses the string as an array of AlertActivity objects; malformed JSON
            // would throw out of this method, since there is no catch.
            ArrayList<AlertActivity> activities = (ArrayList<AlertActivity>) JSON.parseArray(json2, AlertActivity.class);
            if (activities == null || activities.isEmpty()) {
                //如果数据为空，或者没有，则停止掉所有的操作
                AlertActivityManager.getInstance().stopAlertActivityTime();
                return;
            }
            // The new list is stored before the timer starts, so the timer works from the latest
            // data.
            AlertActivityManager.getInstance().setAlertActivities(activities);
            AlertActivityManager.getInstance().starAlertActivityTime();
        }

    }

    private static void alertBody(BaseActivity basevty, String json, JoinPoint joinPoint) {
    }
}
