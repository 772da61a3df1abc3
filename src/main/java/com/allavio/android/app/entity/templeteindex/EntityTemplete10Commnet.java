/*
 * Holds one entry of the template 10 list held by EntityTemplete10. Its values are a user name,
 * score, profession, purchase count, pet image and description, join time, goods info, comment
 * text and a target. Every value is a String, including score, buy_times and join_time, so nothing
 * here parses or checks numbers or dates. The class is a plain mutable holder whose fields stay
 * null until set.
 */
package com.allavio.android.app.entity.templeteindex;

public class EntityTemplete10Commnet extends EntityBasicTemplete {

	// 模板 10 子对像
	private String username;

	/**
	 * Stored as text; any numeric use needs the value parsed outside this class.
	 */
	private String score;

	private String profession;

	private String buy_times;

	/**
	 * The pet image is a plain String, not an EntityImage as the image fields of the other
	 * templates are.
	 */
	private String pet_img;

	private String pet_des;

	private String join_time;

	private String goods_info;

	private String comment_content;

	/**
	 * Stored as text with no format check; this class does not interpret it.
	 */
	private String target;

	public String getBuy_times() {
		return buy_times;
	}

	public String getComment_content() {
		return comment_content;
	}

	public String getGoods_info() {
		return goods_info;
	}

	public String getJoin_time() {
		return join_time;
	}

	public String getPet_des() {
		return pet_des;
	}

	public String getPet_img() {
		return pet_img;
	}

	public String getProfession() {
		return profession;
	}

	public String getScore() {
		return score;
	}

	public String getTarget() {
		return target;
	}

	public String getUsername() {
		return username;
	}

	public void setBuy_times(String buy_times) {
		this.buy_times = buy_times;
	}

	public void setComment_content(String comment_content) {
		this.comment_content = comment_content;
	}

	public void setGoods_info(String goods_info) {
		this.goods_info = goods_info;
	}

	public void setJoin_time(String join_time) {
		this.join_time = join_time;
	}

	public void setPet_des(String pet_des) {
		this.pet_des = pet_des;
	}

	public void setPet_img(String pet_img) {
		this.pet_img = pet_img;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
