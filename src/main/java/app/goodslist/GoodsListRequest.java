/*
 * Builds and sends the HTTP requests for the goods list, each through a fresh XHttpUtils that
 * carries the caller's type code, the stored Context and the listener. Both list calls post to the
 * same main list path. Each adds fixed parameters first, then the caller's map, then values from
 * AppConfig, and last any name/value pairs from a JSON array string. The gid call targets the
 * dynamic variant of that path. setContext must be called before any request so the context is
 * there.
 */
package app.goodslist;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.http.XHttpUtils;

import app.config.AppConfig;

import java.util.Iterator;
import java.util.Map;

public class GoodsListRequest {
    private Context context;

    /**
     * Accepts a JSON array of name/value objects and adds each pair. Empty, "{}" and "[]" strings
     * are skipped, and a parse failure is printed while pairs already added stay.
     */
    private XHttpUtils addJsonParams(XHttpUtils http,String jsonParams){
        try {
            if(!TextUtils.isEmpty(jsonParams) && !"{}".equals(jsonParams) && !"[]".equals(jsonParams)){
                JSONArray jsonParam = JSON.parseArray(jsonParams);
                if(null != jsonParam && !jsonParam.isEmpty()){
                    int size = jsonParam.size();
                    for (int j = 0; j < size; j++) {
                        JSONObject object = jsonParam.getJSONObject(j);
                        http.addPara(object.getString("name"),object.getString("value"));
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return http;
    }

    private void addJsonObjectParams(@NonNull XHttpUtils http,org.json.JSONObject object){
        if(object != null){
            Iterator<String> it=object.keys();
            while(it.hasNext()){
                String key=it.next();
                http.addPara(key, object.optString(key));
            }
        }
    }

    public void requestGoodsList(int cacheype,int page,String keyword,String site,String orderby, Map<String,String> params,String jsonParams,OnPostResultListener listener){
        // cacheype goes to XHttpUtils; the model passes 1, 2 or 11 here and switches on those same
        // values in ResultSucceed.
        XHttpUtils http = new XHttpUtils(cacheype,context,listener);
        String path = "/goods/list/main.html";
        http.addPara("keyword",keyword);
        http.addPara("epet_site",site);
        http.addPara("orderby",orderby);
        http.addPara("page",String.valueOf(page));
        if(null != params && !params.isEmpty()){
            for (String key : params.keySet()) {
                http.addPara(key,params.get(key));
            }
        }

        http.addPara("pet_type", AppConfig.petType);
        addJsonParams(http,jsonParams);
        http.send(path);
    }

    /**
     * 获取商品列表
     */
    public void requestGoodsListByFilter(int cacheype,int page,String id_param,String keyword,String cateid,String extend_pam,
                                         String category,String epet_site,String orderby,double minPrice,
                                         double maxPrice,boolean only_find_counts,org.json.JSONObject filterJsonData, Map<String,String> params,String jsonParamStr,OnPostResultListener listener){
        XHttpUtils http = new XHttpUtils(cacheype,context,listener);
        String path = "/goods/list/main.html";
        http.addPara("id_param", id_param);
        http.addPara("page", String.valueOf(page));
        http.addPara("orderby", orderby);
        http.addPara("epet_site", epet_site);
        http.addPara("min_price", String.valueOf(minPrice));
        http.addPara("max_price", String.valueOf(maxPrice));
        addJsonObjectParams(http,filterJsonData);
        // number_only=1 marks a request that wants only the count.
        if(only_find_counts){
            http.addPara("number_only", String.valueOf(1));
        }
        // keyword and cateid exclude each other: a non-empty keyword is sent and cateid is
        // dropped, otherwise cateid is sent.
        if(TextUtils.isEmpty(keyword)){
            http.addPara("cateid", cateid);
        }else {
            http.addPara("keyword", keyword);
        }
        if (!TextUtils.isEmpty(extend_pam)){
            http.addPara("extend_pam", extend_pam);
        }
        if (!TextUtils.isEmpty(category)){
            http.addPara("temp", category);
        }

        if (null != params && !params.isEmpty()){
            for (String key : params.keySet()) {
                http.addPara(key,params.get(key));
            }
        }

        http.addPara("my_wid", AppConfig.getWid());
        http.addPara("pet_type", AppConfig.petType);
        addJsonParams(http,jsonParamStr);
        http.send(path);
    }

    /**
     * @param gids      商品id 多个以,隔开
     */
    public void requestGoodsListByGids(int cacheype,String site,String gids,OnPostResultListener listener) {
        XHttpUtils http = new XHttpUtils(cacheype,context,listener);
        // The query string selects the dynamic-data variant of the list endpoint, and gids is a
        // comma-separated id list.
        String path = "/goods/list/main.html?do=Dynamic";
        http.addPara("gids", gids);
        http.addPara("epet_site", site);
        http.send(path);
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
