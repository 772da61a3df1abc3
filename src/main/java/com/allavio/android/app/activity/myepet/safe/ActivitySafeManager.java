/*
 * Shows which third-party accounts are bound and lets the user bind or unbind Weibo, QQ, WeChat
 * and Alipay. The binding list is loaded from the server on every resume and after each bind or
 * unbind. Weibo and QQ results, and WeChat results relayed by a broadcast, reach AuthHandler as
 * message 0x56 and then go through bindThirdLogin and httpAuthBind to the newbind endpoint. Alipay
 * first fetches signed data from the server, runs the Alipay auth, then binds with source
 * "alipayapp". All responses are routed through ResultSucceed by request id.
 */
package com.allavio.android.app.activity.myepet.safe;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.adapter.myepet.safe.MyepetSafeAdapter;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.listenner.OnMyepetSafeBindingListener;
import com.allavio.android.app.manager.myepet.safe.ManagerMyepetSafe;
import com.allavio.android.app.share.utils.sina.SinaUtil;
import com.allavio.android.app.share.utils.tencent.EpetTencentApi;
import com.allavio.android.app.share.utils.tencent.EpetWxAPI;
import com.allavio.android.app.share.utils.tencent.QQUtils;
import com.pay.library.AlipayAuth;
import com.pay.library.R;
import com.pay.library.utils.OnlinePayListener;
import com.pay.library.utils.OnlinePayMode;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.widget.library.recyclerview.MyRecyclerView;

import app.config.AppConfig;

import org.json.JSONObject;

import app.util.ToastUtils;

/**
 * @desc 安全管理
 */
public class ActivitySafeManager extends BaseHeadActivity implements OnMyepetSafeBindingListener {

    /**
     * Request ids matched in ResultSucceed.
     */
    private final int INIT_ACCOUNT_BINDING_CODE = 1, BIND_THIRD_CODE = 2, GET_ALIPAY_MESSAGE = 3, THIRD_PARTY_UNBIND_CODE = 4;

    private ManagerMyepetSafe manager;

    private LoginAuthResult loginAuthResult;

    private MyepetSafeAdapter adapter;
    private MyRecyclerView myRecyclerView;
    private TextView tvTitle, tvSubTitle;

    /**
     * Created lazily, so the adapter and the response handler both work on this one instance.
     */
    private ManagerMyepetSafe getManager() {
        if (manager == null) {
            manager = new ManagerMyepetSafe();
        }
        return manager;
    }

    @Override
    public void ResultSucceed(JSONObject result, int what, Object... param) {
        super.ResultSucceed(result, what, param);
        switch (what) {
            case INIT_ACCOUNT_BINDING_CODE:
                // The parsed info replaces the manager's state, then the list and the header texts
                // are refreshed from it.
                getManager().setInfo(result);
                adapter.notifyDataSetChanged();
                tvTitle.setText(getManager().getHeaderInfo().getTitle());
                tvSubTitle.setText(getManager().getHeaderInfo().getSub_title());
                break;
            // A bind or unbind only shows the server message and reloads the list, so the list
            // always comes from the server.
            case BIND_THIRD_CODE:
                ToastUtils.showShort(result.optString("msg"));
                httpInitData();
                break;
            case GET_ALIPAY_MESSAGE:
                // The server supplies both the auth string and its signature. On success the
                // message from the Alipay SDK is sent as the bind parameter.
                String orderInfo = result.optString("info");
                String signMsg = result.optString("key");
                new AlipayAuth(new OnlinePayListener() {
                    @Override
                    public void onlinePayResult(OnlinePayMode payMode, boolean paySuccess, String msg) {
                        if (paySuccess) {
                            plateType = "alipayapp";
                            httpAuthBind(plateType, msg);
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                }).auth(this, orderInfo, signMsg);
                break;
            case THIRD_PARTY_UNBIND_CODE:
                ToastUtils.showShort(result.optString("msg"));
                httpInitData();
                break;
        }
    }

    private SsoHandler ssoHandler;

    /**
     * Created with the no-argument Handler constructor while the activity is being built, so
     * messages are handled on that thread's looper. Only what == 0x56 is acted on.
     */
    @SuppressLint("HandlerLeak")
    final Handler AuthHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x56) {
                bindThirdLogin(msg.getData());
            }
        }
    };

    /**
     * 绑定第三方登陆信息
     */
    protected void bindThirdLogin(Bundle bundle) {
        if (bundle != null) {
            if (bundle.getInt("state") == 1) {
                plateType = bundle.getString("type");
                httpAuthBind(bundle.getString("type"), bundle.getString("msg"));
            } else {
                ToastUtils.showShort(bundle.getString("msg"));
            }
        }
    }

    /**
     * Holds the source of the last bind attempt.
     */
    private String plateType = "";

    protected final void httpAuthBind(String source, String msg) {
        setLoading("正在登录 ....");
        // WeChat uses the overload that sends app credentials and treats msg as the authorization
        // code. Every other source sends its type and message as is.
        if ("weixin".equals(source)) {
            httpBindAuth(BIND_THIRD_CODE, this, msg, this);
        } else {
            httpBindAuth(BIND_THIRD_CODE, this, source, msg, this);
        }
    }

    public void httpBindAuth(int what, Context context, String source, String param, OnPostResultListener listener) {
        XHttpUtils httpUtils = new XHttpUtils(what, context, HttpRequest.HttpMethod.POST, listener);
        httpUtils.addPara("type", source);
        httpUtils.addPara("param", param);
        // linkedPam is always sent, filled with the app's configured empty text.
        httpUtils.addPara("linkedPam", AppConfig.emptyText);
        httpUtils.send("/login.html?do=newbind");
    }

    /**
     * The source argument is sent as "code", not as the type; the type is always "weixin".
     */
    public void httpBindAuth(int what, Context context, String source, OnPostResultListener listener) {
        XHttpUtils httpUtils = new XHttpUtils(what, context, HttpRequest.HttpMethod.POST, listener);
        httpUtils.addPara("type", "weixin");
        httpUtils.addPara("appid", EpetWxAPI.getInstance(context).APP_ID);
        httpUtils.addPara("secret", EpetWxAPI.getInstance(context).APP_SECRET);
        httpUtils.addPara("code", source);
        httpUtils.addPara("grant_type", "authorization_code");
        httpUtils.addPara("linkedPam", AppConfig.emptyText);
        httpUtils.send("/login.html?do=newbind");
    }

    public void httpGetAlipayMessage() {
        setLoading("请稍后 ....");
        XHttpUtils httpUtils = new XHttpUtils(GET_ALIPAY_MESSAGE, this, this);
        httpUtils.send("/login.html?do=getAlipayLoginData");
    }

    /**
     * @desc 第三方解绑
     */
    @Override
    public void thirdPartyUnBind(String source, String bindType) {
        XHttpUtils httpUtils = new XHttpUtils(THIRD_PARTY_UNBIND_CODE, this, HttpRequest.HttpMethod.POST, this);
        httpUtils.addPara("source", source);
        httpUtils.addPara("bindType", bindType);
        httpUtils.send("/user/OauthThirdPartyUnBind.html?do=ThirdPartyUnBind");
    }

    @Override
    public void httpInitData() {
        XHttpUtils httpUtils = new XHttpUtils(INIT_ACCOUNT_BINDING_CODE, this, this);
        httpUtils.send("/user/OauthInfo.html");
    }

    @Override
    public void initViews() {
        super.initViews();
        // The receiver is created here because onCreate registers it right after this call.
        loginAuthResult = new LoginAuthResult();
        myRecyclerView = findViewById(R.id.listRecyclerView);
        myRecyclerView.setSystemDivider(false);
        // The adapter receives this activity as its listener, through which safeBindingType and
        // thirdPartyUnBind are called.
        adapter = new MyepetSafeAdapter(getManager().getItemInfos(), this);
        myRecyclerView.setAdapter(adapter);
        tvTitle = findViewById(R.id.tv_title);
        tvSubTitle = findViewById(R.id.tv_sub_title);
        findViewById(R.id.layout_title).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
        if (ssoHandler != null) {
            // Only a Weibo bind sets ssoHandler, so other results pass through untouched.
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(R.layout.activity_safe_manager);
        setTitle("账号与绑定管理");
        initViews();
        // Registered as not exported, so only broadcasts from this app with this action reach
        // LoginAuthResult.
        ContextCompat.registerReceiver(this, loginAuthResult, new IntentFilter("EPETMALL_ACTION_LOING_WITH_WEB"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.layout_title) {
            // Tapping the header opens the target that came with the last binding response.
            getManager().getHeaderInfo().getTarget().Go(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate.
        if (loginAuthResult != null) {
            unregisterReceiver(loginAuthResult);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, which also covers coming back from the third-party app after an
        // auth.
        httpInitData();
    }

    @Override
    public void safeBindingType(String type) {
        if ("1".equals(type)) {
            ssoHandler = SinaUtil.getInstance(this).setHandleForSina(AuthHandler).startSinalAuth(this);
        } else if ("2".equals(type)) {
            if (QQUtils.isQQClientAvailable(this)) {
                ToastUtils.showShort("请稍后 ....");
                EpetTencentApi utils = EpetTencentApi.getInstance(BasicApplication.getMyContext());
                utils.setHandle(AuthHandler);
                //开始授权
                utils.startAuth(this);
            } else {
                Alert("请先安装QQ最新版客户端");
            }
        } else if ("3".equals(type)) {
            if (!EpetWxAPI.getInstance(BasicApplication.getMyContext()).sendWxLogin()) {
                Alert("请先安装微信最新版客户端");
            } else {
                ToastUtils.showShort("请稍后 ....");
            }
        } else if ("4".equals(type)) {
            httpGetAlipayMessage();
        }
    }

    /**
     * Only broadcasts whose type extra is "weixin" are handled. Their extras are turned into the
     * same bundle layout that bindThirdLogin reads.
     */
    class LoginAuthResult extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // 微信授权
            if ("weixin".equals(intent.getStringExtra("type"))) {
                Message pmsg = new Message();
                pmsg.what = 0x56;
                Bundle bundle = new Bundle();
                bundle.putString("type", "weixin");
                // A missing state extra defaults to 0, which bindThirdLogin treats as a failure.
                bundle.putInt("state", intent.getIntExtra("state", 0));
                bundle.putString("msg", intent.getStringExtra("msg"));
                pmsg.setData(bundle);
                // Posting to the handler instead of calling bindThirdLogin directly makes WeChat
                // results take the same path as QQ and Weibo.
                AuthHandler.sendMessage(pmsg);
            }
        }
    }
}
