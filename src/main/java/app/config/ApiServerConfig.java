/*
 * Wraps EntityUrlMode, which is built from a request mode and a url, and exposes its url through
 * getBaseUrl and its CDN check through isCdnMode. The static fields hold address heads inherited
 * from EntityUrlMode so that callers can read them through this class.
 */
package app.config;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.http.url.EntityUrlMode;

/**
 * 接口地址：按请求模式（正常、开发、CDN、预发布、https、香港）拼出完整地址
 */
public class ApiServerConfig extends EntityUrlMode {

    /** 香港站的各个地址头 */
    public static String mainApiUrl = url_hk_head_http;
    public static String fallbackApiUrl = url_hk_head_https;
    public static String cacheApiUrl = url_hk_cdn_http;
    public static String cacheApiUrlBackup = url_hk_cdn_https;
    public static String hkApiUrl = url_hk_head_dev;
    public static String hkRootUrl = url_hk_head_sx;
    public static String wapUrl = url_hk_wap;

    public ApiServerConfig(int mode, @NonNull String url) {
        super(mode, url);
    }

    @NonNull
    public String getBaseUrl() {
        return getUrl();
    }

    public boolean isCdnMode() {
        return isCDN();
    }
}
