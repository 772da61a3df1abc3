/*
 * Decides which server head each interface suffix is sent to, and returns it as an EntityUrlMode.
 * In the two-argument overload the Hong Kong site check comes first; after it, the test and then
 * gray developer switches win. After those comes a CDN list: suffixes listed there go to the CDN
 * head and all others to the normal head, each in https or http form according to the https
 * switch. The CDN list is a JSON array kept in shared preferences under "cndUrlCache". It is
 * loaded into cdnUrlMap on the first lookup that finds the map empty, or pushed in directly
 * through putCdnConfig.
 */
package com.allavio.android.app.api.http.url;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.allavio.android.app.api.MySwitch;
import com.allavio.android.app.base.utils.ShareperferencesUitl;
import app.config.AppConfig;
import com.allavio.android.app.entity.http.CdnConfigEntity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUrlUtils
{
    public static HttpUrlUtils instance = null;
    @NonNull
    private final HashMap<String, String> cdnUrlMap = new HashMap<String, String>();
    private String cndUrlCache;
    /**
     * cdn缓存的信息，用于更新
     */
    private String cdnUrlConfig;
    public final HashMap<String, CdnConfigEntity> cdnEntityMap = new HashMap<String, CdnConfigEntity>();

    /**
     * Lazily creates the shared instance; synchronized so two concurrent first calls do not both
     * construct one.
     */
    public static synchronized HttpUrlUtils getInstance()
    {
        if (instance == null)
            instance = new HttpUrlUtils();

        return instance;
    }

    public boolean isHasInfos()
    {
        return !cdnUrlMap.isEmpty();
    }

    /***
     * 获取接口地址
     * @param url_temp
     * @return
     */
    public final EntityUrlMode formatHttpurlBysuffix(@NonNull String url_temp)
    {
        // The test address beats the gray server when both switches are on; only when neither is
        // set is the CDN list consulted.
        if (MySwitch.getInstance().isEnableUseTestAddress())
            return new EntityUrlMode(EntityUrlMode.mode_url_devlop, url_temp);

        if ( MySwitch.getInstance().isEnableUseGrayServerAddress())
            return new EntityUrlMode(EntityUrlMode.mode_url_grayserver, url_temp);

        return findUrlBysuffixOncaches(url_temp);
    }
    /***
     * 根据不同环境获取接口地址
     * @param url_temp
     * @return
     */
    public final EntityUrlMode formatHttpurlBysuffix(@NonNull String url_temp, String epet_site)
    {
        // The site check runs before the developer switches, so a Hong Kong request goes to the hk
        // head even while the test or gray switch is on.
        if (AppConfig.HK_PARAM_VALUE.equals(epet_site))
            return new EntityUrlMode(EntityUrlMode.mode_url_https_hk, url_temp);
        return formatHttpurlBysuffix(url_temp);
    }

    /**
     * 获取接口地址，返回见Url
     * @param url_temp
     * @return
     */
    @NonNull
    public final EntityUrlMode findUrlBysuffixOncaches(@NonNull String url_temp)
    {
        // Reload happens only while the map is empty; once entries exist, later preference changes
        // reach the map only through putCdnConfig.
        if (cdnUrlMap == null || cdnUrlMap.isEmpty())
        {
            String valueCndUrlCache = ShareperferencesUitl.getInstance().getStringDate("cndUrlCache");//获取获取得到的配置信息
            try
            {
                // 为空赋值初始的配置信息
                if (TextUtils.isEmpty(valueCndUrlCache))
                    valueCndUrlCache = cndUrlCache;

                // 解析配置信息
                if (!TextUtils.isEmpty(valueCndUrlCache))
                {
                    JSONArray jsonArray = new JSONArray(valueCndUrlCache);
                    // putCdnConfig writes the same text back to preferences and fills both maps. A
                    // parse failure is printed, and the lookup still proceeds with an empty map,
                    // giving the normal head.
                    putCdnConfig(jsonArray);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return getUrl(url_temp);
    }

    /**
     * 根据CDN配置获取请求地址
     * @param url_temp
     * @return
     */
    private EntityUrlMode getUrl(String url_temp)
    {
        // Only the key set matters here; the stored CDN address value is not read, because the
        // head comes from EntityUrlMode.
        if (isHasInfos() && cdnUrlMap.containsKey(url_temp))
        {
           return	MySwitch.getInstance().getIsEnableHttps() ?
                           new EntityUrlMode(EntityUrlMode.mode_url_https_cdn, url_temp) :
                           new EntityUrlMode(EntityUrlMode.mode_url_cdn, url_temp);
        }

        // This one suffix, when not in the CDN list, always uses the plain-http normal head
        // whatever the https switch says.
        if ("/main.html?do=IndexPets".equals(url_temp))
                return new EntityUrlMode(EntityUrlMode.mode_url_normal, url_temp);
        return     MySwitch.getInstance().getIsEnableHttps() ?
                new EntityUrlMode(EntityUrlMode.mode_url_https_normal, url_temp) :
                        new EntityUrlMode(EntityUrlMode.mode_url_normal ,  url_temp);
    }

    /**
     * 获取缓存的配置文件 直接返回数据
     * @return
     */
    public String getCndUrlCache()
    {
        return this.cndUrlCache;
    }

    /**
     * 获取配置文件获取结果
     * @return
     */
    public String getCndUrlCacheConfig()
    {
        return this.cdnUrlConfig;
    }

    /**
     * 获取解析配置文件
     * @param jsonArray
     */
    public void putCdnConfig(JSONArray jsonArray)
    {
        try
        {
            // The text is saved to the field and to preferences before the emptiness check. So an
            // empty array is persisted yet leaves the current maps untouched, and the next
            // empty-map reload finds no entries.
            this.cdnUrlConfig = jsonArray.toString();
            ShareperferencesUitl.getInstance().putStringDate("cndUrlCache",this.cdnUrlConfig);
            if (TextUtils.isEmpty(this.cdnUrlConfig) || jsonArray == null || jsonArray.length() <= 0)
                return;
            // Both maps are rebuilt from scratch, so a suffix dropped from the new array stops
            // going to the CDN.
            this.cdnUrlMap.clear();//清空原有配置信息
            this.cdnEntityMap.clear();
            for (int i = 0; i <jsonArray.length(); i++)
            {
                JSONObject json = jsonArray.optJSONObject(i);
                // Null or empty objects are skipped. A missing "url" yields an empty-string key
                // from optString, and a repeated url keeps the last object's field_name.
                if (json == null || "{}".equals(json.toString()))
                    continue;
                String url = json.optString("url");
                String field_name = json.optString("field_name");
                //<String url ,String url_新域名>
                cdnUrlMap.put(url, EntityUrlMode.url_head_cdn + url);
                //<String url ,CdnConfigEntity>
                cdnEntityMap.put(url, new CdnConfigEntity(url, field_name));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 获取CDN配置信息
     * @return
     */
    public String getCdnUrlConfig()
    {
        return this.cdnUrlConfig;




    }

    /**
     * 获取CDN地址
     * @return
     */
    @NonNull
    public HashMap<String, String> getCdnUrlMap()
    {
        return this.cdnUrlMap;
    }






}
