/*
 * Parses one title entry for an information display from a JSON object. FormatByJSON first lets
 * the base class read its own fields, then copies the title, the type, the flag_icon code and a
 * right-side image. The type is stored twice, once as the base item type and once locally. typeid
 * is not read during parsing, so it keeps its empty default unless setTypeid is called.
 */
package com.allavio.android.app.entity.goods.type;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImageInfo;

import org.json.JSONObject;

/**
 * 信息展示的title
 *
 */
public class EntityGoodsTypeInfoTitle extends BasicEntity {

	/**
	 * 父标题类型
	 */
	private int type=0;
	
	/**
	 * 标题
	 */
	private String title="";
	
	/**
	 * 标题内容的id需要根据type的值区选择该id的含义
	 */
	private String typeid="";
	
	/**
	 * 右侧的图片
	 */
	private ImageInfo rigth_img=null;
	
	/**
	 * 标识码,查看分时送达等
	 */
	private String flag_icon=null;
	
	@Override
	public void FormatByJSON(JSONObject jsonobject) {
		//获取标题
		super.FormatByJSON(jsonobject);
		// Expects a non-null object, since the fields are read without a null check. Missing keys
		// give "" from optString and 0 from optInt, so a parse overwrites the defaults, including
		// the null flag_icon, with empty values.
		setTitle(jsonobject.optString("title"));
		//获取类型
		setItemType(jsonobject.optInt("type"));
		// The same "type" value is also passed to setItemType above, which keeps the base item
		// type and the local type equal.
		setType(jsonobject.optInt("type"));
		//获取该类型的辨识码
		setFlag_icon(jsonobject.optString("flag_icon"));
		//右侧的图片
		ImageInfo img=new ImageInfo();
		img.analysisImageInfo(jsonobject.optJSONObject("rigth_img"));
		// The ImageInfo is assigned after the analysis call, so after a completed parse
		// getRigth_img returns this new object rather than null, even when "rigth_img" is absent.
		setRigth_img(img);
	}

	public String getFlag_icon() {
		return flag_icon;
	}

	public ImageInfo getRigth_img() {
		return rigth_img;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setFlag_icon(String flag_icon) {
		this.flag_icon = flag_icon;
	}

	public void setRigth_img(ImageInfo rigth_img) {
		this.rigth_img = rigth_img;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	
	
}
