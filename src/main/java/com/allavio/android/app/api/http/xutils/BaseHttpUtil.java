/*
 * An abstract base that owns one HttpUtils client per instance and wires it to the shared
 * MyCookieStore, with a retry count of 2 and a cache expiry of -1. Parameters are gathered into
 * EntityHttpParamInfo through addPara, addFile, postByJson or param(). excuteHttp then sends them,
 * using POST only when httpMethod is POST and GET for every other method. The setResult* and
 * setHttpLoading methods forward request events to an optional OnPostResultListener. Each event
 * carries current_request_code and the objects array, so one listener can tell requests apart.
 */
package com.allavio.android.app.api.http.xutils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.app.api.http.entity.EntityHttpParamInfo;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.utils.MyCookieStore;
import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.api.http.xutils.http.HttpHandler;
import com.allavio.android.app.api.http.xutils.http.HttpUtils;
import com.allavio.android.app.api.http.xutils.http.callback.RequestCallBack;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest.HttpMethod;
import com.allavio.android.app.api.http.xutils.util.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public abstract class BaseHttpUtil {
    /**
     * 访问网络的方式
     */
    @NonNull
    private HttpMethod httpMethod = HttpMethod.GET;
    /**
     * 声明当前的HTTP实例
     */
    @NonNull
    public HttpUtils finalHttp;
    /**
     * 声明当前请求的上下文环境
     */
    @NonNull
    public Context mContext;
    /**
     * 参数汇总的实例
     */
    @NonNull
    public EntityHttpParamInfo httpParamInfo;
    /**
     * 实例化一个数据返回Listener
     */
    @Nullable
    public OnPostResultListener postResultListener;
    /**
     * 表示随意多个额外参数用于回执方面使用
     */
    protected Object[] objects = new Object[]{};
    /**
     * 当前请求的类型
     */
    public int current_request_code = 0;
    /**
     * 防止重复传输参数所用
     */
    private HashMap<String,String> paramKey;
    /**
     * 实现HTTP的事件
     * 1，Context mContext 当前的上下文
     *
     * @param context
     */
    public BaseHttpUtil(int _current_request_code,@NonNull Context context, @NonNull HttpMethod method) {
        // Order matters here. httpMethod is stored before EntityHttpParamInfo is built from it,
        // and finalHttp must exist before the cookie store and the retry and cache settings are
        // applied to it.
        this.mContext = context;
        this.httpMethod = method;
        //1,实例化HTTP访问方式
        finalHttp = new HttpUtils();
        this.current_request_code = _current_request_code;
        //2,对相应的HTTP访问做出相应的处理
        finalHttp.configCookieStore(MyCookieStore.getInstance(mContext));
        //2,实例化对应的成员
        httpParamInfo = new EntityHttpParamInfo(this.httpMethod);
        paramKey = new HashMap<>();

        configRequestRetryCount(2);
        configCurrentHttpCacheExpiry(-1);
    }

    /**
     * 获取对应的COOKIE
     */
    @Nullable
    public List<Cookie> getCookies(){
        // The cast assumes HttpUtils hands back a DefaultHttpClient. null is returned only when
        // there is no client.
        DefaultHttpClient httpClient = (DefaultHttpClient)finalHttp.getHttpClient();
        if(httpClient != null){
            return httpClient.getCookieStore().getCookies();
        }
        return null;
    }

    /**
     * 设置异步访问网络的方式
     *
     * @param method 例如：HttpMethod.POST
     */
    public void setHttpMethod(HttpMethod method) {
        // Only the method used by excuteHttp changes. httpParamInfo keeps the method it was built
        // with in the constructor.
        this.httpMethod = method;
    }

    /**
     * Calling this with no arguments gives an empty array. Passing null explicitly stores null.
     */
    public void setObjects(Object... objects) {
        this.objects = objects;
    }

    /**
     * 设置重试次数
     *
     * @param _time
     */
    public void configRequestRetryCount(int _time) {
        finalHttp.configRequestRetryCount(_time);
    }

    /**
     * 设置当前HTTP访问的缓存时间
     *
     * @param _time
     */
    public void configCurrentHttpCacheExpiry(long _time) {
        finalHttp.configCurrentHttpCacheExpiry(_time);
    }

    /**
     * 设置超时时间
     *
     * @param _time
     */
    public void configTimeout(int _time) {
        finalHttp.configTimeout(_time);
    }

    /**
     * 获取当前HTTP方式
     *
     * @return
     */
    @NonNull
    public HttpMethod getHttpMethod() {
        return this.httpMethod;
    }

    /**
     * 返回当前对应的访问参数
     *
     * @return
     */
    @NonNull
    public EntityHttpParamInfo getHttpParamInfo() {
        return httpParamInfo;
    }

    /**
     * 运行HTTP访问
     */
    protected HttpHandler excuteHttp(String _url, String _full_url, RequestCallBack<String> callBack) {
        // An empty url fails at once. callBack.onFailure gets a new HttpException and "-1",
        // nothing is sent, and null is returned.
        if (TextUtils.isEmpty(_url)) {
            callBack.onFailure(new HttpException(), "-1");
            return null;
        } else {
            switch (this.httpMethod) {
                case POST:
                    LogUtils.w("POST请求地址：" + httpParamInfo.getTag_values() + "&debug=1");
                    return excuteHttpPost(_url, httpParamInfo, callBack);
                // Every method other than POST, including PUT and DELETE, is sent with
                // HttpMethod.GET, and the parameters are given to finalHttp.send.
                default:
                    LogUtils.w("GET请求地址：" + httpParamInfo.formatToGeturlByParam(_url) + "&debug=1");
                    return finalHttp.send(HttpMethod.GET, _url, httpParamInfo, callBack);
            }
        }
    }

    /**
     * POST的访问方式
     *
     * @param _url
     * @param httpParamInfo
     * @param callBack
     * @return
     */
    protected HttpHandler<String> excuteHttpPost(String _url, EntityHttpParamInfo httpParamInfo, RequestCallBack<String> callBack) {
        // Kept separate from excuteHttp so that a subclass can POST directly, without the
        // empty-url check or the method switch.
        return finalHttp.send(HttpMethod.POST, _url, httpParamInfo, callBack);
    }

    /**
     * 初始化监听的方式
     *
     * @param _postResultListener
     */
    public void setOnPostListener(@Nullable OnPostResultListener _postResultListener) {
        // A null argument is ignored, so an existing listener cannot be cleared through this
        // method.
        if (_postResultListener != null) {
            this.postResultListener = _postResultListener;
        }
    }

    /**
     * 当成功的时候进行事件处理
     *
     * @param jsonObject
     */
    public void setResultSucceed(JSONObject jsonObject) {
        if (this.postResultListener != null) {
            // An exception thrown by the listener's handler is caught and logged here. The other
            // forwarding methods let such exceptions propagate.
            try {
                this.postResultListener.ResultSucceed(jsonObject, current_request_code, objects);
            }catch (Exception ex){
                LogUtils.w("BaseHttpUtil.dealResult：在处理JSON的时候出现了小问题："+ex.toString());
                ex.printStackTrace();
            }
        }
    }
    /**
     * 执行失败的时候
     */
    public void setResultFailed(String error_tag){
    	if(this.postResultListener != null){
    		this.postResultListener.ResultFailed(current_request_code, error_tag,objects);
    	}
    }
    /**
     * 在开始执行HTTP的时候就执行
     */
    public void setResultStart(){
    	if(this.postResultListener != null){
    		this.postResultListener.resultFirst(current_request_code, objects);
    	}
    }

    /**
     * 结束的时候动作
     */
    public void setResultFinal() {
        if (this.postResultListener != null) {
            this.postResultListener.ResultFinal(current_request_code, objects);
        }
    }

    public void setHttpLoading(long total, long current, boolean isUploading) {
        if (this.postResultListener != null) {
            this.postResultListener.onHttpLoading(current_request_code, total, current, isUploading, objects);
        }
    }

    /**
     * 返回对应的错误
     *
     * @param _object
     */
    public void setResultOther(JSONObject _object) {
        // _object must be non-null, because it is logged before the listener is checked.
        LogUtils.w("setResultOther("+_object.toString()+")");
        if (this.postResultListener != null) {
            this.postResultListener.resultOtherMode(_object, current_request_code, objects);
        }
    }

    /**
     * 添加文件信息
     * @param key
     * @param file
     */
    public void addFile(String key, File file) {
        // A file that does not exist is skipped silently. file itself must be non-null.
        if (file.exists()) {
            httpParamInfo.addBodyParameter(key, file);
        }
    }
    /**
     * 添加文件信息
     * @param key
     * @param fileUrl
     */
    public void addFile(String key,String fileUrl){
    	this.addFile(key, new File(fileUrl));
    }
    /**
     * 添加参数
     * @param key
     * @param value
     */
	public final void addPara(String key,String value){
		// The log line is written even for a duplicate that is then dropped. For example,
		// addPara("page","1") followed by addPara("page","2") sends only page=1.
		LogUtils.w(String.format("添加参数：%s = %s", String.valueOf(key),String.valueOf(value)));
		if(!this.paramKey.containsKey(key)){
			this.httpParamInfo.addMyBodyParameter(key, value);
			this.paramKey.put(key, value);
		}
	}
	public final void postByJson(String jsonString){
		try{
	        // If building the StringEntity throws, the content type is not set, and the exception
	        // is only printed.
	        this.httpParamInfo.setBodyEntity(new StringEntity(jsonString, "UTF-8"));
	        this.httpParamInfo.setContentType("application/json");
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

    public HashMap<String, String> getParamKey() {
        // Returns the live map, so changes to it affect which keys addPara will accept.
        return paramKey;
    }
    /**
     * 增加参数操作
     * @return
     */
    @NonNull
    public EntityHttpParamInfo param(){
        // Parameters added directly through this object bypass the paramKey duplicate check.
        return this.httpParamInfo;
    }
}
