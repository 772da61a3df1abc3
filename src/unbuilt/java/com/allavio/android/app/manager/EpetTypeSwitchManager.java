/*
 * Switches the page type. It sends the new type through c.b, and only on success chooses how to
 * apply a skin: restore the skin library's default theme for "dog", load a local default skin
 * file, or load a downloaded theme file if it exists. The choice depends on c.g, read before it is
 * overwritten, and on the skin configuration. Afterwards it logs the change, stores the new type
 * in c.g, sets the c.k label, posts a b event and sets c.l to true. The failure callbacks are
 * empty, so a failed request changes nothing.
 */
package com.allavio.android.app.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.seldato.skin.manager.config.SkinConfig;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.b.c;
import com.allavio.android.app.base.h.d.a;
import com.allavio.android.app.base.h.p;
import com.allavio.android.app.base.h.s;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.d.e.b;
import com.allavio.android.app.g.c_2;
import com.allavio.android.app.imageloader.xutils.FileUtil;

import java.io.File;

import org.json.JSONObject;

/**
 * 狗猫鱼页切换
 */
public class EpetTypeSwitchManager {

    /**
     * Created once under synchronizedLock; the outer null check skips locking after the first
     * creation.
     */
    private static EpetTypeSwitchManager instance;

    private static Object synchronizedLock = new Object();

    public static EpetTypeSwitchManager getInstance() {
        if (instance == null) {
            synchronized (synchronizedLock) {
                if (instance == null) {
                    instance = new EpetTypeSwitchManager();
                }
            }
        }

        return instance;
    }

    public void switchEpetType(final Context context, final String switchEpetType) {
        c.b(0, context, switchEpetType, new OnPostResultListener() {
            @Override
            public void ResultSucceed(JSONObject jsonObject, int mode, Object... parmas) {
                // c.g still holds the earlier value here, because it is overwritten only after the
                // skin has been chosen.
                if (c.g.equals("dog")) {
                    if (SkinConfig.isDefaultSkin(context)) {
                        SkinManager.startSkin(context, getDefaultSkinPath(context, switchEpetType));
                    } else {
                        switchLineSkin(context, switchEpetType);
                    }
                } else {
                    //当前用的是本站的默认皮肤
                    if (SkinConfig.getCustomSkinPath(context).equals(s.a(context, c.g))) {
                        if ("dog".equals(switchEpetType)) {
                            cn.seldato.skin.manager.loader.SkinManager.getInstance().restoreDefaultTheme();
                        } else {
                            SkinManager.startSkin(context, getDefaultSkinPath(context, switchEpetType));
                        }
                    } else {
                        switchLineSkin(context, switchEpetType);
                    }
                }
                // Logs the earlier and new values joined by "_", for example "dog_cat".
                a.d(context, "页面切换", c.g + "_" + switchEpetType);
                c.g = switchEpetType;
                // Runs after c.g is updated so the label matches the new type.
                EpetTypeSwitchManager.epetTypeSwitch(switchEpetType);

                BusProvider.getInstance().post(new b());
                c.l = true;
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

    //获取默认皮肤路径
    private String getDefaultSkinPath(Context context, String epetType) {
        // The first time a type is seen, its stored flag is empty, so any file at the path is
        // deleted and the flag set to "true". When c_2.a reports false for the path, c_2.a is then
        // called with s.b's value and the type.
        String defaultSkinPath = s.a(context, epetType);
        //首次执行时先删除默认文件
        if (TextUtils.isEmpty(p.a().getStringDate("skin" + epetType))) {
            FileUtil.delFile(defaultSkinPath);
            p.a().putStringDate("skin" + epetType, "true");
        }
        if (!c_2.a(defaultSkinPath)) {
            c_2.a(context, s.b(context, epetType), epetType);
        }
        return defaultSkinPath;
    }

    //线上皮肤处理
    private void switchLineSkin(Context context, String epetType) {
        // The theme file is located by the stored "theme_name" and the type; if it is missing, the
        // code falls back to the default theme for "dog" or the local default skin for other
        // types.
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

    private static void epetTypeSwitch(String epetType) {
        // Any type other than "cat", "dog" or "fish" leaves c.k unchanged.
        if ("cat".equals(epetType)) {
            c.k = "猫站";
        } else if ("dog".equals(epetType)) {
            c.k = "狗站";
        } else if ("fish".equals(epetType)) {
            c.k = "水族站";
        }
    }

}
