/*
 * Builds and sends a multipart POST upload through XUtils HttpUtils. The constructor attaches the
 * stored cookies as a header, applies default settings and adds base parameters. Callers then set
 * a listener, add text parameters and files, and call startUpload, which signs the text parameters
 * into a passkey and sends the request. UploadCallBack reports results back through dealBug and
 * the listener, and the handler kept from send lets Cancel abort the request.
 */
package com.allavio.android.app.basic.upload;

import android.content.Context;

import com.allavio.android.app.util.SystemUtil;
import com.allavio.android.app.api.BaseApplication;
import com.allavio.android.app.basic.http.ParamsInfo;
import com.allavio.android.app.basic.http.util.Jsonselovetor;
import com.allavio.android.app.basic.http.util.MyCookieUtil;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.util.NetworkUtil;
import com.allavio.android.app.api.http.xutils.http.HttpUtils;
import com.allavio.android.app.api.http.xutils.http.HttpHandler;
import com.allavio.android.app.api.http.xutils.http.RequestParams;
import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 基于Xutils的上传功能类
 * **/
public class XutilsUpload {
	/**网络连接*/
	HttpUtils httpUtils;
	/**网络响应*/
	private RequestCallBack<String> callBack;
	/**处理请求*/
	private HttpHandler<String> handler;
	/**提交的参数对象*/
	private RequestParams params;
	/**实体参数列表*/
	private List<ParamsInfo> ajaxParamsInfos;
	/**上下文对象*/
	private Context context;
	/**记录上传的地址*/
	String LocalPath;
	/**回调对象一定要设置回调函数*/
	OnXutilUploadListener postResult;
	/**COOKIES对象*/
	MyCookieUtil myCookie;
	/**passkey是否已加入参数*/
	private boolean passkeyAdded;
	
	
	
	/**
	 * 构造函数,初始化相关内容
	 * @param mContext 上下文对象
	 * @param isSys 是否是系统上传过来的请求（提交参数是否要加上多一个参数）
	 * */
	public XutilsUpload(Context mContext,boolean isSys) {
		super();
		callBack=new UploadCallBack(this);
		context=mContext;
		
		httpUtils=new HttpUtils();
		params=new RequestParams();
		ajaxParamsInfos=new ArrayList<ParamsInfo>();
		
		myCookie=MyCookieUtil.getInstance();
		
		// The cookie header is read only once, here, so cookies saved after construction are not
		// sent by this instance.
		params.addHeader("cookie", myCookie.getCookies());
		//设置默认的
		setThreadPoolSize(2);
		setTimeout(2*60*1000);
		setLoadcount(10);
		
		//设置基础参数
		addParam("system", "android");
		addParam("version", SystemUtil.getVersionName(BaseApplication.getMyContext()));
		
		if(isSys){
			addParam("postsubmit", "POSTSUBMIT_TOKEN_PLACEHOLDER");
		}
		
	}
	
	/**
	 * 回调接口异常处理
	 * @param message 错误信息
	 * **/
	final void dealBug(String message){
		if(postResult!=null){
			postResult.LoadFailed(LocalPath, message);	
		}else{
			AppLog.log("XutilsUpload.dealBug:请设置回调");
		}
	}
	
	/**取消上传
	 * **/
	public void Cancel(){
		if(handler!=null){
			handler.cancel();
		}
	}
	
	/**
	 * 添加文件
	 * @param key 文件参数名
	 * @param path 文件路径
	 * **/
	public void addFile(String key,String path){
		File file=new File(path);	
		addFilr(key, file);
	}
	/**
	 * 添加文件
	 * @param key 文件参数名
	 * @param file 文件
	 * **/
	@SuppressWarnings("deprecation")
	public void addFilr(String key,File file){
		// A missing file is reported through dealBug; before startUpload LocalPath is still null,
		// and unless a listener was set first the failure is only logged.
		if(!file.exists()){
			dealBug("文件不存在");
			return;
		}else{
			// Files go into the request body only, not into ajaxParamsInfos, so they play no part
			// in the passkey.
			params.addBodyParameter(key, file);
		}
	}
	
	/**
	 * 添加一个参数
	 * 
	 * @param key
	 * @param value
	 */
	public void addParam(String key, String value) {
		params.addBodyParameter(key, value);
		
		// Each text parameter is kept both in the request body and in the list that MD5FormatParam
		// signs.
		ajaxParamsInfos.add(new ParamsInfo(key, value));
	}
	
	
	/**
	 * 设置重连次数
	 * @param count
	 * **/
	public void setLoadcount(int count){
		if(httpUtils!=null){
			httpUtils.configRequestRetryCount(count);
		}
	}
	
	/**
	 * 设置回调函数
	 * @param listener
	 * **/
	public void setPostResult(OnXutilUploadListener listener){
		postResult=listener;
	}
	
	/**
	 * 设置运行线程
	 * @param size 线程池大小
	 * **/
	public void setThreadPoolSize(int size){
		if(httpUtils!=null)httpUtils.configRequestThreadPoolSize(size);
	}
	
	/**
	 * 设置请求超时
	 * @param time 时间
	 * **/
	public void setTimeout(int time){
		if(httpUtils!=null){
			httpUtils.configTimeout(time);
		}
	}
	

	/**开始上传
	 * @param url 上传的地址*/
	public void startUpload(String url){
		// LocalPath is set before the network check so that a connection failure is reported with
		// this URL.
		this.LocalPath=url;
		if(!NetworkUtil.isConnected(context)){
			dealBug("请检查网络连接");
			return;
		}
		
		// The flag keeps a repeated startUpload from adding a second passkey; parameters added
		// after the first call are still sent but are not covered by the signature.
		if(!passkeyAdded){
			String passkey=Jsonselovetor.MD5FormatParam(ajaxParamsInfos);
			//设置passkey
			params.addBodyParameter("passkey", passkey);
			passkeyAdded=true;
		}
		
		handler=httpUtils.send(HttpMethod.POST, url, params, callBack);
		
		AppLog.log("上传地址:"+url);
		
	}
	
}
