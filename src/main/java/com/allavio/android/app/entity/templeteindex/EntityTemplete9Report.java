/*
 * Holds one report entry for the grid block: an image, a content string and a target. It extends
 * EntityBasicTemplete and overrides Tocompare to give a text key built from its content and image.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

/**
 * 九宫格块 中3 区域试用报告列表
 *
 */
public class EntityTemplete9Report extends EntityBasicTemplete {

	@Override
	public String Tocompare() {
		// Builds "content:" + content + ",img:" + the image value, so content "abc" gives a result
		// starting "content:abc,img:". A null content appends the text "null", while a null
		// left_img throws NullPointerException, so setLeft_img must run before this is called.
		StringBuilder sb = new StringBuilder();
		sb.append("content:").append(this.content).append(",").append("img:").append(this.left_img.getImage());
		return sb.toString();
	}

	private EntityImage left_img;
	private String content;// 描述图片后面文字
	private String target;// 跳转参数

	public String getContent() {
		return content;
	}

	public EntityImage getLeft_img() {
		return left_img;
	}

	public String getTarget() {
		return target;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setLeft_img(EntityImage left_img) {
		this.left_img = left_img;
	}

	public void setTarget(String target) {
		this.target = target;
	}

}
