/*
 * Holds one cash coupon parsed from JSON: its code, cost, tips, validity range, type labels and
 * flags, plus a nested button entity. The constructor hands the JSON to FormatByJSON. When json is
 * non-null, FormatByJSON fills every field and always builds a new button. getTimes joins the
 * validity bounds for HTML display.
 */
package com.allavio.android.app.entity.cart.order.code;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 现金券信息
 **/
public class EntityCartCodeInfo extends BasicEntity {
	private String code="";
	// 可用商品平均价
	private String avg_cost="";
	//使用提示
	private String tip="";
	//使用说明标签提示
	private String type_str="普通现金券";
	private int code_type=0;
	private String life_beg="";
	private String life_end="";
	private String show_time="";
	/**
	 * Defaults to 1 only until parsing, which reads a missing tp as 0.
	 */
	private int tp=1;
	/**
	 * Fields without an initializer stay null, or 0 for ints, when the constructor gets a null
	 * json; button also stays null then.
	 */
	private String checked;
	private String key_words;
	private String type_name;
	private int bg_type;
	private String top_tip;
	private String code_name;
	private String code_typestr;
	private int is_brandCode;
	private int typeid;

	private EntityCartCodeButton  button;

	public EntityCartCodeInfo(JSONObject json) {
		FormatByJSON(json);
	}

	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		if(null!=json){
			setCode(json.optString("code"));
			setAvg_cost(json.optString("avg_cost"));
          	setTip(json.optString("tip"));
			// A missing type_str replaces the default label with an empty string; the same holds
			// for tip and the other string keys.
			setType_str(json.optString("type_str"));
			setCode_type(json.optInt("code_type"));
			setLife_beg(json.optString("life_beg"));
			setLife_end(json.optString("life_end"));
			setTp(json.optInt("tp"));
			// The checked key is read twice. Here it is read as an int and compared with 1 for the
			// inherited setCheck, so only 1 gives true; below it is stored as raw text in the
			// checked field.
			setCheck(json.optInt("checked")==1);
			setShow_time(json.optString("show_time"));
			setChecked(json.optString("checked"));
			setKey_words(json.optString("key_words"));
			setType_name(json.optString("type_name"));
			setBg_type(json.optInt("bg_type"));
			setTop_tip(json.optString("top_tip"));
			setCode_name(json.optString("code_name"));
			setCode_typestr(json.optString("code_typestr"));
			setIs_brandCode(json.optInt("is_brandCode"));
			setTypeid(json.optInt("typeid"));
			// The button is built even when the button key is missing; its constructor then
			// receives null and leaves its label null.
			setButton(new EntityCartCodeButton(json.optJSONObject("button")));
		}
	}

	public String getTimes(){
		// Wraps the separator in HTML line breaks: bounds "A" and "B" give "A<br/> ~ <br/>B", and
		// empty bounds give just "<br/> ~ <br/>".
		return getLife_beg()+"<br/> ~ <br/>"+getLife_end();
	}

	public int getTp() {
		return tp;
	}

	public void setTp(int check_tp) {
		this.tp = check_tp;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String remark) {
		this.tip = remark;
	}

	public String getType_str() {
		return type_str;
	}

	public void setType_str(String type_name) {
		this.type_str = type_name;
	}

	public int getCode_type() {
		return code_type;
	}

	public void setCode_type(int code_type) {
		this.code_type = code_type;
	}

	public String getLife_beg() {
		return life_beg;
	}

	public String getLife_end() {
		return life_end;
	}

	public void setLife_end(String life_end) {
		this.life_end = life_end;
	}

	public void setLife_beg(String life_beg) {
		this.life_beg = life_beg;
	}

	public String getAvg_cost() {
		return avg_cost;
	}

	public void setAvg_cost(String cost) {
		this.avg_cost = cost;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String number) {
		this.code = number;
	}

	public void setShow_time(String show_time) {
		this.show_time = show_time;
	}

	public String getShow_time(){
		return show_time;
	}

	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	public String getKey_words() {
		return key_words;
	}

	public void setKey_words(String key_words) {
		this.key_words = key_words;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public int getBg_type() {
		return bg_type;
	}

	public void setBg_type(int bg_type) {
		this.bg_type = bg_type;
	}

	public String getTop_tip() {
		return top_tip;
	}

	public void setTop_tip(String top_tip) {
		this.top_tip = top_tip;
	}

	public String getCode_name() {
		return code_name;
	}

	public void setCode_name(String code_name) {
		this.code_name = code_name;
	}

	public String getCode_typestr() {
		return code_typestr;
	}

	public void setCode_typestr(String code_typestr) {
		this.code_typestr = code_typestr;
	}

	public int getIs_brandCode() {
		return is_brandCode;
	}

	public void setIs_brandCode(int is_brandCode) {
		this.is_brandCode = is_brandCode;
	}

	public int getTypeid() {
		return typeid;
	}

	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}


	public EntityCartCodeButton getButton() {
		return button;
	}

	public void setButton(EntityCartCodeButton button) {
		this.button = button;
	}
}
