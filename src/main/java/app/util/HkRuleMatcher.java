/*
 * Decides whether a request should be sent to alternative API hosts, and builds the rewritten URL.
 * Rules are JSON lists, each tied to a URL path, parsed with fastjson into rulesByUrl keyed by the
 * lower-cased path. Given no data, loadRules falls back to the "hk_rules" preference. rewriteUrl
 * is the entry point: it is gated by the boolean preference "epethk" and asks matchesRules whether
 * any request parameter fits a rule for the path. It then picks the host in the same switch order
 * as CdnUrlManager and consults that class's CDN map.
 */
package app.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.entity.EntityParamsInfo;
import com.allavio.android.app.base.entity.http.HkRuleInfoEntity;
import com.allavio.android.app.base.entity.http.HkRuleList;
import com.allavio.android.app.base.entity.http.HkRulePatternEntity;

import app.config.ApiServerConfig;
import app.config.AppConfig;
import app.config.SwitchConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HkRuleMatcher {
    /**
     * Null until loadRules runs. matchesRules loads it on demand.
     */
    private HashMap<String, HkRuleList> rulesByUrl;
    private static HkRuleMatcher instance;

    /**
     * Created on first use under the class lock.
     */
    public static synchronized HkRuleMatcher getInstance() {
        if (instance == null) {
            instance = new HkRuleMatcher();
        }
        return instance;
    }

    /**
     * True at once if any parameter is the AppConfig.paramKey/versionTag pair, even when no rules
     * exist. Otherwise at least one parameter must match an entry for the lower-cased path. Any
     * exception, such as a null url, yields false.
     */
    private boolean matchesRules(String url, List<EntityParamsInfo> params) {
        if (params == null || params.isEmpty()) {
            return false;
        }

        try {
            for (EntityParamsInfo param : params) {
                String key = param.getKey();
                String value = param.getValue();
                if (AppConfig.paramKey.equals(key) && AppConfig.versionTag.equals(value)) {
                    return true;
                }
            }

            // loadRules always assigns a fresh map before parsing, so rulesByUrl is non-null after
            // this point even if parsing then throws.
            if (rulesByUrl == null || rulesByUrl.isEmpty()) {
                String cachedRules = AppPrefs.getInstance().getStringDate("hk_rules");
                loadRules(cachedRules);
            }

            String normalizedUrl = url.toLowerCase();
            if (rulesByUrl.containsKey(normalizedUrl)) {
                HkRuleList ruleList = rulesByUrl.get(normalizedUrl);
                if (ruleList != null) {
                    for (EntityParamsInfo param : params) {
                        if (matchesRuleEntry(param.getKey(), param.getValue(), ruleList)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Rules are grouped into lists, and one matching entry in any group is enough. Entry keys are
     * compared case-sensitively, and each matching entry is expected to carry a pattern.
     */
    private boolean matchesRuleEntry(String key, String value, HkRuleList ruleList) {
        if (ruleList == null) return false;
        ArrayList<ArrayList<HkRuleInfoEntity>> rulesWrapper = ruleList.getRules();
        if (rulesWrapper == null || rulesWrapper.isEmpty()) {
            return false;
        }

        for (ArrayList<HkRuleInfoEntity> ruleInfos : rulesWrapper) {
            if (ruleInfos == null) continue;
            for (HkRuleInfoEntity ruleInfo : ruleInfos) {
                if (ruleInfo.getKey().equals(key)) {
                    HkRulePatternEntity pattern = ruleInfo.getPattern();
                    int maxLength = pattern.getMax_length();
                    int minLength = pattern.getMin_length();
                    String prefix = pattern.getPrefix();
                    String suffix = pattern.getSuffix();
                    if (isLengthInRange(maxLength, minLength, value)
                            && matchesPrefix(prefix, value)
                            && matchesSuffix(suffix, value)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    // A bound of -1 is not checked
    private boolean isLengthInRange(int maxLength, int minLength, String value) {
        // Empty values never match. For example, min 3 and max 5 reject "abcdef". With min 3 and
        // max -1, "abcd" passes. With both bounds at -1, any non-empty value passes.
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        int valueLength = value.length();
        if (maxLength == -1 || minLength == -1) {
            if (maxLength == -1) {
                return valueLength >= minLength;
            } else {
                return minLength == -1 && valueLength <= maxLength;
            }
        } else {
            return valueLength >= minLength && valueLength <= maxLength;
        }
    }

    /**
     * An empty prefix accepts any non-empty value. The same rule holds for the suffix below.
     */
    private boolean matchesPrefix(String prefix, String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return TextUtils.isEmpty(prefix) || value.startsWith(prefix);
    }

    private boolean matchesSuffix(String suffix, String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return TextUtils.isEmpty(suffix) || value.endsWith(suffix);
    }

    /**
     * Each call replaces the whole map, so old rules are dropped even when the new data is empty,
     * "[]" or "{}". An item whose url is "/Api/X" is stored under "/api/x". A later duplicate url
     * wins, and an item with no url throws out of this method.
     */
    public void loadRules(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            jsonData = AppPrefs.getInstance().getStringDate("hk_rules");
        }
        rulesByUrl = new HashMap();
        if (TextUtils.isEmpty(jsonData) || "[]".equals(jsonData) || "{}".equals(jsonData)) {
            return;
        }

        List<HkRuleList> ruleLists = JSON.parseArray(jsonData, HkRuleList.class);
        if (ruleLists != null && !ruleLists.isEmpty()) {
            for (HkRuleList ruleList : ruleLists) {
                String normalizedUrl = ruleList.getUrl().toLowerCase();
                rulesByUrl.put(normalizedUrl, ruleList);
            }
        }
    }

    /**
     * With the preference off, the original URL is returned untouched. Rules matched: seller gives
     * hkApiUrl, and promo gives fallbackApiUrl. Otherwise, a CDN-mapped path gives
     * cacheApiUrlBackup with HTTPS and cacheApiUrl without. Any other path gives fallbackApiUrl
     * with HTTPS and mainApiUrl without. Each is followed by urlPath.
     */
    public String rewriteUrl(String originalUrl, String urlPath, List<EntityParamsInfo> params) {
        if (!AppPrefs.getInstance().getBoolearnDate("epethk")) {
            return originalUrl;
        }

        String resultUrl = originalUrl;
        try {
            if (matchesRules(urlPath, params)) {
                if (SwitchConfig.getInstance().isSellerAllowed()) {
                    resultUrl = ApiServerConfig.hkApiUrl + urlPath;
                } else if (SwitchConfig.getInstance().isPromoAllowed()) {
                    String hkBaseUrl = ApiServerConfig.hkRootUrl;
                    resultUrl = ApiServerConfig.fallbackApiUrl + urlPath;
                } else {
                    // This lookup uses urlPath exactly as given, while the rule lookup uses its
                    // lower-cased form.
                    boolean hasCdnMapping = CdnUrlManager.getInstance().getUrlMap().containsKey(urlPath);
                    boolean httpsEnabled = SwitchConfig.getInstance().isHttpsEnabled();

                    if (hasCdnMapping) {
                        resultUrl = httpsEnabled ?
                                ApiServerConfig.cacheApiUrlBackup + urlPath :
                                ApiServerConfig.cacheApiUrl + urlPath;
                    } else {
                        resultUrl = httpsEnabled ?
                                ApiServerConfig.fallbackApiUrl + urlPath :
                                ApiServerConfig.mainApiUrl + urlPath;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty built URL falls back to the original, so callers always get a usable string.
        return !TextUtils.isEmpty(resultUrl) ? resultUrl : originalUrl;
    }
}
