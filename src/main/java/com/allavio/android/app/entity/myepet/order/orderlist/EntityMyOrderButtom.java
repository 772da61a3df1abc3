/*
 * Holds one order button, with its label text, a jump target and an optional popup, all filled
 * from JSON by the constructor through FormatByJSON.
 */
package com.allavio.android.app.entity.myepet.order.orderlist;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public class EntityMyOrderButtom extends BasicEntity {

	private String content = "";
	private EntityAdvInfo target;
	private EntityMyOrderPop pop;
	
	public EntityMyOrderButtom(JSONObject jsonObject) {
		super();
		FormatByJSON(jsonObject);
	}
	
	@Override
	public void FormatByJSON(JSONObject jsonObject) {
		super.FormatByJSON(jsonObject);
		// With a null object, content stays at its empty-string default and target and pop stay
		// null; otherwise both are built even when their keys are absent.
		if(jsonObject != null){
			setContent(jsonObject.optString("content"));
			target = new EntityAdvInfo(jsonObject.optJSONObject("target"));
			pop = new EntityMyOrderPop(jsonObject.optJSONObject("pop"));
		}
	}

	public String getContent() {
		return content;
	}

	public EntityMyOrderPop getPop() {
		return pop;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setPop(EntityMyOrderPop pop) {
		this.pop = pop;
	}

	public void setTarget(EntityAdvInfo target) {
		this.target = target;
	}
	
}
