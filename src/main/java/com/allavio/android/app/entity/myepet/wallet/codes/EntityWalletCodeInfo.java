/*
 * Holds one wallet code entry parsed from JSON: a checked flag, the code itself, display text,
 * colors and images for a left block and a right block, an optional detail block nested inside the
 * right one, a button and an event payload. The JSON constructor sets item type 0 and then runs
 * FormatByJSON, which fills each group through its setters. The no-argument constructor leaves
 * every object field null. The two booleans useCheck and lookMore are never read from JSON and
 * change only through their setters.
 */
package com.allavio.android.app.entity.myepet.wallet.codes;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.entity.SensorEntity;

import org.json.JSONObject;

/**
 * 红包领取信息对象
 */
public class EntityWalletCodeInfo extends BasicEntity {

	//默认未选中
	private boolean useCheck=false;
	/**
	 * Not touched by FormatByJSON; it stays false until setLookMore is called.
	 */
	private boolean lookMore=false;

	private String code; //选中码
	private String left_font_color;//左侧文字颜色
	private String left_desc;//左侧描述
	private String left_discount_value;//左侧优惠数值
	private ImagesEntity left_money_img;//左侧金额图片
	private ImagesEntity left_bg_img;//左侧背景图
	private ImagesEntity left_top_left_img;//左上角的图片
	private String right_font_color;//右侧文字颜色
	private String right_desc;//右侧文字
	private String right_type;//右侧类型
	/**
	 * The four detail_ fields are filled only when the right object carries a nested detail
	 * object; otherwise they keep their earlier values, which are null on a fresh instance.
	 */
	private  String detail_time_field;//底部时间
	private String detail_font_color;//详情文字颜色
	private  String detail_content;//详情内容
	/**
	 * Kept as the raw string from JSON and not turned into a boolean; it is an empty string when
	 * the key is missing from a present detail object.
	 */
	private String detail_show_detail_arrow;//是不是展示箭头
	/**
	 * A new button object is built whenever right is present, even with no button key, so this
	 * stays null only when right itself is absent.
	 */
	private EntityWalletButton button;//按钮对象
	private  ImagesEntity right_top_img;
	/**
	 * 上传事件
	 */
	private SensorEntity sensor;


	/**
	 * Reads a fixed shape: checked, code and sensor at the top level, then optional left and right
	 * objects. Missing string keys become empty strings through optString, while a missing
	 * sub-object leaves that group's fields unchanged. Calling it again on the same instance
	 * overwrites only the groups present in the new JSON.
	 */
	@Override
	public void FormatByJSON(JSONObject j) {
		// The base parser runs first, even when j is null; everything after it is skipped in that
		// case.
		super.FormatByJSON(j);
		if (j!=null){
			// Only the integer 1 counts as checked; 0, any other number or a missing key gives
			// false, so checked:2 is false. The result goes to setCheck from the base class, and
			// useCheck is not changed.
			setCheck( j.optInt("checked",0)==1?true:false);
			//设置code
			setCode(j.optString("code"));

			// optJSONObject returns null when the key is absent or is not an object, and then
			// every left field keeps its previous value.
			JSONObject left=j.optJSONObject("left");
			if (left!=null){
				setLeft_font_color(left.optString("font_color"));
				setLeft_desc(left.optString("desc"));
				setLeft_discount_value(left.optString("discount_value"));
				// Each image object is built from whatever optJSONObject returns, which is null
				// when that key is missing.
				setLeft_money_img(new ImagesEntity(left.optJSONObject("money_img")));
				setLeft_bg_img(new ImagesEntity(left.optJSONObject("bg_img")));
				setLeft_top_left_img(new ImagesEntity(left.optJSONObject("top_left_img")));

			}

			JSONObject right=j.optJSONObject("right");
			if (right!=null){
				setRight_font_color(right.optString("font_color"));
				setRight_desc(right.optString("desc"));
				setRight_type(right.optString("type"));
				JSONObject detail =right.optJSONObject("detail");
				if (detail!=null){
					setDetail_time_field(detail.optString("time_field"));
					setDetail_font_color(detail.optString("font_color"));
					setDetail_content(detail.optString("content"));
					setDetail_show_detail_arrow(detail.optString("show_detail_arrow"));
				}
				// Built on every parse that has a right object, whether or not a button key
				// exists.
				setButton(new EntityWalletButton(right.optJSONObject("button")));

				setRight_top_img(new ImagesEntity(right.optJSONObject("right_top_img")));

			}

			// The sensor entity is rebuilt on every non-null parse, even when the JSON has no
			// sensor key.
			setSensor(new SensorEntity(j.optJSONObject("sensor")));

		}
	}

	public EntityWalletButton getButton() {
		return button;
	}

	public String getCode() {
		return code;
	}

	public String getDetail_content() {
		return detail_content;
	}

	public String getDetail_font_color() {
		return detail_font_color;
	}

	public String getDetail_show_detail_arrow() {
		return detail_show_detail_arrow;
	}

	public String getDetail_time_field() {
		return detail_time_field;
	}

	public ImagesEntity getLeft_bg_img() {
		return left_bg_img;
	}

	public String getLeft_desc() {
		return left_desc;
	}

	public String getLeft_discount_value() {
		return left_discount_value;
	}

	public String getLeft_font_color() {
		return left_font_color;
	}

	public ImagesEntity getLeft_money_img() {
		return left_money_img;
	}

	public ImagesEntity getLeft_top_left_img() {
		return left_top_left_img;
	}

	public String getRight_desc() {
		return right_desc;
	}

	public String getRight_font_color() {
		return right_font_color;
	}

	public ImagesEntity getRight_top_img() {
		return right_top_img;
	}

	public String getRight_type() {
		return right_type;
	}

	public SensorEntity getSensor() {
		return sensor;
	}

	public boolean isLookMore() {
		return lookMore;
	}

	public boolean isUseCheck() {
		return useCheck;
	}

	public void setButton(EntityWalletButton button) {
		this.button = button;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDetail_content(String detail_content) {
		this.detail_content = detail_content;
	}

	public void setDetail_font_color(String detail_font_color) {
		this.detail_font_color = detail_font_color;
	}

	public void setDetail_show_detail_arrow(String detail_show_detail_arrow) {
		this.detail_show_detail_arrow = detail_show_detail_arrow;
	}

	public void setDetail_time_field(String detail_time_field) {
		this.detail_time_field = detail_time_field;
	}

	public void setLeft_bg_img(ImagesEntity left_bg_img) {
		this.left_bg_img = left_bg_img;
	}

	public void setLeft_desc(String left_desc) {
		this.left_desc = left_desc;
	}

	public void setLeft_discount_value(String left_discount_value) {
		this.left_discount_value = left_discount_value;
	}

	public void setLeft_font_color(String left_font_color) {
		this.left_font_color = left_font_color;
	}

	public void setLeft_money_img(ImagesEntity left_money_img) {
		this.left_money_img = left_money_img;
	}

	public void setLeft_top_left_img(ImagesEntity left_top_left_img) {
		this.left_top_left_img = left_top_left_img;
	}

	public void setLookMore(boolean lookMore) {
		this.lookMore = lookMore;
	}

	public void setRight_desc(String right_desc) {
		this.right_desc = right_desc;
	}

	public void setRight_font_color(String right_font_color) {
		this.right_font_color = right_font_color;
	}

	public void setRight_top_img(ImagesEntity right_top_img) {
		this.right_top_img = right_top_img;
	}

	public void setRight_type(String right_type) {
		this.right_type = right_type;
	}

	public void setSensor(SensorEntity sensor) {
		this.sensor = sensor;
	}

	public void setUseCheck(boolean useCheck) {
		this.useCheck = useCheck;
	}

	/**
	 * Leaves object fields null and both flags false; FormatByJSON can fill the instance later.
	 */
	public EntityWalletCodeInfo(){


	}

	/**
	 * Marks the entry with item type 0 and then parses L; a null L runs only the base parser and
	 * fills nothing in this class.
	 */
	public EntityWalletCodeInfo(JSONObject L) {
		setItemType(0);
		FormatByJSON(L);
	}
}
