/*
 * Pairs a mode string with a parameter object; both are stored and returned as given, and each
 * stays null until its setter is called.
 */
package com.allavio.android.goods.list.entity.basic;

public class GoodsListImageTarget {
	/**
	 * 目标脚标
	 */
	private String mode;//目标脚标
	/**
	 * 参数
	 */
	private ImageParamEntityForGoodsList param;//参数
	/**
	 * 目标脚标
	 * @return String
	 */
	public String getMode() {
		return mode;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}
	/**
	 * 参数
	 * @return ImageParamEntityForGoodsList
	 */
	public ImageParamEntityForGoodsList getParam() {
		return param;
	}
	public void setParam(ImageParamEntityForGoodsList param) {
		this.param = param;
	}
}
