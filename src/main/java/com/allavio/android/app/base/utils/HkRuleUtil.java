/*
 * Decides whether a request should go to the separate deployment host, and rewrites its URL when
 * it should. Rules come in as a JSON array or from the "hk_rules" preference, and initHkRule
 * indexes them by lower-cased URL in hkConfigMap. resetHttpUrl first checks the "epethk"
 * preference, then asks isSwitchHkEpetUrl, which tests the request parameters against the marker
 * pair and against the URL's rules through pattern. When the switch applies, a host prefix is
 * picked from the environment switches and the CDN map held by HttpUrlUtil.
 */
package com.allavio.android.app.base.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.api.http.entity.EntityParamsInfo;
import com.allavio.android.app.api.http.url.EntityUrlMode;
import com.allavio.android.app.api.MySwitch;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.http.HkRuleInfoEntity;
import com.allavio.android.app.base.entity.http.HkRuleList;
import com.allavio.android.app.base.entity.http.HkRulePatternEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HkRuleUtil {
    private static HkRuleUtil instance;

    /**
     * Lazily creates the single shared instance; synchronized so that concurrent first calls
     * cannot build two.
     */
    public static synchronized HkRuleUtil getInstance() {
        if (instance == null) {
            instance = new HkRuleUtil();
        }
        return instance;
    }

    /**
     * Keyed by lower-cased request URL; rebuilt from scratch on each initHkRule call and loaded
     * lazily by isSwitchHkEpetUrl while empty.
     */
    private HashMap<String, HkRuleList> hkConfigMap;//存放的规则
    public void initHkRule(String hkRules) {
        //如果本地没有配置就去缓存里面取数据出来
        if(TextUtils.isEmpty(hkRules)){
            hkRules = ShareperferencesUitl.getInstance().getStringDate("hk_rules");
        }
        // The map is replaced before parsing, so a call that finds no usable rules clears any
        // rules loaded earlier.
        hkConfigMap = new HashMap<>();
         // The strings "[]" and "{}" count as no rules and skip parsing.
         if (!TextUtils.isEmpty(hkRules) && !"[]".equals(hkRules) && !"{}".equals(hkRules)) {
             ArrayList<HkRuleList> hkRuleLists = (ArrayList<HkRuleList>) JSON.parseArray(hkRules, HkRuleList.class);
             if(hkRuleLists!=null && !hkRuleLists.isEmpty()){
                 for(HkRuleList hkRuleList:hkRuleLists){
                     //获取接口上面设置的地址
                     String url = hkRuleList.getUrl();
                     // Keys are lower-cased so lookups ignore case; when two entries share a URL,
                     // the later entry wins.
                     hkConfigMap.put(url.toLowerCase(),hkRuleList);
                 }
             }
        }
    }
    /**
     * 判断是否需要切换到独立部署地址
     */
    private boolean isSwitchHkEpetUrl(String url,List<EntityParamsInfo> ajaxParamsInfos) {
        boolean isSwitchEpetHkUrl = false;
        if(ajaxParamsInfos == null||ajaxParamsInfos.isEmpty())
            return false;
        try {
            //先判断参数中是否带有独立部署标识
            for (EntityParamsInfo ajaxParamsInfo:ajaxParamsInfos){
                String key = ajaxParamsInfo.getKey();
                String value = ajaxParamsInfo.getValue();
                // The marker key/value pair alone forces the switch, without consulting any rule.
                if (SystemConfig.HK_PARAM_KEY.equals(key) && SystemConfig.HK_PARAM_VALUE.equals(value)) {
                    return true;
                }
            }
            // Loads rules lazily for calls made before initHkRule has built any.
            if (null == hkConfigMap || hkConfigMap.isEmpty()) {
                String hkRulesCache = ShareperferencesUitl.getInstance().getStringDate("hk_rules");
                initHkRule(hkRulesCache);
            }
            //判断是否包含该url
            if (hkConfigMap.containsKey(url.toLowerCase())) {
                HkRuleList hkRuleList = hkConfigMap.get(url.toLowerCase());
                if (hkRuleList != null) {
                    for (EntityParamsInfo ajaxParamsInfo : ajaxParamsInfos) {
                        String paramsKey = ajaxParamsInfo.getKey();
                        String paramsValue = ajaxParamsInfo.getValue();
                        // One matching parameter is enough: with a rule for key "id" and params
                        // a=1, id=HK123, the second parameter alone can decide.
                        if (pattern(paramsKey, paramsValue, hkRuleList)) {
                            return true;
                        }
                    }
                }
            }
        }catch (Exception e){
            // Any exception from parsing or lookup is printed and the request is treated as not
            // switched.
            e.printStackTrace();
        }
        return isSwitchEpetHkUrl;
    }

    /**
     * 符合独立部署规则时，把请求地址替换为独立部署地址
     */
    public String resetHttpUrl(String fullUrl, String url,List<EntityParamsInfo> ajaxParamsInfos){
        String retUrl = fullUrl;
        // Master switch: with "epethk" false or unset, the full URL is returned untouched.
        boolean epetHk = ShareperferencesUitl.getInstance().getBoolearnDate("epethk");
        if (!epetHk) return fullUrl;
        try {
            if (!isSwitchHkEpetUrl(url,ajaxParamsInfos)) {
                return fullUrl;
            }
            //判断是否为测试或灰度环境
            if (MySwitch.getInstance().isEnableUseTestAddress()) {
                retUrl = EntityUrlMode.url_hk_head_dev + url;
            } else if (MySwitch.getInstance().isEnableUseGrayServerAddress()) {
                String url_hk_head_sx = EntityUrlMode.url_hk_head_sx;
                // In gray mode the https separate-deployment head is prefixed to the path.
                retUrl = EntityUrlMode.url_hk_head_https + url;
            } else {
                // The CDN lookup uses the URL exactly as given, unlike the lower-cased rule
                // lookup.
                if (HttpUrlUtil.getInstance().getCdnUrlMap().containsKey(url)) {
                    //走CDN地址
                    if (MySwitch.getInstance().getIsEnableHttps()) {
                        retUrl = EntityUrlMode.url_hk_cdn_https + url;
                    } else {
                        retUrl = EntityUrlMode.url_hk_cdn_http + url;
                    }
                } else {
                    if (MySwitch.getInstance().getIsEnableHttps()) {
                        retUrl = EntityUrlMode.url_hk_head_https + url;
                    } else {
                        retUrl = EntityUrlMode.url_hk_head_http + url;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Falls back to the original full URL if the built address is empty.
        return TextUtils.isEmpty(retUrl)?fullUrl:retUrl;
    }

    /**参数规则匹配**/
    private boolean pattern(String paramsKey, String value,HkRuleList hkRuleList){
        //然后针对参数的key 和 value 进行规则匹配
        if(hkRuleList!=null){
            // Returns true at the first rule entry whose key equals the parameter key and whose
            // value passes the length, prefix and suffix checks. Entries in different inner lists
            // are tested one by one, so the grouping does not change the result.
            ArrayList<ArrayList<HkRuleInfoEntity>> rules = hkRuleList.getRules();
            if(rules!=null && !rules.isEmpty()){
                for (ArrayList<HkRuleInfoEntity> rule : rules) {
                    if(rule!=null){
                        for(HkRuleInfoEntity hkRuleInfoEntity : rule){
                              if(hkRuleInfoEntity.getKey().equals(paramsKey)){
                                  HkRulePatternEntity pattern = hkRuleInfoEntity.getPattern();
                                  int max_length = pattern.getMax_length();
                                  int min_length = pattern.getMin_length();
                                  String prefix = pattern.getPrefix();
                                  String suffix = pattern.getSuffix();
                                  if(patternLength(max_length,min_length,value) && patternPreFix(prefix,value) && patternSufFix(suffix,value)){
                                      return true;
                                  }
                              }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 校验值的长度
     **/
    private boolean patternLength(int max,int min,String value){
        if (TextUtils.isEmpty(value)) return false;
        int length = value.length();
        // -1 means no bound. For example, max 10 and min 3 accept lengths 3 to 10; max -1 and min
        // 3 accept length 3 and up; both -1 accept any non-empty value.
        return (max!=-1 && min!=-1)?(length>=min&&length<=max):(max == -1&&length>=min)||(min == -1&&length<=max);
    }
    /**
     * 校验值的前缀格式
     **/
    private boolean patternPreFix(String prefix,String value){
        if (TextUtils.isEmpty(value)) return false;
        // An empty or null prefix accepts any non-empty value.
        return TextUtils.isEmpty(prefix)?true:value.startsWith(prefix);
    }
    /**
     * 校验值的后缀格式
     **/
    private boolean patternSufFix(String suffix,String value){
        if (TextUtils.isEmpty(value)) return false;
        // An empty or null suffix accepts any non-empty value.
        return TextUtils.isEmpty(suffix)?true:value.endsWith(suffix);
    }
}
