package com.allavio.android.app.api.basic;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.api.childui.BaseHeadActivity;
import com.allavio.android.app.api.http.entity.JSONModeInfo;
import com.allavio.android.app.api.http.util.OnPostResultListener;
import com.allavio.android.app.api.util.ModeLife;
import com.allavio.android.app.api.util.MyActivityManager;
import com.allavio.android.app.broadcast.LoginReceiver;
import com.allavio.android.app.entity.templeteindex.EntityImage;
import com.allavio.android.app.g.f_2;
import com.allavio.android.app.g.w;
import com.allavio.android.app.manager.d_2;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.manager.otto.OnTabActivityEvent;
import com.allavio.android.app.manager.otto.ottoevent.index.OnTopBarEvent;
import com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.tendcloud.tenddata.TCAgent;
import com.widget.library.b.a_2;
import com.widget.library.b.d;
import com.widget.library.b.e;

import org.aspectj.a.b.b;
import org.aspectj.lang.a;
import org.json.JSONObject;

/**
 * Base for screens built as fragments. It tracks its own lifecycle state in CURRENT_LIFE so
 * dialogs and alerts are only shown while the fragment is on top. It also listens for login
 * broadcasts between onResume and onDestroy.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnPostResultListener, LoginReceiver.OnLoginListener {
    public Context context;
    public View contentView = null;

    /**
     * Every lifecycle callback below overwrites this. Treat it as the last callback reached, not
     * as a guaranteed current state.
     */
    public ModeLife CURRENT_LIFE = ModeLife.CREATE;
    public String CLASSNAME = "";
    /**
     * This is false only while the loading dialog opened by setLoading is up. Cancel() sets it
     * back to true.
     */
    public boolean isCanOpearn = true;

    protected boolean isLoaded = false;
    public boolean isOnTop() {
        return ModeLife.isTop(CURRENT_LIFE);
    }

    /**
     * 是否在缓存中ondestory;
     *
     * @return
     */
    public boolean isOndestory() {
        // DESTORY is set in onDestroy and never cleared afterwards, so this stays true once the
        // fragment has been destroyed.
        return CURRENT_LIFE == ModeLife.DESTORY ? true : false;
    }

    public boolean isNeedRefresh = false;

    public boolean isShowPage = false;

    protected void initPresenter() {
    }

    protected void setLoading() {
        setLoading("请稍后 ....");
    }

    /**
     * Any dialog already showing is dismissed first. A new one is shown only while the fragment is
     * on top, so a call made off screen leaves no dialog and leaves isCanOpearn as true.
     */
    public void setLoading(String msg) {
        f_2.a("当前进度框：" + msg);
        Cancel();
        if (isOnTop()) {
            isCanOpearn = false;
            // The dialog is built once and reused. It keeps whatever context was current at its
            // first creation.
            if (progressDialog == null) {
                progressDialog = new e(getCurrentActivity());
            }
            if (!progressDialog.isShowing())
                progressDialog.show();
            progressDialog.a(msg);
        }
    }

    /**
     * The fallback order is: the attached context, then the manager's current activity, then
     * TabActivity.instance. The result can still be null if none of these is set.
     */
    private Context getCurrentActivity() {
        if (this.context == null) {
            Activity currentact =  MyActivityManager.getInstance().getCurrentActivity();
            if(currentact == null){
                currentact = TabActivity.instance;
            }
            return currentact;
        } else {
            return this.context;
        }
    }

    /**
     * This is safe to call repeatedly and before any dialog exists. It always re-enables
     * isCanOpearn.
     */
    public void Cancel() {
        isCanOpearn = true;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    protected void Alert(String content) {
        // Empty or null content is ignored, and nothing is shown unless the fragment is on top.
        if (isOnTop() && !TextUtils.isEmpty(content)) {
            a_2 actionSheet = new a_2(context, content);
            actionSheet.show();
        }
    }

    protected void AlertSelect(String content, d sureL, d cancelL) {
        AlertSelect(content, "确定", "取消", sureL, cancelL);
    }

    protected void AlertSelect(String content, String sure, String cencel, d sureL, d cancelL) {
        if (isOnTop()) {
            com.widget.library.b.b _Dialog = new com.widget.library.b.b(context, content, sure, cencel, sureL, cancelL);
            _Dialog.show();
        }
    }

    /**
     * Called when a fragment is first attached to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Called to do initial creation of a fragment.  This is called after
     * {@link #onAttach(Activity)} and before
     * {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * <p>
     * <p>Note that this can be called while the fragment's activity is
     * still in the process of being created.  As such, you can not rely
     * on things like the activity's content view hierarchy being initialized
     * at this point.  If you want to do work once the activity itself is
     * created, see {@link #onActivityCreated(Bundle)}.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This overwrites the context stored in onAttach with the host activity whenever one is
        // available.
        if (getActivity() != null)
            context = getActivity();

        initPresenter();
        CURRENT_LIFE = ModeLife.CREATE;
        // This is the runtime subclass name, used to prefix every lifecycle log line.
        CLASSNAME = getClass().getSimpleName();
        f_2.b(CLASSNAME + "：onCreate");

        // The receiver is created here but only registered in onResume.
        loginReceiver = new LoginReceiver();
        loginReceiver.setOnLoginListener(this);
    }

    private static a.a_2 joinPointOnCreateView;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        b factory = new b("BaseFragment.java",
                BaseFragment.class);
        // Each descriptor names the method, its parameter types and parameter names. These must
        // match the real signature, or the analytics aspects will report the wrong method.
        joinPointOnCreateView = factory.a("method-execution",
                factory.a("1", "onCreateView",
                        "com.allavio.android.app.api.basic.BaseFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState",
                        "", "android.view.View"), 197);
        joinPointOnResume = factory.a("method-execution",
                factory.a("1", "onResume",
                        "com.allavio.android.app.api.basic.BaseFragment", "", "",
                        "", "void"), 221);
        joinPointOnClick = factory.a("method-execution",
                factory.a("1", "onClick",
                        "com.allavio.android.app.api.basic.BaseFragment", "android.view.View", "v",
                        "", "void"), 283);
        joinPointOnItemClick = factory.a("method-execution",
                factory.a("1", "onItemClick",
                        "com.allavio.android.app.api.basic.BaseFragment", "android.widget.AdapterView:android.view.View:int:long", "adap:v:posi:id",
                        "", "void"), 287);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The real work runs inside a closure so FragmentAspectj can wrap it. Any Throwable is
        // rethrown unchanged.
        try {
            a joinPoint = b.a(joinPointOnCreateView, this, this, new Object[]{inflater, container, savedInstanceState});
            return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(new BaseFragment$AjcClosure1(new Object[]{this, inflater, container, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            sneakyThrow(th);
            return null;
        }
    }

    /**
     * This is the actual onCreateView body called by the closure. It only logs and returns the
     * default view, which may be null.
     */
    View onCreateView_aroundBody0(BaseFragment baseFragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, a joinPoint) {
        f_2.b(CLASSNAME + "：onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 当所绑定的数据源发生改变的时候
     *
     * @param mode
     */

    public void onChange(Object... mode) {
    }

    /**
     * 当数据发生改变的时候同时 作用，还可以紧缩刷新项
     */
    public void notifyDataChanged() {

    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to {@link Activity#onStart() Activity.onStart} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();
        CURRENT_LIFE = ModeLife.START;
        f_2.b(CLASSNAME + "：onStart");
        // This is paired with TCAgent.onPageEnd in onStop. Both use getPageName(), so an override
        // must return the same value in both places.
        TCAgent.onPageStart(getActivity(), getPageName());
    }

    private static a.a_2 joinPointOnResume;

    /**
     * Called when the fragment is visible to the user and actively running.
     * This is generally
     * tied to {@link Activity#onResume() Activity.onResume} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onResume() {
        try {
            a joinPoint = b.a(joinPointOnResume, this, this);

            // The aspect is notified in finally, so analytics still record the resume even if
            // registration throws.
            try {
                super.onResume();
                CURRENT_LIFE = ModeLife.RESUME;
                f_2.b(CLASSNAME + "：onResume");
                // Resume posts event 0 and pause posts event 1 to the tab activity.
                BusProvider.getInstance().post(new OnTabActivityEvent(0));
                // The receiver stays registered while paused (a login finishes on top of this
                // page); it is unregistered first so each resume holds one registration.
                try {
                    getActivity().unregisterReceiver(loginReceiver);
                }catch (Exception e){

                }
                getActivity().registerReceiver(loginReceiver, new IntentFilter("ACTION_EPETMALL_LOGIN"));
            } finally {
                FragmentAspectj.aspectOf().onResumeMethod(joinPoint);
            }
        } catch (Throwable th) {
            sneakyThrow(th);
        }
    }

    /**
     * Called when the Fragment is no longer resumed.  This is generally
     * tied to {@link Activity#onPause() Activity.onPause} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        CURRENT_LIFE = ModeLife.PAUSE;
        f_2.b(CLASSNAME + "：onPause");
        BusProvider.getInstance().post(new OnTabActivityEvent(1));
    }

    /**
     * Called when the Fragment is no longer started.  This is generally
     * tied to {@link Activity#onStop() Activity.onStop} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onStop() {
        super.onStop();
        CURRENT_LIFE = ModeLife.STOP;
        f_2.b(CLASSNAME + "：onStop");
        TCAgent.onPageEnd(getActivity(), getPageName());
    }

    /**
     * Called when the view previously created by {@link #onCreateView} has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after {@link #onStop()} and before {@link #onDestroy()}.  It is called
     * <em>regardless</em> of whether {@link #onCreateView} returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        f_2.b(CLASSNAME + "：onDestroyView");
    }

    /**
     * The default returns "BaseFragment" for every subclass. Subclasses override it to report
     * their own page name.
     */
    public String getPageName() {
        return BaseFragment.class.getSimpleName();
    }

    public e progressDialog;

    /**
     * Called when the fragment is no longer in use.  This is called
     * after {@link #onStop()} and before {@link #onDetach()}.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed before the state becomes DESTORY, so no dialog outlives
        // the fragment.
        Cancel();
        CURRENT_LIFE = ModeLife.DESTORY;
        f_2.b(CLASSNAME + "：onDestroy");
        try {
            getActivity().unregisterReceiver(loginReceiver);
        }catch (Exception e){

        }
    }

    /**
     * 设置view 内容
     */
    protected void initViews() {
    }

    public void setRefresh(boolean isRefresh) {
    }

    /**
     * 将可加载数据
     */
    protected void httpInitData() {

    }

    private LoginReceiver loginReceiver;

    /**
     * 获取组件
     *
     * @return
     */
    public LayoutInflater getInflater() {
        return getActivity().getLayoutInflater();
    }

    /**
     * Request code for add-to-cart calls. resultOtherMode uses it to route CONFIRM responses.
     */
    protected final int HTTP_ADDCART_CODE = 24;

    private static a.a_2 joinPointOnClick;

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        try {
            a joinPoint = b.a(joinPointOnClick, this, this, v);

            // The aspect receives the click. This base class does nothing else with it, so
            // subclasses override onClick to handle it.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        } catch (Throwable th) {
            sneakyThrow(th);
        }
    }

    private static a.a_2 joinPointOnItemClick;

    /**
     * <p>Callback method to be invoked when an item in this AdapterView has
     * been clicked.
     * <p>
     * Implementers can call getItemAtPosition(position) if they need
     * to access the data associated with the selected item.
     *
     * @param parent   The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            a joinPoint = b.a(joinPointOnItemClick, this, this, new Object[]{parent, view, org.aspectj.a.a.b.a(position), org.aspectj.a.a.b.a(id)});

            // The aspect is notified in finally, so the item click is recorded even if the logging
            // throws.
            try {
                f_2.a("posi:" + position + "，id:" + id);
            } finally {
                AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
            }
        } catch (Throwable th) {
            sneakyThrow(th);
        }
    }

    /**
     * 登录调转
     */
    public final void GoLogin() {
        GoActivity.GoLogin(getContext());
    }

    @Override
    public void LoginSucceed(String userid, String pwd) {
        f_2.a("Fragment:登录成功");
    }

    @Override
    public void onHttpLoading(int requestCode, long total, long current, boolean isUploading, Object... objects) {
    }

    /**
     * 第一次处理结果集
     *
     * @param requestCode
     */
    @Override
    public void resultFirst(int requestCode, Object... obj) {
        // The first result of any request closes the loading dialog and re-enables actions.
        Cancel();
    }

    /**
     * 默认是否头部提示语，以及相关参数改动
     *  <p>Tag:如果重写改方法的情况下，记得需要调用一个
     *  1、配置参数的封装
     *
     * @param jsonObject
     */
    @Override
    @CallSuper
    public void ResultSucceed(JSONObject jsonObject, int requestCode, Object... obj) {
        // This is marked true for every successful response, even one without "msg".
        isLoaded = true;
        // The top bar is updated only when the response has "msg" and at least one of page_title,
        // a non-empty page_title_photo, or right_icon.
        if (jsonObject != null && jsonObject.has("msg")) {
            try {
                String page_title = "";
                String page_title_photo = "";
                EntityImage entityImage = null;
                String right_icon = "";
                if (jsonObject.has("page_title")) {
                    page_title = jsonObject.optString("page_title");
                }
                if (jsonObject.has("page_title_photo")) {
                    page_title_photo = jsonObject.optString("page_title_photo");
                }
                // The values "{}" and "[]" are treated as no image, so the parser never receives
                // an empty object or array.
                if (jsonObject.has("page_title_photo") && !TextUtils.isEmpty(page_title_photo) && !"{}".equals(page_title_photo) && !"[]".equals(page_title_photo)) {
                    entityImage = JSON.parseObject(page_title_photo, EntityImage.class);
                }
                if (jsonObject.has("right_icon")) {
                    right_icon = jsonObject.optString("right_icon");
                }
                if (!TextUtils.isEmpty(page_title) || null != entityImage || !TextUtils.isEmpty(right_icon)) {
                    OnTopBarEvent onTopBarEvent = new OnTopBarEvent();
                    onTopBarEvent.setPage_title(page_title);
                    onTopBarEvent.setPage_title_photo(entityImage);
                    onTopBarEvent.setRight_icon(right_icon);

                    Activity ac = getActivity();
                    // The top-bar style is applied only when the host is a BaseHeadActivity. Any
                    // other host ignores it.
                    if(ac!=null&&ac instanceof BaseHeadActivity) {
                        BaseHeadActivity baseHeadActivity= (BaseHeadActivity) ac;
                        baseHeadActivity.setTopBarStyle(onTopBarEvent);
                    }

                }
            } catch (Exception e) {
                // A malformed page_title_photo ends up here and only skips the top-bar update.
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加购物车，结果处理
     *
     * @param jsonObject
     * @param requestCode
     * @param obj
     */
    @Override
    public void resultOtherMode(JSONObject jsonObject, JSONModeInfo modeInfo, int requestCode, Object... obj) {
        // Mode values other than NOT_LOGIN and CONFIRM are ignored here.
        switch (modeInfo) {
            case NOT_LOGIN:
                GoLogin();
                break;
            case CONFIRM:
                if (HTTP_ADDCART_CODE == requestCode) {
                    // The cart count is updated from "totalnum" before subclasses see the
                    // add-to-cart result. A missing "totalnum" gives 0.
                    d_2.a().a(jsonObject.optInt("totalnum"));
                    ResultAddcart(jsonObject, requestCode, obj);
                } else {
                    ResultConfirm(jsonObject, requestCode, obj);
                }
                break;
        }
    }

    /**
     * 错误消息提供到需要的结果集
     *
     * @param content
     */
    @Override
    public void ResultFailed(int requestCode, JSONModeInfo modeInfo, String content, Object... objects) {
        w.a(content);
    }

    /**
     * 最后请求的结果集
     *
     * @param requestCode
     */
    @Override
    public void ResultFinal(int requestCode, Object... objects) {
    }

    /**
     * 结果集确认后
     *
     * @param js
     * @param requestCode
     */
    protected void ResultConfirm(JSONObject js, int requestCode, Object... obj) {

    }

    /**
     * 添加购物车成功
     *
     * @param js
     * @param requestCode
     */
    protected void ResultAddcart(JSONObject js, int requestCode, Object... obj) {

    }

    /**
     * 主要用来发送添加购物车请求
     *
     * @param ggid         商品id
     * @param num          数量
     */
    protected void GoHttpAddCart(String ggid, int num, String returnString, String path, String prefer, String is_nosupport) {
        // Passing HTTP_ADDCART_CODE makes the CONFIRM reply reach ResultAddcart.
        com.allavio.android.app.manager.cart.b.a().a(HTTP_ADDCART_CODE, context, this, ggid, num, returnString, path, prefer, is_nosupport);
    }

    /**
     * 当当前界面的 remove 成功的时候
     */
    public void onChangeFragment() {

    }

    /**
     * 分享埋点
     */
    public void sharedAppViewScreen() {

    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
