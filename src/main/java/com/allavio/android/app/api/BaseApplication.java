/*
 * Sets up the application process and its crash path. onCreate initializes the Router with seven
 * module names, binds each app path to an activity class and stores itself in current_application.
 * It then runs initAllApplication, which makes this object the default uncaught-exception handler,
 * stores the application context, opens the SQLite helper and restores the saved default place.
 * The channel, push, map, crash-report and Sensors SDKs start only when inItSDK is called. On a
 * crash the traces and device info are logged and uploaded from a new thread, the database is
 * closed and the process exits; the class also supplies the share callback and the database create
 * and upgrade callbacks.
 */
package com.allavio.android.app.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.allavio.android.app.activity.brand.ActivityBrandDetial;
import com.allavio.android.app.activity.goods.ask.ActivityGoodsDetialAsk;
import com.allavio.android.app.activity.goods.detial.ActivityGoodsDetialReply;
import com.allavio.android.app.activity.myepet.free_package.ActivityFreePackage;
import com.allavio.android.app.activity.myepet.message.ActivityMessagesCenter;
import com.allavio.android.app.activity.myepet.myevaluate.AddEvaluateActivity;
import com.allavio.android.app.activity.myepet.order.order.ActivityFollowOrder;
import com.allavio.android.app.activity.myepet.pet.add.AddPetMainActivity;
import com.allavio.android.app.activity.myepet.safe.ActivityBindEmail;
import com.allavio.android.app.activity.myepet.setting.ActivitySetting;
import com.allavio.android.app.activity.myepet.wallet.ActivityMyCode;
import com.allavio.android.app.activity.myepet.wallet.balance.ActivityMyBalance;
import com.allavio.android.app.activity.search.ComprehensiveSearchActivity;
import com.allavio.android.app.api.http.xutils.util.LogUtils;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.db.SqlCallBackProvider;
import com.allavio.android.app.db.SqlInitListener;
import com.allavio.android.app.db.SqlLiteHelper;
import com.allavio.android.app.share.listener.ShareCallBack;
import com.allavio.android.app.share.listener.ShareCallBackProvider;
import com.allavio.android.opgc.activity.VideoDetailsActivity;
import com.allavio.android.user.independent.time.TimePhotoAlbumActivity;
import com.allavio.devin.router.Configuration;
import com.allavio.devin.router.Router;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import app.config.AppConfig;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.util.AppPrefs;
import app.util.LogUtils2;
import app.util.SensorsTracker;
import app.util.ServiceChatManager;

import com.allavio.android.app.base.db.BusinessTableDefine;

import device.DeviceIdUtils;

import event.ShareEvent;

public class BaseApplication extends BasicApplication implements Thread.UncaughtExceptionHandler, ShareCallBackProvider, SqlCallBackProvider {

    /**
     * Holds whichever handler was the default before initAllApplication installed this object in
     * its place.
     */
    protected  Thread.UncaughtExceptionHandler mDefaultHandler;
    /**
     * Null until initAllApplication sets it, so getMyContext and the SDK init methods that read it
     * depend on that having run.
     */
    public static Context context;
    public static BaseApplication current_application;
    public static BaseApplication getInstance(){
        if (current_application == null) {
            current_application = new BaseApplication();
        }
        return  current_application;
    }

    public static Context getMyContext(){
        return  context;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // Debug mode is on and seven module names are registered; initialize runs before the
        // addRouter calls that follow.
        Configuration configuration = new Configuration.Builde()
                .setDebuggable(true)
                .registerModules("app","order","home","user","base","goods","opgc")
                .builde();
        Router.initialize(configuration);

        // Each call binds one path string to the activity class it opens; every path here uses the
        // app prefix, which is among the registered modules.
        Router.addRouter("app/add_petFirst", AddPetMainActivity.class);
        Router.addRouter("app/time_album",TimePhotoAlbumActivity.class);
        Router.addRouter("app/cuteBookVideo", VideoDetailsActivity.class);
        Router.addRouter("app/search_list", ComprehensiveSearchActivity.class);
        Router.addRouter("app/addEvaluation", AddEvaluateActivity.class);
        Router.addRouter("app/goods_comments", ActivityGoodsDetialReply.class);
        Router.addRouter("app/goods_asks", ActivityGoodsDetialAsk.class);
        Router.addRouter("app/service_evaluation", com.allavio.android.app.activity.index.reply.ActivityIndexReply.class);
        Router.addRouter("app/brand_homepage", ActivityBrandDetial.class);
        Router.addRouter("app/xnChat", ActivityMessagesCenter.class);
        Router.addRouter("app/my_balance", ActivityMyBalance.class);
        Router.addRouter("app/wuliu", ActivityFollowOrder.class);
        Router.addRouter("app/my_paper", ActivityMyCode.class);
        Router.addRouter("app/giftbag", ActivityFreePackage.class);
        Router.addRouter("app/my_prop", com.allavio.android.app.activity.myepet.mypackage.ActivityPackageMain.class);
        Router.addRouter("app/friend_funds", com.allavio.android.app.activity.myepet.jijin.ActivityJijinMain.class);
        Router.addRouter("app/exchange", com.allavio.android.app.activity.myepet.myreturn.ActivityMyreturnApply.class);
        Router.addRouter("app/rep_return", com.allavio.android.app.activity.myepet.myreturn.records.ActivityMyreturnRecords.class);
        Router.addRouter("app/user_center_setting", ActivitySetting.class);
        Router.addRouter("app/sales", com.allavio.android.app.activity.sale.ActivitySalesMain.class);
        Router.addRouter("app/lowprice", com.allavio.android.app.activity.sale.ActivityTotalChange.class);
        Router.addRouter("app/clear_ware", com.allavio.android.app.activity.sale.clear.ActivityClearDepot.class);
        Router.addRouter("app/news_goods", com.allavio.android.app.activity.sale.news.ActivityNewsGoodsType.class);
        Router.addRouter("app/rankHeat", com.allavio.android.app.activity.rank.ActivityRankingHeateListInside.class);
        Router.addRouter("app/one_key", com.allavio.android.app.activity.index.onekey.ActivityOnekey.class);
        Router.addRouter("app/bind_email", ActivityBindEmail.class);

        // Stored before initAllApplication runs, so during it current_application already holds
        // this instance.
        current_application=this;

        initAllApplication();

    }

    /*------------------------------------app的集合ABC.信息---------------------------------------------*/

    public  void  initAllApplication(){

        // Data collection through JCollectionAuth starts switched off; initJPush switches it on
        // when inItSDK runs.
        JCollectionAuth.setAuth(getApplicationContext(),false);

        //初始化CrashHandler
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // From here on, an uncaught exception on any thread is routed to uncaughtException.
        Thread.setDefaultUncaughtExceptionHandler(this);
        BaseApplication.context = getApplicationContext();
        // ACCESS_VERSION_NAME is a static reached through this class and is set again on every
        // start.
        BaseApplication.ACCESS_VERSION_NAME="4.75";
        //关闭所有的Activity
        AppConfig.destroyActivities();
        //初始化数据库【ABC需要】
        SqlLiteHelper.getIntance(BaseApplication.getMyContext());

        // Both values come from AppPrefs under the keys defPlaceId and defPlaceName; the id goes
        // through setDefPlaceId while the name is assigned to the field directly.
        setDefPlaceId(AppPrefs.getInstance().getStringDate("defPlaceId"));
        defPlaceName = AppPrefs.getInstance().getStringDate("defPlaceName");

        android.os.StrictMode.VmPolicy.Builder builder = new android.os.StrictMode.VmPolicy.Builder();
        android.os.StrictMode.setVmPolicy(builder.build());

        builder.detectFileUriExposure();

    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
        // by the time onCreate uses them.
        MultiDex.install(this);
        fixTimeoutException();
    }

    private void  fixTimeoutException(){
        // Acts only on devices whose brand equals oppo, ignoring case, and whose API level is
        // below 24 (Nougat); elsewhere the method does nothing.
        if(Build.BRAND.equalsIgnoreCase("oppo")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                try {
                    // Fetches the FinalizerWatchdogDaemon singleton by reflection and calls stop
                    // on it, a method declared on its superclass; that watchdog is what ends the
                    // process with a TimeoutException when a finalize call runs too long.
                    Class clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

                    Method method = clazz.getSuperclass().getDeclaredMethod("stop");
                    method.setAccessible(true);

                    Field field = clazz.getDeclaredField("INSTANCE");
                    field.setAccessible(true);

                    Object obj = field.get(null);

                    method.invoke(obj);

                } catch (Exception e) {
                    // A missing class, missing member or access failure on the device is printed,
                    // and startup goes on.
                    e.printStackTrace();
                }
            }
        }
    }


    private void initCrash(){
        // The last argument, false, turns off the crash reporter's debug mode.
        CrashReport.initCrashReport(getApplicationContext(),"YOUR_BUGLY_APP_ID",false);
    }

    private void initJPush(){
        //极光收集数据
        JCollectionAuth.setAuth(context,true);
        //极光推送 + 一键登录 init
        JPushInterface.init(this);
        // Push and the verification SDK are initialized only after the collection switch above is
        // turned on.
        JVerificationInterface.init(context);
        JVerificationInterface.setDebugMode(false);
        // Location use by the verification SDK is switched off; its debug mode above is off while
        // push debug mode below is on.
        JVerificationInterface.setLocationEanable(this,false);

        JPushInterface.setDebugMode(true);

        LogUtils2.logInfo("------JCollectionAuth.setAuth;---true");

        LogUtils2.logInfo("------CustomerUtil.getInstance(this).init();---");


        ServiceChatManager.getInstance(this).init();
    }

    private void initMap(){
        //百度地图
        SDKInitializer.setAgreePrivacy(this,true);
        LocationClient.setAgreePrivacy(true);
        try {
            // Privacy consent for map and location is given before initialize; a
            // BaiduMapSDKException thrown here is printed and startup continues.
            SDKInitializer.initialize(this);
        } catch (BaiduMapSDKException e) {
            e.printStackTrace();
        }
    }
    //初始化渠道
    private void initChannel(){
        try {
            // If reading the channel throws, the name falls back to storefront; whatever the
            // reader returns without throwing is kept as is.
            AppConfig.channelName = ChannelReaderUtil.getChannel(getApplicationContext());
        } catch (Exception e) {
            AppConfig.channelName="storefront";
        }
        LogUtils2.logInfo("渠道名称："+AppConfig.channelName);

    }

    private void initSensors(){
        // Tracking starts before the device ids are read; any exception while reading or logging
        // them is printed, so resetLoginIfNeeded below still runs.
        SensorsTracker.getInstance().init(BaseApplication.this);
        try {
            String devivceIMEI = DeviceIdUtils.getDeviceId(context);
            Log.d(BasicApplication.class.getSimpleName(),"DevivceIMEI:"+devivceIMEI);
            String IMEI = DeviceIdUtils.getImei(context);
            Log.d(BasicApplication.class.getSimpleName(),"IMEI:"+IMEI);
            if (!"unknow".equals(devivceIMEI)) {
                TextUtils.isEmpty(devivceIMEI);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * 检查神策是否需要重新登录
         */
        SensorsTracker.getInstance().resetLoginIfNeeded(BaseApplication.this);

    }

    /**
     * Starts the third-party SDKs in a fixed order: chat service, channel, push, map, crash
     * report, then Sensors, so the channel name is set before any later SDK starts.
     */
    public void inItSDK(){

        LogUtils.d("------------inItSDK-----------");



        ServiceChatManager.getInstance(this).init();//系统是小能初始化了哦，

        initChannel();

        initJPush();//推送

        initMap();

        initCrash();

        initSensors();
    }

    /*------------------------------------app的集合ABC.信息---------------------------------------------*/

    /**
     * app 捕获异常
     * @param thread
     * @param ex
     */
    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable ex) {
        // startedApp is cleared first; exitSystem clears it again after the activities are closed.
        startedApp = false;
        formatErrorMessageByThrowable(ex);

        // 退出程序
        SqlLiteHelper.getIntance(getApplicationContext()).getDatabase().close();
        this.exitSystem();
        // After the database is closed and exitSystem has run, System.exit(0) ends the process, so
        // nothing after this handler runs.
        System.exit(0);
    }

    /**
     * 系统退出
     */
    public void exitSystem() {
        AppPrefs.getInstance().setSystemState(false);
        MyActivityManager.getInstance().closeAll();
        // pushData and startedApp are statics reached through the class, so these resets apply to
        // every user of them, not just this instance.
        BaseApplication.pushData.clear();
        BaseApplication.startedApp = false;//退出关闭app;
    }

    /*------------------------------------app的集合ABC.信息---------------------------------------------*/

    /**
     * 对异常错误信息进行格式化相关信息
     *
     * @param ex
     */
    protected void formatErrorMessageByThrowable(Throwable ex) {
        // re is never changed here, so the final text always starts with [false]. Example: for a
        // crash at millis t whose exception has one cause c, the result is [false][t] followed by
        // the trace of the exception, the trace of c again, then the device info.
        boolean re = false;
        String concat = "[" + System.currentTimeMillis() + "]";
        try {

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);

            // The exception's own trace already lists its causes; this loop appends each cause's
            // full trace again, walking the chain until getCause returns null.
            Throwable cause = ex.getCause();
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
            concat += sw.toString();
        } catch (Exception e) {
            // If building the trace fails, a fixed note replaces it and the device info is still
            // appended.
            concat += "错误日志读取失败";
        }
        // 拼接上相关的设备参数
        concat += DeviceIdUtils.getDeviceInfo();
        concat = "[" + re + "]" + concat;
        // The text is logged locally before the upload, which receives Build.DEVICE as its code.
        LogUtils2.logError(concat);
        // 发送错误日志
        this.httpPostError(concat, Build.DEVICE);

    }

    /**
     * 返回上下文
     *
     * @return
     */
    public Context getContext() {
        // Returns the application context, the same object the static context field holds once
        // initAllApplication has run.
        return getApplicationContext();
    }
    /**
     * 把错误消息发送给服务器
     *
     * @param error
     * @param code
     */
    protected void httpPostError(final String error, final String code) {
        // The upload runs on a new thread, keeping network work off the crashing thread, which may
        // be the main one.
        new Thread(() -> AppConfig.sendErrorLog(BaseApplication.this, error, code)).start();
    }

    /**
     * 提供了APP全局分享的回调簿用于获取分享的结果
     * @return
     */
    @Override
    public ShareCallBack providerShareCallBack() {
        // Each call makes a new callback; success becomes the string true or false inside a
        // ShareEvent posted on the bus.
        return new ShareCallBack() {
            @Override
            public void callBack(boolean success) {
                BusProvider.getInstance().post(new ShareEvent(success ? Boolean.TRUE.toString():Boolean.FALSE.toString()));
            }
        };
    }

    /**
     * 初始化SQL回调
     * @return
     */
    @Override
    public SqlInitListener providerSqlCallBack() {
        return new SqlInitListener(){

            @Override
            public void onCreate(SQLiteDatabase sqLiteDatabase) {
                // On first creation of the database, runs the business table statements and then
                // the cookie table statement, in list order.
                ArrayList<String> temp = BusinessTableDefine.getCreateTableSql();
                //增加自定义Cookie表
                final String cookieInfoTables = "create table epetmall_cookieInfo(cookie_id integer primary key autoincrement,cookie_key text,cookie_value text,cookie_domain text) ";
                temp.add(cookieInfoTables);
                for(String sql :temp){
                    sqLiteDatabase.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
                ArrayList<String> temp = BusinessTableDefine.getTablesName();
                //添加Cookie表
                temp.add("epetmall_cookieInfo");
                for(String  sql:temp){
                    // The versions are not compared: every business table and epetmall_cookieInfo
                    // is dropped, and IF EXISTS keeps a table that is missing on the device from
                    // raising an error.
                    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+sql);
                }
            }
        };
    }
}
