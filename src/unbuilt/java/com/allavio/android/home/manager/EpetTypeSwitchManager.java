/*
 * Switches epetType and applies the matching skin once c.b reports success through its
 * OnPostResultListener. The success callback picks one of three skins: a stored theme file, the
 * bundled default copied out of assets, or the skin library's built-in default theme. It then
 * updates c.g and c.k and posts an EpetTypeChangeEvent. State is shared through the lazily created
 * singleton and the static fields of c.
 */
package com.allavio.android.home.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.seldato.skin.manager.config.SkinConfig;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.b.c;
import com.allavio.android.app.base.h.d.a;
import com.allavio.android.app.base.h.p;
import com.allavio.android.app.base.h.s;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.imageloader.xutils.FileUtil;
import com.allavio.android.home.otto.EpetTypeChangeEvent;

import java.io.File;

import org.json.JSONObject;

public class EpetTypeSwitchManager {

    private static EpetTypeSwitchManager EpetTypeSwitchManagerInstance;
    private static Object synchronizedLock = new Object();

    /**
     * The check is repeated inside the lock, so two threads that both pass the first null check
     * still create only one instance.
     */
    public static EpetTypeSwitchManager getInstance() {
        if (EpetTypeSwitchManagerInstance == null) {
            synchronized (synchronizedLock) {
                if (EpetTypeSwitchManagerInstance == null) {
                    EpetTypeSwitchManagerInstance = new EpetTypeSwitchManager();
                }
            }
        }
        return EpetTypeSwitchManagerInstance;
    }

    /**
     * Skin and c fields change only in ResultSucceed. Every other callback is empty, so a failure
     * leaves everything as it was.
     */
    public void switchEpetType(final Context context, final String epetType) {
        c.b(0, context, epetType, new OnPostResultListener() {

            @Override
            public void ResultSucceed(JSONObject object, int mode, Object... params) {
                c.l = true;
                // This tests c.g before it is overwritten below. For "dog" with the default skin
                // active, the new type's bundled skin is loaded. Otherwise switchLineSkin looks
                // for a theme file.
                if (c.g.equals("dog")) {
                    if (SkinConfig.isDefaultSkin(context)) {
                        String skinPath = getDefaultSkinPath(context, epetType);
                        SkinManager.startSkin(context, skinPath);
                    } else {
                        switchLineSkin(context, epetType);

                    }
                } else {
                    // 获取自定义皮肤的路径
                    String defaultSkinPath = SkinConfig.getCustomSkinPath(context);
                    //  通过查找默认皮肤的路径来判断当前的皮肤是自定义的还是默认的

                    if (defaultSkinPath.equals(s.a(context, c.g))) {
                        // 是默认的
                        if ("dog".equals(epetType)) {
                            // Moving to "dog" from the old type's default skin restores the
                            // library's default theme instead of loading a file.
                            cn.seldato.skin.manager.loader.SkinManager.getInstance().restoreDefaultTheme();

                        } else {
                            String skinPath = getDefaultSkinPath(context, epetType);
                            SkinManager.startSkin(context, skinPath);
                        }
                    } else {
                        switchLineSkin(context, epetType);
                    }
                }

                // Logs the old and new values together, for example "cat_dog" for a switch from
                // cat to dog. It must run before c.g is reassigned.
                a.d(context, "页面切换", c.g + "_" + epetType);
                // c.g is set before the event is posted, so anything that reads c.g on receipt
                // sees the new value.
                c.g = epetType;
                epetTypeSwitch(epetType);
                BusProvider.getInstance().post(new EpetTypeChangeEvent(true));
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

    /**
     * Returns the s.a path for the type and makes sure a non-empty file exists there. The first
     * time for a type, when no "skin415" plus type flag is stored, the existing file is deleted
     * and the flag is set to "true", which forces a fresh copy from assets. After that, the file
     * is copied only if it is missing or empty.
     */
    private String getDefaultSkinPath(Context context, String epetType) {
        String skinPath = s.a(context, epetType);
        String skin415 = p.a().getStringDate("skin415" + epetType);
        if (TextUtils.isEmpty(skin415)) {
            FileUtil.delFile(skinPath);
            p.a().putStringDate("skin415" + epetType, "true");
        }
        if (!EpetDefaultSkinUtils.isFindEpetSkinFile(skinPath)) {
            EpetDefaultSkinUtils.copyDefualtSkinToSd(context, s.b(context, epetType), epetType);
        }
        return skinPath;
    }

    private void switchLineSkin(Context context, String epetType) {
        // Looks up the theme file from the stored "theme_name" and the type. If that file is
        // absent, "dog" falls back to the built-in theme and other types fall back to the bundled
        // skin.
        File themeFile = SkinUpdate.themeFile(context, p.a().getStringDate("theme_name"), epetType);
        if (!themeFile.exists()) {
            if ("dog".equals(epetType)) {
                cn.seldato.skin.manager.loader.SkinManager.getInstance().restoreDefaultTheme();

            } else {
                SkinManager.startSkin(context, getDefaultSkinPath(context, epetType));

            }
        } else {
            SkinManager.startSkin(context, themeFile.getAbsolutePath());

        }
    }

    /**
     * Sets c.k to a label for each known type. Any other value, including null, leaves c.k
     * unchanged.
     */
    private static void epetTypeSwitch(String epetType) {
        if ("cat".equals(epetType)) {
            c.k = "猫站";
        } else if ("dog".equals(epetType)) {
            c.k = "狗站";
        } else if ("fish".equals(epetType)) {
            c.k = "水族站";
        }
    }
}
