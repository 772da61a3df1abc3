/*
 * Fetches the server's skin configuration and applies it. checkSkinPakage requests the config and
 * hands its "skin" object to initSkin, which saves the theme name and URL in preferences and then
 * either switches to the default skin or calls downloadSkin. downloadSkin asks for storage
 * permissions. downThemeFile then reuses an unpacked theme file or downloads the archive, unZip
 * extracts it into the theme folder, and switchTheme starts the resulting newskin.skin. The
 * "theme_name" and "theme_url" preferences carry the choice between these steps, and
 * AppConfig.epetType picks the per-type theme folder. While closeSkin is true, checkSkinPakage,
 * downloadSkin, initSkin and switchDefaultSkin return at once.
 */
package com.allavio.android.app.base.manager.petSwitch;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.seldato.skin.manager.config.SkinConfig;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.api.http.xutils.http.ResponseInfo;
import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;
import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.ZipUtils;
import com.allavio.android.app.imageloader.xutils.FileUtil;
import com.allavio.android.app.permission.MPermissionUtils;

import app.config.AppConfig;
import app.web.OnActivityAlertListener;
import app.util.AppPrefs;
import app.util.LogUtils2;
import app.util.PermissionHelper;
import app.util.SkinPathUtils;

import java.io.File;

import org.json.JSONObject;

public class SkinUpdate {

    //皮肤关闭
    private static boolean closeSkin = true;

    public static void checkSkinPakage(final Activity context, final OnActivityAlertListener activityAlertInterface) {
        if (closeSkin) return;
        AppConfig.requestSkinConfig(0, context, "1,2", new OnPostResultListener() {

            @Override
            public void ResultSucceed(JSONObject result, int isMsg, Object... values) {

                // A response without a "skin" key is ignored.
                if (!result.has("skin")) {
                    return;
                }
                JSONObject skinObj = result.optJSONObject("skin");
                initSkin(context, skinObj, activityAlertInterface);
            }

            @Override
            public void ResultFailed(int type, String result, Object... values) {
            }

            @Override
            public void ResultFinal(int isMsg, Object... values) {

            }

            @Override
            public void resultOtherMode(JSONObject result, int rsultType, Object... obj) {
            }

            @Override
            public void resultFirst(int requestCode, Object... values) {

            }

            @Override
            public void onHttpLoading(int requestCode, long total, long current, boolean isUploading, Object... values) {
            }
        });
    }

    /**
     * 下载主题文件 业务逻辑:
     * 1: 本地检查是否存在此文件
     * 2: 1如果存在展示
     * 3.如果不存在下载
     * 4：下载完成进行解压缩
     * 5：解压缩完毕展示
     */
    private static void downThemeFile(final Context context, String themeName, String themeUrl) {
        // The download is skipped when the unpacked theme file already exists in the current
        // type's folder.
        File filex = themeFile(context, themeName, AppConfig.epetType);
        if (!filex.exists()) {
            XHttpUtils util = new XHttpUtils(0, context);
            // The name part keeps the slash found by lastIndexOf, so for a URL ending in /blue.zip
            // the archive is saved as the theme dir + "//blue.zip".
            util.downloadFile(themeUrl, SkinPathUtils.getThemeDir(context) + "/" + themeUrl.substring(themeUrl.lastIndexOf("/")),
                    new RequestCallBack<File>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onLoading(long total, long current,
                                              boolean isUploading) {

                        }

                        @Override
                        public void onSuccess(ResponseInfo<File> responseInfo) {
                            String localThemPath = responseInfo.result.getPath();
                            // Unpacking and applying happen only on success; a failed download
                            // keeps the current skin.
                            unZip(context, localThemPath);
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {

                        }
                    });
        } else {
            String templatePath = filex.getPath();
            String currentSkinPath = SkinConfig.getCustomSkinPath(context);
            // The skin is not restarted when it is already the current custom skin.
            if (!TextUtils.isEmpty(templatePath) && !templatePath.equals(currentSkinPath)) {
                SkinManager.startSkin(context, templatePath);
            }
        }
    }

    public static void downloadSkin(final Activity context, final boolean isDefaultDownLoadSkin) {
        if (closeSkin) return;
        String themeName = AppPrefs.getInstance().getStringDate("theme_name");
        final String themeUrl = AppPrefs.getInstance().getStringDate("theme_url");
        // Both saved values are needed; initSkin stores them before it calls here.
        if (!TextUtils.isEmpty(themeName) && !TextUtils.isEmpty(themeUrl)) {
            //先检查权限没权限先申请权限
            PermissionHelper.requestPermissions(context, 0, new String[]{
                            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                    },
                    new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // If permission is denied, nothing is downloaded.
                            downThemeFile(context, themeName, themeUrl);
                        }

                        @Override
                        public void onPermissionDenied() {
                        }
                    });
        }
    }

    /**
     * 初始化皮肤
     */
    public static void initSkin(final Activity activity, final JSONObject skinObj, final OnActivityAlertListener activityAlertListener) {
        if (closeSkin) return;
        try {
            // getString throws when "theme" is missing, and the catch below then also skips the
            // activity alert.
            String themeJsonStr = skinObj.getString("theme");

            if (!TextUtils.isEmpty(themeJsonStr)) {
                // The theme value is itself a JSON string, parsed with fastjson to read theme_name
                // and theme_url.
                com.alibaba.fastjson.JSONObject themeSkinJsonObject = JSON.parseObject(themeJsonStr);
                String themeName = themeSkinJsonObject.getString("theme_name");
                //保存主题名
                AppPrefs.getInstance().putStringDate("theme_name", themeName);
                // A "default" or empty name selects the type's default skin; without write
                // permission this is only logged and no skin is switched.
                if ("default".equals(themeName) || TextUtils.isEmpty(themeName)) {
                    //先查询权限
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        LogUtils2.log("没得权限");
                    } else {//默认切换
                        switchDefaultSkin(activity, AppConfig.epetType);
                    }
                } else {
                    AppPrefs.getInstance().putStringDate("theme_name", themeName);
                    final String themeUrl = themeSkinJsonObject.getString("theme_url");
                    AppPrefs.getInstance().putStringDate("theme_url", themeUrl);
                    // With an empty URL no download is started.
                    if (!TextUtils.isEmpty(themeUrl)) {
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            LogUtils2.log("没得权限");
                        } else {//第一次不默认安装
                            // downloadSkin reads the name and URL back from the preferences saved
                            // just above.
                            downloadSkin(activity, false);
                        }
                    }
                }
            }
            // The alert is read after either theme branch; a missing "activity_alert" throws, and
            // the listener is then not called.
            String activityAlert = skinObj.getString("activity_alert");
           if(activityAlertListener!=null){
               activityAlertListener.onLoadActivityAlert(activityAlert);
           }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void switchDefaultSkin(Context context, String type) {
        if (closeSkin) return;

        // The dog test reads AppConfig.epetType; the only caller passes that same value as type,
        // so both agree.
        if (AppConfig.epetType.equals("dog")) {
            cn.seldato.skin.manager.loader.SkinManager.getInstance().restoreDefaultTheme();
        } else {
            String defaultSkinPath = SkinPathUtils.getDefaultSkinFilePath(context, type);
            // This is the same one-time refresh as in the switch manager: the first call for each
            // type deletes the old default file.
            if (TextUtils.isEmpty(AppPrefs.getInstance().getStringDate("skin435" + type))) {
                FileUtil.delFile(defaultSkinPath);
                AppPrefs.getInstance().putStringDate("skin435" + type, "true");
            }
            // The skin is started only right after a copy; a default file that is already present
            // is not started here.
            if (!EpetDefaultSkinUtils.isFindEpetSkinFile(defaultSkinPath)) {
                EpetDefaultSkinUtils.copyDefualtSkinToSd(context, SkinPathUtils.getDefaultSkinDir(context, type), type);
                SkinManager.startSkin(context, defaultSkinPath);
            }
        }
    }

    public static void switchTheme(Context context, String themeName, String sitePath) {
        File file = themeFile(context, themeName, sitePath);
        if (file.exists()) {
            SkinManager.startSkin(context, file.getAbsolutePath());
        }

    }

    public static File themeFile(Context context, String themeName, String sitePath) {
        // This gives newskin.skin inside SkinPathUtils' theme path for the name and type;
        // downThemeFile and the type switch use it to tell whether a theme is already unpacked.
        return new File(SkinPathUtils.getThemePath(context, themeName, sitePath), "newskin.skin");
    }


    /**
     * 解压下载文件
     */
    private static void unZip(Context context, String path) {
        try {
            LogUtils2.log("解压开始");
            // If unpacking throws, the exception is printed and the theme is not switched.
            ZipUtils.unzip(path, SkinPathUtils.getThemeDir(context));
            LogUtils2.log("解压完成");
            String themeName = AppPrefs.getInstance().getStringDate("theme_name");
            // The application context is used instead of the passed one, and the theme name is
            // read again from preferences.
            switchTheme(BasicApplication.getMyContext(), themeName, AppConfig.epetType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
