/*
 * Holds the request state for a goods list query: page numbers, a comma-separated keyword list,
 * category and site fields, price bounds and an extend-parameter map. parse copies paging and
 * search metadata from a response object. setExtend_pam turns a JSON string into the map and can
 * also supply the keyword. clearData resets the filters before a new search, clearing the keyword
 * only when asked to.
 */
package com.allavio.android.app.goods.list.mvp.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.goods.list.GoodsListWithSearchActivity;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 商品列表接口所需要的参数
 */
public class EntityGoodsListParamsForGoods {

    private int mCurrentPage = 1; // 当前页码
    private int total_page = 1;// 总页数
    private String id_param = "";// 资源位id
    // 用","隔开
    private String key_word = "";// 搜索关键字
    private String epet_site = "";// 搜索地址
    private String search_HK = "";// 搜索关键字
    private String cateid = ""; // 分类id
    private String empty_desc;
    private JSONObject epetPageTag;
    private JSONObject sensor;
    /**
     * -1 means the response had no "word_error" field; parse and clearData both set that value.
     */
    private int word_error;
    private int total_count = 0;// 商品列表条数

    private double min_price = 0;// 搜索关键字,最小搜索商品价格
    private double max_price = 0;// 搜索关键字,最大搜索商品价格
    private boolean isClickDoubleKeyWord = false;// 是否点击了垂直搜索框

    /**
     * 扩展参数
     */
    private HashMap extend_pam;
    private String atid;
    private String fromHkClassify;
    private HashMap couponParams;

    /**
     * Ignores an empty word and any word already present as one of the comma-separated items. For
     * example, "a,b" stays "a,b" when adding "b" and becomes "a,b,c" when adding "c".
     */
    public void addKey_word(String word) {
        if(TextUtils.isEmpty(word)){
            return;
        }
        if (!TextUtils.isEmpty(word) && !TextUtils.isEmpty(this.key_word)) {
            String[] split = this.key_word.split(",");
            for (String item : split) {
                if(!TextUtils.isEmpty(item)){
                    if(word.equals(item)){
                        return;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(this.key_word)) {
            this.key_word += "," + word;
        } else {
            this.key_word = word;
        }
    }

    /**
     * 清除所有的变量。
     */
    public void clearData(boolean delete) {
        // setExtend_pam returns at once on an empty string, so the map is cleared only by the
        // check below. It is kept when the current activity is GoodsListWithSearchActivity.
        setFromHkClassify("");
        setCurrentPage(1);// 页码归位
        setExtend_pam("");
        if (null != extend_pam && !(MyActivityManager.getInstance().getCurrentActivity() instanceof GoodsListWithSearchActivity)) {
            extend_pam.clear();
        }
        setEpet_site("");
        setSearch_HK("");
        setCateid("");
        setTotal_count(0);// 清除搜索之前的个数
        // Resets total_page to 0, although a new instance starts at 1. atid, sensor, epetPageTag
        // and couponParams are not reset here.
        setTotal_page(0);
        setMin_price(0);
        setMax_price(0);
        setId_param("");
        setEmpty_desc("");
        setWord_error(-1);
        setClickDoubleKeyWord(false);// 清除垂直搜索
        if (delete) {// 同时清空key_word
            clearKeyWord();
        }
    }

    public void clearKeyWord() {
        this.key_word = "";
    }

    public String getAtid() {
        return atid;
    }

    public String getCateid() {
        return cateid;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public String getEmpty_desc() {
        return empty_desc;
    }

    public JSONObject getEpetPageTag() {
        return epetPageTag;
    }

    public String getEpet_site() {
        return epet_site;
    }

    public HashMap getExtend_pam() {
        return extend_pam;
    }

    /**
     * Reports only whether fromHkClassify is non-empty; clearData sets it to "".
     */
    public boolean getFromHkClassify() {
        return !TextUtils.isEmpty(fromHkClassify);
    }

    /**
     * 获取商品分类id
     */
    public String getId_param() {
        return id_param;
    }

    public String getKey_word() {
        return key_word;
    }

    /**
     * 获取最大价格
     */
    public double getMaxPrice() {
        // Returns the larger of the two bounds, so a reversed range still works: min 100 and max
        // 50 give getMaxPrice 100 and getMinPrice 50.
        return min_price <= max_price ? max_price : min_price;
    }

    public double getMax_price() {
        return max_price;
    }

    /**
     * 获取最小价格
     */
    public double getMinPrice() {
        return min_price <= max_price ? min_price : max_price;
    }

    public double getMin_price() {
        return min_price;
    }

    public String getSearch_HK() {
        return search_HK;
    }

    public JSONObject getSensor() {
        return sensor;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getWord_error() {
        return word_error;
    }

    public boolean isClickDoubleKeyWord() {
        return isClickDoubleKeyWord;
    }

    public void parse(JSONObject jsonObject) {
        try {
            JSONObject dataJsonObject = jsonObject.optJSONObject("data");// 数据参数对象
            // Without a "data" object nothing is changed. Any exception thrown later ends parsing
            // silently: fields already set keep their new values and the rest keep their old ones.
            if (dataJsonObject == null) {
                return;
            }
            setExtend_pam("");
            // cateid and the other string fields use optString, so a missing key becomes "".
            // Missing counts become 0 through optInt.
            if (jsonObject.has("request_param") && jsonObject.getJSONObject("request_param") != null) {
                setCateid(jsonObject.getJSONObject("request_param").optString("cateid"));
            }
            setEpet_site(jsonObject.optString("epet_site"));
            setEmpty_desc(jsonObject.optString("empty_desc")); // 搜索框提示词。
            setTotal_count(dataJsonObject.optInt("total_goods_count"));// 结果的商品总数。
            setTotal_page(dataJsonObject.optInt("total_page_count"));// 总共页码数。
            if (jsonObject.has("word_error")) {// 没有word_error字段时置为-1
                setWord_error(jsonObject.optInt("word_error"));
            } else {
                setWord_error(-1);
            }
            setEpetPageTag(jsonObject.optJSONObject("epetPageTag"));
            setSensor(dataJsonObject.optJSONObject("sensor"));
            setAtid(dataJsonObject.optString("atid"));
        } catch (Exception ex) {
        }
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setClickDoubleKeyWord(boolean clickDoubleKeyWord) {
        isClickDoubleKeyWord = clickDoubleKeyWord;
    }

    /**
     * 设置当前页码。
     */
    public void setCurrentPage(int pagenums) {
        this.mCurrentPage = pagenums;
    }

    public void setCurrentPageAdd1() {
        // Moves to the next page for loading more results; nothing here limits it to total_page.
        this.mCurrentPage = mCurrentPage + 1;
    }

    /**
     * 设置搜索框下提示词。
     */
    public void setEmpty_desc(String empty_desc) {
        this.empty_desc = empty_desc;
    }

    public void setEpetPageTag(JSONObject epetPageTag) {
        this.epetPageTag = epetPageTag;
    }

    public void setEpet_site(String epet_site) {
        this.epet_site = epet_site;
    }

    public void setExtend_pam(String extend_pam) {
        // Only a string that starts with "{" and ends with "}" is parsed; any other string leaves
        // the map and the keyword unchanged.
        if (TextUtils.isEmpty(extend_pam)) {
            return;
        }
        if (extend_pam.startsWith("{") && extend_pam.endsWith("}")) {
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(extend_pam);
            if (jsonObject != null) {
                if (jsonObject.containsKey("search_param")) {
                    // The map is replaced only when "search_param" is present; otherwise the
                    // earlier map is kept and used below.
                    this.extend_pam = JSON.parseObject(jsonObject.get("search_param").toString(), HashMap.class);
                }
                //没有search_keyword时，从extend_pam里的keyword取值
                if (jsonObject.containsKey("search_keyword")) {
                    // "search_keyword" overwrites key_word even when it already has a value, while
                    // the map's "keyword" fills key_word only when it is empty. For example,
                    // {"search_param":{"keyword":"x"}} with an empty key_word makes key_word "x".
                    setKey_word(jsonObject.get("search_keyword").toString());
                } else if (this.extend_pam != null) {
                    if (this.extend_pam.containsKey("keyword") && !TextUtils.isEmpty(this.extend_pam.get("keyword").toString()) && TextUtils.isEmpty(this.key_word)) {//key_word本身没有值才赋值
                        setKey_word(this.extend_pam.get("keyword").toString());
                    }
                }
            }
        }
    }

    public void setFromHkClassify(String fromHkClassify) {
        this.fromHkClassify = fromHkClassify;
    }

    /**
     * 商品分类id
     */
    public void setId_param(String id_param) {
        this.id_param = id_param;
    }

    /**
     * 给key_word赋值
     */
    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    /**
     * 设置最大价格
     */
    public void setMax_price(double max_price) {
        this.max_price = max_price;
    }

    /**
     * 设置最小价格
     */
    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public void setSearch_HK(String search_HK) {
        this.search_HK = search_HK;
    }

    public void setSensor(JSONObject sensor) {
        this.sensor = sensor;
    }

    /**
     * 设置满足条件的商品总个数
     */
    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * 搜索结果，分列表页数
     */
    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public void setWord_error(int word_error) {
        this.word_error = word_error;
    }
}
