/*
 * Pairs a score label with its float value, which reads 0.0 until set.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityMyAlreadyEvaluateGoodsScore extends BasicEntity {

	private String msg = "";
	private float value;

	public String getMsg() {
		return msg;
	}

	public float getValue() {
		return value;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setValue(float value) {
		this.value = value;
	}
}
