/*
 * Loads skins through one shared instance. init restores a saved skin package, and load reads a
 * package file into a separate Resources. getColor, getColorStateList and getDrawable look up each
 * app resource by name and type in that package and fall back to the app's own resource. Observers
 * registered with attach are told to reapply after each successful load and after
 * restoreDefaultTheme. init must run first, because context stays null until then and load fails
 * without it.
 */
package cn.seldato.skin.manager.loader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.seldato.skin.manager.config.SkinConfig;
import cn.seldato.skin.manager.listener.ILoaderListener;
import cn.seldato.skin.manager.util.L;

/**
 * 皮肤加载：从皮肤包（apk格式）读出资源，按资源名替换应用里同名的颜色和图片，并通知已登记的界面刷新
 */
public class SkinManager {

    /** 皮肤变化时需要重新着色的界面 */
    public interface SkinObserver {
        void onThemeUpdate();
    }

    private static SkinManager instance;

    private Context context;
    private Resources skinResources;
    private String skinPackageName;
    /**
     * Registered screens; attach ignores duplicates, and each screen stays in the list until
     * detach is called.
     */
    private final List<SkinObserver> observers = new ArrayList<>();

    public static synchronized SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    public void init(Context ctx) {
        context = ctx.getApplicationContext();
        String skinPath = SkinConfig.getCustomSkinPath(context);
        // A saved path whose file is gone is skipped, which leaves the default skin in place
        // without clearing the saved path.
        if (!SkinConfig.isDefaultSkin(context) && new File(skinPath).exists()) {
            load(skinPath, null);
        }
    }

    public boolean isExternalSkin() {
        return skinResources != null;
    }

    public void attach(SkinObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void detach(SkinObserver observer) {
        observers.remove(observer);
    }

    /** 加载皮肤包；文件不存在或不是有效皮肤包时回调 onFailed，当前皮肤不变 */
    public void load(String skinPath, ILoaderListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        Resources resources = null;
        String packageName = null;
        try {
            File file = new File(skinPath);
            if (context != null && file.exists()) {
                // getPackageArchiveInfo returns null for a file that is not a valid package, and
                // that leads to onFailed.
                PackageInfo info = context.getPackageManager().getPackageArchiveInfo(skinPath, PackageManager.GET_ACTIVITIES);
                if (info != null) {
                    AssetManager assets = AssetManager.class.newInstance();
                    // addAssetPath is reached by reflection so that a fresh AssetManager reads the
                    // package; the Resources built on it share the app's display metrics and
                    // configuration.
                    AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, skinPath);
                    Resources appResources = context.getResources();
                    resources = new Resources(assets, appResources.getDisplayMetrics(), appResources.getConfiguration());
                    packageName = info.packageName;
                }
            }
        } catch (Exception e) {
            L.e("skin load failed: " + e);
            resources = null;
        }
        // On any failure the current skin, the saved path and the observers stay untouched.
        if (resources == null) {
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        // The resources and the package name are set together before saving and notifying, so
        // observers resolve against the new package.
        skinResources = resources;
        skinPackageName = packageName;
        SkinConfig.saveSkinPath(context, skinPath);
        notifySkinUpdate();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        skinResources = null;
        skinPackageName = null;
        if (context != null) {
            SkinConfig.saveSkinPath(context, SkinConfig.DEFALT_SKIN);
        }
        notifySkinUpdate();
    }

    private void notifySkinUpdate() {
        // Iterates over a copy, so an observer may attach or detach during its callback.
        for (SkinObserver observer : new ArrayList<>(observers)) {
            observer.onThemeUpdate();
        }
    }

    /** 皮肤包里同名资源的id，没有时为0 */
    private int skinId(int resId) {
        if (skinResources == null || context == null) {
            return 0;
        }
        Resources app = context.getResources();
        // Matches by name and type: an app color named theme_red maps to the color named theme_red
        // in the skin package, and a missing name gives 0.
        return skinResources.getIdentifier(app.getResourceEntryName(resId), app.getResourceTypeName(resId), skinPackageName);
    }

    public int getColor(int resId) {
        int id = skinId(resId);
        // With no skin loaded, or no matching name, the app's own resource is returned.
        return id != 0 ? skinResources.getColor(id, null) : context.getResources().getColor(resId, null);
    }

    public ColorStateList getColorStateList(int resId) {
        int id = skinId(resId);
        return id != 0 ? skinResources.getColorStateList(id, null) : context.getResources().getColorStateList(resId, null);
    }

    public Drawable getDrawable(int resId) {
        int id = skinId(resId);
        return id != 0 ? skinResources.getDrawable(id, null) : context.getResources().getDrawable(resId, null);
    }
}
