/*
 * The concrete BaseHttpUtil used for JSON requests. send stores the url and runs excuteHttp with
 * one shared RequestCallBack. When the request ends, that callback fires resultFirst on the
 * OnPostResultListener. It then reports either a failure or the parsed JSONObject to an optional
 * HttpRequestCallBackListener, and fires ResultFinal. On success it also copies the client's
 * cookies into MyCookieStore. UploadFile POSTs with the caller's own callback, and downloadFile
 * uses a fresh HttpUtils that is not tied to any instance.
 */
package com.allavio.android.app.api.http.xutils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.allavio.android.app.api.http.listener.HttpRequestCallBackListener;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.utils.MyCookieStore;
import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.api.http.xutils.http.HttpHandler;
import com.allavio.android.app.api.http.xutils.http.HttpUtils;
import com.allavio.android.app.api.http.xutils.http.ResponseInfo;
import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest.HttpMethod;
import com.allavio.android.app.api.http.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class XHttpEngine extends BaseHttpUtil {
	private HttpRequestCallBackListener callBackListener;

	/**
	 * 重新定义带返回事件的监听
	 *
	 * @param _context
	 * @param _postResultListener 监听
	 *
	 */
	public XHttpEngine(int _current_request_code, @NonNull Context _context, OnPostResultListener _postResultListener) {
		// A request built with a listener but no method defaults to GET.
		super(_current_request_code, _context, HttpMethod.GET);
		this.setOnPostListener(_postResultListener);
	}

	/**
	 * 初始化HTTP事件
	 * 1，Context mContext 当前的上下文
	 *
	 * @param _context
	 */
	public XHttpEngine(int _current_request_code, @NonNull Context _context) {
		// A request built without a listener defaults to POST.
		super(_current_request_code,_context, HttpMethod.POST);
	}

	/**
	 * 初始化HTTP事件
	 * 1,Context mContext 当前的上下文
	 * 2,HttpMethod _httpMethod 访问的方法
	 * 3,OnPostResultListener(事件的返回监听)
	 */
	public XHttpEngine(int _current_request_code,@NonNull Context _context, @NonNull HttpMethod _httpMethod, OnPostResultListener _postResultListener) {
		super(_current_request_code,_context, _httpMethod);
		this.setOnPostListener(_postResultListener);
	}

	/**
	 * 当前执行HTTP的地址（可以是访问数据，也可以用于上传文件 Url地址）
	 */
	private String currentHttpPostUrl = "";
    /**
     * 执行HTTP：send
     */
	public final HttpHandler send(@NonNull String _url){
		// The url is stored before excuteHttp runs, and the stored value is the one that is sent.
		// An empty url reaches onFailure of the shared callback and so still fires the start and
		// final events.
		setCurrentUrl(_url);
		return this.excuteHttp(currentHttpPostUrl,_url, callBack);
	}

    /**
     * 设置当前需要访问的网址地址
     * @param _url
     */
	public void setCurrentUrl(@NonNull String _url){
		this.currentHttpPostUrl = _url;
	}

    /**
     * 默认POST
     * @param _url
     * @param callBack
     * @return
     */
    public HttpHandler<String> UploadFile(String _url, RequestCallBack<String> callBack) {
        // Goes straight to excuteHttpPost, so the request is always a POST, whatever httpMethod is
        // set to. The caller's callback replaces the shared one, so no result events fire and no
        // cookies are saved.
        this.currentHttpPostUrl = new String(_url);
		return this.excuteHttpPost(_url, httpParamInfo, callBack);
    }
    /**
     * 下载文件
     */
	public static void downloadFile(String _url,String savePath,RequestCallBack callBack){
		// Static. The new HttpUtils is not given MyCookieStore by this call.
		new HttpUtils().download(_url,savePath,false,false,callBack);
	}

	/**
	 * An instance field, assigned before any constructor body runs, so every send path can use it.
	 */
	private final RequestCallBack<String> callBack = new RequestCallBack<String>() {
		@Override
		public void onLoading(long total, long current, boolean isUploading) {
			setHttpLoading(total, current, isUploading);
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			// resultFirst fires only once the request has ended, because onStart only logs.
			// callBackListener is told only when error is non-null.
			setResultStart();
			if (callBackListener != null && error != null) {
				callBackListener.onFailure(error.getExceptionCode(),error,msg);
			}
			setResultFinal();
		}

		@Override
		public void onStart() {
            LogUtils.w("开始发起请求");
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			// Steps run in a fixed order: start event, cookie copy, JSON parse, listener, final
			// event. A body that is not JSON, such as "ok", is reported through onFailure with a
			// wrapped HttpException. An empty body reaches neither onSuccess nor onFailure, but
			// still gets the start and final events.
			setResultStart();
			//获取当前的COOKIE  保存到本地
			MyCookieStore.getInstance(mContext).addCookies(getCookies());
			if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseInfo.result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBackListener != null) {
                        HttpException parseError = new HttpException(e);
                        callBackListener.onFailure(parseError.getExceptionCode(), parseError, e.getMessage());
                    }
                }
                if (jsonObject != null && callBackListener != null) {
                    callBackListener.onSuccess(jsonObject);
                }
            }
			setResultFinal();
		}
	};

	public void setCallBackListener(HttpRequestCallBackListener callBackListener) {
		this.callBackListener = callBackListener;
	}
}
