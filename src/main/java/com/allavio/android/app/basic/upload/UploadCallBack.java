/*
 * Passes XUtils request events to the owning XutilsUpload. Start, progress and success go to its
 * OnXutilUploadListener together with the upload URL, and every failure text goes through dealBug.
 * On success the client's cookies are saved to MyCookieUtil first, and then the response body is
 * parsed as a JSON object.
 */
package com.allavio.android.app.basic.upload;

import android.text.TextUtils;

import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.api.http.xutils.http.ResponseInfo;
import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传返回对象
 */
class UploadCallBack extends RequestCallBack<String> {
	final XutilsUpload upload;

	UploadCallBack(XutilsUpload upload) {
		this.upload=upload;
	}

	@Override
	public void onCancelled() {
		super.onCancelled();
	}

	@Override
	public void onFailure(HttpException error, String message) {
		upload.dealBug("上传失败："+message);
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// Progress reports with a zero or negative total or current value are dropped, so
		// listeners only see positive sizes.
		if(upload.postResult==null || total<=0 || current<=0) return;
		upload.postResult.Loading(upload.LocalPath, total, current, isUploading);
	}

	@Override
	public void onStart() {
		super.onStart();
		if(upload.postResult!=null) upload.postResult.Start(upload.LocalPath);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		DefaultHttpClient httpClient=(DefaultHttpClient) upload.httpUtils.getHttpClient();
		// Cookies are saved even when no listener is set, so a session set by this response is
		// available to later XutilsUpload instances through getCookies.
		upload.myCookie.setCookie(httpClient.getCookieStore().getCookies());
		
		if(upload.postResult!=null){
			// Parsing and logging happen only when a listener exists; an empty body or invalid
			// JSON is reported as a failure instead of a success.
			String result=responseInfo.result.toString();
			if(TextUtils.isEmpty(result)){
				upload.dealBug("上传失败：未获取到上传结果");
			}else{
				JSONObject object;
				try {
					object=new JSONObject(result);
					upload.postResult.LoadSucceed(upload.LocalPath, object);
				} catch (JSONException e) {
					e.printStackTrace();
					upload.dealBug("上传失败：JSON解析失败");
				}
				
			}
			AppLog.logJson("JSON："+result);
		}
	}		
}
