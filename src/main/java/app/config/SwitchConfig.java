/*
 * Holds, in one shared instance, the switches from the app-init response and the admin environment
 * toggles. parseConfig updates only the keys that are present: webPay and httpsEnabled stay in
 * memory, while epethk and the admin flag live only in AppPrefs.
 */
package app.config;

import org.json.JSONObject;

import app.util.AppPrefs;

/**
 * 服务器下发的开关（app初始化接口 index.switch）及管理员的环境开关
 */
public class SwitchConfig {

    private static SwitchConfig instance;

    /** 管理员使用开发环境 / 预发布环境 */
    private boolean useDevServer = false;
    private boolean useReleaseServer = false;
    private boolean webPay = false;
    private boolean httpsEnabled = false;

    /**
     * Created lazily under the class lock, so concurrent first calls still get one instance.
     */
    public static synchronized SwitchConfig getInstance() {
        if (instance == null) {
            instance = new SwitchConfig();
        }
        return instance;
    }

    private SwitchConfig() {
    }

    /** 缺少的键保持原值 */
    public void parseConfig(JSONObject data) {
        if (data == null) {
            return;
        }
        if (data.has("pay")) {
            // Any pay value other than web, including an empty one, switches web pay off.
            webPay = "web".equals(data.optString("pay"));
        }
        if (data.has("https")) {
            httpsEnabled = data.optInt("https") == 1;
        }
        if (data.has("epethk")) {
            // Persisted rather than kept in a field, so the value outlives the process.
            AppPrefs.getInstance().putBoolearnDate("epethk", data.optInt("epethk") == 1);
        }
    }

    public boolean isAdmin() {
        return AppPrefs.getInstance().getBoolearnDate("admin", false);
    }

    public void setAdmin(boolean admin) {
        AppPrefs.getInstance().putBoolearnDate("admin", admin);
    }

    /** 开发环境只对管理员生效 */
    public boolean isSellerAllowed() {
        return isAdmin() && useDevServer;
    }

    /** 预发布环境只对管理员生效 */
    public boolean isPromoAllowed() {
        return isAdmin() && useReleaseServer;
    }

    public boolean isHttpsEnabled() {
        return httpsEnabled;
    }

    public boolean isWebMode() {
        return webPay;
    }
}
