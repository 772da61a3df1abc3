/*
 * Builds file paths for skin themes under the app directory from FileUtil.getDir, in the form <app
 * dir>/theme/<skin>/<type>. Each path method starts from a fresh StringBuffer returned by appDir,
 * so appending in one call never affects another.
 */
package com.allavio.android.app.base.utils;

import android.content.Context;

import cn.seldato.skin.manager.config.SkinConfig;

import java.io.File;

/**
 * 描述: 皮肤管理－－－》默认路径管理
 */

public class ThemeUtil {

    public final static String THEME_DIR = "theme";

    /**
     * 应用主目录
     *
     * @param context
     * @return
     */
    public static StringBuffer appDir(Context context) {
        // Nothing is appended after the absolute path, so each caller adds File.separator before
        // its next segment.
        String dirString = com.allavio.android.app.imageloader.xutils.FileUtil.getDir(context).getAbsolutePath();
        StringBuffer sb = new StringBuffer();
        sb.append(dirString);
        return sb;
    }

    /**
     * 获取到皮肤文件目录
     *
     * @param context
     * @param skinName
     * @param epetType
     * @return
     */
    public static String getThemeSkinPath(Context context, String skinName, String epetType) {
        return appDir(context).append(File.separator)
                .append(THEME_DIR)
                .append(File.separator)
                .append(skinName)
                .append(File.separator)
                .append(epetType).toString();
    }

    /**
     * 获取到默认的皮肤目录
     *
     * @return
     */
    public static String getThemeEpetDefaultSkinPath(Context context, String epetType) {
        appDir(context);
        // The result comes from SkinConfig rather than from the theme directory built by the other
        // methods here.
        return SkinConfig.getDefaltEpetTypeSkinPath(context, epetType);
    }

    /**
     * 下载后的默认路径
     * <p>
     * theme/default/以下
     *
     * @return
     */
    public static String getThemeDefaultSkinDirPath(Context context, String epetType) {
        // Same layout as getThemeSkinPath with the skin name fixed to "default", e.g. <app
        // dir>/theme/default/<type>.
        return appDir(context).append(File.separator)
                .append(THEME_DIR)
                .append(File.separator)
                .append("default")
                .append(File.separator)
                .append(epetType).toString();
    }

    /**
     * 路径theme/
     *
     * @return
     */
    public static String getThemeDir(Context context) {
        return appDir(context).append(File.separator)
                .append(THEME_DIR).toString();
    }


}
