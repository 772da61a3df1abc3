/*
 * Holds the paging state and search context of a goods list: current and total page, keyword,
 * category, site, filter texts, price range, tracking objects and a search suggestion. parse
 * copies most of these fields from a server response and clears id_param and extend_pam. parse
 * leaves the current page, search_HK and both prices untouched; only their setters change them.
 * getMinPrice and getMaxPrice return the two prices in order, whichever way round they were set.
 */
package com.allavio.android.app.mvp.entity.goods_list;

import org.json.JSONObject;

public class EntityGoodsListParams {
    /**
     * Starts at 1. setCurrentPage and setCurrentPageAdd1 move it.
     */
    private int mCurrentPage = 1; // 当前页面
    /**
     * Stays 1 until parse runs. After parse, a missing "total_page" gives 0, because optInt
     * returns 0 for a missing key.
     */
    private int total_page = 1;
    private String id_param = "";
    private String extend_pam = ""; // 这个参数拼入search里的extend 的参数
    private String key_word = "";
    private String epet_site = "";
    private String search_HK = "";
    private String cateid = "";
    private int total_count = 0;
    private String mCatLitter = ""; // 筛选后的分类的结果。
    private String mTipNoData = ""; // 没有结果的时候显示的文字

    /**
     * Both start at 0.0, and only their setters change them.
     */
    private double min_price = 0.0;
    private double max_price = 0.0;
    // 统计信息
    private JSONObject epetPageTag;
    private JSONObject sensor;
    //猜你想搜
    private JSONObject searchTipObj;
    /**
     * optString gives "" and optJSONObject gives null for a missing key, so every string field
     * ends up non-null. epetPageTag and sensor may become null.
     */
    public void parse(JSONObject result) {
        // These two are cleared on every parse, so values set before a parse do not survive it.
        setId_param("");
        setExtend_pam("");
        setCatLitter(result.optString("window"));
        setTipNoData(result.optString("no_goods_tip"));
        setCateid(result.optString("cateid"));
        setKey_word(result.optString("keyword"));
        setEpet_site(result.optString("epet_site"));
        setTotal_count(result.optInt("total_count"));
        setTotal_page(result.optInt("total_page"));
        setEpetPageTag(result.optJSONObject("epetPageTag"));
        setSensor(result.optJSONObject("sensor"));
        // searchTipObj is set only when "auto_correct_tips" has "params". In every other case it
        // is reset to null, so the previous response's suggestion is dropped.
        if(result.has("auto_correct_tips")){
            final JSONObject tip=result.optJSONObject("auto_correct_tips");
            if(tip.has("params")){

                setSearchTipObj(tip.optJSONObject("params"));
            }else{
                setSearchTipObj(null);
            }
        }else{
            setSearchTipObj(null);
        }
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(int mCurrentPagr) {
        this.mCurrentPage = mCurrentPagr;
    }

    /**
     * Adds one to the current page. It does not compare the result with total_page.
     */
    public void setCurrentPageAdd1() {
        this.mCurrentPage++;
    }

    public String getId_param() {
        return id_param;
    }

    public void setId_param(String id_param) {
        this.id_param = id_param;
    }

    public String getExtend_pam() {
        return extend_pam;
    }

    public void setExtend_pam(String extend_pam) {
        this.extend_pam = extend_pam;
    }

    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public String getEpet_site() {
        return epet_site;
    }

    public void setEpet_site(String epet_site) {
        this.epet_site = epet_site;
    }

    public String getSearch_HK() {
        return search_HK;
    }

    public void setSearch_HK(String search_HK) {
        this.search_HK = search_HK;
    }

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public String getCatLitter() {
        return mCatLitter;
    }

    public void setCatLitter(String mCatLitter) {
        this.mCatLitter = mCatLitter;
    }

    public String getTipNoData() {
        return mTipNoData;
    }

    public void setTipNoData(String mTipNoData) {
        this.mTipNoData = mTipNoData;
    }

    public JSONObject getEpetPageTag() {
        return epetPageTag;
    }

    public void setEpetPageTag(JSONObject epetPageTag) {
        this.epetPageTag = epetPageTag;
    }

    public JSONObject getSensor() {
        return sensor;
    }

    public void setSensor(JSONObject sensor) {
        this.sensor = sensor;
    }

    public double getMin_price() {
        return min_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public double getMax_price() {
        return max_price;
    }

    public void setMax_price(double max_price) {
        this.max_price = max_price;
    }

    /**
     * Example: with min_price 200 and max_price 50, getMinPrice returns 50 and getMaxPrice returns
     * 200. getMin_price and getMax_price still return the values as set.
     */
    public double getMinPrice() {
        return min_price <= max_price ? min_price : max_price;
    }

    public double getMaxPrice() {
        return min_price <= max_price ? max_price : min_price;
    }

    public JSONObject getSearchTipObj() {
        return searchTipObj;
    }

    public void setSearchTipObj(JSONObject searchTipObj) {
        this.searchTipObj = searchTipObj;
    }
}
