/*
 * Holds an image entry with its URL, a target, content, sc_data and an img_size string in "width x
 * height" form. The two percent getters parse those numbers out of img_size. The getImageWidth
 * overloads scale a base width, either the screen width from AppConfig or a given parent width, by
 * height over width of that ratio.
 */
package com.allavio.android.app.entity.templeteindex;

import android.text.TextUtils;

import com.allavio.android.app.api.basic.BasicEntity;
import app.config.AppConfig;

public class EntityImage extends BasicEntity {
	private String img_size;
	private String image;
	private String target;
	private String content;
	
	private String sc_data;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
	
    /**
     * 格式化高宽比例算法：宽 x 高
     * 如：400 x 80
     * @return
     */
	public String getImg_size() {
		return img_size;
	}
	
	/**
     * 格式化高宽比例算法：宽 x 高
     * 如：400 x 80
     * @param img_size
     */
	public void setImg_size(String img_size) {
		this.img_size = img_size;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * 获取图片宽度所占的百分比
	 * @return
	 */
	public int getImagePercentWidth(){
		int result=0;
		
		if(!TextUtils.isEmpty(img_size)){
			// Lowercased so that an upper-case X also splits; "400 x 80" gives ["400 ", " 80"] and
			// a width of 400. A non-numeric part makes parseInt throw NumberFormatException.
			String[] imageSizes=img_size.toLowerCase().trim().split("x");
			if(imageSizes.length>0){
				result=Integer.parseInt(imageSizes[0].trim());
			}
		}
		
		return result;
	}
	
	public int getImagePercentHeight(){
		int result=0;
		
		if(!TextUtils.isEmpty(img_size)){
			// Trimmed like the width parse, so "400 x 80" gives 80.
			String[] imageSizes=img_size.toLowerCase().trim().split("x");
			if(imageSizes.length>1){
				result=Integer.parseInt( imageSizes[1].trim());
			}
		}
		
		return result;
	}
	
	
	
	public int getImageWidth(){
		
		// Integer arithmetic, multiplying before dividing: a screen width of 1080 with "400 x 80"
		// gives 1080 * 80 / 400 = 216.
		return AppConfig.getScreenWidth() * getImagePercentHeight() / getImagePercentWidth();
	}
	
	public int getImageWidth(int parentWidth){
		
		// Same calculation with the caller's width in place of the screen width; 720 with "400 x
		// 80" gives 144.
		return parentWidth * getImagePercentHeight() / getImagePercentWidth();
	}

	public String getSc_data() {
		return sc_data;
	}

	public void setSc_data(String sc_data) {
		this.sc_data = sc_data;
	}

}
