/*
 * Loads skin resources from the app's bundled assets, prefixing every lookup with the current skin
 * folder that ShareperferencesUitl reports. Images are decoded straight from an asset stream. Text
 * values, colours and sizes come from that folder's res.properties, which getString reads afresh
 * on each call, so a change of current path takes effect on the next lookup. getInstance returns a
 * lazily created shared object bound to the application context's AssetManager.
 */
package com.allavio.android.app.base.utils.skin;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.allavio.android.app.base.basic.BasicApplication;
import com.allavio.android.app.base.utils.ShareperferencesUitl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MyAssetManager {
    public static MyAssetManager instance;
    /**
     * Decoded bitmaps keyed by asset path; the soft references let the collector reclaim them
     * under memory pressure.
     */
    private final Map<String, SoftReference<Bitmap>> bmps = new HashMap();
    protected AssetManager assetManager;

    public MyAssetManager() {
        this.assetManager = BasicApplication.getMyContext().getAssets();
    }

    public AssetManager getAssets() {
        return this.assetManager;
    }

    public static synchronized MyAssetManager getInstance() {
        MyAssetManager myAssetManager;
        synchronized (MyAssetManager.class) {
            if (instance == null) {
                instance = new MyAssetManager();
            }
            myAssetManager = instance;
        }
        return myAssetManager;
    }

    public Bitmap getSkinBitmap(String name) {
        return getBitmap(getAbsolutionPath(name));
    }

    public String getMainThemeColor() {
        return getString("main_theme_color");
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for text it cannot parse.
     */
    public int getMainThemeColor_int() {
        return Color.parseColor(getMainThemeColor());
    }

    /**
     * Float.parseFloat throws NumberFormatException for a non-numeric value: "14" gives 14.0f,
     * while "14sp" fails.
     */
    public float getTextSize(String skey) {
        return Float.parseFloat(getString(skey));
    }

    public String getBitmapPath(String name) {
        return "assets://" + ShareperferencesUitl.getInstance().getCurrentPath() + name;
    }

    public String getAbsolutionPath(String name) {
        return ShareperferencesUitl.getInstance().getCurrentPath() + name;
    }

    /**
     * Returns null when the asset cannot be opened or BitmapFactory cannot decode it; the stream
     * is closed in every case.
     */
    public final Bitmap getBitmap(String bmName) {
        Bitmap bmp = null;
        InputStream in = null;
        try {
            in = getAssets().open(bmName);
            bmp = BitmapFactory.decodeStream(in);
            bmps.put(bmName, new SoftReference(bmp));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bmp;
    }

    public String getString(String skey) {
        // Re-reads the file on each call; no properties are cached.
        Properties pp = getProperties(ShareperferencesUitl.getInstance().getCurrentPath() + "res.properties");
        return pp.getProperty(skey);
    }

    /**
     * Returns null if the file cannot be opened. If loading fails after opening, the partly filled
     * Properties object is returned instead.
     */
    public Properties getProperties(String skey) {
        Properties propertie = null;
        InputStream in = null;
        try {
            in = getAssets().open(skey);
            if (in != null) {
                propertie = new Properties();
                propertie.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return propertie;
    }
}
