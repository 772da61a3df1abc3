/*
 * Holds the shared state of one HTTP file download: the source URL, the local save path, the
 * listener, and the HTTP client and handle that a subclass uses to run it. The constructor builds
 * the client and stores the URL. The path and listener are set through setters before a subclass
 * starts the transfer, and debug sends error text to the listener's failure callback.
 */
package com.allavio.android.app.download.download;

import android.content.Context;

import com.allavio.android.app.api.http.utils.MyCookieStore;
import com.allavio.android.app.api.http.xutils.http.HttpHandler;
import com.allavio.android.app.api.http.xutils.http.HttpUtils;
import com.allavio.android.app.base.entity.EntityNotifyInfo;

import java.io.File;

import app.util.LogUtils2;

public abstract class BaseHttpDownload extends EntityNotifyInfo {
    //下载到的本地路径
    protected String LocalPath="";
    //下载的链接地址
    protected String downLoadUrl="";
    //下载回掉监听
    protected OndownloadListener ondownloadListener;
    //下载控制器
    protected HttpUtils httpUtils;
    //下载句柄
    protected HttpHandler<File> httpHandler;

    private Context context;

    public BaseHttpDownload(String url) {
        // The id comes from the current clock time in milliseconds, truncated to int by the cast.
        this.id = (int) System.currentTimeMillis();
        httpUtils=new HttpUtils();
        httpUtils.configCookieStore(MyCookieStore.getInstance(context));
        downLoadUrl=url;
    }

    /**
     * 把信息作为失败回调给下载监听，未设置监听时只记录日志
     *
     * @param msg 错误信息
     */
    protected void debug(String msg) {
        if (ondownloadListener == null) {
            LogUtils2.logInfo("BaseHttpDownload.debug:未设置下载监听");
        } else {
            ondownloadListener.onDownFailure(this, msg);
        }
    }
    /**
     * @return 文件保存路径
     */
    public String getPath() {
        return LocalPath;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 设置下载回掉
     */
    public void setOndownloadListener(OndownloadListener ondownloadListener) {
        this.ondownloadListener = ondownloadListener;
    }
    /**设置本地保存地址
     */
    public void setPath(String path){
        // Subclasses refuse to start while this value is empty, and the default is the empty
        // string.
        LocalPath=path;
    }


    /**
     * 设置下载地址
     */
    public void setUrl(String url){
        downLoadUrl=url;
    }



}
