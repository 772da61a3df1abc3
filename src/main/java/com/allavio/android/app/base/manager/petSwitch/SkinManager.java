/*
 * Applies a skin at startup or on request through the library's skin loader. load reuses the saved
 * custom skin path when that file exists; otherwise it restores the built-in theme for dog, or
 * copies and starts the asset default for other types.
 */
package com.allavio.android.app.base.manager.petSwitch;

import android.content.Context;

import cn.seldato.skin.manager.config.SkinConfig;
import cn.seldato.skin.manager.listener.ILoaderListener;

import app.config.AppConfig;
import app.util.LogUtils2;
import app.util.SkinPathUtils;

import java.io.File;

public class SkinManager {
	private static String getDefaultSkinPath(Context context, String type) {
		String defualtSkinPath = SkinPathUtils.getDefaultSkinFilePath(context, type);
		// Unlike the switch manager's version, no one-time delete happens here, so an existing
		// non-empty file is reused as it is.
		if(!EpetDefaultSkinUtils.isFindEpetSkinFile(defualtSkinPath)){
			EpetDefaultSkinUtils.copyDefualtSkinToSd(context, SkinPathUtils.getDefaultSkinDir(context, type) , type);
		}
		return defualtSkinPath;
	}

    public static void load(Context context) {
        String currentSkinPath = SkinConfig.getCustomSkinPath(context);
        if (!new File(currentSkinPath).exists()) {
	        if (AppConfig.epetType.equals("dog")) {
                cn.seldato.skin.manager.loader.SkinManager.getInstance().restoreDefaultTheme();
            } else {
                startSkin(context, getDefaultSkinPath(context, AppConfig.epetType));
            }
        } else {
            // No listener is passed, so the result of this load is not observed.
            cn.seldato.skin.manager.loader.SkinManager.getInstance().load(currentSkinPath, null);
        }

    }

	public static void startSkin(Context context, String currentSkinPath) {
		final File file = new File(currentSkinPath);
		// For a missing path the problem is logged and nothing is loaded; the loader callbacks
		// below do nothing either.
		if (!file.exists()) {
			LogUtils2.log("请检查" + currentSkinPath + "是否存在");
			return;
		}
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
}
