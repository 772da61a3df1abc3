/*
 * Maps shop page URLs to other environment hosts according to SwitchConfig flags, and tells
 * whether a URL's host belongs to one of the site's own domains.
 */
package app.util;

import android.net.Uri;

import app.config.SwitchConfig;

public class UrlEnvUtils {
    public static String switchHost(String url) {
        // The first matching branch wins, and only an http prefix is matched. With both flags on,
        // a wap URL goes to dev, while a sale URL goes to the wap host, because for sale URLs the
        // promo check comes before the seller check.
        if (SwitchConfig.getInstance().isSellerAllowed()
                && url.startsWith("http://wap.shopsite.example")) {
            //切换到开发环境
            url = url.replace("http://wap.shopsite.example", "http://wap.dev.shopsite.example");
        } else if (SwitchConfig.getInstance().isPromoAllowed()
                && url.startsWith("http://wap.shopsite.example")) {
            //切换到发布环境
            url = url.replace("http://wap.shopsite.example", "http://release.wap.shopsite.example");
        } else if (SwitchConfig.getInstance().isPromoAllowed()
                && url.startsWith("http://sale.shopsite.example")) {
            //切换到wap域名
            url = url.replace("http://sale.shopsite.example", "http://wap.shopsite.example");
        } else if (SwitchConfig.getInstance().isSellerAllowed()
                && url.startsWith("http://sale.shopsite.example")) {
            //切换到开发环境
            url = url.replace("http://sale.shopsite.example", "http://sale.dev.shopsite.example");
        }
        return url;
    }

    /**
     * 是否本站网页（本站域名下的页面）：只有本站网页可经JS接口取原生Cookie、调原生方法
     */
    public static boolean isOwnPage(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        // The host must equal a listed domain or end with a dot followed by one. A null URL or a
        // URL without a host gives false.
        return host != null && host.matches("(.+\\.)?(allavio\\.com|epetht\\.com|shop\\.example|store\\.example|shopsite\\.example|mall\\.example|overseas-shop\\.example)");
    }
}
