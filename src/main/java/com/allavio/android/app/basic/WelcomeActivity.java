/*
 * Shows a splash screen that fades in, sets up screen size and config managers, then requests the
 * initial app data. When that request finishes, finalMethrod either sends a one-time install
 * report or goes straight to the jump into MainActivity. The jump runs 100 ms later and copies the
 * "gutou" and "pushvalue" extras so MainActivity can route them. A shared-preference flag under
 * the key "install" records a successful install report, and isCanIntent stops a delayed jump once
 * the splash is destroyed.
 */
package com.allavio.android.app.basic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.ui.BaseActivity;
import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.ModeResult;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.manager.AppConfigManager;
import com.allavio.android.app.manager.car.data.CarDataLoader;
import com.allavio.android.app.manager.config.loader.ConfigLoader;
import com.allavio.android.app.manager.data.init.DataInitializer;
import com.allavio.android.app.util.DeviceInfo;
import com.allavio.android.app.util.AppLog;

import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity
{
    /**
     * 初始化数据的代码
     */
    private final int INIT_APPLICATION_DATA = 0;

    /**
     * 发送统计信息的代码
     */
    private final int POST_INSTAL_CODE      = 1;

    /**
     * Cleared in onDestroy so a pending delayed jump does not start MainActivity after the splash
     * is gone.
     */
    boolean isCanIntent = true;
    //-------------------------------------------------------------发送统计信息-----------------------------------------------------------------
    /**
     * 是否需要首先安装程序的结果<br/>
     * 此处做一个SharepPerferences的key名
     */
    private final String isFirInstall = "install";

    /**
     * 发送统计信息
     */
    private boolean PostInstall()
    {
        // Returns true once the request is sent; any exception while reading device info, such as
        // trim on a null value, returns false so the caller enters the main screen at once.
        try
        {

            String duuid         = DeviceInfo.getDeviceId(WelcomeActivity.this);
            String systemversion = DeviceInfo.getSystemVersion();
            String type          = DeviceInfo.getDeviceType();
            httpPostInstall(duuid.trim(), systemversion, type.trim());
            return true;
        } catch (Exception e)
        {
        }
        AppLog.log("发送安装统计出错");
        return false;
    }

    private void httpPostInstall(String duuid, String systemversion,
                                 String type)
    {
        AfinalHttpUtil    http         = new AfinalHttpUtil(WelcomeActivity.this, true);
        onPostResult webResult = new onPostResult()
        {
            @Override
            public void dealResult(ModeResult result, String emsg, JSONObject data)
            {
                CheckResult(result, POST_INSTAL_CODE, emsg, data);
            }
        };
        http.setPostResult(webResult);
        http.addPara("duuid", duuid.toString());
        http.addPara("system_version", systemversion.toString());
        http.addPara("device_type", type.toString());
        http.Post("appmall/version.html?do=install");
    }
    //-------------------------------------------------------------发送统计信息-----------------------------------------------------------------

    //-------------------------------------------------------------跳转到主界面-----------------------------------------------------------------
    final void JXFromParame()
    {
        // Both extras are copied so MainActivity.initGo can route the launch.
        Intent intent = new Intent(this, MainActivity.class);
        try
        {
            intent.putExtra("gutou", this.getIntent().getStringExtra("gutou"));
        } catch (Exception e1)
        {
            intent.putExtra("gutou", "");
        }
        try
        {
            intent.putExtra("pushvalue", this.getIntent().getStringExtra("pushvalue"));
        } catch (Exception e)
        {
            intent.putExtra("pushvalue", "");
        }
        // finish removes the splash from the back stack once the main screen is started.
        intentAnimal(intent);
        finish();
    }

    private void intoMain(int time)
    {
        CloseFullScreen();
        //直接开始进入主界面
        Handler handler = new Handler();
        // The Handler posts on the current thread's looper, so the jump runs 100 ms later on the
        // UI thread.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (isCanIntent)
                {
                    JXFromParame();
                }
            }
        }, time);
    }
    //-------------------------------------------------------------跳转到主界面-----------------------------------------------------------------

    //--------------------------------------------------初始化界面和服务器的数据------------------------------------------------------------------
    @Override
    protected void ResultSucceed(JSONObject data, int requestCode,
                                 Object... Ps)
    {
        switch (requestCode)
        {
            case INIT_APPLICATION_DATA:
                AppConfigManager.getInstance().setInfo(data);
                break;
            case POST_INSTAL_CODE:
                // Set only on a successful report, so a launch whose report fails sends it again
                // next time.
                getShareperferences().putBoolearnDate(isFirInstall, true);
                break;
        }
    }

    @Override
    protected void finalMethrod(ModeResult result, int requestCode, JSONObject data,
                                Object... Ps)
    {
        super.finalMethrod(result, requestCode, data, Ps);
        switch (requestCode)
        {
            case INIT_APPLICATION_DATA:
            {
                //判断是否需要统计
                boolean isFilFinish = getShareperferences().getBoolearnDate(isFirInstall, false);
                // Three paths: already reported leads to the main screen now; a sent report waits
                // for the POST_INSTAL_CODE case below; a report that could not be sent leads to
                // the main screen now.
                if (isFilFinish)
                {
                    AppLog.log("已经发送过安装统计");
                    intoMain(100);
                } else
                {
                    //直接和服务器交互统计数据并进入
                    if (!PostInstall())
                    {
                        intoMain(100);
                    }
                }
            }
            break;
            case POST_INSTAL_CODE:
            {
                intoMain(100);
            }
        }
    }

    @Override
    public void httpInitData()
    {
        final AfinalHttpUtil    http         = new AfinalHttpUtil(this, false);
        final onPostResult webResult = new onPostResult()
        {

            @Override
            public void dealResult(ModeResult result, String emsg, JSONObject data)
            {
                CheckResult(result, INIT_APPLICATION_DATA, emsg, data);
            }
        };
        http.setPostResult(webResult);
        http.Post("appmall/main.html?do=IndexPets");
    }

    @Override
    public void initViews()
    {
        // Resets the flag for each new splash instance.
        super.initViews();
        isCanIntent = true;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        SystemConfig.setScreenSize(dm.widthPixels, dm.heightPixels);
        //确保配置管理器已创建
        AppConfigManager.getInstance();
        //数据初始化
        DataInitializer.init();
        //加载配置
        ConfigLoader.load();
        //加载车
        CarDataLoader.load();

    }
    //--------------------------------------------------初始化界面和服务器的数据------------------------------------------------------------------

    //--------------------------------------生命周期------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_layout);
        View weicome_img = findViewById(R.id.weicome_img);
        Animation ainMation = AnimationUtils.loadAnimation(WelcomeActivity.this,
                R.anim.weicome_apha_animal);
        weicome_img.startAnimation(ainMation);
        initViews();
        // initViews runs first so the managers exist before the reply is stored through
        // AppConfigManager.setInfo.
        httpInitData();
    }

    @Override
    protected void onDestroy()
    {
        // Cleared before the base teardown so any runnable still pending sees false.
        isCanIntent = false;
        super.onDestroy();
    }

    //--------------------------------------生命周期------------------------------------------------------
}
