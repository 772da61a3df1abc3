/*
 * Static helpers that pass skin files to the skin library's loader. startSkin loads a path only
 * when the file exists and otherwise passes a message naming the path to i.a. load reapplies the
 * saved custom skin path, falling back, when that file is missing, to the library default for a
 * c.g of "dog" or to a local default skin file.
 */
package com.allavio.android.app.manager;

import android.content.Context;

import cn.seldato.skin.manager.config.SkinConfig;
import cn.seldato.skin.manager.listener.ILoaderListener;

import com.allavio.android.app.base.b.c;
import com.allavio.android.app.base.h.i;
import com.allavio.android.app.base.h.s;
import com.allavio.android.app.g.c_2;

import java.io.File;

/**
 * 皮肤切换做的管理类
 */

public class SkinManager {

    public static void startSkin(Context context, String skinPath) {
        File skinFile = new File(skinPath);
        if (skinFile!=null&&skinFile.exists()){
            // All loader callbacks are empty, so the outcome of loading is not observed.
            cn.seldato.skin.manager.loader.SkinManager.getInstance().load(skinFile.getAbsolutePath(), new ILoaderListener() {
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
        }else{
            i.a("请检查"+skinPath+"是否存在");
        }
    }


    public static void load(Context context) {
        String skinPath = SkinConfig.getCustomSkinPath(context);
        File skinFile = new File(skinPath);
        // Handles a missing saved skin file.
        if (!skinFile.exists()) {
            //判断当前使用的站点，如果是狗站直接中皮肤库里恢复默认皮肤，如果是其他站，加载默认皮肤
            if (c.g.equals("dog")){
                cn.seldato.skin.manager.loader.SkinManager.getInstance().restoreDefaultTheme();
            }else{
                startSkin(context, getDefaultSkinPath(context, c.g));
            }

        } else {
            // Passes a null listener, so no load progress is reported.
            cn.seldato.skin.manager.loader.SkinManager.getInstance().load(skinPath, null);
        }
    }

    //获取默认皮肤路径
    private static String getDefaultSkinPath(Context context, String epetType) {
        // Does not delete on first use, unlike the helper in EpetTypeSwitchManager, and passes the
        // destination path as c_2.a's third argument.
        String defaultSkinPath = s.a(context, epetType);
        if (!c_2.a(defaultSkinPath)) {
            c_2.a(context, s.b(context, epetType), defaultSkinPath);
        }
        return defaultSkinPath;
    }

}
