/*
 * Stores the active skin path in the skin_config SharedPreferences, where DEFALT_SKIN means no
 * external skin, and builds the path of each site's bundled skin file.
 */
package cn.seldato.skin.manager.config;

import android.content.Context;

import java.io.File;

import cn.seldato.skin.manager.util.SkinUtils;

/**
 * 当前使用的皮肤包路径（默认皮肤时为 DEFALT_SKIN）及各站点默认皮肤包的位置
 */
public class SkinConfig {

    public static final String PREF_NAME = "skin_config";
    public static final String KEY_CUSTOM_SKIN_PATH = "custom_skin_path";
    public static final String DEFALT_SKIN = "skin_default";
    public static final String SKIN_FILE_NAME = "newskin.skin";

    public static String getCustomSkinPath(Context context) {
        // Returns DEFALT_SKIN when nothing has been saved, so a fresh install counts as using the
        // default skin.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(KEY_CUSTOM_SKIN_PATH, DEFALT_SKIN);
    }

    public static void saveSkinPath(Context context, String path) {
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so an
        // immediate read sees the new path.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_CUSTOM_SKIN_PATH, path).apply();
    }

    public static boolean isDefaultSkin(Context context) {
        return DEFALT_SKIN.equals(getCustomSkinPath(context));
    }

    /** 站点默认皮肤包：<应用目录>/theme/default/<站点>/newskin.skin */
    public static String getDefaltEpetTypeSkinPath(Context context, String epetType) {
        // For epetType cat this yields <app dir>/theme/default/cat/newskin.skin, with the platform
        // separator between the parts.
        return SkinUtils.appDir(context).append(File.separator).append("theme")
                .append(File.separator).append("default")
                .append(File.separator).append(epetType)
                .append(File.separator).append(SKIN_FILE_NAME).toString();
    }
}
