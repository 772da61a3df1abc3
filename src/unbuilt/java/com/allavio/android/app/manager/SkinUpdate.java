/*
 * Checks the server for a skin update and applies it: checkSkinPakage hands any "skin" object from
 * a successful result to initSkin, which saves the theme name and URL through p.a() and then
 * either restores a default skin or calls downloadSkin. downloadSkin reads those saved values
 * back, so initSkin must store them first. A missing skin file is downloaded, unzipped by unZip
 * and applied through switchTheme, while an existing one is applied directly unless it is already
 * the custom skin in use. The "activity_alert" string from the same object goes to the caller's c
 * callback.
 */
package com.allavio.android.app.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.seldato.skin.manager.config.SkinConfig;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.api.http.xutils.http.ResponseInfo;
import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;
import com.allavio.android.app.base.e.c;
import com.allavio.android.app.base.h.i;
import com.allavio.android.app.base.h.p;
import com.allavio.android.app.base.h.s;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.g.c_2;
import com.allavio.android.app.g.o;
import com.allavio.android.app.imageloader.xutils.FileUtil;

import java.io.File;

import org.json.JSONObject;

public class SkinUpdate {
    
    public static void checkSkinPakage(final Activity context, final c activityAlertInterface){

        com.allavio.android.app.base.b.c.a(0, context,
                "1,2", new OnPostResultListener() {
                    @Override
                    public void ResultSucceed(JSONObject jsonObject, int mode, Object... parmas) {
                        // Only a successful result with a "skin" key does anything; failure and
                        // the other callbacks are left empty.
                        if (jsonObject.has("skin")){
                            JSONObject skinObject = jsonObject.optJSONObject("skin");
                            initSkin(context,skinObject,activityAlertInterface);
                        }else{
                            return;
                        }
                    }

                    @Override
                    public void ResultFailed(int mode, String message, Object... parmas) {

                    }

                    @Override
                    public void ResultFinal(int mode, Object... parmas) {

                    }

                    @Override
                    public void resultOtherMode(JSONObject jsonObject, int mode, Object... parmas) {

                    }

                    @Override
                    public void onHttpLoading(int mode, long count, long current, boolean isUpload, Object... parmas) {

                    }

                    @Override
                    public void resultFirst(int mode, Object... parmas) {

                    }
                });
    }

    public static void  initSkin(final Activity context,JSONObject skinObject,c activityAlertInterface) {

        // getString throws when "theme" is missing, so theme handling sits in its own try and a
        // failure there still lets the activity alert below run.
        try {
        String themeJson = skinObject.getString("theme");
        //主题切换
        if (!TextUtils.isEmpty(themeJson)) {

            com.alibaba.fastjson.JSONObject themesJsonObject = JSON.parseObject(themeJson);
            //首先获取到主题名
            String themeName = themesJsonObject.getString("theme_name");

            p.a().putStringDate("theme_name", themeName);

            //当为default或者为空时，需要判断出当前站点切换到默认皮肤
            if ("default".equals(themeName) || TextUtils.isEmpty(themeName)) {
                // Writing the skin to storage needs WRITE_EXTERNAL_STORAGE; without it the step is
                // only logged and nothing is switched.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    i.a("没得权限");
                } else {
                    switchDefaultSkin(context, com.allavio.android.app.base.b.c.g);
                }
            } else {
                p.a().putStringDate("theme_name", themeName);
                String themeUrl = themesJsonObject.getString("theme_url");
                // Both values are stored before downloadSkin runs because it reads them back from
                // p.a() instead of taking parameters.
                p.a().putStringDate("theme_url", themeUrl);
                //根据主题获取皮肤文件下载地址
                if (!TextUtils.isEmpty(themeUrl)) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        i.a("没得权限");
                    } else {
                        downloadSkin(context);
                    }
                }
            }
        }
        } catch (Exception E) {
            E.printStackTrace();
        }
        //获取活动弹窗
        try {
        String activityAlert = skinObject.getString("activity_alert");
        // A missing "activity_alert" key throws before this check, so the callback runs only when
        // the key exists and a callback was given.
        if (activityAlertInterface != null) {
            activityAlertInterface.onLoadActivityAlert(activityAlert);
        }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    private static void switchDefaultSkin(Context context, String epetType) {
        // The branch tests com.allavio.android.app.base.b.c.g, not the epetType argument; "dog"
        // restores the library's built-in default theme.
        if (com.allavio.android.app.base.b.c.g.equals("dog")) {
            cn.seldato.skin.manager.loader.SkinManager.getInstance().restoreDefaultTheme();
        } else {
            String defaultSkinPath = s.a(context, epetType);
            // The "skin1"+epetType flag makes the file at defaultSkinPath get deleted only once
            // per type; after the flag is set to "true" later calls keep the file.
            if (TextUtils.isEmpty(p.a().getStringDate("skin1" + epetType))) {
                FileUtil.delFile(defaultSkinPath);
                p.a().putStringDate("skin1" + epetType, "true");
            }
            // The file is rebuilt from s.b(context, epetType) and applied only when c_2.a reports
            // false for the path.
            if (!c_2.a(defaultSkinPath)) {
                c_2.a(context, s.b(context, epetType), epetType);
                com.allavio.android.app.manager.SkinManager.startSkin(context, defaultSkinPath);
            }
        }
    }

    private static void unZip(Context context,String downloadPath){
        try {
            i.a( "解压开始");
            o.a(downloadPath, s.b(context));
            i.a( "解压完成");
            String themeName =  p.a().getStringDate("theme_name");
            // The theme name comes from storage, so it is the name saved by initSkin before the
            // download began; the application context is used because this runs from the download
            // callback.
            switchTheme(BaseApplication.getMyContext(),themeName, com.allavio.android.app.base.b.c.g);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static File themeFile(Context context, String themeName, String epetType) {
        // Each theme and type pair has one expected file named "newskin.skin" under the directory
        // from s.a.
        File themeFile = new File(s.a(context, themeName, epetType), "newskin.skin");
        return themeFile;
    }

    public static void switchTheme(Context context, String themeName, String epetType) {
        File themeFile = themeFile(context, themeName, epetType);
        // A missing file is skipped without an error, so a failed unzip leaves the current skin in
        // place.
        if (themeFile.exists()) {
            //皮肤切换
            SkinManager.startSkin(context, themeFile.getAbsolutePath());
        }
    }

    public static void downloadSkin(final Activity context) {
        String theme_name = p.a().getStringDate("theme_name");
        String theme_url = p.a().getStringDate("theme_url");
        // Either value missing means initSkin never stored a theme, so there is nothing to fetch.
        if (TextUtils.isEmpty(theme_name) || TextUtils.isEmpty(theme_url)) {
            return;
        }
        File themeFile = themeFile(context, theme_name, com.allavio.android.app.base.b.c.g);
        if (!themeFile.exists()) {
            XHttpUtils httpUtils = new XHttpUtils(0,null);
            // The saved file name keeps the URL's last "/" segment with its slash, for example
            // ".../t/red.zip" gives s.b(context) + "//red.zip".
            httpUtils.downloadFile(theme_url, s.b(context)
                    + "/" + theme_url.substring(theme_url.lastIndexOf("/"), theme_url.length()), new RequestCallBack<File>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                }

                @Override
                public void onSuccess(ResponseInfo<File> responseInfo) {
                    // The downloaded archive is unzipped into s.b(context), where themeFile
                    // expects to find the extracted skin.
                    String downloadPath = responseInfo.result.getPath();
                    unZip(context,downloadPath);
                }

                @Override
                public void onFailure(HttpException error, String msg) {

                }
            });
        } else {
            String currentSkinPath = themeFile.getPath();
            String customSkinPath = SkinConfig.getCustomSkinPath(context);
            //已是当前使用的皮肤时不执行切换操作
            if (!TextUtils.isEmpty(currentSkinPath)&&(!currentSkinPath.equals(customSkinPath))){
                SkinManager.startSkin(context, currentSkinPath);
            }
        }
    }
}
