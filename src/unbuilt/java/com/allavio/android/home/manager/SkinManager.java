/*
 * Loads skin files through the seldato skin library's SkinManager. startSkin loads a given file
 * once it is known to exist. load uses the saved custom skin path, or falls back by c.g: the
 * library's default theme for "dog", or the bundled asset skin for other values.
 */
package com.allavio.android.home.manager;

import android.content.Context;

import cn.seldato.skin.manager.config.SkinConfig;
import cn.seldato.skin.manager.listener.ILoaderListener;

import com.allavio.android.app.base.b.c;
import com.allavio.android.app.base.h.i;
import com.allavio.android.app.base.h.s;

import java.io.File;

public class SkinManager {
    public static void startSkin(Context context, String filePath) {
        File file = new File(filePath);
        // The File is never null after new, so only the exists() check matters. A missing path is
        // passed to i.a and the method returns, so the current skin stays.
        if (file == null || !file.exists()) {
            i.a("请检查" + filePath + "是否存在");
            return;
        }

        // The listener callbacks are empty, so the caller learns nothing about whether the load
        // failed.
        cn.seldato.skin.manager.loader.SkinManager.getInstance().load(file.getAbsolutePath(), new ILoaderListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed() {

            }
        });


    }

    public static void load(Context context) {

        String customSkinPath = SkinConfig.getCustomSkinPath(context);
        File file = new File(customSkinPath);
        if (!file.exists()) {
            if (c.g.equals("dog")) {
                cn.seldato.skin.manager.loader.SkinManager.getInstance().restoreDefaultTheme();

            } else {
                String skinPath = getDefaultSkinPath(context, c.g);
                SkinManager.startSkin(context, skinPath);
            }
        } else {
            cn.seldato.skin.manager.loader.SkinManager.getInstance().load(customSkinPath, null);

        }
    }


    /**
     * Unlike the helper in EpetTypeSwitchManager, this one never deletes an existing file. It
     * copies from assets only when the file is missing or empty.
     */
    private static String getDefaultSkinPath(Context context, String epetType) {
        String skinPath = s.a(context, epetType);
        if (!EpetDefaultSkinUtils.isFindEpetSkinFile(skinPath)) {
            EpetDefaultSkinUtils.copyDefualtSkinToSd(context, s.b(context, epetType), epetType);

        }
        return skinPath;
    }


}
