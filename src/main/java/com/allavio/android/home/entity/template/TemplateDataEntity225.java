/*
 * Holds the data for a pet-themed template block: colours, logo, pet and medal images, join
 * information, a five-slot light list, saving labels, time slots and a target. Most members store
 * and return values unchanged. Three getters compute their results: getJoin_user turns stored JSON
 * text into coloured text, getLightInfoList fits lightInfo into exactly five ints, and getPetType
 * combines pet_type and dog_and_cat into a code from 1 to 4.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateDataEntity225 {
	/**
	 * 	"bg_color": "#FC7505",      //背景色
	 */
	public String bg_color;
	/**
	 * 	"logo_img": {},           //logo
	 */
	private ImagesEntity logo_img;
	/**
	 * 	"dog_and_cat": "0",
	 */
    private String dog_and_cat;
	/**
	 * 	"join_imgs": [],             //用户头像集合
	 */
	private List<String> join_imgs;
	/**
	 * 	"pet_img": {},                     //宠物
	 */
    private ImagesEntity pet_img;
	/**
	 * 	"join_user": {"join_num": ..., "join_text": ...}
	 */
	private String join_user;
	/**
	 * 	"pet_name"                //宠物名称
	 */
    private String pet_name;
	private String pet_type;
	/**
	 * 不同样式的下标   5张图片
	 */
	private List<Integer> lightInfo;

	/**
	 * 	"save_money": "芙蓉虾卷米果*1包",           //多少钱
	 */
	private String save_money;

	/**
	 * 	"save_monet": "芙蓉虾卷米果*1包",           //购买
	 */
	private String save_monet;
	/**
	 * 	"suffix_label": "价值多少",                  //价值标签
	 */
	private String suffix_label;
	/**
	 * "label": "省了"
	 */
	private String later_label;

	/**
	 * 	"not_join_img": {},
	 */
	private ImagesEntity not_join_img;

	/**"timesList": [
	 {"is_own":1,'status':2,'times':'00:00',"pet_or_relive":1,},
	 {"is_own":0,'status':0,'times':'0:00',"pet_or_relive":0,},
	 {"is_own":0,'status':0,'times':'0:00',"pet_or_relive":0,},
	 {"is_own":0,'status':0,'times':'0:00',"pet_or_relive":0,},
	 {"is_own":0,'status':0,'times':'0:00',"pet_or_relive":0,}
	 ]
	 */
	private ArrayList<Template225ItemEntity> timesList;

	/**
	 * 	"medal_img": "2",           //直播勋章
	 */
	private String medal_img;

	/**
	 * 	"stats": "",
	 */
	private String stats;
	private int sp_val;

	/**
	 * 	"medal_back_img": {},                   //勋章背景
	 */
    private ImagesEntity medal_back_img;

	/**
	 * 	"target": {}
	 */
	private EntityAdvInfo target;

	public String getBg_color() {
		return bg_color;
	}

	public void setBg_color(String bg_color) {
		this.bg_color = bg_color;
	}

	public ImagesEntity getLogo_img() {
		return logo_img;
	}

	public void setLogo_img(ImagesEntity logo_img) {
		this.logo_img = logo_img;
	}

	public String getDog_and_cat() {
		return dog_and_cat;
	}

	public void setDog_and_cat(String dog_and_cat) {
		this.dog_and_cat = dog_and_cat;
	}

	public List<String> getJoin_imgs() {
		return join_imgs;
	}

	public void setJoin_imgs(List<String> join_imgs) {
		this.join_imgs = join_imgs;
	}

	public ImagesEntity getPet_img() {
		return pet_img;
	}

	public void setPet_img(ImagesEntity pet_img) {
		this.pet_img = pet_img;
	}

	/**
	 * Parses join_user as a JSON object and returns join_num inside a font element coloured
	 * #FFEB12, followed by join_text. For example, join_num 12 with join_text joined gives 12 in
	 * colour, then joined. A null field returns an empty string.
	 */
	public String getJoin_user() {
		if (this.join_user == null) {
			return "";
		}
		try
		{
			JSONObject object = new JSONObject(this.join_user);
			StringBuilder builder = new StringBuilder();
			// optString gives an empty string for a missing key, so a partial object still
			// produces output instead of throwing.
			builder.append("<font color='#FFEB12'>").append(object.optString("join_num")).append("</font>")
				.append(object.optString("join_text"));
			return builder.toString();
		}catch (JSONException e)
		{
			e.printStackTrace();
		}
		// Reached only when parsing failed; the raw stored text is returned after the stack trace
		// is printed.
		return join_user;
	}

	/**
	 * Stores the raw text; it is parsed on each getJoin_user call, not here, so invalid JSON goes
	 * unnoticed until it is read.
	 */
	public void setJoin_user(String join_user) {
		this.join_user = join_user;
	}

	public String getPet_name() {
		return pet_name;
	}

	public void setPet_name(String pet_name) {
		this.pet_name = pet_name;
	}

	public String getPet_type() {
		return pet_type;
	}

	public void setPet_type(String pet_type) {
		this.pet_type = pet_type;
	}

	public List<Integer> getLightInfo() {
		return lightInfo;
	}

	/**
	 * Copies at most the first five lightInfo values into a fixed array, leaving unfilled slots at
	 * 0. For example, [3, 1] gives [3, 1, 0, 0, 0], and a list of seven loses its last two values.
	 * A null or empty list gives all zeros.
	 */
	public int[] getLightInfoList(){
		int numbers[] = { 0, 0, 0, 0, 0 };
		if(null != this.lightInfo && this.lightInfo.size() > 0){
			// Both bounds are needed: i < 5 stays inside the array, and the size check stops a
			// short list from being indexed past its end.
			for(int i = 0; i < 5 && i < this.lightInfo.size(); i++){
				numbers[i] = this.lightInfo.get(i);
			}
		}
		return numbers;
	}
	public void setLightInfo(List<Integer> lightInfo) {
		this.lightInfo = lightInfo;
	}

	public String getSave_money() {
		return save_money;
	}

	public void setSave_money(String save_money) {
		this.save_money = save_money;
	}

	public String getSave_monet() {
		return save_monet;
	}

	public void setSave_monet(String save_monet) {
		this.save_monet = save_monet;
	}

	public String getSuffix_label() {
		return suffix_label;
	}

	public void setSuffix_label(String suffix_label) {
		this.suffix_label = suffix_label;
	}

	public String getLater_label() {
		return later_label;
	}

	public void setLater_label(String later_label) {
		this.later_label = later_label;
	}

	public ImagesEntity getNot_join_img() {
		return not_join_img;
	}

	public void setNot_join_img(ImagesEntity not_join_img) {
		this.not_join_img = not_join_img;
	}

	public ArrayList<Template225ItemEntity> getTimesList() {
		return timesList;
	}

	public void setTimesList(ArrayList<Template225ItemEntity> timesList) {
		this.timesList = timesList;
	}


	public ArrayList<Template225ItemEntity> getDataList(){
		return new ArrayList<>();
	}

	public String getMedal_img() {
		return medal_img;
	}

	public void setMedal_img(String medal_img) {
		this.medal_img = medal_img;
	}

	public String getStats() {
		return stats;
	}

	public void setStats(String stats) {
		this.stats = stats;
	}

	public int getSp_val() {
		return sp_val;
	}

	public void setSp_val(int sp_val) {
		this.sp_val = sp_val;
	}

	/**
	 * 按钮颜色状态
	 */
	public int getPetType(){
		// Gives 1 only when pet_type is exactly dog, and 2 otherwise, including when it is null,
		// because the literal is the receiver of equals.
		int type = "dog".equals(getPet_type())?1:2;

		// Adds 0 when dog_and_cat is exactly the string 0, and 2 for anything else, null included.
		int catordog = "0".equals(getDog_and_cat())?0:2;
		// The result is 1 or 2 when dog_and_cat is 0, and 3 or 4 otherwise; for example, pet_type
		// cat with dog_and_cat 1 gives 2 + 2 = 4.
		return catordog+type;
	}

	public ImagesEntity getMedal_back_img() {
		return medal_back_img;
	}

	public void setMedal_back_img(ImagesEntity medal_back_img) {
		this.medal_back_img = medal_back_img;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public void setTarget(EntityAdvInfo target) {
		this.target = target;
	}
}
