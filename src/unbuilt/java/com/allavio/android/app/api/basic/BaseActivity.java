/*
 * Base activity that the app's screens extend. It tracks each screen's lifecycle state in
 * CURRENT_LIFE, forwards lifecycle callbacks to the push, analytics and deep-link SDKs, and
 * detects when the whole app moves to the background or foreground. Background and foreground are
 * detected through the shared BaseApplication.isBackground flag: onStop sets it when another
 * package's activity is on top, and the next onStart of any subclass clears it and calls
 * appEnterForeground. It also offers a loading dialog and alert helpers that are gated on isTop().
 * It gives default handling for OnPostResultListener callbacks: a login prompt, the add-to-cart
 * confirmation, and top-bar data taken from responses.
 */
package com.allavio.android.app.api.basic;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import cn.seldato.skin.manager.base.BaseSkinFragmentActivity;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.adapter.view.AdapterSingleList;
import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.api.basic.adapter.BasicAdapter;
import com.allavio.android.app.api.http.XHttpUtils;
import com.allavio.android.app.api.http.entity.JSONModeInfo;
import com.allavio.android.app.api.http.util.OnPostResultListener;
import com.allavio.android.app.api.util.ModeLife;
import com.allavio.android.app.api.util.MyActivityManager;
import com.allavio.android.app.api.util.ShareperferencesUitl;
import com.allavio.android.app.b.b_2;
import com.allavio.android.app.broadcast.LoginReceiver;
import com.allavio.android.app.base.entity.alertactivity.AlertActivity;
import com.allavio.android.app.entity.system.EntityLabelKeyInfo;
import com.allavio.android.app.entity.templeteindex.EntityImage;
import com.allavio.android.app.g.f_2;
import com.allavio.android.app.g.v;
import com.allavio.android.app.g.w;
import com.allavio.android.app.listenner.IActivityAlertInterface;
import com.allavio.android.app.base.listener.OnTopBarListener;
import com.allavio.android.app.manager.d_2;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.l;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.manager.otto.MainChanedListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.microquation.linkedme.android.LinkedME;
import com.tendcloud.tenddata.TCAgent;
import com.widget.library.b.a_2;
import com.widget.library.b.d;
import com.widget.library.b.e;
import com.zxinsight.MLink;
import com.zxinsight.MagicWindowSDK;
import com.zxinsight.Session;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Subclasses override the empty hooks (initPresenter, initViews, httpInitData, ResultConfirm,
 * ResultFinal and others). Overrides of ResultSucceed must call super, which sets isLoaded and
 * updates the top bar.
 */
public abstract class BaseActivity extends BaseSkinFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnPostResultListener, LoginReceiver.OnLoginListener, IActivityAlertInterface {

    /**
     * Request code that GoHttpAddCart sends; on a CONFIRM result, resultOtherMode compares what
     * against it to choose ResultAddcart over ResultConfirm.
     */
    public static final int HTTP_ADDCART_CODE = 24;

    protected Context mContext = this;
    /**
     * Empty until onCreate fills it from getLocalClassName; used as the analytics page name and in
     * the lifecycle labels passed to f_2.b.
     */
    @NonNull
    private String currentClassName = "";
    protected OnTopBarListener onTopBarListener;

    /**
     * Set after each super lifecycle call; isTop() passes it to ModeLife.isTop, so the dialog and
     * alert helpers only act in the states that method accepts.
     */
    protected ModeLife CURRENT_LIFE = ModeLife.CREATE;
    protected final boolean isTop() {
        return ModeLife.isTop(CURRENT_LIFE);
    }

    /**
     * Cleared while setLoading shows a dialog and set again by Cancel, so subclasses can ignore
     * input during a request.
     */
    protected boolean isCanOpearn = true;
    protected final int getScreenW() {
        return b_2.c();
    }

    protected final int getScreenH() {
        return b_2.d();
    }

    /**
     * Replaced on every setLoading call while on top; Cancel dismisses whichever instance is
     * current.
     */
    protected e progressDialog;
    protected boolean isLoaded = false;
    protected boolean isNeedRefresh = false;
    /**
     * Read only once, in onCreate, so setEnableIntoManager has effect only if called before
     * super.onCreate; onDestroy calls closeActivityOnTop whatever its value.
     */
    protected boolean isNeedAddActivityToManager = true;

    protected JSONObject epetPageTag;


    /**
     * Storing the new intent means later getIntent() calls, such as the link check in onStart, see
     * the newest intent instead of the first one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Its public single View parameter fits a layout's android:onClick attribute.
     */
    public void BackListener(View v) {
        onBackPressed();
    }

    public void RightListener(View v) {
    }

    public void setEnableIntoManager(boolean enableIntoManager) {
        this.isNeedAddActivityToManager = enableIntoManager;
    }

    protected void initPresenter() {
    }

    /**
     * LinkedME is notified before super.onCreate. initPresenter runs inside super.onCreate of a
     * subclass, before that subclass sets its content view. The receiver reference is reset so
     * PleaseLogin registers a fresh one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LinkedME.getInstance().onLMCreated(this);
        super.onCreate(savedInstanceState);
        CURRENT_LIFE = ModeLife.CREATE;
        currentClassName = this.getLocalClassName();
        initPresenter();
        isNeedRefresh = false;
        loginReceiver = null;
        if (isNeedAddActivityToManager)
            MyActivityManager.getInstance().add(this);
    }

    @NonNull
    public String getPageName() {
        return currentClassName;
    }

    public JSONObject getEpetPageTag() {
        return epetPageTag;
    }

    /**
     * Only the first onStart after a background stop calls appEnterForeground, because the flag is
     * cleared first. A link in the intent data is routed once and then removed, so returning to
     * this screen does not route it again; with no link, checkYYB runs on every start.
     */
    @Override
    protected void onStart() {
        LinkedME.getInstance().onLMStarted(this);
        super.onStart();
        TCAgent.onPageStart(this, getPageName());
        CURRENT_LIFE = ModeLife.START;
        if (BaseApplication.getInstance().isBackground) {
            BaseApplication.getInstance().isBackground = false;
            appEnterForeground();
        }
        Uri mLink = getIntent().getData();
        if (mLink != null) {
            MagicWindowSDK.getMLink().router(mLink);
            getIntent().setData(null);
        } else {
            MLink.getInstance(this).checkYYB();
        }
    }

    @Override
    protected void onResume() {
        LinkedME.getInstance().onLMResumed(this);
        Session.onResume(this);
        super.onResume();
        CURRENT_LIFE = ModeLife.RESUME;
        JPushInterface.onResume(this);
        f_2.b(currentClassName + "：onResume");
    }

    /**
     * Mirrors onResume: the SDK pause hooks run before super.onPause and CURRENT_LIFE becomes
     * PAUSE.
     */
    @Override
    protected void onPause() {
        LinkedME.getInstance().onLMPaused(this);
        Session.onPause(this);
        super.onPause();
        CURRENT_LIFE = ModeLife.PAUSE;
        JPushInterface.onPause(this);
        f_2.b(currentClassName + "：onPause");
    }

    /**
     * A stop caused by moving between the app's own screens leaves the flag false, because
     * isAppOnForeground still sees this package on top.
     */
    @Override
    protected void onStop() {
        LinkedME.getInstance().onLMStoped(this);
        super.onStop();
        TCAgent.onPageEnd(this, getPageName());
        CURRENT_LIFE = ModeLife.STOP;
        f_2.b(currentClassName + "：onStop");
        if (!isAppOnForeground()) {
            BaseApplication.getInstance().isBackground = true;
            appEnterBackground();
        }
    }

    @CallSuper
    public void test() {
    }

    /**
     * Overridable hook for the background transition; the default only passes a message to f_2.a.
     */
    protected void appEnterBackground() {
        f_2.a("进入后台");
    }

    /**
     * l.a receives this activity twice. When v.a accepts the stored lastUploadTime, g.l.a is
     * called with this activity.
     */
    protected void appEnterForeground() {
        f_2.a("进入前台");
        l.a(BaseActivity.this, BaseActivity.this);
        long lastUploadTimer = ShareperferencesUitl.getInstance().getLongDate("lastUploadTime");
        if(v.a(lastUploadTimer)){
            com.allavio.android.app.g.l.a(BaseActivity.this);
        }

    }

    /**
     * Cancel dismisses any loading dialog before the window goes away. The login receiver
     * registered by PleaseLogin is unregistered here and nowhere else, so it lives for the whole
     * screen.
     */
    @Override
    protected void onDestroy() {
        LinkedME.getInstance().onLMDestoryed(this);
        super.onDestroy();
        CURRENT_LIFE = ModeLife.DESTORY;
        f_2.b(currentClassName + "：onDestroy");
        Cancel();

        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
        MyActivityManager.getInstance().closeActivityOnTop(this.getClass());
    }

    protected void closeCurrentScreenFullState() {
        this.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected BaseApplication getBaseApplication() {
        return (BaseApplication) this.getApplication();
    }

    /**
     * Default loading text for the overload below.
     */
    protected void setLoading() {
        setLoading("请稍后 ....");
    }

    /**
     * Dismisses any current dialog first, so repeated calls never stack dialogs. Off top, the
     * dialog is not created and isCanOpearn stays true.
     */
    protected void setLoading(String msg) {
        Cancel();
        if (isTop()) {
            isCanOpearn = false;
            progressDialog = new e(this);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            progressDialog.a(msg);
        }
    }

    /**
     * Changes the text of an existing dialog only; it never creates one, and it does nothing while
     * off top.
     */
    protected void setLoadingTitle(String title) {
        if (progressDialog != null && isTop()) {
            progressDialog.a(title);
        }
    }

    /**
     * Resets isCanOpearn even when no dialog exists; resultFirst and onDestroy rely on this.
     */
    protected void Cancel() {
        isCanOpearn = true;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Null or empty content is ignored, as is any call while the screen is off top.
     */
    protected void Alert(String content) {

        if (isTop() && !TextUtils.isEmpty(content)) {
            new a_2(BaseActivity.this, content)
                    .show();
        }
    }

    /**
     * Uses the same confirm and cancel labels every time; the same isTop and empty checks apply.
     */
    protected void AlertSelect(String content, d sureL,
                                             d cancelL) {
        this.AlertSelect(content, "确定", "取消", sureL, cancelL);
    }

    protected void AlertSelect(String content, String sure,
                                             String cancel, d sureL,
                                             d cancelL) {
        if (isTop() && !TextUtils.isEmpty(content)) {
            new com.widget.library.b.b(BaseActivity.this, content, sure, cancel,
                    sureL, cancelL).show();
        }
    }

    /**
     * Returns without showing anything when adapter or listener is null. Unlike Alert, there is no
     * isTop check.
     */
    protected void AlertList(String title, BasicAdapter adapter, com.allavio.android.app.c.c.b.a listener) {
        if (null == adapter || null == listener) {
            return;
        }
        new com.allavio.android.app.c.c.b(BaseActivity.this,
                title, adapter, listener).show();
    }

    /**
     * Wraps the label list in a single-choice adapter and delegates, so the same null-listener
     * rule applies.
     */
    public void AlertList(String title, List<EntityLabelKeyInfo> datas, com.allavio.android.app.c.c.b.a listener) {
        AdapterSingleList adapter = new AdapterSingleList(this.getLayoutInflater(),datas);
        this.AlertList(title, adapter, listener);
    }


    /**
     * Does nothing when no view has focus; any exception from the input service is caught and only
     * passed to f_2.a.
     */
    protected void HidenSoftKey() {
        f_2.a("getCurrentFocus() = " + getCurrentFocus());
        if (getCurrentFocus() != null) {
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                f_2.a("隐藏软键盘失败");
            }
        }
    }

    /**
     * Toggles rather than hides, so calling it twice brings the keyboard back to its original
     * state.
     */
    protected void ChangeSoftKey() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Default click and item-click handlers only pass the view id or position to f_2.a; subclasses
     * override them.
     */
    @Override
    public void onClick(View v) {
        f_2.a("v.getid()" + v.getId());
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int posi, long id) {
        f_2.a("posi:" + posi + "，id:" + id);
    }

    public void setRefresh(boolean isShow) {
    }

    /**
     * Registers the login broadcast receiver lazily and only once, so repeated calls reuse it. The
     * login screen still opens on every call.
     */
    public void PleaseLogin() {
        if (null == loginReceiver) {
            loginReceiver = new LoginReceiver();
            loginReceiver.setOnLoginListener(this);
            this.registerReceiver(loginReceiver, new IntentFilter(
                    "ACTION_EPETMALL_LOGIN"));
        }

        GoActivity.GoLogin(this);
    }

    protected LoginReceiver loginReceiver = null;

    /**
     * Callback from the receiver after a login broadcast; the default only passes the user name to
     * f_2.a.
     */
    @Override
    public void LoginSucceed(String username, String userpwd) {
        f_2.a("BaseActivity.LoginSucceed(" + username + ")");
    }

    public void initViews() {

    }

    public void httpInitData() {
    }

    @Override
    public void onHttpLoading(int what, long total, long current, boolean isWrite, Object... objs) {

    }

    /**
     * Dismisses the loading dialog as soon as any response arrives, before the success or failure
     * callbacks run.
     */
    @Override
    public void resultFirst(int what, Object... objs) {
        Cancel();
    }

    /**
     * isLoaded is set even when the response is null or lacks "msg"; in that case the top bar is
     * not updated. Example: {"msg":"ok","page_title":"Cart","page_title_photo":"{}"} passes "ok"
     * to w.a, leaves entityImage null because of "{}", calls setBarTitle("Cart", null), and sets
     * no right button.
     */
    @Override
    @CallSuper
    public void ResultSucceed(JSONObject response, int what, Object... obj) {
        isLoaded = true;
        if (response == null || !response.has("msg")) {
            return;
        }
        w.a(response.optString("msg"));
        if (onTopBarListener != null) {
            try {
                String page_title = "";
                if (response.has("page_title")) {
                    page_title = response.optString("page_title");
                }
                EntityImage entityImage = null;
                String page_title_photo = "";
                if (response.has("page_title_photo")) {
                    page_title_photo = response.optString("page_title_photo");
                }
                // Empty strings, "{}" and "[]" are skipped so only real objects reach the parser;
                // parse errors are caught below so the title is never half-applied and the screen
                // does not crash.
                if (response.has("page_title_photo") && !TextUtils.isEmpty(page_title_photo) && !"{}".equals(page_title_photo) && !"[]".equals(page_title_photo)) {
                    entityImage = JSON.parseObject(page_title_photo, EntityImage.class);
                }
                String right_icon = "";
                if (response.has("right_icon")) {
                    right_icon = response.optString("right_icon");
                }

                onTopBarListener.setBarTitle(page_title, entityImage);
                if (!TextUtils.isEmpty(right_icon)) {
                    onTopBarListener.setRightBtn(right_icon);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Modes not listed are ignored. On CONFIRM for the add-cart request, optInt gives 0 when
     * "totalnum" is missing, and that 0 is still passed to d_2.
     */
    @Override
    public void resultOtherMode(JSONObject response, JSONModeInfo modeJson,
                                int what, Object... obj) {
        switch (modeJson) {
            case NOT_LOGIN:
                PleaseLogin();
                break;

            case CONFIRM:
                if (HTTP_ADDCART_CODE == what) {
                    d_2.a().a(response.optInt("totalnum"));
                    ResultAddcart(response, what, obj);
                } else {
                    ResultConfirm(response, what, obj);
                }
                break;
            case BACK:
                this.finish();
                break;
            default:
                break;
        }

    }

    /**
     * Only UNNOMAL failures reach w.a, with the raw error body; every other mode is silent here.
     */
    @Override
    public void ResultFailed(int what, JSONModeInfo model, String errorBody,
                             Object... obj) {
        switch (model) {
            case UNNOMAL:
                w.a(errorBody);
                break;
            default:
                break;
        }
    }

    @Override
    public void ResultFinal(int what, Object... obj) {
    }

    protected void ResultConfirm(JSONObject response, int what, Object... obj) {

    }

    /**
     * An empty "msg" makes AlertSelect show nothing, so the cart dialog is skipped.
     */
    protected void ResultAddcart(JSONObject response, int what, Object... obj) {
        addCartSucseed(response.optString("msg"));
    }

    /**
     * Passes this activity twice together with HTTP_ADDCART_CODE, so its result comes back through
     * resultOtherMode.
     */
    protected void GoHttpAddCart(String goodid, int num, String rela,
                                 String typeItem, String typeNum, String extens) {
        com.allavio.android.app.manager.cart.b.a().a(
                HTTP_ADDCART_CODE, this, this, goodid, num, rela,
                typeItem, typeNum, extens);
    }

    /**
     * A count of -1 and empty strings fill the fields these shorter overloads do not take.
     */
    protected void GoHttpAddCart(String goodid, String rela, String typeItem,
                                 String extens) {
        GoHttpAddCart(goodid, -1, rela, typeItem, "", extens);
    }

    protected void GoHttpAddCart(String goodid, String extens) {
        GoHttpAddCart(goodid, -1, "", "", "", extens);
    }

    /**
     * Only the confirm button has a listener; cancel just closes the dialog. On confirm, when the
     * manager has no current activity, a MainChanedListener(1, 2) event is posted on the bus;
     * otherwise the cart screen opens from here.
     */
    protected void addCartSucseed(String msg) {
        AlertSelect(msg, "去购物车", "继续逛逛", new d() {

                    @Override
                    public void clickDialogButton(com.widget.library.a_2 dialog,
                                                  View cbv) {
                        if (MyActivityManager.getInstance().getCurrentActivity() == null) {
                            MainChanedListener mainChanedListener = new MainChanedListener(1, 2);
                            BusProvider.getInstance().post(mainChanedListener);
                        } else {
                            GoActivity.GoCart(BaseActivity.this);
                        }
                    }
                },
                null);
    }

    /**
     * Looks only at the top task (limit 1) and returns true when its top activity belongs to this
     * package. An empty task list returns false.
     */
    public boolean isAppOnForeground() {

        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
        String packageName = getApplicationContext().getPackageName();

        if (tasksInfo.size() > 0) {
            Log.d(BaseActivity.class.getSimpleName(), "top Activity = " + tasksInfo.get(0).topActivity.getPackageName());

            if (packageName.equals(tasksInfo.get(0).topActivity.getPackageName())) {

                return true;
            }
        }
        return false;
    }

    /**
     * An empty string, or JSON that parses to null or an empty list, calls a_2.a().c(). A
     * non-empty list is handed over with a(datas) before b() is called.
     */
    @Override
    public void onLoadActivityAlert(String json) {
        if (TextUtils.isEmpty(json)) {
            com.allavio.android.app.manager.a_2.a().c();
        } else {
            ArrayList<AlertActivity> datas = (ArrayList<AlertActivity>) JSON.parseArray(json, AlertActivity.class);
            if (datas != null && !datas.isEmpty()) {
                com.allavio.android.app.manager.a_2.a().a(datas);
                com.allavio.android.app.manager.a_2.a().b();
            } else
                com.allavio.android.app.manager.a_2.a().c();
        }
    }

    /**
     * Without a listener, ResultSucceed skips the top-bar update.
     */
    public void setOnTopBarListener(OnTopBarListener onTopBarListener) {
        this.onTopBarListener = onTopBarListener;
    }

    public void sharedAppViewScreen() {

    }

    /**
     * Collects every installed package name and checks membership. When the package manager
     * returns null or an empty list, the result is false.
     */
    protected boolean isAVilible(Context context, String packAgeName) {
        List<PackageInfo> packageInfos = context.getPackageManager()
                .getInstalledPackages(0);
        List<String> packAgeNames = new ArrayList<>();
        if (packageInfos != null && !packageInfos.isEmpty()) {
            for (PackageInfo packageInfo : packageInfos) {
                packAgeNames.add(packageInfo.packageName);
            }
        }
        return packAgeNames.contains(packAgeName);
    }

    /**
     * Sends the request only while this package is on top. It issues a GET to the ShowPopWindow
     * endpoint with "pmid" and a site parameter keyed by b_2.h.
     */
    public void asyncPop(Context context, String id, String epet_site) {
        if (isAppOnForeground()) {
            XHttpUtils xHttpUtils = new XHttpUtils(0, context, HttpRequest.HttpMethod.GET, null);
            xHttpUtils.addPara("pmid", id);
            xHttpUtils.addPara(b_2.h, epet_site);
            xHttpUtils.send("/user/UserCenter.html?do=ShowPopWindow");


        }
    }

}
