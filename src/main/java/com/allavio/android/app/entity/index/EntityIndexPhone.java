/*
 * Hotline details that start with built-in defaults and keep them until parsed. FormatByJSON
 * replaces the title and phone and rebuilds content from a label/value array, joining entries with
 * "<br>". It also builds online_service as "label:value". getTitle adds a display prefix, which is
 * why setInfo copies the raw field. Tocompare builds a signature from the title, phone and
 * content.
 */
package com.allavio.android.app.entity.index;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

/**
 * 获取热线电话
 *
 */
public class EntityIndexPhone extends BasicEntity {

	
	/**
	 * 标题
	 */
	private String title="400-000-0000";
	
	/**
	 * 热线电话号
	 */
	private String phone="4000000000";
	
	/**
	 * 时间段
	 */
	private String content="服务热线工作时间 9:00 - 21:00";
	
	private String online_service="";
	
	@Override
	public void FormatByJSON(JSONObject jsonobject) {
		super.FormatByJSON(jsonobject);
		// A null object keeps all the defaults. A non-null object always empties content first, so
		// content becomes "" when the array is missing or empty.
		if(jsonobject!=null){
			setTitle(jsonobject.optString("title"));
			setPhone(jsonobject.optString("phone"));
			//设置时间参数
			content="";
			//判断时间数据是否存在
			JSONArray clock_array=jsonobject.optJSONArray("content");
			// Each element appends "label:value". For [{label:A,value:1},{label:B,value:2}],
			// content becomes "A:1<br>B:2".
			if(!StringUtils.isEmptyArray(clock_array)){
				//存在时间数据,那么开始获取时间数据
				for(int index=0;index<clock_array.length();index++){
					//获取时间的key
					setContent(clock_array.optJSONObject(index).optString("label"), clock_array.optJSONObject(index).optString("value"));
				}
			}
			
			/**
			 * 在线客服
			 */
			JSONObject service = jsonobject.optJSONObject("online_service");
			// When the key is absent, online_service keeps whatever value it held before.
			if(service != null ){
				online_service = service.optString("label") + ":" + service.optString("value");
			}
			
		}
		
	}
	@Override
	public String Tocompare() {
		// online_service is not part of the signature, so a change in it alone does not change
		// this string.
		return "{title:"+title+",phone:"+phone+",content:"+content+"}";
	}
	public String getContent() {
		return content;
	}

	public String getOnline_service() {
		return online_service;
	}
	public String getPhone() {
		return phone;
	}
	public String getTitle() {
		return "免费热线:"+title;
	}
	protected void setContent(String key,String content){
		// Only an empty content gets no "<br>" separator. This is why parsing clears content
		// before the loop.
		String prefix=(this.content==null||this.content.length()==0)?"":this.content+"<br>";
		this.content=prefix+key+":"+content;
	}
	public void setInfo(EntityIndexPhone data){
		// 直接取原始标题，getTitle() 会带上前缀
		setTitle(data.title);
		setPhone(data.getPhone());
		// content is assigned directly because setContent appends a line rather than replacing the
		// text.
		content=data.getContent();
	}
	public void setOnline_service(String online_service) {
		this.online_service = online_service;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
