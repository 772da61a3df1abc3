/*
 * Holds the paging, keyword, category and price state of a goods list query. parse fills it from a
 * server response, setters change it, and clearData resets it between searches. setExtend_pam
 * turns a JSON string into the extend_pam map and may fill the keyword from it, while addKey_word
 * builds a comma-separated list of keywords.
 */
package com.allavio.android.goods.list.mvp.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.goods.list.GoodsListWithSearchActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class EntityGoodsListParamsForGoods{
	/**当前页*/
	private int mCurrentPage=1;
	/**总页数*/
	private int total_page=1;
	/**其它参数，放在一个键值对中*/
	private HashMap extend_pam;
	/**id参数*/
	private String id_param = "";
	/**关键字搜索参数*/
	private String key_word="";
	/**站类型搜索参数*/
	private String epet_site="";
	/**是否是HK搜索参数*/
	private String search_HK="";
	/**Category ID*/
	private String cateid="";
	/**商品的总数*/
	private int total_count=0;
	/**最小价格*/
	private double min_price = 0;
	/**最大价格*/
	private double max_price = 0;
	/**字符串是否出错**/
	private int word_error;
	private boolean isClickDoubleKeyWord = false;

	/**空搜索结果的提示内容*/
	private String empty_desc;
	/**来自HK的入口*/
	private String fromHkClassify;
	private JSONObject epetPageTag;
	private JSONObject sensor;
	private HashMap couponParams;


	private String atid;
	
	public EntityGoodsListParamsForGoods(){
	}
	
	public void parse(JSONObject json){
		try {
			JSONObject data = json.optJSONObject("data");
			// Without a "data" object nothing is changed; any later exception is swallowed, and
			// the fields set before it keep their new values.
			if (data == null) {
				return;
			}
			this.setExtend_pam("");
			if(json.has("request_param") && json.getJSONObject("request_param") != null){
				JSONObject reParam = json.getJSONObject("request_param");
				setCateid(reParam.optString("cateid"));
			}
			setEpet_site(json.optString("epet_site"));
			setEmpty_desc(json.optString("empty_desc"));
			setTotal_count(data.optInt("total_goods_count"));
			setTotal_page(data.optInt("total_page_count"));
			// word_error becomes -1 when the key is absent, the same value clearData uses.
			if(json.has("word_error")){
				int word_error = json.optInt("word_error");
				setWord_error(word_error);
			}else{
				setWord_error(-1);
			}
			setEpetPageTag(json.optJSONObject("epetPageTag"));
			setSensor(data.optJSONObject("sensor"));
			setAtid(data.optString("atid"));
		} catch (Exception e) {

		}
	}
	
	public int getCurrentPage() {
		return mCurrentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.mCurrentPage = currentPage;
	}
	/**
	 * total_page is not checked here, so callers compare against it before moving on.
	 */
	public void setCurrentPageAdd1(){
		this.mCurrentPage++;
	}

	public HashMap getExtend_pam() {
		return extend_pam;
	}

	public void setExtend_pam(String extend_param) {
		// Only strings that start with { and end with } are parsed; an empty or any other string
		// leaves extend_pam and key_word unchanged.
		if (!TextUtils.isEmpty(extend_param)) {
			if((extend_param.startsWith("{"))&&(extend_param.endsWith("}"))){
				com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(extend_param);
				if (jsonObject != null) {
					if (jsonObject.containsKey("search_param")) {
						// The search_param value replaces the whole map; without it the earlier
						// map stays and may supply the keyword below.
						extend_pam= com.alibaba.fastjson.JSONObject.parseObject(
								jsonObject.get("search_param").toString(), HashMap.class);
					}
					if (jsonObject.containsKey("search_keyword")) {
						this.setKey_word(jsonObject.get("search_keyword").toString());
					} else {
							// The map's keyword is used only when key_word is still empty; with
							// key_word "", {"search_param":{"keyword":"cat"}} sets extend_pam to
							// {keyword=cat} and key_word to cat.
							if ((extend_pam != null)
									&& extend_pam.containsKey("keyword")
									&& !TextUtils.isEmpty(extend_pam.get("keyword").toString())
									&& TextUtils.isEmpty(key_word)) {
								this.setKey_word(extend_pam.get("keyword").toString());
							}
					}
				}
			}
		}

	}
	
	public String getKey_word() {
		return key_word;
	}
	public void addKey_word(String key_word) {
		if(TextUtils.isEmpty(key_word)){
			return;
		}
		// key_word is a comma-separated list: with "cat", adding "dog" gives "cat,dog", and adding
		// "cat" again changes nothing because matching is exact.
		if(!TextUtils.isEmpty(key_word) && !TextUtils.isEmpty(this.key_word)) {
			String keywords[] = this.key_word.split(",");
			for(String keyword : keywords){
				if(!TextUtils.isEmpty(keyword) && key_word.equals(keyword)){
					return;
				}
			}
		}
		if(!TextUtils.isEmpty(this.key_word)){
			this.key_word += ","+key_word;
		} else {
			this.key_word = key_word;
		}
	}
	public void setKey_word(String key_word) {
		this.key_word = key_word;
	}
	public void clearKeyWord() {
		this.key_word="";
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

	public double getMinPrice(){
		// Returns the smaller of the two prices whatever order they were set in: min 50 and max 20
		// give 20 here and 50 from getMaxPrice.
		if(min_price <= max_price) {
			return min_price;
		}else{
			return max_price;
		}
	}

	public double getMaxPrice(){
		if(min_price <= max_price) {
			return max_price;
		}else{
			return min_price;
		}
	}

	public String getId_param() {
		return id_param;
	}

	public void setId_param(String id_param) {
		this.id_param = id_param;
	}

	public String getEmpty_desc() {
		return empty_desc;
	}

	public void setEmpty_desc(String empty_desc) {
		this.empty_desc = empty_desc;
	}

	/**
	 * True when any non-empty value was set; clearData sets it back to false.
	 */
	public boolean getFromHkClassify() {
		return !TextUtils.isEmpty(fromHkClassify);
	}

	public void setFromHkClassify(String fromHkClassify) {
		this.fromHkClassify = fromHkClassify;
	}

	public int getWord_error() {
		return word_error;
	}

	public void setWord_error(int word_error) {
		this.word_error = word_error;
	}

	public boolean isClickDoubleKeyWord() {
		return isClickDoubleKeyWord;
	}

	public void setClickDoubleKeyWord(boolean clickDoubleKeyWord) {
		isClickDoubleKeyWord = clickDoubleKeyWord;
	}

	public String getAtid() {
		return atid;
	}

	public void setAtid(String atid) {
		this.atid = atid;
	}

	public void clearData(boolean isClear){
		setFromHkClassify("");
		// Resets fields to defaults, but total_page becomes 0 while a new instance starts at 1.
		setCurrentPage(1);
		setExtend_pam("");
		// The map is emptied unless the current activity is GoodsListWithSearchActivity, where the
		// previous search parameters are kept.
		if(this.extend_pam != null && !(MyActivityManager.getInstance().getCurrentActivity() instanceof GoodsListWithSearchActivity)) {
			this.extend_pam.clear();
		}
		setEpet_site("");
		setSearch_HK("");
		setCateid("");
		setTotal_count(0);
		setTotal_page(0);
		setMin_price(0);
		setMax_price(0);
		setId_param("");
		setEmpty_desc("");
		setWord_error(-1);
		setClickDoubleKeyWord(false);
		// The keyword list survives the reset unless isClear is true.
		if(isClear) {
			clearKeyWord();
		}
	}
}
