/*
 * Hosts the app's main tab screen, routes the launch extras to a target screen or push handler,
 * offers a kind chooser, checks for updates and guards exit with a double back press. onCreate
 * calls initViews, which builds the tabs and cart badge, creates the push receiver, runs initGo
 * and creates the kind dialog, then onCreate registers the receiver and starts the update check.
 * Network replies come back through CheckResult into ResultSucceed, keyed by ADD_CAR_CODE or
 * GET_KIND_CODE. Kind infos, cart count, tab tags and kind mode are all read from and written to
 * the shared AppConfigManager singleton.
 */
package com.allavio.android.app.basic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.allavio.android.app.R;
import com.allavio.android.app.activity.index.onedis.ActivityOneDiscount;
import com.allavio.android.app.basic.api.ui.BasicFragment;
import com.allavio.android.app.basic.api.util.BasicDialog;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeJson;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.base.entity.EntityMainKindInfo;
import com.allavio.android.app.entity.system.EntityValuelabel;
import com.allavio.android.app.manager.AppConfigManager;
import com.allavio.android.app.third.jpush.JPushHelper;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.util.text.StringSplitter;
import com.allavio.android.app.util.update.OnUpdateCheckListener;
import com.allavio.android.app.util.update.UpdateChecker;
import com.allavio.android.app.view.dialog.KindChooseDialog;
import com.allavio.android.app.view.dialog.OnKindChosenListener;
import com.allavio.android.app.view.dialog.listener.OnDialogClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONObject;

/**
 * 主界面MainActivity
 *
 */
public class MainActivity extends BaseFragmentActivity implements TabHost.OnTabChangeListener, OnUpdateCheckListener, OnKindChosenListener
{
    /**增加购物车这个请求码*/
    private final int ADD_CAR_CODE = 1;

    /**
     * 得到种类信息
     */
    private final int GET_KIND_CODE = 2;

    /**
     * 检测更新工具类
     */
    public UpdateChecker checkChange;

    /**
     * Created in initViews, registered in onCreate only after initViews has run, and unregistered
     * in onDestroy.
     */
    public MessageReceiver mMessageReceiver;

    /**
     * 首页的HOST
     */
    private FragmentTabHost fragmentTabHost;

    /**
     * 展示种类信息的
     */
    private KindChooseDialog dialogChooseKind;

    /**
     * 购物车中的商品的数量
     */
    private TextView txtBuyCartnum = null;


    /**
     * Builds a two-button dialog in which the first button always starts the update; isForce picks
     * the second label, "关闭应用" or "下次更新", and decides whether that button quits the app or only
     * logs.
     */
    private void AlertChangeMsg(String msg, final boolean isForce)
    {
        /** 增加一个 更新框 */
        AlertSelect("更新提示", msg,
                "立即更新", (isForce) ? "关闭应用" : "下次更新",
                new OnDialogClickListener()
                {
                    @Override
                    public void Click(BasicDialog basicDialog, View view)
                    {
                        // checkChange is assigned in onCreate before check() is called, so it is
                        // set by the time this callback can fire.
                        checkChange.startUpdate(MainActivity.this);
                    }
                }, new OnDialogClickListener()
                {
                    @Override
                    public void Click(BasicDialog basicDialog,
                                      View view)
                    {
                        // isForce is captured as a final parameter, so the choice made when the
                        // dialog was built holds for this click.
                        if (isForce)
                        {
                            // 强制更新
                            getBasicApplication().exitSystem();
                            AppLog.log("版本检查：因为是强行更新，退出了应用");
                        } else
                        {
                            AppLog.log("版本检查：取消了更新");
                        }
                    }
                }
        );
    }

    /**
     * 来着骨头的跳转
     */
    private void FromGutou(String gutou)
    {
        // Splits the target on '/', e.g. "goods/123" gives ["goods","123"] and opens goods 123
        // with empty extras, while "scoremall/x" posts the cart labels found for "x"; temp[0]
        // selects the route and temp[1] is its argument.
        String[] temp = StringSplitter.split(gutou, '/');
        if (temp[0].equals("goods"))
        {
            this.GoGoodsDetial(temp[1], 0, "", "");
        } else if (temp[0].equals("guaguaka") || temp[0].equals("scoremall"))
        {
            httpAddBuyCar(AppConfigManager.getInstance().findCartLabels(temp[1]));
        } else if (temp[0].equals("yizhe"))
        {
            startActivity(new Intent(this, ActivityOneDiscount.class));
        } else
        {
            AppLog.log("骨头跳转：未知的目标Intent");
        }

    }


    /**
     * Each label/value pair becomes one POST parameter. The reply goes through CheckResult with
     * ADD_CAR_CODE, and on success ResultSucceed switches to tab 3.
     */
    private void httpAddBuyCar(List<EntityValuelabel> params)
    {
        AfinalHttpUtil http         = new AfinalHttpUtil(MainActivity.this, true);
        onPostResult    onPostResult = new onPostResult()
        {
            @Override
            public void dealResult(ModeResult result, String emsg,
                                   JSONObject data)
            {
                CheckResult(result, ADD_CAR_CODE, emsg, data);
            }
        };
        http.setPostResult(onPostResult);

        // A null or empty list still sends the request, only without parameters.
        if (params != null && (!params.isEmpty()))
        {
            for (int i = 0; i < params.size(); i++)
            {
                http.addPara(params.get(i).getLabel(), params.get(i).getValue());
            }
        }
        http.Post("appmall/cart.html?do=addToCart");
    }

    /**
     * 初始化Go
     */
    private void initGo()
    {
        // Exactly one of the two extras must be non-empty to route; both set or both empty falls
        // through to the plain-start log.
        String gutou   = getIntent().getStringExtra("gutou");
        String jpush   = getIntent().getStringExtra("pushvalue");
        if (!TextUtils.isEmpty(gutou) && TextUtils.isEmpty(jpush))
        {
            FromGutou(gutou);
        } else if (TextUtils.isEmpty(gutou) && !TextUtils.isEmpty(jpush))
        {
            // A push value such as "user|..." splits on '|' to "user" and opens tab 4 directly;
            // any other prefix is handed to JPushHelper.
            if (StringSplitter.split(jpush, '|')[0].equals("user"))
            {
                // 直接跳转到用户中心
                ChangeToFragment(4);
            } else
            {
                JPushHelper.handle(MainActivity.this, jpush);
            }
        } else
        {
            AppLog.logInfo("[gutou]和[Jpush]参数都为空,是正常方式启动 ....");
        }
    }

    /**
     * 切换到某个模块
     *
     * @param index 需要切换的模块的指示
     */
    public final void ChangeToFragment(int index)
    {
        // Before initViews sets up the host the call is ignored; index must be a valid position in
        // tabTags.
        if (fragmentTabHost != null)
            fragmentTabHost.setCurrentTabByTag(AppConfigManager.getInstance().tabTags[index]);
    }

    /**
     * 版本检查失败之后的处理
     *
     * @param result mesult
     * @param emsgc  emsg
     */
    @Override
    public void CheckFailed(ModeJson result, String emsgc)
    {
        AppLog.log("版本检查失败：" + emsgc);
    }

    /**
     * 版本检查成功之后的处理
     *
     * @param isChange      isChange
     * @param nowVersion    nowVersion
     * @param serverVersion serverVersion
     * @param msg           msg
     * @param isForce       isForce
     */
    @Override
    public void CheckSucceed(boolean isChange, String nowVersion, String serverVersion, String msg, boolean isForce)
    {
        // The dialog is shown only when isChange is true; the text joins both versions and the
        // change message with <br/> separators.
        if (isChange)
            AlertChangeMsg("当前版本：" + nowVersion + "<br/>最新版本：" + serverVersion + "<br/>更新内容:" + msg + "<br/>", isForce);
        else
            AppLog.log("版本检查：当前已是最新版本");
    }

    /**
     * 选过了种类信息
     */
    @Override
    public void ChoosedKind(BasicDialog mdialog, EntityMainKindInfo info)
    {
        // 切换被选中的种类
        mdialog.dismiss();
        // The new kind mode is stored first, then reloadKind is called with the support fragment
        // manager.
        AppConfigManager.getInstance().setKindMode(info.getType());
        AppConfigManager.getInstance().reloadKind(getSupportFragmentManager());
    }

    /**
     * 请求结果成功之后的处理
     */
    @Override
    protected void ResultSucceed(JSONObject data, int requestCode, Object... Ps)
    {
        // The base handling runs first; request codes other than these two are ignored here.
        super.ResultSucceed(data, requestCode, Ps);
        switch (requestCode)
        {
            case ADD_CAR_CODE:
                ChangeToFragment(3);
                break;
            case GET_KIND_CODE:
                // The reply is stored before ShowKindList, which then checks isHasInfos against
                // the stored data.
                AppConfigManager.getInstance().setInfo(data);
                ShowKindList();
                break;
        }
    }

    /**
     * 显示种类信息
     */
    public void ShowKindList()
    {
        // Cached kinds are shown at once; otherwise httpInitData fetches them, and its
        // GET_KIND_CODE success calls this method again.
        if (AppConfigManager.getInstance().isHasInfos())
        {
            dialogChooseKind.setKinds(AppConfigManager.getInstance().getInfos());
            dialogChooseKind.show();
        } else
        {
            httpInitData();
        }
    }

    //获得焦点的事件
    public void getFocus(View vies)
    {
        AppLog.log("劫取了焦点，因为你点击了不该点击的地方");
    }

    /**
     * 初始化信息
     */
    public void httpInitData()
    {
        Toast("请稍后 ...");
        AfinalHttpUtil    http         = new AfinalHttpUtil(this, false);
        onPostResult webResult = new onPostResult()
        {
            @Override
            public void dealResult(ModeResult result, String emsg, JSONObject data)
            {
                CheckResult(result, GET_KIND_CODE, emsg, data);
            }
        };
        http.setPostResult(webResult);
        http.Post("appmall/main.html?do=IndexPets");
    }

    @Override
    public void initViews()
    {
        // FragmentTabHost needs the framework ids tabhost and tabcontent for setup to find its
        // widget and content frame.
        fragmentTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        fragmentTabHost.setup(this,
                getSupportFragmentManager(), android.R.id.tabcontent);
        fragmentTabHost.setOnTabChangedListener(this);
        // 初始化各个Tab
        AppConfigManager.getInstance().initTabs(this, fragmentTabHost);
        // 设置监听，首页的按钮禁用，弹出种类选择
        fragmentTabHost.getTabWidget().getChildTabViewAt(2).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ShowKindList();
            }
        });
        txtBuyCartnum = (TextView) findViewById(R.id.txt_main_buycart_number);
        //更新购物车右上角个数的位置
        FrameLayout.LayoutParams layputParmas = (FrameLayout.LayoutParams) txtBuyCartnum
                .getLayoutParams();
        // Integer math places the badge at 70% of screen width plus 10 px, e.g. width 1080 gives
        // 1080/10*7+10 = 766.
        layputParmas.leftMargin = getScreenW() / 10 * 7 + 10;
        txtBuyCartnum.setLayoutParams(layputParmas);
        // Must exist before onCreate registers it right after initViews returns.
        mMessageReceiver = new MessageReceiver(this);
        // initGo runs before the kind dialog is created below, so its routes only switch tabs,
        // open screens or send requests.
        initGo();
        // Created before the first ShowKindList call below, which uses this dialog.
        dialogChooseKind = new KindChooseDialog(this);
        dialogChooseKind.setListener(this);
        // 第一次选择
        if (AppConfigManager.getInstance().isKindNeeded())
            ShowKindList();
    }

    /**
     * Called from onResume, so the badge reflects the cart each time the screen returns.
     */
    public void notifyMainCartnum()
    {
        if (AppConfigManager.getInstance().getCartCount() > 0)
        {
            txtBuyCartnum.setVisibility(View.VISIBLE);
            txtBuyCartnum.setText(AppConfigManager.getInstance().getCartCountText());
        } else
        {
            // GONE hides the badge and also frees its layout space when the cart is empty.
            txtBuyCartnum.setText("0");
            txtBuyCartnum.setVisibility(View.GONE);
        }
    }

    /**
     * Receives only the Broadcast_JPush action registered in onCreate and passes the "pushvalue"
     * extra to JPushHelper with the activity.
     */
    public class MessageReceiver extends BroadcastReceiver
    {
        final MainActivity activity;

        public MessageReceiver(MainActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            String strpush = intent.getStringExtra("pushvalue");
            AppLog.log("MainActivity收到通知:" + strpush);
            JPushHelper.handle(activity, strpush);
        }

    }

    //------------------------------------------END--------------------------------------------------------

    //----------------------------------------------onBackPressed-----------------------------------------
    /**
     * 两次按back的间隔<br>
     * 唯一的作用就是判断是否第二次退出
     */
    final public long BACK_PRESSED_INTERVAL_MILLIS    = 1500;
    /**
     * Starts at 0, so the first press is always far more than the interval past it and only shows
     * the toast.
     */
    public    long    mLastBackPressedTimeMillis = 0;

    /**
     * 重写back事件，防止误操作<br>
     * 使用连续两下方式
     */
    @Override
    public void onBackPressed()
    {
        long current = System.currentTimeMillis();
        // E.g. a press at t shows the toast; a press at t+1000 is within 1500 ms and exits, while
        // one at t+2000 shows the toast again.
        if (current - mLastBackPressedTimeMillis > BACK_PRESSED_INTERVAL_MILLIS)
        {
            // 第一次按下
            Toast("再按一次退出程序");
        } else
        {
            // Lets the analytics agent save its session before the app exits.
            MobclickAgent.onKillProcess(this);
            getBasicApplication().exitSystem();
            finish();
        }
        // Updated on every press, so the window is always measured from the latest press.
        mLastBackPressedTimeMillis = current;
    }

    //---------------------------------------END-----------------------------------------------------

    //------------------------------------------Activity生命周期--------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main);
        // 初始化主界面
        initViews();
        // Registered after initViews because the receiver object is constructed there.
        registerReceiver(mMessageReceiver, new IntentFilter(AppConfigManager.getInstance().Broadcast_JPush));
        //检测更新
        checkChange = new UpdateChecker(this);
        // The callback is set before check() so the result reaches CheckSucceed or CheckFailed.
        checkChange.setCallback(this);
        checkChange.check();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        /** 通知购物车内商品的数量 */
        notifyMainCartnum();
        MobclickAgent.onResume(this);
        JPushInterface.onResume(this);
        // 记录状态
        getShareUtil().putIntDate("system_state", 1);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // 记录状态
        getShareUtil().putIntDate("system_state", 2);
        // The receiver was registered in onCreate.
        unregisterReceiver(mMessageReceiver);
        ShareSDK.stopSDK(this);
    }

    //-----------------------------------------END-------------------------------------------------------

    @Override
    public void onTabChanged(String tabId)
    {
        // Tab ids double as fragment tags. The fragment may not exist yet on the first switch,
        // hence the null check.
        // The index, type and cart tabs are the current androidx pages, which have no onChange.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabId);
        if (fragment instanceof BasicFragment)
            ((BasicFragment) fragment).onChange();
    }
}
