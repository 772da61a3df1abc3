/*
 * Builds the goods-list HTTP requests. Each public method creates an XHttpUtils from the request
 * code, the stored Context and the listener. It then adds form parameters and sends them to a
 * goods-list path. Both list requests go to /goods/list/main.html and end by merging in the
 * caller's extra map and the epetHk pairs. The dynamic request sends only gids and epet_site, with
 * do=Dynamic added to the path. mContext is set only by setContext, so a request made before that
 * call hands null to XHttpUtils.
 */
package com.allavio.android.app.mvp.model.goods_list;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.http.XHttpUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class GoodsListAPI {
    private Context mContext;
    public void setContext(Context mContext){
        this.mContext = mContext;
    }
    /**
     * Search request: keyword, site, order and page go in first, then every entry of params, then
     * pet_type from SystemConfig, and the epetHk pairs last. A null or empty params map adds
     * nothing. addEpetHk returns the same builder, so send is chained onto it.
     */
    public void httpGetGoodsListBySearch(int what, int page, String key_word, String epet_site, String orderby,
                                         Map<String,String> params, String epetHk,
                                         OnPostResultListener onPostResultListener) {
        XHttpUtils httpUtils = new XHttpUtils(what, mContext, onPostResultListener);
        httpUtils.addPara("keyword", key_word);
        httpUtils.addPara("epet_site", epet_site);
        httpUtils.addPara("orderby", orderby);
        httpUtils.addPara("page", String.valueOf(page));
        if(null!=params && !params.isEmpty()){
            for(String key:params.keySet()){
                httpUtils.addPara(key, params.get(key));
            }
        }
        httpUtils.addPara("pet_type", SystemConfig.ACCESS_PET_TYPE_VALUE);
        addEpetHk(httpUtils, epetHk).send("/goods/list/main.html");
    }

    /**
     * Main list request. cateid is sent only when key_word is empty, and keyword otherwise, so
     * key_word "" with type "12" sends cateid=12 and no keyword. Prices go through
     * String.valueOf(double), so 0 is sent as "0.0". extend_pam and temp are added only when their
     * values are non-empty.
     */
    public void httpInitData(int what,int page, String id_param, String key_word, String type, String epet_onlyid,
            String goodsListPageUrlType, String epet_site, String orderby,double min_price,double max_price,
            boolean is_count_only,JSONObject search_tip, Map<String,String> params, String epetHk,
            OnPostResultListener onPostResultListener) {
        XHttpUtils httpUtils = new XHttpUtils(what, mContext, onPostResultListener);
        httpUtils.addPara("id_param", id_param);
        httpUtils.addPara("page", String.valueOf(page));
        httpUtils.addPara("orderby", orderby);
        httpUtils.addPara("epet_site", epet_site);
        httpUtils.addPara("min_price", String.valueOf(min_price));
        httpUtils.addPara("max_price", String.valueOf(max_price));
        // Each key of search_tip becomes its own parameter, added before the count flag and the
        // keyword/cateid branch.
        addSearchTip(httpUtils, search_tip);

        // number_only=1 is sent only for count-only requests.
        if(is_count_only){
            httpUtils.addPara("number_only", String.valueOf(1));
        }
        if (TextUtils.isEmpty(key_word)) {
            httpUtils.addPara("cateid", type);
        } else {
            httpUtils.addPara("keyword", key_word);
        }
        if (!TextUtils.isEmpty(epet_onlyid)) {
            httpUtils.addPara("extend_pam", epet_onlyid);
        }
        if (!TextUtils.isEmpty(goodsListPageUrlType)) {
            httpUtils.addPara("temp", goodsListPageUrlType);
        }
        if(null!=params && !params.isEmpty()){
            for(String key:params.keySet()){
                httpUtils.addPara(key, params.get(key));
            }
        }
        httpUtils.addPara("my_wid", SystemConfig.getMyWid());
        httpUtils.addPara("pet_type", SystemConfig.ACCESS_PET_TYPE_VALUE);
        addEpetHk(httpUtils, epetHk);
        httpUtils.send("/goods/list/main.html");
    }

    public void httpInitDynamicData(int what, String epet_site, String gids, OnPostResultListener onPostResultListener) {
        XHttpUtils httpUtils = new XHttpUtils(what, mContext, onPostResultListener);
        httpUtils.addPara("gids", gids);
        httpUtils.addPara("epet_site", epet_site);
        httpUtils.send("/goods/list/main.html?do=Dynamic");
    }
    /**
     * 将searchTip添加到参数中
     * @param httpUtils
     * @param search_tip
     */
    private void addSearchTip(final XHttpUtils httpUtils, JSONObject search_tip){
        // A null search_tip adds nothing; values are read with optString, so non-string values are
        // sent in their string form.
        if(null != search_tip){
            final Iterator<String> keys = search_tip.keys();
            String key;
            while(keys.hasNext()){
                key = keys.next();
                httpUtils.addPara(key, search_tip.optString(key));
            }
        }
    }

    /**
     * epetHk is read as a JSON array of objects with name and value, so [{"name":"a","value":"1"}]
     * adds a=1. Empty, "{}" and "[]" are skipped before parsing. Any parse or element error is
     * caught and printed. Pairs added before the failing element are kept, and the builder is
     * still returned so the caller's send goes ahead.
     */
    private XHttpUtils addEpetHk(final XHttpUtils xHttpUtils, String epetHk){
        try {
            if (!TextUtils.isEmpty(epetHk) && !"{}".equals(epetHk) && !"[]".equals(epetHk)) {
                JSONArray jsonArray = JSON.parseArray(epetHk);
                if (null != jsonArray && !jsonArray.isEmpty()) {
                    int size = jsonArray.size();
                    com.alibaba.fastjson.JSONObject jsonObject;
                    for (int i = 0; i < size; i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        xHttpUtils.addPara(jsonObject.getString("name"), jsonObject.getString("value"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return xHttpUtils;
    }
}
