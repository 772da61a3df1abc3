/*
 * Switches the app between pet sites by asking the server to switch the type. Only on success does
 * it update the shared AppConfig type fields and site name, save the choice, post an
 * EpetTypeChangeEvent on the bus and record a tracking click, so a failed request leaves all of
 * this unchanged. It also holds the default-skin logic for a type: a one-time refresh of the
 * copied default skin, a copy from assets when the file is missing or empty, and a choice between
 * a downloaded theme, the built-in theme for dog and the asset default for other types.
 */
package com.allavio.android.app.base.manager.petSwitch;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.EpetTypeChangeEvent;
import com.allavio.android.app.imageloader.xutils.FileUtil;

import app.config.AppConfig;
import app.util.AppPrefs;
import app.util.SensorsTracker;
import app.util.SkinPathUtils;

import java.io.File;

import org.json.JSONObject;

public class EpetTypeSwitchManager {

	/**
	 * Created lazily by getInstance, with a second null check under synchronizedLock.
	 */
	private  static EpetTypeSwitchManager instance;
	private static Object synchronizedLock = new Object();

	/**
	 * Types other than cat, dog and fish leave AppConfig.siteName as it was.
	 */
	private static void epetTypeSwitch(String type) {
		if ("cat".equals(type)) {
			AppConfig.siteName = "猫站";
		} else if ("dog".equals(type)) {
			AppConfig.siteName = "狗站";
		} else if ("fish".equals(type)) {
			AppConfig.siteName = "水族站";
		}
	}

	/**
	 * 切换类型
	 */
	public void switchEpetType(Context context, String type) {
		switchEpetType(context, type, "");
	}

	private String getDefaultSkinPath(Context context, String type) {

		String defualtSkinPath = SkinPathUtils.getDefaultSkinFilePath(context, type);
		// The "skin435" + type flag is empty only until the first call for that type; that call
		// deletes the old default skin once and sets the flag to "true", so the check below copies
		// a fresh one from assets.
		if (TextUtils.isEmpty(AppPrefs.getInstance().getStringDate("skin435" + type))) {
			FileUtil.delFile(defualtSkinPath);
			AppPrefs.getInstance().putStringDate("skin435" + type, "true");
		}
		if(!EpetDefaultSkinUtils.isFindEpetSkinFile(defualtSkinPath)){
			EpetDefaultSkinUtils.copyDefualtSkinToSd(context, SkinPathUtils.getDefaultSkinDir(context, type),type);
		}
		// The path is returned even when the copy failed; SkinManager.startSkin logs a missing
		// file and loads nothing.
		return defualtSkinPath;
	}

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

	private void switchLineSkin(Context context, String type) {
		// The downloaded theme is looked up by the saved theme_name inside this type's folder.
		File selectedSkinFile = SkinUpdate.themeFile(context, AppPrefs.getInstance().getStringDate("theme_name"), type);
		if (!selectedSkinFile.exists()) {
			// 切换默认皮肤
			if ("dog".equals(type)) {// 选中狗皮肤则加载默认皮肤
				// Dog uses the loader library's built-in theme instead of an asset copy.
				cn.seldato.skin.manager.loader.SkinManager.getInstance().restoreDefaultTheme();
			} else {
				// The unqualified SkinManager is this package's class, which checks that the file
				// exists before loading it.
				SkinManager.startSkin(context, getDefaultSkinPath(context, type));
			}
		} else {
			// 切换下载皮肤
			SkinManager.startSkin(context, selectedSkinFile.getAbsolutePath());
		}
	}

	public void switchEpetType(Context context, String type, String addUrl) {
		AppConfig.requestSwitchType(0, context, type, addUrl, new OnPostResultListener() {
			@Override
			public void ResultSucceed(JSONObject result, int isMsg, Object... values) {
				AppConfig.typeSwitched = true;
				// One chained assignment sets petType and epetType to the new type before the site
				// name is derived from it.
				epetTypeSwitch(AppConfig.epetType = AppConfig.petType = type);
				AppPrefs.getInstance().putStringDate("current_kind_name",type);
				BusProvider.getInstance().post(new EpetTypeChangeEvent(true));
				// Any type other than dog or fish is tracked with the cat-site label.
				SensorsTracker.getInstance().trackClick("猫狗站切换", "dog".equals(type) ? "切换到狗站" : "fish".equals(type) ? "切换到水族站" : "切换到猫站",
						MyActivityManager.getInstance().getCurrentActivityAcTitle(), "", "", "");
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
}
