/*
 * Builds the search-result HTTP requests. Each public method creates a fresh XHttpUtils bound to
 * the caller's request code, the stored context and the listener, adds parameters in a fixed order
 * and sends them to a relative goods-list or cart path. The context comes only from setContext, so
 * setContext must run before any request is built. Sort or entrance JSON is flattened into
 * parameters by handleOrderModeData. The two goods-list methods add pet_type last, and add the
 * version tag when pet-type analysis is asked for.
 */
package com.allavio.android.app.activity.search.goods;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;
import com.google.gson.Gson;

import app.config.AppConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 搜索结果页面API
 */
public class NewGoodsListAPIForGoods {
    /**
     * Null until setContext runs, and handed as it is to each XHttpUtils.
     */
    private Context mContext;


    /**
     * 搜索结果页面的http请求
     * @param requestCode 标识
     * @param page 第几页
     * @param key_word 一般就是关键字
     * @param isAnalyzePetType 是否需要解析
     * @param order 排序参数（JSON）
     * @param paramMap 自定义参数
     * @param httpResultListener 返回结果监听器
     */
    public void httpGetGoodsListBySearch(int requestCode,int page, String key_word,boolean isAnalyzePetType,String order,Map<String,String> paramMap, OnPostResultListener httpResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, mContext, httpResultListener);
        // A null or empty keyword is left out entirely rather than sent blank.
        if (!TextUtils.isEmpty(key_word))
        xHttpUtils.addPara("keyword", key_word);
        //添加自定义参数（特殊）
        if(paramMap != null && !paramMap.isEmpty()){//添加参数从扩展中获取
            // Values go in unchanged, so a null map value is passed as null rather than as the
            // text "null".
            for(String key : paramMap.keySet()){//传递参数集合
                xHttpUtils.addPara(key,paramMap.get(key));//传递参数
            }
        }
        if (isAnalyzePetType)
            xHttpUtils.addPara(AppConfig.paramKey, AppConfig.versionTag);
        handleOrderModeData(order,xHttpUtils);
        xHttpUtils.addPara("page", String.valueOf(page));
        xHttpUtils.addPara("pet_type", AppConfig.petType);
        String url = "/goods/list/goodsList.html";
        xHttpUtils.send(url);
    }

    /**
     *新搜索中的初始化http接口
     * @param requestCode 序标识
     * @param page int 第几页
     * @param key_word 需要查询的词条
     * @param id_param 传递的id_param参数
     * @param cateId 分类ID
     * @param extMap 补充参数
     * @param entrance 排序参数（JSON）
     * @param isNumberOnly boolean 是否只请求数量
     * @param isAnalyzePetType boolean 是否解析宠物类型
     * @param sortParams 排序参数
     * @param filterParams 筛选参数
     * @param apiType 分页参数，仅在page大于1时传递
     * @param word_error 自动纠错参数，-1时不传
     * @param httpResultListener 返回结果监听器
     */
    public void httpInitData(int requestCode, int page, String key_word, String id_param, String cateId,HashMap<String,String> extMap,String entrance,boolean isNumberOnly,boolean isAnalyzePetType,Map<String,String> sortParams,Map<String,String> filterParams,HashMap<String,String> apiType,int word_error,OnPostResultListener httpResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, mContext, httpResultListener);
        if (!TextUtils.isEmpty(key_word))
        xHttpUtils.addPara("keyword", key_word);

        //添加自定义参数（特殊）
        if(sortParams != null){//添加参数从扩展中获取
            // sortParams are added right after the keyword, before the paging, order, filter and
            // category parameters.
            for(Map.Entry<String,String> entry : sortParams.entrySet()){//传递参数集合
                xHttpUtils.addPara(entry.getKey(), entry.getValue());//传递参数
            }
        }
        // apiType entries are sent only from page 2 onward and never on a count-only request, so a
        // first-page or number_only call ignores them.
        if (page > 1 && apiType!=null && !apiType.isEmpty() && !isNumberOnly) {//添加分页的参数
            for(String key : apiType.keySet()){
                // String.valueOf turns a null entry into the text "null"; otherwise double quotes
                // are stripped, so a value of "\"abc\"" is sent as abc.
                String value = String.valueOf(apiType.get(key));
                if(!TextUtils.isEmpty(value)){
                    value = value.replace("\"","");
                }
                xHttpUtils.addPara(key, value);
            }
        }
        handleOrderModeData(entrance,xHttpUtils);
        if (!TextUtils.isEmpty(id_param))
                xHttpUtils.addPara("id_param", id_param);
        xHttpUtils.addPara("page", String.valueOf(page));
        // When only the count is wanted, number_only=1 is added, and all the other parameters are
        // still sent with it.
        if(isNumberOnly){
            xHttpUtils.addPara("number_only", String.valueOf(1));
        }
        //添加筛选参数
        if(filterParams != null && !filterParams.isEmpty()){
            for(String key : filterParams.keySet()){//传递参数集合
                xHttpUtils.addPara(key,filterParams.get(key));//传递参数
            }
        }
        //添加其他的参数
        if(!TextUtils.isEmpty(cateId)){//分类ID
            xHttpUtils.addPara("cateid", cateId);
        }
        //添加自定义参数（特殊）
        if(extMap != null){//添加参数从扩展中获取
            for(Map.Entry<String,String> entry : extMap.entrySet()){//传递参数集合
                // Unlike the sort and filter maps, keys and values here pass through
                // String.valueOf, so a null value is sent as the text "null".
                xHttpUtils.addPara(String.valueOf(entry.getKey()),String.valueOf(entry.getValue()));//传递参数
            }
        }
        if (isAnalyzePetType) {
            xHttpUtils.addPara(AppConfig.paramKey, AppConfig.versionTag);
        }
        // -1 means no spelling-correction setting; any other value, including 0, is sent.
        if(word_error != -1){
            xHttpUtils.addPara("word_error",String.valueOf(word_error));
        }
        xHttpUtils.addPara("pet_type", AppConfig.petType);
        String url = "/goods/list/goodsList.html";
        xHttpUtils.send(url);
    }
/**
     * 请求动态参数
     * @param isAnalyzePetType 是否解析宠物类型
     * @param httpResultListener 返回结果监听器
     */
    public void httpInitDynamicData(int requestCode, boolean isAnalyzePetType,String gids,HashMap<String,String> dyParams,OnPostResultListener httpResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, mContext, httpResultListener);
        // gids is added even when it is null or empty, unlike the keyword in the list requests.
        xHttpUtils.addPara("gids",gids);
        if (isAnalyzePetType) {
            xHttpUtils.addPara(AppConfig.paramKey, AppConfig.versionTag);
        }
        if(dyParams != null){//添加参数从扩展中获取
            for(Map.Entry<String,String> entry : dyParams.entrySet()){//传递参数集合
                xHttpUtils.addPara(String.valueOf(entry.getKey()),String.valueOf(entry.getValue()));//传递参数
            }
        }
        String url = "/goods/list/list.html?do=Dynamic";
        xHttpUtils.send(url);
    }

    /**
     * 取消广告模板
     * @param httpResultListener 返回结果监听器
     */
    public void httpCancelAdvertisingData(int requestCode, String type,OnPostResultListener httpResultListener) {
        // This is the only request in the class built with an explicit POST method.
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, mContext, HttpRequest.HttpMethod.POST,httpResultListener);
        xHttpUtils.addPara("adv_type",type);
        String url = "/goods/list/list.html?do=adv";
        xHttpUtils.send(url);
    }


    /**
     * 请求动态参数
     * @param gids 商品ID
     * @param httpResultListener 返回结果监听器
     */
    public void httpInitDynamicHKData(int requestCode, String gids,OnPostResultListener httpResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, mContext, httpResultListener);
        xHttpUtils.addPara("gids",gids);
        // The version tag is always sent here, with no isAnalyzePetType switch.
        xHttpUtils.addPara(AppConfig.paramKey, AppConfig.versionTag);
        String url = "/goods/list/list.html?do=dynamicSearch";
        xHttpUtils.send(url);
    }

//--------------------------------购物车的处理方法|开始

    /**
     * 获取activity当前已选择、可购买的商品
     * @param requestCode 标识号
     * @param actId 活动ID
     * @param httpResultListener 回调监听
     */
    public void httpGoodsListCartData(int requestCode,String actId, OnPostResultListener httpResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, mContext,HttpRequest.HttpMethod.GET, httpResultListener);
        xHttpUtils.addPara("atid",actId);
        String url = "/cart/new/main.html?do=getActivityCartDetail";
        xHttpUtils.send(url);
    }
    //--------------------------------购物车的处理方法|结束

    /**
     * 处理解析OrderModeData数据
     * @param jsonData JSON格式的参数
     * @param xHttpUtils 请求工具
     */
    private void handleOrderModeData(String jsonData,XHttpUtils xHttpUtils){
        // Null or empty text, or an empty JSON object, adds no parameters.
        if(!TextUtils.isEmpty(jsonData)){
            Gson g = new Gson();
            // Gson reads a JSON object into a map whose numbers become Double, so {"sort":2} is
            // sent as sort=2.0 and a nested object as its map text. Malformed JSON throws
            // JsonSyntaxException instead of being skipped.
            HashMap<String,Object> hashMap = g.fromJson(jsonData,HashMap.class);
            if(hashMap != null && hashMap.size() > 0){
                Set<String> keyLists =  hashMap.keySet();
                for(String string : keyLists){
                    xHttpUtils.addPara(String.valueOf(string),String.valueOf(hashMap.get(string)));
                }
            }
        }
    }
    public void setContext(Context context) {
        this.mContext = context;
    }
}
