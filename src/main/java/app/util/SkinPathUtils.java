/*
 * Builds skin and theme directory paths under the app directory returned by FileUtil.getDir, or
 * asks SkinConfig for default skin file paths. getThemeRoot gives each caller a new buffer holding
 * that directory, and the theme methods append segments to it joined with File.separator.
 */
package app.util;

import android.content.Context;

import cn.seldato.skin.manager.config.SkinConfig;

import com.allavio.android.app.imageloader.xutils.FileUtil;

import java.io.File;

public class SkinPathUtils {
    public static StringBuffer getThemeRoot(Context context){
        String appPath=FileUtil.getDir(context).getAbsolutePath();
        StringBuffer stringBuffer=new StringBuffer();
        stringBuffer.append(appPath);
        return stringBuffer;
    }

    public static String getDefaultThemePath(Context context, String packageName) {
        StringBuffer stringBuffer=getThemeRoot(context);
        stringBuffer.append(File.separator);
        stringBuffer.append("theme");
        stringBuffer.append(File.separator);
        stringBuffer.append("default");
        stringBuffer.append(File.separator);
        // The result is <app dir>/theme/default/<packageName>.
        stringBuffer.append(packageName);
        return stringBuffer.toString();
    }

    public static String getThemeDir(Context context) {
        StringBuffer stringBuffer=getThemeRoot(context);
        stringBuffer.append(File.separator);
        stringBuffer.append("theme");
        return stringBuffer.toString();
    }

    public static String getDefaultSkinPath(Context context, String packageName) {
        StringBuffer stringBuffer=getThemeRoot(context);
        // The path comes only from SkinConfig, the same as in getDefaultSkinFilePath.
        return SkinConfig.getDefaltEpetTypeSkinPath(context,packageName);
    }
        //theme/dog/com.xxx
    public static String getThemePath(Context context, String themeDir, String packageName) {
        StringBuffer stringBuffer=getThemeRoot(context);
        stringBuffer.append(File.separator);
        stringBuffer.append("theme");
        stringBuffer.append(File.separator);
        stringBuffer.append(themeDir);
        stringBuffer.append(File.separator);
        stringBuffer.append(packageName);
        // Same layout as getDefaultThemePath, with themeDir in place of "default".
        return stringBuffer.toString();
    }

    public static String getDefaultSkinFilePath(Context context, String epetType) {
        return SkinConfig.getDefaltEpetTypeSkinPath(context, epetType);
    }

    public static String getDefaultSkinDir(Context context, String epetType) {
        // Returns the parent directory of SkinConfig's default skin file; File.getParent returns
        // null when the path has no parent segment.
        return new File(getDefaultSkinFilePath(context, epetType)).getParent();
    }

}
