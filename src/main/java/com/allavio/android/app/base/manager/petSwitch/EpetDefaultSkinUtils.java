/*
 * Copies a site type's bundled skin from the app assets into a folder on storage, and tests
 * whether a skin file is there with content; the skin-switching code calls the test first and
 * copies only when the test fails.
 */
package com.allavio.android.app.base.manager.petSwitch;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.util.FileStorageUtils;

public class EpetDefaultSkinUtils {
	/**
	 * 拷贝默认皮肤到SD卡
	 */
	public static void copyDefualtSkinToSd(Context context, String selectedThemeFloder, String type) {
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			File dir = new File(selectedThemeFloder);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			File skinFile = new File(selectedThemeFloder, "newskin.skin");
			if (!skinFile.exists()) {
				skinFile.createNewFile();
			}
			fos = new FileOutputStream(skinFile);
			// 得到资源中的newskin.skin文件的数据流
			is = context.getAssets().open("skin/skin_" + type + "/newskin.skin");
			byte[] buffer = new byte[1024];
			int len = -1;
			while ((len = is.read(buffer)) > 0) {
				// 写数据
				fos.write(buffer, 0, len);
			}
		} catch (Exception e) {
			// Any failure is printed and swallowed, so callers learn of it only through
			// isFindEpetSkinFile.
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.flush();
					fos.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
			}

		}
	}

	public static boolean isFindEpetSkinFile(String skinFilePath) {
		boolean found = false;
		boolean exists = false;
		try {
			File file = new File(skinFilePath);
			exists = file.exists();
			// The result is true only for a non-zero size; if the check throws, it falls back to
			// whether the file exists.
			if (FileStorageUtils.fileSize(file) != 0) {
				found = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			found = exists;
		}
		return found;
	}
}
