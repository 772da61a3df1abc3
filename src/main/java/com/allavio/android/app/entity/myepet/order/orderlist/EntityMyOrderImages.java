/*
 * Holds one image entry read from flat JSON strings and derives display sizes from its img_size
 * ratio string, which is expected in the form width x height, such as 750x300.
 */
package com.allavio.android.app.entity.myepet.order.orderlist;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import app.config.AppConfig;

import org.json.JSONObject;

public class EntityMyOrderImages extends BasicEntity {

	private String advid;
	private String atid;
	private String image;
	private String img_size;
	private String target;
	
	public EntityMyOrderImages(){}
	
	public EntityMyOrderImages(JSONObject jsonObject) {
		super();
		FormatByJSON(jsonObject);
	}
	@Override
	public void FormatByJSON(JSONObject jsonObject) {
		if(jsonObject != null){
			setAdvid(jsonObject.optString("advid"));
			setAtid(jsonObject.optString("atid"));
			setImage(jsonObject.optString("image"));
			setImg_size(jsonObject.optString("img_size"));
			setTarget(jsonObject.optString("target"));
		}
	}
	public String getAdvid() {
		return advid;
	}
	public String getAtid() {
		return atid;
	}
	public String getImage() {
		return image;
	}
	/**
	 * Takes the part after the first x; a null or empty img_size, or one without an x, gives 0,
	 * and a non-numeric part makes Integer.parseInt throw NumberFormatException.
	 */
	public int getImagePercentHeight(){
		if(!TextUtils.isEmpty(img_size)){
			final String[] temStr = img_size.toLowerCase().split("x");
			if(temStr.length > 1){
				return Integer.parseInt(temStr[1]);
			}
		}
		return 0;
	}
	/**
	 * Takes the trimmed part before the first x; lowercasing first means 750X300 splits too, and a
	 * null or empty value gives 0.
	 */
	public int getImagePercentWidth(){
		if(!TextUtils.isEmpty(img_size)){
			final String[] temStr = img_size.toLowerCase().trim().split("x");
			if(temStr.length > 0){
				return Integer.parseInt(temStr[0].trim());
			}
		}
		return 0;
	}


	/**
	 * Scales the given width by height over width: for 750x300 and width 1000 this gives
	 * 300*1000/750 = 400, and a width part of 0 throws ArithmeticException.
	 */
	public int getImageWidth(final int width){
		return  getImagePercentHeight() * width /getImagePercentWidth();
	}

	/**
	 * 获取图片的高
	 * @return 根据屏幕宽和图片的宽高比例 , 获取到的图片高度
	 */
	public int getImageWidth(){
		// Same ratio applied to the screen width: a 1080 screen and 750x300 give 1080*300/750 =
		// 432, truncated by integer division.
		final int percentHeight = getImagePercentHeight();
		final int percentWidth = getImagePercentWidth();
		return  AppConfig.getScreenWidth() * percentHeight / percentWidth;
	}
	public String getImg_size() {
		return img_size;
	}
	public String getTarget() {
		return target;
	}
	public void setAdvid(String advid) {
		this.advid = advid;
	}
	public void setAtid(String atid) {
		this.atid = atid;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setImg_size(String img_size) {
		this.img_size = img_size;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	
}
