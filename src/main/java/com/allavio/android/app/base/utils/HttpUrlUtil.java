/*
 * Chooses the host mode for a request path and keeps the CDN path table. putCdnConfig fills
 * cdnUrlMap and cdnEntityMap from a JSON array and persists the array under "cndUrlCache".
 * formatHttpurlBysuffix picks a mode from the site and the environment switches. For normal
 * production requests, findUrlBysuffixOncaches reloads the table from preferences when it is
 * empty, and then getUrl checks whether the path is listed. Results are EntityUrlMode objects
 * built from a mode number and the path.
 */
package com.allavio.android.app.base.utils;

import android.text.TextUtils;

import com.allavio.android.app.api.http.url.EntityUrlMode;
import com.allavio.android.app.api.MySwitch;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.entity.cdn.CdnConfigEntity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUrlUtil {
    public static HttpUrlUtil instance;
    /**
     * Maps a relative request path to its CDN address; paths are matched exactly, case included.
     */
    private final HashMap<String,String> cdnUrlMap = new HashMap<>();
    /**
     * Holds, per path, the CdnConfigEntity built from the path and its "field_name".
     */
    public final HashMap<String, CdnConfigEntity> cdnEntityMap = new HashMap<>();
    private String cdnUrlConfig;
    private String cndUrlCache;
    private HttpUrlUtil() {

    }

    /**
     * Holder class: the instance is created the first time getInstance touches it.
     */
    private static class CDNDomainHandler{
        public static final HttpUrlUtil INSTANCE = new HttpUrlUtil();
    }

    public static synchronized HttpUrlUtil getInstance(){
        return CDNDomainHandler.INSTANCE;
    }

    public boolean isHasInfos() {
        return !cdnUrlMap.isEmpty();
    }

    /**获取普通的URL*/
    public final EntityUrlMode formatHttpurlBysuffix(String url_temp) {
        EntityUrlMode urh = null;
        // Test mode is checked before gray mode, so with both switches on the result is mode 2.
        if(MySwitch.getInstance().isEnableUseTestAddress()) {
            urh = new EntityUrlMode(2, url_temp);
        }else if (MySwitch.getInstance().isEnableUseGrayServerAddress()) {
            urh = new EntityUrlMode(4, url_temp);
        }else{
            urh = findUrlBysuffixOncaches(url_temp);
        }
        return urh;
    }

    public final EntityUrlMode formatHttpurlBysuffix(String url_temp,String epet_site) {
        EntityUrlMode urh = null;
        //1.判断是否为独立部署站点(是就去单独处理)
        if(SystemConfig.HK.equals(epet_site)){
            urh = new EntityUrlMode(7,url_temp);
        }else{
            //2.不是独立部署站点,先判断是否为测试或灰度环境,否则就去设置默认的
            urh = formatHttpurlBysuffix(url_temp);
        }
        return urh;
    }

    public final EntityUrlMode findUrlBysuffixOncaches(String url_temp) {//1是正式，2是测试,3是CDN
        if(null == cdnUrlMap || cdnUrlMap.isEmpty()){
            //从缓存中取出
            String cdnsJsonCache = ShareperferencesUitl.getInstance().getStringDate("cndUrlCache");
            try {
                // Falls back to the in-memory cache string when the preference is empty.
                if(TextUtils.isEmpty(cdnsJsonCache)) cdnsJsonCache = cndUrlCache;
                if(!TextUtils.isEmpty(cdnsJsonCache)){
                    // Loading this way also writes the same array back to the preference.
                    putCdnConfig(new JSONArray(cdnsJsonCache));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return getUrl(url_temp);
    }

    /**
     * 1.判断是否存在于CND缓存
     */
    private EntityUrlMode getUrl(String url_temp) {
        EntityUrlMode urh;
        // A listed path gets mode 5 when https is on and mode 3 otherwise.
        if(isHasInfos() && cdnUrlMap.containsKey(url_temp)){
                if(MySwitch.getInstance().getIsEnableHttps()){
                    urh = new EntityUrlMode(5, url_temp);
                }else{
                    urh = new EntityUrlMode(3, url_temp);
                }
        }else{
            // This path gets mode 1 whatever the https switch says.
            if("/main.html?do=IndexPets".equals(url_temp)){
                urh = new EntityUrlMode(1, url_temp);
            }else{
                if(MySwitch.getInstance().getIsEnableHttps()){
                    urh = new EntityUrlMode(6, url_temp);
                }else{
                    urh = new EntityUrlMode(1, url_temp);
                }
            }
        }
        return urh;
    }

    public String getCndUrlCache() {
        return cndUrlCache;
    }

    /**
     * Returns the same string as getCdnUrlConfig.
     */
    public String getCndUrlCacheConfig() {
        return cdnUrlConfig;
    }
    /**
     * 填充CDN配置
     * @param datas
     */
    public void putCdnConfig(JSONArray datas) {
        try {
            cdnUrlConfig = datas.toString();
            // The array is persisted before the emptiness checks, so an empty array is saved even
            // though the maps keep their old entries.
            ShareperferencesUitl.getInstance().putStringDate("cndUrlCache",cdnUrlConfig);
            if(TextUtils.isEmpty(cdnUrlConfig)) return;
            if(datas!=null && datas.length()>0){
                cdnUrlMap.clear();
                cdnEntityMap.clear();
                for(int i=0;i<datas.length();i++){
                    JSONObject data = datas.optJSONObject(i);
                    // Empty objects are skipped; a path listed twice keeps its last entry in both
                    // maps.
                    if(data!=null && !"{}".equals(data.toString())){
                        String url = data.optString("url");
                        String field_name = data.optString("field_name");
                        String cdn_url = "https://mallcdn.store.example/v3"+url;
                        cdnUrlMap.put(url, cdn_url);
                        cdnEntityMap.put(url, new CdnConfigEntity(url, field_name));
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public String getCdnUrlConfig() {
        return cdnUrlConfig;
    }

    public HashMap<String, String> getCdnUrlMap() {
        return cdnUrlMap;
    }
}
