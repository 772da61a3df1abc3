package com.allavio.android.app.basic.upload;

import org.json.JSONObject;

/**好吧，就是XUtils的回调接口来的*/
public interface OnXutilUploadListener {
	/**开始加载*/
	public void Start(String path);
	/**加载成功*/
	public void LoadSucceed(String path,JSONObject object);
	/**
	 * 加载失败
	 * @param message 失败信息
	 * **/
	public void LoadFailed(String path,String message);
	/**
	 * 加载中
	 * @param total 总数据量
	 * @param current 当前数据量
	 * @param isUploading 是否正在上传
	 * **/
	public void Loading(String path,long total,long current,boolean isUploading);
}
