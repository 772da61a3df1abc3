/*
 * Loads a skin setting through com.allavio.android.app.base.b.c.a and acts on the theme it names:
 * an empty or "default" theme name switches to the bundled default skin, and any other name leads
 * to downloading, unzipping and applying a remote skin package. After that, the "activity_alert"
 * value goes to the caller's interface. The steps share state only through the strings written
 * with p.a().putStringDate under "theme_name" and "theme_url". downloadSkin and unZip read those
 * strings back, so initSkin must store them before downloadSkin runs. Each skin branch does work
 * only when WRITE_EXTERNAL_STORAGE is granted; otherwise it calls i.a and stops.
 */
package com.allavio.android.home.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.seldato.skin.manager.config.SkinConfig;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.api.http.xutils.http.ResponseInfo;
import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;
import com.allavio.android.app.base.e.c;
import com.allavio.android.app.base.h.i;
import com.allavio.android.app.base.h.p;
import com.allavio.android.app.base.h.s;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.imageloader.xutils.FileUtil;
import com.allavio.android.home.independent.HomeApplication;
import com.allavio.android.home.utils.ZipUtils;

import java.io.File;

import org.json.JSONObject;

public class SkinUpdate {
    /**
     * Only the success callback does anything; a failed request, another result mode or progress
     * updates leave the current skin unchanged and report no alert.
     */
    public static void checkSkinPakage(final Activity context, final c activityAlertInterface) {

        com.allavio.android.app.base.b.c.a(0, context, "1,2", new OnPostResultListener() {

            @Override
            public void ResultSucceed(JSONObject object, int mode, Object... params) {
                // A response without "skin" ends here, so the activity alert is not delivered
                // either.
                if (!object.has("skin")) {
                    return;
                }
                JSONObject skinObject = object.optJSONObject("skin");
                initSkin(context, skinObject, activityAlertInterface);
            }

            @Override
            public void resultOtherMode(JSONObject object, int mode, Object... params) {

            }

            @Override
            public void ResultFinal(int mode, Object... params) {

            }

            @Override
            public void ResultFailed(int mode, String msg, Object... params) {

            }

            @Override
            public void resultFirst(int mode, Object... params) {

            }

            @Override
            public void onHttpLoading(int mode, long total, long current,
                                      boolean isUploading, Object... params) {


            }
        });
    }

    public static void initSkin(Activity activity, JSONObject skinObject, c activityAlertInterface) {
        try {
            // org.json's getString throws when "theme" is missing. The catch below swallows that
            // exception, so the alert step is skipped as well, and the same happens when fastjson
            // cannot parse the theme text.
            String theme = skinObject.getString("theme");
            if (!TextUtils.isEmpty(theme)) {
                com.alibaba.fastjson.JSONObject json = JSON.parseObject(theme);
                String themeName = json.getString("theme_name");
                // The name is stored before the branch, so an empty or "default" name also
                // replaces any earlier stored name.
                p.a().putStringDate("theme_name", themeName);

                // fastjson gives null for a missing "theme_name", and TextUtils.isEmpty treats
                // that like "default".
                if ("default".equals(themeName) || TextUtils.isEmpty(themeName)) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        i.a("没得权限");
                    } else {
                        switchDefaultSkin(activity, com.allavio.android.app.base.b.c.g);
                    }

                } else if (!TextUtils.isEmpty(themeName)) {
                    // This writes the same value already stored above.
                    p.a().putStringDate("theme_name", themeName);

                    String theme_url = json.getString("theme_url");
                    // The URL is stored even when empty; downloadSkin reads it back from storage
                    // rather than taking it as an argument.
                    p.a().putStringDate("theme_url", theme_url);
                    if (!TextUtils.isEmpty(theme_url)) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            i.a("没得权限");
                        } else {
                            downloadSkin(activity);
                        }
                    }
                }
            }
            // This runs whichever theme branch was taken. A missing "activity_alert" throws into
            // the catch, and a null interface skips the call.
            String activityAlert = skinObject.getString("activity_alert");
            if (activityAlertInterface != null) {
                activityAlertInterface.onLoadActivityAlert(activityAlert);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The "dog" test reads the static field directly. The only caller passes that same field, so
     * the field and epetType agree there.
     */
    private static void switchDefaultSkin(Context context, String epetType) {
        if (com.allavio.android.app.base.b.c.g.equals("dog")) {
            cn.seldato.skin.manager.loader.SkinManager.getInstance().restoreDefaultTheme();

        } else {
            String skinPath = s.a(context, epetType);
            // The key is "skin" plus the type; for a type "x" it is "skinx". An empty flag deletes
            // the file at skinPath once and then sets the flag to "true", so later calls keep the
            // file.
            String skin415 = p.a().getStringDate("skin" + epetType);
            if (TextUtils.isEmpty(skin415)) {
                FileUtil.delFile(skinPath);
                p.a().putStringDate("skin" + epetType, "true");
            }

            // A skin is started here only after copying a missing file; when the file already
            // exists, this method starts nothing.
            if (!EpetDefaultSkinUtils.isFindEpetSkinFile(skinPath)) {
                EpetDefaultSkinUtils.copyDefualtSkinToSd(context, s.b(context, epetType), epetType);
                SkinManager.startSkin(context, skinPath);
            }
        }
    }

    /**
     * switchTheme applies the result only if the archive unpacks a "newskin.skin" file at the path
     * themeFile computes for the stored name.
     */
    private static void unZip(Context context, String zipFile) {
        try {
            i.a("解压开始");
            ZipUtils.UnZipFolder(zipFile, s.b(context));
            i.a("解压完成");
            String themeName = p.a().getStringDate("theme_name");
            switchTheme(HomeApplication.getMyContext(), themeName, com.allavio.android.app.base.b.c.g);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * downloadSkin also uses this file's existence to decide whether a download is needed at all.
     */
    public static File themeFile(Context context, String themeName, String epetType) {
        String themePath = s.a(context, themeName, epetType);
        return new File(themePath, "newskin.skin");
    }


    public static void switchTheme(Context context, String themeName, String epetType) {
        File file = themeFile(context, themeName, epetType);
        if (file.exists()) {
            SkinManager.startSkin(context, file.getAbsolutePath());
        }
    }

    public static void downloadSkin(final Activity context) {
        String themeName = p.a().getStringDate("theme_name");
        String themeUrl = p.a().getStringDate("theme_url");
        // Both stored values must be non-empty; otherwise this returns without doing anything.
        if (TextUtils.isEmpty(themeName) || TextUtils.isEmpty(themeUrl)) {
            return;
        }
        File file = themeFile(context, themeName, com.allavio.android.app.base.b.c.g);
        if (!file.exists()) {
            XHttpUtils xHttpUtils = new XHttpUtils(0, null);
            // The substring keeps the leading slash. For "a/b/skin.zip" it gives "/skin.zip", so
            // the target ends in "//skin.zip". A URL with no "/" gives index -1, and substring
            // then throws.
            String splitStr = themeUrl.substring(themeUrl.lastIndexOf("/"), themeUrl.length());
            xHttpUtils.downloadFile(themeUrl, s.b(context) + "/" + splitStr,
                    new RequestCallBack<File>() {

                        @Override
                        public void onLoading(long total, long current,
                                              boolean isUploading) {

                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(ResponseInfo<File> responseInfo) {
                            // Only success leads to unZip; onFailure does nothing, and no skin
                            // change happens.
                            String zipFile = responseInfo.result.getPath();
                            unZip(context, zipFile);
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {

                        }
                    });
        } else {
            // An existing file is started unless its path equals the value from
            // SkinConfig.getCustomSkinPath.
            String themePath = file.getPath();
            String defaultSkinPath = SkinConfig.getCustomSkinPath(context);
            if (!TextUtils.isEmpty(themePath) && !themePath.equals(defaultSkinPath)) {
                SkinManager.startSkin(context, themePath);
            }

        }
    }
}
