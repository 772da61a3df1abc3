/*
 * Resolves an API path to an ApiServerConfig whose integer mode picks the server, based on feature
 * switches and a map of paths that are served from the CDN. loadCdnConfig fills cdnUrlMap and
 * cdnConfigMap from a JSON array and also stores the raw array in preferences under "cndUrlCache".
 * When the map is empty, resolveCdnUrl reloads it from that cache, or from defaultUrlCache if the
 * cache is empty. resolveByType falls through to resolveByMode, which falls through to
 * resolveCdnUrl, so an earlier check always takes precedence. One instance is shared through
 * getInstance, and its plain HashMaps have no locking.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.allavio.android.app.base.entity.cdn.CdnConfigEntity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.ApiServerConfig;
import app.config.AppConfig;
import app.config.SwitchConfig;

public class CdnUrlManager {
    @NonNull
    private final HashMap<String, String> cdnUrlMap;
    /**
     * Keyed by the same paths as cdnUrlMap; each value holds the entry's path and its
     * "field_name".
     */
    public final HashMap<String, CdnConfigEntity> cdnConfigMap;
    private String cdnCacheJson;
    private String defaultUrlCache;

    public static synchronized CdnUrlManager getInstance() {
        return CdnUrlManager.SingletonHolder.instance;
    }

    /**
     * Mode choice: a path in the CDN map gives 5 with HTTPS on and 3 with it off.
     * "/main.html?do=IndexPets" outside the map always gives 1. Any other path gives 6 with HTTPS
     * on and 1 with it off.
     */
    private ApiServerConfig buildUrlInfo(String url) {
        if (this.hasCdnUrls() && this.cdnUrlMap.containsKey(url)) {
            return SwitchConfig.getInstance().isHttpsEnabled() ? new ApiServerConfig(5, url) : new ApiServerConfig(3, url);
        } else {
            return "/main.html?do=IndexPets".equals(url)
                    ? new ApiServerConfig(1, url)
                    : (SwitchConfig.getInstance().isHttpsEnabled() ? new ApiServerConfig(6, url) : new ApiServerConfig(1, url));
        }
    }

    @NonNull
    public final ApiServerConfig resolveCdnUrl(@NonNull String url) {
        // The reload runs only while nothing is loaded. A parse failure is printed and leaves the
        // map empty, so the path then resolves as a non-CDN path.
        if (this.cdnUrlMap == null || this.cdnUrlMap.isEmpty()) {
            String cd_cn_all_url = AppPrefs.getInstance().getStringDate("cndUrlCache");

            try {
                if (TextUtils.isEmpty(cd_cn_all_url)) {
                    cd_cn_all_url = this.defaultUrlCache;
                }

                if (!TextUtils.isEmpty(cd_cn_all_url)) {
                    JSONArray array = new JSONArray(cd_cn_all_url);
                    this.loadCdnConfig(array);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return this.buildUrlInfo(url);
    }

    /**
     * The seller switch is checked before the promo switch, so when both are on the result is mode
     * 2.
     */
    public final ApiServerConfig resolveByMode(@NonNull String apiPath) {
        if (SwitchConfig.getInstance().isSellerAllowed()) {
            return new ApiServerConfig(2, apiPath);
        }

        return SwitchConfig.getInstance().isPromoAllowed()
                ? new ApiServerConfig(4, apiPath)
                : this.resolveCdnUrl(apiPath);
    }

    /**
     * A cacheType equal to AppConfig.regionCode forces mode 7, whatever the switches say.
     */
    public final ApiServerConfig resolveByType(@NonNull String apiPath, String cacheType) {
        return AppConfig.regionCode.equals(cacheType)
                ? new ApiServerConfig(7, apiPath)
                : this.resolveByMode(apiPath);
    }

    @NonNull
    public HashMap<String, String> getUrlMap() {
        // Returns the live map, which HkRuleMatcher.rewriteUrl reads to decide whether a path is
        // CDN-served.
        return this.cdnUrlMap;
    }

    public String getCacheJson() {
        return this.cdnCacheJson;
    }

    public boolean hasCdnUrls() {
        return !this.cdnUrlMap.isEmpty();
    }

    /**
     * The cache is written even for an empty array, but the maps are cleared only when the array
     * has items. An empty array therefore keeps the old mapping in memory while the stored cache
     * becomes "[]". For example, an item {"url":"/a","field_name":"x"} maps "/a" to the fixed CDN
     * base plus "/a". Items that are not objects, or that print as "{}", are skipped. A duplicate
     * url overwrites the earlier entry, and a missing url is stored under "".
     */
    public void loadCdnConfig(JSONArray jsonArray) {
        try {
            this.cdnCacheJson = jsonArray.toString();
            AppPrefs.getInstance().putStringDate("cndUrlCache", this.cdnCacheJson);
            if (!TextUtils.isEmpty(this.cdnCacheJson) && jsonArray.length() > 0) {
                this.cdnUrlMap.clear();
                this.cdnConfigMap.clear();

                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject item = jsonArray.optJSONObject(i);
                    if (item != null && !"{}".equals(item.toString())) {
                        String url = item.optString("url");
                        String fieldName = item.optString("field_name");
                        this.cdnUrlMap.put(url, "https://mallcdn.api.store.example/v3" + url);
                        this.cdnConfigMap.put(url, new CdnConfigEntity(url, fieldName));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CdnUrlManager() {
        this.cdnUrlMap = new HashMap();
        this.cdnConfigMap = new HashMap();
    }

    /**
     * Holder idiom: the JVM builds the instance once, on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final CdnUrlManager instance = new CdnUrlManager();
    }
}
