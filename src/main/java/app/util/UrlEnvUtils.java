package app.util;

import app.config.SwitchConfig;

public class UrlEnvUtils {
    public static String switchHost(String url) {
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
}
