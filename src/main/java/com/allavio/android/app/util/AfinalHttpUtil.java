/*
 * Sends a form POST through the aFinal FinalHttp client and hands the reply, parsed as JSON, to a
 * caller-supplied listener. The constructor puts fixed fields into one parameter set, callers add
 * their own with addPara and set a listener, then Excute applies the timeout, charset, retry count
 * and the cookie header from MyCookie before posting. On success the client's cookies are handed
 * back to MyCookie and the body is parsed; on failure the listener receives null. Parameters pile
 * up in one AjaxParams per instance, so calling Excute again resends every field added so far.
 */
package com.allavio.android.app.util;

import android.content.Context;
import android.widget.Toast;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 利用aFinal框架的网络访问类，不用管理cookie
 */
public class AfinalHttpUtil {
    //======================================成员变量======================================
    private int timeout=10*1000;//超时时间，10秒
    private String Charset="UTF-8";//请求字符集
    private int loadcount=2;//请求重试次数
    private Context context;
    private MyCookie myCookie;//cookie管理类

    /**
     * One parameter set per instance: every addPara call adds to it, and all of it is sent with
     * each Excute.
     */
    private AjaxParams params=new AjaxParams();//post数据存放类
    private FinalHttp finalHttp=new FinalHttp();

    //======================================接口回调参数======================================
    private onPostResult postResult;

    //======================================构造器======================================

        /**
         * 必须实例化一次，否则post请求没有token
         * @param context 上下文
         * @param istoken 是否添加请求项
         */
        public AfinalHttpUtil(Context context, boolean istoken){
            this.context=context;
            myCookie=MyCookie.getInstance(context);
            // Added in the constructor so this field is part of every request this instance sends.
            this.addPara("privateKey", "YOUR_PRIVATE_KEY");
            if(istoken){
                addPara("postsubmit", "YOUR_POST_SUBMIT_TOKEN");
            }
        }

    //======================================可调用方法======================================
        public void setTimeout(int timeout){
            this.timeout=timeout;
        }
        public void setCharset(String stemp){
            this.Charset=stemp;
        }

        public void setLoadcount(int count){
            this.loadcount=count;
        }
        /**
         * Must be set before Excute, because both the failure and the success handlers call the
         * listener directly.
         */
        public void setPostResult(onPostResult onresult){
            this.postResult=onresult;
        }
        /**
         * 添加请求项
         * @param key 关键字
         * @param value 值
         */
        public void addPara(String key,String value){
            this.params.put(key,value);
        }
        /**
         * 执行post请求
         * @param Url 请求地址
         */
        public void Excute(String Url){
            // Without a connection only a toast is shown and the listener is never called, so a
            // caller waiting on dealResult gets no answer for this request.
            if(!NetworkUtil.isConnet(context)){
                Toast.makeText(context, "请检查网络连接！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The settings are applied from the current fields on each call, so setters used after
            // construction take effect on the next Excute.
            finalHttp.configCharset(Charset);//设置请求字符集
            finalHttp.configTimeout(timeout);//设置超时时间
            finalHttp.configRequestExecutionRetryCount(loadcount);//设置重试次数
            // The header carries the cookies MyCookie holds in memory, joined as "name=value;"
            // pairs.
            finalHttp.addHeader("cookie",myCookie.getCookies());

            //===================================执行请求方法===================================
            finalHttp.post(Url, params, new AjaxCallBack<Object>(){
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onLoading(long count, long current) {
                    super.onLoading(count, current);
                }
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    // A null result tells the listener the request failed;
                    // BaseClass.CheckResultForView turns it into a "no data" or "check network"
                    // toast.
                    postResult.dealResult(null);//请求为空
                }

                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    System.out.println("获取的源数据:"+t.toString());
                    //=====================================保存cookie===============================
                    myCookie.setCookie(((DefaultHttpClient)finalHttp.getHttpClient()).getCookieStore().getCookies());
                     //=====================================转换json对象=============================
                     try {
                         // The body must be a JSON object; an array or plain text throws
                         // JSONException and goes to the catch below.
                         JSONObject object=new JSONObject(t.toString());
                         System.out.println("获取的json对象："+object);
                         postResult.dealResult(object);
                     } catch (JSONException e) {
                         e.printStackTrace();
                         Toast.makeText(context, "数据出现异常，请反馈！", Toast.LENGTH_SHORT).show();
                         // When the body is not JSON the result listener is not called; only the
                         // optional dealBug hook receives the raw text.
                         if(dealBug!=null){
                             dealBug.dealBug(t.toString());
                         }

                     }
                }
            });
        }
        private onDealBug dealBug;
        public interface onDealBug{
            public void dealBug(String stemp);
        }
        public void setDealBug(onDealBug bug){
            this.dealBug=bug;
        }
    //======================================接口回调======================================
    public interface onPostResult{
        public void dealResult(JSONObject result);
    }

}
